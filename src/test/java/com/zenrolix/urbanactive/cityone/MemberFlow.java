package com.zenrolix.urbanactive.cityone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app as a signed-in member uses it: starts the launcher activity, signs in on the app's own sign-in screen with
 * the back end's seeded member, and follows each screen the app opens (as the system would: the activity the intent
 * names is created and resumed, the one below it paused). Intents that leave the app are kept in {@link #outside}.
 */
public final class MemberFlow {

    public static final String EMAIL = "driver@example.com";
    public static final String PASSWORD = "Drive2Work!";

    public Activity current;
    public final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the app and signs in through SignInUpActivity; returns at the home screen. */
    public static MemberFlow signIn() throws Exception {
        MemberFlow flow = new MemberFlow();
        Application app = RuntimeEnvironment.getApplication();
        flow.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        flow.until(() -> flow.current instanceof SignInUpActivity || flow.current instanceof HomeScreenActivity, 60000);
        if (flow.current instanceof SignInUpActivity) {
            Activity signIn = flow.current;
            ((TextView) signIn.findViewById(R.id.emailField)).setText(EMAIL);
            ((TextView) signIn.findViewById(R.id.passwordField)).setText(PASSWORD);
            signIn.findViewById(R.id.attemptSignInButton).performClick();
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
        return flow;
    }

    /** Opens an activity as the app would with this intent. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing()) {
                top.pause();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        current = controller.get();
        return current;
    }

    /** Lets the main looper and the app's background work run for the given time, following new screens. */
    public MemberFlow idle(long millis) throws Exception {
        runUntil(() -> false, millis);
        return this;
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
        for (int i = stack.size() - 1; i >= 0; i--) {
            Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    outside.add(next);
                } else {
                    start(next);
                }
                return;
            }
        }
        // A finished screen gives way to the one below it.
        while (stack.size() > 1 && stack.get(stack.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            done.pause().stop().destroy();
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                below.resume();
            }
            current = below.get();
        }
    }

    /** The permission request last answered, so that each is answered once. */
    private ShadowActivity.PermissionsRequest answered;

    private void answerPermissionPrompt() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The dialog fragment showing over the current screen (searched through child fragment managers), if any. */
    public DialogFragment dialog() {
        return current instanceof FragmentActivity ? dialogIn(((FragmentActivity) current).getSupportFragmentManager()) : null;
    }

    private static DialogFragment dialogIn(FragmentManager fm) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    return (DialogFragment) fragment;
                }
            }
            if (fragment.isAdded()) {
                DialogFragment inner = dialogIn(fragment.getChildFragmentManager());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows, then those of a dialog over it. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        DialogFragment dialog = dialog();
        if (dialog != null) {
            collect(dialog.getDialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
