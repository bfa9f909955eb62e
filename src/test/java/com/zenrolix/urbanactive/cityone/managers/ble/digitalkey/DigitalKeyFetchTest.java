package com.zenrolix.urbanactive.cityone.managers.ble.digitalkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.StartFlow;
import com.zenrolix.urbanactive.cityone.managers.reservation.ReservationManager;
import com.zenrolix.urbanactive.cityone.models.UserReservation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackEnd;

/**
 * The signed-in member takes a car now; the app loads its reservations and asks the back end for the digital key of
 * the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalKeyFetchTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    /** Signs the member in, books a car from now for two hours and returns the first key the app then fetches. */
    public static DigitalKey keyForANewTrip() throws Exception {
        SignedInFlow.home();
        JsonObject booking = new JsonObject();
        booking.addProperty("vehicle_id", 5002);
        booking.addProperty("immediate", true);
        booking.addProperty("end_date_time", String.valueOf(System.currentTimeMillis() + 2 * 3600_000L));
        SignedInFlow.api("POST", "/api/reservations", booking);
        ReservationManager reservations = ReservationManager.getInstance();
        reservations.setDirty();
        StartFlow.waitFor(() -> reservations.getCurrentRes() != null, 30000);

        List<DigitalKey> updates = new CopyOnWriteArrayList<>();
        DigitalKeyManager.getInstance().registerDigitalKeyListener(new DigitalKeyManager.DigitalKeyManagerCallbackReceiver() {
            public void digitalKeyUpdated(DigitalKey dKey) { updates.add(dKey); }
            public void digitalKeyRequestFailed(int reason) { }
            public void digitalKeyBecameValid(DigitalKey dKey) { }
            public void digitalKeyBecameInvalid(DigitalKey dKey) { }
        });
        DigitalKeyManager.getInstance().forceRetrieveDigitalKeyForCurrentReservation();
        assertTrue(StartFlow.waitFor(() -> !updates.isEmpty(), 30000));
        return updates.get(0);
    }

    @After
    public void forgetTheKey() {
        DigitalKeyManager.getInstance().clearKey();
        DigitalKeyManager.reset();
    }

    @Test
    public void theCurrentReservationsKeyComesFromTheBackEndAndIsKept() throws Exception {
        DigitalKey key = keyForANewTrip();

        UserReservation current = ReservationManager.getInstance().getCurrentRes();
        assertEquals(DigitalKey.DigitalKeyType.DigitalKeyTypeGenX, key.keyType);
        assertEquals(current.getReservationId(), key.getReservationID());
        assertEquals(current.getEndDateTime() / 1000, key.getEndTime().getTime() / 1000);
        assertTrue(key.isKeyTimeValid());
        assertTrue(DigitalKeyManager.getInstance().haveValidCurrentDigitalKeyForReservationID(current.getReservationId()));

        // A new process restores the key from the encrypted preferences.
        DigitalKeyManager.reset();
        DigitalKey restored = DigitalKeyManager.getInstance().getCurrentDigitalKey();
        assertEquals(key.getKey(), restored.getKey());
        assertEquals(key.getGenXDigitalKey().uuid, restored.getGenXDigitalKey().uuid);
    }
}
