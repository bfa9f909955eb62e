package com.zenrolix.urbanactive.cityone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.BackEnd;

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
        forgetFileProviderRoots();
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
        if (!(flow.current instanceof HomeScreenActivity)) {
            throw new AssertionError("Signed in, but on " + flow.current + " showing " + flow.texts());
        }
        // The home screen's first loads answer.
        waitFor(() -> false, 2000);
        return flow;
    }

    /**
     * The file provider keeps the directories it resolved in a static map, which outlives a test in this host while
     * each test gets new cache directories; the map is emptied so that the provider reads this test's directories.
     */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A call to the back-end stand-in as the seeded member (signed in for the call); the body is null for a GET. */
    public static JsonObject api(String method, String path, JsonObject body) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("email", EMAIL);
        login.addProperty("password", PASSWORD);
        String token = call("POST", "/v1/login", null, login).getAsJsonObject("data").get("token").getAsString();
        return call(method, path, token, body);
    }

    private static JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackEnd.running().port() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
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

    /** Waits for a shown text on the current screen, then presses it (or the nearest pressable view around it). */
    public static void tap(StartFlow flow, String text) throws InterruptedException {
        if (!waitFor(() -> find(flow.current.getWindow().getDecorView(), text) != null, 10000)) {
            throw new AssertionError("Not shown: " + text + " in " + flow.texts());
        }
        click(flow.current.getWindow().getDecorView(), text);
    }

    /** Presses the first shown view under root whose text is the given one, or the nearest pressable view around it. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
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
