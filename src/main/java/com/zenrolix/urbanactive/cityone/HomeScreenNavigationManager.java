/*
 * Runs the home screen's bottom navigation and its key fob panel for HomeScreenActivity, working
 * through the activity's binding. Most key fob steps check configManager.isSupportKeyFob(). With
 * support on, the nav bar and fob layout are wired to this object's listeners; without it,
 * initTabNav takes the fob layout out of the view tree. The host calls onStart and onStop, which
 * also register and unregister this object for the events its @Subscribe methods handle. A tap on
 * the fob button either resumes an in-progress trip report or toggles the panel, and back presses,
 * tab loads and nav item clicks close an open panel.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zenrolix.urbanactive.cityone.databinding.ActivityHomeScreenBinding;
import com.zenrolix.urbanactive.cityone.events.ShowDialogEvent;
import com.zenrolix.urbanactive.cityone.events.reservation.NotifyUpdateReservationEvent;
import com.zenrolix.urbanactive.cityone.fragments.dialog.OfflineDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ReservationChangeSuccessFragment;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ble.digitalkey.DigitalKeyManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.myInfo.MyInfoManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.views.BottomNavLayout;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;
import com.zenrolix.urbanactive.cityone.views.managers.KeyFobManager;
import com.squareup.otto.Subscribe;

import dagger.Lazy;

public class HomeScreenNavigationManager implements View.OnClickListener
        , BottomNavLayout.OnNavItemClickListener
        , KeyFobLayout.LayoutAnimationListener
{
    private static final String TAG = "HomeScreenNavigationManager";

    /**
     * MyInfoManager and the preference wrapper are fetched through Lazy, and onClick is the only
     * place here that calls get on them.
     */
    private final Lazy<MyInfoManager> myInfoManager;
    private final ConfigManager configManager;
    private final Lazy<GMPreferenceHelper.Wrapper> preferences;
    private final ReservationManager reservationManager;

    private HomeScreenActivity activity;
    private ActivityHomeScreenBinding binding;
    private KeyFobManager keyFobManager;

    public HomeScreenNavigationManager(HomeScreenActivity activity
            , ConfigManager configManager
            , Lazy<MyInfoManager> myInfoManager
            , Lazy<GMPreferenceHelper.Wrapper> preferences
            , ReservationManager reservationManager
            , KeyFobManager keyFobManager)
    {
        this.activity = activity;
        this.configManager = configManager;
        this.myInfoManager = myInfoManager;
        this.preferences = preferences;
        this.reservationManager = reservationManager;

        // The activity's binding must already exist when this object is constructed, since it is
        // read once here and kept.
        binding = activity.getBinding();
        this.keyFobManager = keyFobManager;
        if (configManager.isSupportKeyFob()) {
            this.keyFobManager.setLayout(binding.keyFobLayout);
        }
    }

    /**
     * Needs the activity's ViewPager to exist. With fob support, the bottom nav is handed to the
     * fob layout as its reserve click listener, and this object listens for the layout's
     * animations.
     */
    public void initTabNav() {
        ViewPager viewPager = activity.getViewPager();
        binding.bottomNav.setViewPager(viewPager);
        if (configManager.isSupportKeyFob()) {
            binding.bottomNav.setOnNavItemClickListener(this);
            binding.bottomNav.setKeyFobOnClickLister(this);
            binding.keyFobLayout.getBinding().setReserveClickListener(binding.bottomNav);
            binding.keyFobLayout.setLayoutAnimationListener(this);
        } else {
            ((ViewGroup) binding.keyFobLayout.getParent()).removeView(binding.keyFobLayout);
        }
    }

    public void setCurrentReservation(UserReservation res) {
        if (configManager.isSupportKeyFob()) {
            keyFobManager.setCurrentReservation(res);

            // The fob button shows as selected whenever a reservation is set. A null reservation
            // also clears the Bluetooth digital key when accessory support is on.
            binding.bottomNav.getKeyFobBtn().setSelected(res != null);

            // clear ble key if no reservation selected
            if (configManager.isFeatureSupportBtAccessory()) {
                if (res == null) {
                    DigitalKeyManager.getInstance().clearKey();
                }
            }
        }
    }

    public void onStart() {
        if (configManager.isSupportKeyFob()) {
            keyFobManager.onActivityStart();
        }
        // Registration makes the @Subscribe methods below receive events; onStop unregisters, so
        // no events arrive while the activity is stopped.
        DataProviderApplication.registerForEvents(this);
    }

    public void onStop() {
        if (configManager.isSupportKeyFob()) {
            keyFobManager.onActivityStop();
        }
        DataProviderApplication.unregisterForEvents(this);
    }

    /**
     * Returns true when the back press closed the open fob panel, so the caller treats it as
     * handled; false lets normal back handling run.
     */
    public boolean onBackPressed() {
        if (configManager.isSupportKeyFob()) {
            if (binding.keyFobLayout.isShowing()) {
                toggleKeyFobLayout();
                return true;
            }
        }
        return false;
    }

    public void onLoadTab(int tabPosition) {
        if (configManager.isSupportKeyFob()) {
            binding.keyFobLayout.hideIfShowing();
        }
    }

    @Subscribe
    public void updateReservationListener(NotifyUpdateReservationEvent event) {
        // On success: log the extension, show ReservationChangeSuccessFragment and click the
        // MyTrips nav item to switch tabs. On failure: a code in event.args goes to
        // GeneralUtils.notifyReservationUpdateError, and with no code a generic toast is shown.
        if (event.success) {
            LogManager.getInstance().writeLog(new LogEntry(this
                    ,LogManager.LogType.LogTypeReception
                    ,"Successfully extended trip"));

            // show successful fragment
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            ReservationChangeSuccessFragment fragment = ReservationChangeSuccessFragment.newInstance();
            fragment.show(fragmentTransaction, "success_dialog");

            // switch to the MyTrips tab
            binding.bottomNav.getBinding().navMytrips.performClick();
        } else {
            // -1 marks a missing code; for example, args without a "code" key lead to the toast.
            int errorCode = event.args.getInt("code", -1);
            if (errorCode != -1) {
                FragmentManager fm = activity.getSupportFragmentManager();
                GeneralUtils.notifyReservationUpdateError(fm, event.args.getInt("code"));
            } else {
                Toast.makeText(activity, R.string.kReservationExtendedFailed, Toast.LENGTH_LONG).show();
            }

        }
        // In either outcome the fob's extend-trip button stops its loading state, except in gig
        // mode.
        if (!DataProviderApplication.getConfigManager().isGigMode()) {
            binding.keyFobLayout.setExtendTripBtnLoading(false);
        }
    }

    @Subscribe
    public void showDialogListener(ShowDialogEvent event) {
        switch (event.dialogType) {
            // Only Offline is handled; other dialog types are ignored.
            case Offline:
                DialogFragment offlineFragment = new OfflineDialogFragment();
                offlineFragment.show(activity.getSupportFragmentManager(), "dialog");
                break;
            default:break;
        }
    }

    /**
     * Called for taps on the fob button. If the current reservation has a trip report in progress,
     * PreTripReportActivity opens with the reservation and the user's guid instead of the panel.
     */
    @Override
    public void onClick(View v) {
        // if a trip report is in progress, go to report activity
        UserReservation res = reservationManager.getCurrentRes();
        GMPreferenceHelper.Wrapper preferences = this.preferences.get();
        if (res != null && preferences.isTripReportInProgress(res)) {
            MyInfoManager.MyInfo myInfo = myInfoManager.get().getInfo();

            Intent goReport = new Intent(activity, PreTripReportActivity.class)
                    .putExtra("extra.reservation", res)
                    .putExtra("extra.userGuid", myInfo.getGuid());
            activity.startActivity(goReport);
        } else {
            toggleKeyFobLayout();
        }
    }

    /**
     * The button's activated state is set to the state the panel is about to reach, before
     * toggling: a showing panel deactivates the button, a hidden one activates it.
     */
    void toggleKeyFobLayout() {
        // toggle the key fob layout visibility
        if (binding.keyFobLayout.isShowing()) {
            binding.bottomNav.getKeyFobBtn().setActivated(false);
        } else {
            binding.bottomNav.getKeyFobBtn().setActivated(true);
        }
        binding.keyFobLayout.toggleLayout();
    }

    @Override
    public void onBottomNavItemClick(View v) {
        if (binding.keyFobLayout.isShowing()) {
            toggleKeyFobLayout();
        }
    }

    @Override
    public void onAnimationStart() {
        // Keeps the fob button from being tapped during the animation, so no second toggle can
        // start before this one ends.
        binding.bottomNav.getKeyFobBtn().setClickable(false);
    }

    @Override
    public void onAnimationEnd() {
        binding.bottomNav.getKeyFobBtn().setClickable(true);
        if (binding.keyFobLayout.isShowing()) {
            // Once the panel is open, it is given the current reservation from
            // ReservationManager's singleton.
            binding.keyFobLayout.setCurrentReservation(ReservationManager.getInstance().getCurrentRes());
        }
    }
}
