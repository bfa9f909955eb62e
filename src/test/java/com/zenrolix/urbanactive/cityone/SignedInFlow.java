package com.zenrolix.urbanactive.cityone;

import android.app.Activity;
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
import java.util.Map;
import java.util.Scanner;

import server.BackEnd;

/**
 * The seeded member of the back-end stand-in signed in through the app's own sign-in screen: the app is launched,
 * the e-mail and password are typed and "Sign in" is pressed, the EULA is accepted if the app shows it, and the
 * flow stops on the home screen. Also what the sign-in, sign-up and legal screens' tests share.
 */
public final class SignedInFlow {

    public static final String EMAIL = "driver@example.com";
    public static final String PASSWORD = "Drive2Work!";
    /** A member of the residential program, who lives at Harbor Point. */
    public static final String RESIDENT_EMAIL = "resident@example.com";
    public static final String RESIDENT_PASSWORD = "Live2Drive!";

    private SignedInFlow() {
    }

    public static StartFlow home() throws Exception {
        forgetFileProviderRoots();
        StartFlow flow = signIn(EMAIL, PASSWORD);
        long end = System.currentTimeMillis() + 60000;
        while (!(flow.current instanceof HomeScreenActivity) && System.currentTimeMillis() < end) {
            flow.follow(HomeScreenActivity.class, 500);
            if (flow.current instanceof EULAActivity) {
                StartFlow.click(flow.current.getWindow().getDecorView(), flow.current.getString(R.string.kConfirm));
            }
        }
        if (!(flow.current instanceof HomeScreenActivity)) {
            throw new AssertionError("Signed in, but on " + flow.current + " showing " + flow.texts());
        }
        // The home screen's first loads answer.
        StartFlow.waitFor(() -> false, 2000);
        return flow;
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
        submit(flow.current, email, password);
        return flow;
    }

    /** On the sign-in screen: types the e-mail and password and presses "Sign in". */
    static void submit(Activity signIn, String email, String password) {
        ((TextView) signIn.findViewById(R.id.emailField)).setText(email);
        ((TextView) signIn.findViewById(R.id.passwordField)).setText(password);
        signIn.findViewById(R.id.attemptSignInButton).performClick();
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
        return api(EMAIL, PASSWORD, method, path, body);
    }

    /** A call to the back-end stand-in as the given account (signed in for the call), whose id stands for {guid} in the path. */
    public static JsonObject api(String email, String password, String method, String path, JsonObject body) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", password);
        JsonObject session = call("POST", "/v1/login", null, login).getAsJsonObject("data");
        return call(method, path.replace("{guid}", session.get("userGuid").getAsString()), session.get("token").getAsString(), body);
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
}
