package com.zenrolix.urbanactive.cityone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the sign-in, sign-up and legal screens' tests share. */
public final class Screens {

    public static final String EMAIL = "driver@example.com";
    public static final String PASSWORD = "Drive2Work!";

    private Screens() {
    }

    /** Launches the app and follows it to its sign-in screen, with the given e-mail typed in. */
    public static StartFlow signInScreen(String email) throws Exception {
        StartFlow flow = new StartFlow().launch().follow(SignInUpActivity.class, 60000);
        ((TextView) flow.current.findViewById(R.id.emailField)).setText(email);
        return flow;
    }

    /** Launches the app, waits for its sign-in screen and presses "Sign in" with the given credentials. */
    public static StartFlow signIn(String email, String password) throws Exception {
        StartFlow flow = signInScreen(email);
        ((TextView) flow.current.findViewById(R.id.passwordField)).setText(password);
        flow.current.findViewById(R.id.attemptSignInButton).performClick();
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
}
