package com.zenrolix.urbanactive.cityone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolix.urbanactive.cityone.fragments.dialog.EndTripDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FirstLoadCityDialogFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.FirstReservationFragment;
import com.zenrolix.urbanactive.cityone.fragments.dialog.ThankYouFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.FindACarFragment;
import com.zenrolix.urbanactive.cityone.fragments.home.TripsFragment;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PostTripReportActivity;
import com.zenrolix.urbanactive.cityone.ui.report.PreTripReportActivity;
import com.zenrolix.urbanactive.cityone.views.KeyFobLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.function.BooleanSupplier;

/**
 * The app as a signed-in member uses it: starts the launcher activity, signs in on the app's own sign-in screen with
 * the back end's seeded member, and follows each screen the app opens (as the system would: the activity the intent
 * names is created and resumed, the one below it paused and stopped; a finished one is destroyed and its result goes to
 * the screen that started it for one; a service it starts runs until stopped). Intents that leave the app are kept
 * in {@link #outside}.
 */
public final class MemberFlow extends StartFlow {

    public final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Screens covered by another one: paused and stopped, as the system does. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** Screens started for a result, with the screen that gets it when they finish. */
    private final Map<ActivityController<? extends Activity>, ActivityController<? extends Activity>> resultTo = new HashMap<>();

    /** Starts the app and signs in through SignInUpActivity; returns at the home screen. */
    public static MemberFlow signIn() throws Exception {
        return signIn(SignedInFlow.EMAIL, SignedInFlow.PASSWORD);
    }

    /**
     * The log sender of the last app signed in here. Its batch timer thread outlives that app inside the test JVM (a
     * new process would end it), and the answers to its posts would reach the next app's log sender.
     */
    private static LogManager lastLogSender;

    /** Starts the app and signs in with the given seeded account; returns at the home screen. */
    public static MemberFlow signIn(String email, String password) throws Exception {
        if (lastLogSender != null) {
            Field timer = LogManager.class.getDeclaredField("serverBatchSendTimer");
            timer.setAccessible(true);
            Timer batches = (Timer) timer.get(lastLogSender);
            if (batches != null) {
                batches.cancel();
            }
        }
        lastLogSender = LogManager.getInstance();
        MemberFlow flow = new MemberFlow();
        Application app = RuntimeEnvironment.getApplication();
        flow.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        flow.until(() -> flow.current instanceof SignInUpActivity || flow.current instanceof HomeScreenActivity, 60000);
        if (flow.current instanceof SignInUpActivity) {
            SignedInFlow.submit(flow.current, email, password);
            flow.until(() -> flow.current instanceof HomeScreenActivity || flow.current instanceof EULAActivity, 60000);
            if (flow.current instanceof EULAActivity) {
                ((EULAActivity) flow.current).onAcceptClicked(null);
                flow.until(() -> flow.current instanceof HomeScreenActivity, 30000);
            }
        }
        if (!(flow.current instanceof HomeScreenActivity)) {
            throw new AssertionError("Not signed in; at " + flow.current.getClass().getSimpleName() + " " + flow.texts());
        }
        flow.idle(3000);
        if (flow.dialog() instanceof FirstLoadCityDialogFragment) {
            flow.click("Got it");
            flow.idle(500);
        }
        return flow;
    }

    /** The home screen's tab fragment of the given class. */
    public <T extends Fragment> T homeTab(Class<T> type) {
        for (Fragment fragment : ((HomeScreenActivity) current).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " on the home screen");
    }

    /** Find a car in list view: the texts of the first vehicle row, which is then pressed; returns at the car's details. */
    public List<String> openFirstCar() throws Exception {
        return openCar(null);
    }

    /** Find a car in list view: the texts of the first vehicle row that shows the given text (any, for null), which is then pressed; returns at the car's details. */
    public List<String> openCar(String shown) throws Exception {
        FindACarFragment findACar = homeTab(FindACarFragment.class);
        findACar.getBinding().listviewIcon.performClick();
        until(() -> findACar.getView().findViewById(R.id.lvVehicle) != null, 20000);
        ViewGroup list = (ViewGroup) findACar.getView().findViewById(R.id.lvVehicle).getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> rowTexts = new ArrayList<>();
            collect(row, rowTexts);
            if (row.getId() == R.id.lvVehicle && (shown == null || rowTexts.contains(shown))) {
                row.performClick();
                until(() -> current instanceof CarDetailsActivity, 10000);
                idle(2000);
                return rowTexts;
            }
        }
        throw new AssertionError("No car in the list shows " + shown);
    }

    /** On a car's details: the pick-up an hour after the one offered, set on the date and time picker (so not "now"). */
    public MemberFlow pickUpLater() throws Exception {
        current.findViewById(R.id.tripStartDate).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.time_picker) != null, 5000);
        Dialog picker = ShadowDialog.getLatestDialog();
        TimePicker time = picker.findViewById(R.id.time_picker);
        time.setCurrentHour((time.getCurrentHour() + 1) % 24);
        picker.findViewById(R.id.date_time_set).performClick();
        return idle(2000);
    }

    /** Find a car in list view: presses the row of the car of that model and colour; returns at the car's details. */
    public void openCar(String model, String color) throws Exception {
        FindACarFragment findACar = homeTab(FindACarFragment.class);
        findACar.getBinding().listviewIcon.performClick();
        until(() -> row(findACar.getView(), model, color) != null, 20000);
        row(findACar.getView(), model, color).performClick();
        until(() -> current instanceof CarDetailsActivity, 10000);
        idle(2000);
    }

    private static View row(View findACar, String model, String color) {
        RecyclerView list = findACar.findViewById(R.id.rvFindACar);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView shownModel = row.findViewById(R.id.lvcTxtModel);
            TextView shownColor = row.findViewById(R.id.lvcTxtColor);
            if (shownModel != null && model.contentEquals(shownModel.getText()) && color.contentEquals(shownColor.getText())) {
                return row;
            }
        }
        return null;
    }

    /** From a car's details: reserves it as the screen offers and returns the reservation number the app confirms, at My Trips. */
    public String reserveShownCar() throws Exception {
        confirmShownCar();
        until(() -> dialog() instanceof ThankYouFragment, 20000);
        String number = null;
        for (String text : texts()) {
            if (text.startsWith(current.getString(R.string.kReservationNumberUnformatted))) {
                number = text.substring(current.getString(R.string.kReservationNumberUnformatted).length()).trim();
            }
        }
        click(current.getString(R.string.kClose));
        until(() -> current instanceof HomeScreenActivity, 10000);
        idle(3000);
        return number;
    }

    /** From a car's details: presses Reserve and confirms the reservation as the screen offers it. */
    public void confirmShownCar() throws Exception {
        current.findViewById(R.id.cdCityReservationButton).performClick();
        idle(1000);
        if (dialog() instanceof FirstReservationFragment) {
            click(current.getString(R.string.kOK));
            idle(1000);
        }
        click(current.getString(R.string.kConfirmReservationTitle));
    }

    /** My Trips: opens the row of the given reservation (unless it is open) and returns the details it shows. */
    public View openTrip(String reservationNumber) throws Exception {
        RecyclerView list = homeTab(TripsFragment.class).getView().findViewById(R.id.rvTrips);
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.resId);
            if (number != null && reservationNumber.contentEquals(number.getText())) {
                row = i;
            }
        }
        if (row < 0) {
            throw new AssertionError("My Trips has no row for " + reservationNumber);
        }
        View next = list.getChildAt(row + 1);
        if (next == null || next.findViewById(R.id.layoutTripDetailsMaven) == null) {
            list.getChildAt(row).performClick();
            idle(1500);
        }
        return list.getChildAt(row + 1);
    }

    /**
     * A trip whose pick-up is now, reserved from the details of the first car in the list that shows the given text
     * (any, for null), which offer "now" to a returning member; returns it once the app has it as the current trip.
     */
    public UserReservation currentTrip(String car) throws Exception {
        openCar(car);
        reserveShownCar();
        until(() -> ReservationManager.getInstance().getCurrentRes() != null, 10000);
        idle(2000);
        return ReservationManager.getInstance().getCurrentRes();
    }

    /**
     * Key fob of the current trip: the app first asks for the pre-trip report, which is sent with no damage; then
     * Unlock is pressed. Returns at the home screen with the key fob open.
     */
    public void unlockAfterPreTripReport() throws Exception {
        keyFobAfterPreTripReport().findViewById(R.id.btnKeyFobUnlock).performClick();
        idle(3000);
    }

    /** Key fob of the current trip, opened once the pre-trip report the app asks for is sent with no damage. */
    public KeyFobLayout keyFobAfterPreTripReport() throws Exception {
        HomeScreenActivity home = (HomeScreenActivity) current;
        KeyFobLayout keyFob = home.getBinding().keyFobLayout;
        home.getBinding().bottomNav.getKeyFobBtn().performClick();
        idle(1000);
        if (current == home) {
            keyFob.findViewById(R.id.btnKeyFobUnlock).performClick();
        }
        until(() -> current instanceof PreTripReportActivity, 10000);
        click(current.getString(R.string.kNo));
        click("Submit");
        idle(3000);
        click(current.getString(R.string.kClose));
        until(() -> current == home, 10000);
        if (!keyFob.isShowing()) {
            home.getBinding().bottomNav.getKeyFobBtn().performClick();
            idle(1000);
        }
        return keyFob;
    }

    /** Key fob: End trip, confirmed; returns at the post-trip report the app then asks for. */
    public void endTripFromKeyFob() throws Exception {
        ((HomeScreenActivity) current).getBinding().keyFobLayout.findViewById(R.id.endTrip).performClick();
        until(() -> dialog() instanceof EndTripDialogFragment, 5000);
        click(current.getString(R.string.kYesImSure));
        until(() -> current instanceof PostTripReportActivity, 15000);
    }

    /** Opens an activity as the app would with this intent. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing() && stopped.add(top)) {
                top.pause().stop();
            }
        }
        if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0) {
            // An open screen of that class is brought to the front with the new intent.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> open = stack.get(i);
                if (type.isInstance(open.get()) && !open.get().isFinishing()) {
                    stack.remove(i);
                    stack.add(open);
                    open.newIntent(intent);
                    if (stopped.remove(open)) {
                        open.restart();
                    }
                    open.resume();
                    current = open.get();
                    return current;
                }
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        current = controller.get();
        return current;
    }

    /**
     * The user leaves the app (Home) for the given time: the screen on top is paused and stopped while the main looper
     * and the app's background work run; no new screen is brought up meanwhile.
     */
    public MemberFlow awayFor(long millis) throws Exception {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (stopped.add(top)) {
            top.pause().stop();
        }
        waitFor(() -> false, millis);
        return this;
    }

    /** The user comes back to the app: the screen on top is started and resumed again. */
    public MemberFlow comeBack() throws Exception {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (stopped.remove(top)) {
            top.restart().resume();
        }
        current = top.get();
        return idle(1000);
    }

    /** Lets the main looper and the app's background work run for the given time, following new screens. */
    public MemberFlow idle(long millis) throws Exception {
        runUntil(() -> false, millis);
        return this;
    }

    /** Turns the screen: the current screen is built again from its saved state, as on a rotation. */
    public MemberFlow turnScreen() throws Exception {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.recreate();
        current = top.get();
        return idle(1000);
    }

    /** Runs the app until the condition holds; fails after the timeout. */
    public MemberFlow until(BooleanSupplier condition, long timeoutMillis) throws Exception {
        if (!runUntil(condition, timeoutMillis)) {
            throw new AssertionError("Timed out at " + current.getClass().getSimpleName() + ": " + texts());
        }
        return this;
    }

    /** Runs the app until the condition holds or the time is up; tells whether it holds. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    private void step() throws Exception {
        answerPermissionPrompt();
        runServices();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    outside.add(next);
                } else {
                    ActivityController<? extends Activity> caller = stack.get(i);
                    ShadowActivity.IntentForResult started;
                    do {
                        started = shadowOf(caller.get()).getNextStartedActivityForResult();
                    } while (started != null && started.intent != next);
                    start(next);
                    if (started != null && started.requestCode >= 0) {
                        resultTo.put(stack.get(stack.size() - 1), caller);
                    }
                }
                return;
            }
        }
        // A finished screen is destroyed wherever it is in the stack, as the system does; one on top gives way to the
        // one below it.
        boolean topFinished = false;
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            if (!stack.get(i).get().isFinishing()) {
                continue;
            }
            ActivityController<? extends Activity> done = stack.remove(i);
            if (!stopped.remove(done)) {
                done.pause().stop();
            }
            done.destroy();
            ActivityController<? extends Activity> caller = resultTo.remove(done);
            if (caller != null && stack.contains(caller)) {
                shadowOf(caller.get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            }
            topFinished |= i == stack.size();
        }
        if (topFinished) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                if (stopped.remove(below)) {
                    below.restart();
                }
                below.resume();
            }
            current = below.get();
        }
    }

    /** The app's services running, as the system runs them: created on the first start, destroyed when stopped. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Hands the app's service starts and stops to its running services, as the system does. */
    @SuppressWarnings("unchecked")
    private void runServices() throws ClassNotFoundException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent stop = app.getNextStoppedService(); stop != null; stop = app.getNextStoppedService()) {
            ServiceController<? extends Service> running = services.remove(stop.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
        for (Intent start = app.getNextStartedService(); start != null; start = app.getNextStartedService()) {
            ServiceController<? extends Service> running = services.get(start.getComponent().getClassName());
            if (running == null) {
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(start.getComponent().getClassName()), start).create();
                services.put(start.getComponent().getClassName(), running);
            }
            running.withIntent(start).startCommand(0, services.size());
        }
    }

    /** Presses the shown view with this text, in the dialog over the screen first; fails when there is none. */
    public MemberFlow click(String text) {
        View view = null;
        DialogFragment dialog = dialog();
        if (dialog != null) {
            view = find(dialog.getDialog().getWindow().getDecorView(), text, true);
        }
        if (view == null) {
            view = find(current.getWindow().getDecorView(), text, true);
        }
        if (view == null || !view.performClick()) {
            throw new AssertionError("Nothing to press named \"" + text + "\" at " + current.getClass().getSimpleName() + ": " + texts());
        }
        return this;
    }
}
