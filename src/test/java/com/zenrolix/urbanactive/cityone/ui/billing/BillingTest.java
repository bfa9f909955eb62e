package com.zenrolix.urbanactive.cityone.ui.billing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrolix.urbanactive.cityone.R;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private static String invoiceNumber;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
        invoiceNumber = endedTrip();
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void invoiceListShowsTheBackEndsInvoices() throws Exception {
        StartFlow flow = SignedInFlow.home();
        shadowOf(flow.current).clickMenuItem(R.id.action_invoice);
        flow.follow(BillingActivity.class, 20000);
        boolean shown = SignedInFlow.waitFor(() -> flow.texts().stream().anyMatch(t -> t.contains(invoiceNumber)), 20000);
        System.out.println(flow.current + " " + flow.texts());
        assertTrue(shown);
    }

    /** A two-hour trip of the seeded member, booked, started and ended on the back end; its invoice's number. */
    private static String endedTrip() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("email", SignedInFlow.EMAIL);
        login.addProperty("password", SignedInFlow.PASSWORD);
        String token = call("POST", "/v1/login", null, login).getAsJsonObject("data").get("token").getAsString();
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5001);
        booking.addProperty("immediate", true);
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 2 * 3600_000L));
        String id = call("POST", "/api/reservations", token, booking).get("reservation_id").getAsString();
        call("POST", "/api/reservations/" + id + "/start", token, new JsonObject());
        String message = call("POST", "/api/reservations/" + id + "/end", token, new JsonObject())
                .getAsJsonObject("data").get("message").getAsString();
        return message.split(" ")[1];
    }

    private static JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackEnd.DEFAULT_PORT + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }
}
