/*
 * Adds a data-bound offline overlay to a parent view group and shows it while the network is
 * unavailable, but only when offline detection is enabled in config. Both constructors locate the
 * parent and call doAttach. doAttach inflates the overlay, binds a new view model, makes a tap
 * re-check connectivity and sets the first visibility from the current network state. After that,
 * visibility follows NotifyConnectivityChangeEvent through an Otto subscription that is active
 * between registerForEvents and unregisterForEvents.
 */
package com.zenrolix.urbanactive.cityone.views.managers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.databinding.LayoutOfflineOverlayBinding;
import com.zenrolix.urbanactive.cityone.events.NotifyConnectivityChangeEvent;
import com.zenrolix.urbanactive.cityone.managers.ConnectionManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.views.viewmodels.LayoutOfflineOverlay;
import com.squareup.otto.Subscribe;

public class OfflineOverlayView
{
    private static final String TAG = "OfflineOverlayView";

    /**
     * Null until doAttach runs with the feature enabled, and set ignores all calls while it is
     * null.
     */
    private LayoutOfflineOverlay overlayViewModel = null;

    public OfflineOverlayView(View rootView, int parentViewId)
    {
        attach(rootView, parentViewId);
    }

    /**
     * A null activity, or an id that is not a view group, leaves the overlay unattached; only the
     * second case logs a warning.
     */
    public OfflineOverlayView(AppCompatActivity activity, int viewGroupId)
    {
        if (activity != null)
        {
            final LayoutInflater inflater = LayoutInflater.from(activity);
            final View view = activity.findViewById(viewGroupId);
            if (view instanceof ViewGroup)
            {
                doAttach(inflater, (ViewGroup) view);
            }
            else
            {
                LogManager.w(TAG, "view : " + viewGroupId + " is not a view group");
            }
        }
    }

    private void attach(View rootView, int parentViewId)
    {
        final LayoutInflater inflater = (LayoutInflater) rootView.getContext().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewGroup parentView = rootView.findViewById(parentViewId);
        doAttach(inflater, parentView);
    }

    private void doAttach(LayoutInflater inflater, ViewGroup parentView)
    {
        if (DataProviderApplication.getConfigManager().isFeatureOfflineDetection())
        {
            // Passing true attaches the inflated overlay directly to parentView.
            final LayoutOfflineOverlayBinding offlineOverlayBinding = DataBindingUtil.inflate(inflater, R.layout.layout_offline_overlay, parentView, true);
            this.overlayViewModel = new LayoutOfflineOverlay();
            offlineOverlayBinding.setVM(this.overlayViewModel);
            // A tap only asks ConnectionManager to re-check, and any resulting change is expected
            // to arrive through onConnectivityChange.
            offlineOverlayBinding.getRoot().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ConnectionManager.getInstance().checkForConnectivityChange();
                }
            });
            // The first visibility comes from the current network state, because no event may
            // arrive for a while.
            this.set(!ConnectionManager.getInstance().isNetworkAvailable());
        }
        else
        {
            LogManager.w(TAG, "offline detection is not enabled in config");
        }
    }

    /**
     * Visibility changes only when the FEATURE_OFFLINE_DETECTION config value is true and a view
     * model exists.
     */
    private void set(boolean show)
    {
        if (DataProviderApplication.getConfigManager().getBooleanValue("FEATURE_OFFLINE_DETECTION"))
        {
            if (this.overlayViewModel != null)
                this.overlayViewModel.isVisible.set(show);
        }
    }

    /**
     * Otto calls this only while the object is registered, and shows the overlay when the event
     * reports the device as offline.
     */
    @Subscribe
    public void onConnectivityChange(final NotifyConnectivityChangeEvent event)
    {
        this.set( !event.isOnline());
    }

    /**
     * The overlay is hidden after unsubscribing so it is not left showing once updates stop.
     */
    public void unregisterForEvents()
    {
        DataProviderApplication.unregisterForEvents(this);
        this.set(false);
    }

    /**
     * After subscribing, visibility is synced to the current network state because events sent
     * while unregistered were not received.
     */
    public void registerForEvents()
    {
        DataProviderApplication.registerForEvents(this);
        this.set(!ConnectionManager.getInstance().isNetworkAvailable());
    }
}
