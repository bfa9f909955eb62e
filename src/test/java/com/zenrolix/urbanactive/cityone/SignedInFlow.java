package com.zenrolix.urbanactive.cityone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The seeded member of the back-end stand-in signed in through the app's own sign-in screen: the app is launched,
 * the e-mail and password are typed and "Sign in" is pressed, the EULA is accepted if the app shows it, and the
 * flow stops on the home screen.
 */
public final class SignedInFlow {

    public static final String EMAIL = "driver@example.com";
    public static final String PASSWORD = "Drive2Work!";

    private SignedInFlow() {
    }

    public static StartFlow home() throws Exception {
        StartFlow flow = new StartFlow().launch().follow(SignInUpActivity.class, 60000);
        SignInUpActivity signIn = (SignInUpActivity) flow.current;
        ((TextView) signIn.findViewById(R.id.emailField)).setText(EMAIL);
        ((TextView) signIn.findViewById(R.id.passwordField)).setText(PASSWORD);
        signIn.findViewById(R.id.attemptSignInButton).performClick();
        long end = System.currentTimeMillis() + 60000;
        while (!(flow.current instanceof HomeScreenActivity) && System.currentTimeMillis() < end) {
            flow.follow(HomeScreenActivity.class, 500);
            if (flow.current instanceof EULAActivity) {
                click(flow.current.getWindow().getDecorView(), flow.current.getString(R.string.kConfirm));
            }
        }
        waitFor(() -> false, 2000);
        return flow;
    }

    /** Runs the main looper, letting background work answer, until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Presses the first shown view under root whose text is the given one; false when there is none. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        return view != null && view.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
