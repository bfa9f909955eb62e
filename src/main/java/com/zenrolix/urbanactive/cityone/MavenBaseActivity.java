/*
 * Base for activities. onCreate does the shared setup and then calls createContentView, which
 * subclasses implement to set their own layout. Subclasses change that setup by overriding the
 * protected hooks: whether the offline overlay is used, where it attaches, which title resource is
 * shown, and whether a back button appears. onStart and onStop pair up event registration, offline
 * overlay registration and the lifetime of compositeDisposable. The action bar's home item is
 * routed to onBackPressed.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;
import com.zenrolix.urbanactive.cityone.views.DebugOverlay;
import com.zenrolix.urbanactive.cityone.views.managers.OfflineOverlayView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activities Common logic should be implemented here
 */
public abstract class MavenBaseActivity extends AppCompatActivity {
    protected ConfigManager configManager;
    /**
     * Disposed in onStop and replaced in onStart. Anything added to it should be added between
     * those two calls.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * Stays null unless offline detection is on and the subclass opts in, so each use checks for
     * null first.
     */
    private OfflineOverlayView offlineOverlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = DataProviderApplication.getConfigManager();
        compositeDisposable = new CompositeDisposable();
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());
        // Both the config flag and the subclass hook must be true for the overlay to be created.
        if (configManager.isFeatureOfflineDetection() && isOfflineOverlayEnabled())
            offlineOverlayView = new OfflineOverlayView(this, getOfflineOverlayParentId());
        // A title is set only for a positive resource id. The default of 0 leaves the title alone.
        if (getActivityTitleRes() > 0)
            GeneralUtils.setActivityTitle(this, GeneralUtils.getString(getActivityTitleRes()), isActivityBackButtonEnabled());
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, this.getClass().getSimpleName() + " created"));

        if(Constants.debugBuild) {
            DebugOverlay debugOverlay = new DebugOverlay(this);
            addContentView(debugOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            debugOverlay.bringToFront();
        }

        // Runs last, so a subclass's createContentView can already use configManager and
        // compositeDisposable.
        createContentView(savedInstanceState);
    }

    protected abstract void createContentView(Bundle savedInstanceState);

    protected boolean isOfflineOverlayEnabled() {
        return false;
    }

    protected int getActivityTitleRes() {
        return 0;
    }

    protected boolean isActivityBackButtonEnabled() {
        return true;
    }

    /**
     * The offline overlay attaches to the window's content view unless a subclass gives a
     * different parent id.
     */
    protected int getOfflineOverlayParentId() {
        return android.R.id.content;
    }

    @Override
    public void onTrimMemory(int level) {
        // Records the trim level in the app log. This override does not call the superclass.
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "***** Memory alert: onTrimMemory called at level: " + level));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A disposed CompositeDisposable disposes anything added to it at once. A fresh one is
        // made when onStop has already disposed the old one.
        if (compositeDisposable.isDisposed())
            compositeDisposable = new CompositeDisposable();
        DataProviderApplication.registerForEvents(this);
        if (offlineOverlayView != null)
            offlineOverlayView.registerForEvents();
    }

    @Override
    protected void onStop() {
        // Unregisters in the opposite order to onStart, before the disposables are released.
        DataProviderApplication.unregisterForEvents(this);
        if (offlineOverlayView != null)
            offlineOverlayView.unregisterForEvents();
        GeneralUtils.dispose(compositeDisposable);
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The finally block sends the EXIT callback on every path, including the early return for
        // home.
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            Callback.onOptionsItemSelected_EXIT();
        }
    }
}
