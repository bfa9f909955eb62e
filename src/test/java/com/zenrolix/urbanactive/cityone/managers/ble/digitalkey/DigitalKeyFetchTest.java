/*
 * Signs in, starts a current trip on the blue car and listens on the DigitalKeyManager singleton
 * for the first key the app fetches. The test checks that the key matches the current reservation,
 * is within its validity window and comes back after the manager is reset. keyForANewTrip is
 * public and static, so code outside this class can call it. After each test the stored key is
 * cleared and the singleton reset, so the next test starts with no key.
 */
package com.zenrolix.urbanactive.cityone.managers.ble.digitalkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.MemberFlow;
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
import org.robolectric.annotation.Config;

import server.BackEnd;

/**
 * The signed-in member takes a car now; the app loads its reservations and asks the back end for the digital key of
 * the current one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DigitalKeyFetchTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    /** Signs the member in, reserves the car with the Bluetooth module from now and returns the first key the app then fetches. */
    public static DigitalKey keyForANewTrip() throws Exception {
        // The listener may add entries on another thread while the test thread polls; a
        // copy-on-write list handles that without locks.
        List<DigitalKey> updates = new CopyOnWriteArrayList<>();
        MemberFlow flow = MemberFlow.signIn();
        // Registered before the trip starts, so the first update cannot be missed; only
        // digitalKeyUpdated records anything.
        DigitalKeyManager.getInstance().registerDigitalKeyListener(new DigitalKeyManager.DigitalKeyManagerCallbackReceiver() {
            public void digitalKeyUpdated(DigitalKey dKey) { updates.add(dKey); }
            public void digitalKeyRequestFailed(int reason) { }
            public void digitalKeyBecameValid(DigitalKey dKey) { }
            public void digitalKeyBecameInvalid(DigitalKey dKey) { }
        });
        flow.currentTrip("Blue");
        // The key update is awaited only once the key fob has been reached past the pre-trip
        // report.
        flow.keyFobAfterPreTripReport();
        assertTrue(StartFlow.waitFor(() -> !updates.isEmpty(), 30000));
        // Only the first update is returned; any later ones are ignored.
        return updates.get(0);
    }

    @After
    public void forgetTheKey() {
        // The key is cleared before the reset; otherwise the new instance would load it again from
        // preferences, as the test itself shows.
        DigitalKeyManager.getInstance().clearKey();
        DigitalKeyManager.reset();
    }

    @Test
    public void theCurrentReservationsKeyComesFromTheBackEndAndIsKept() throws Exception {
        DigitalKey key = keyForANewTrip();

        UserReservation current = ReservationManager.getInstance().getCurrentRes();
        assertEquals(DigitalKey.DigitalKeyType.DigitalKeyTypeGenX, key.keyType);
        assertEquals(current.getReservationId(), key.getReservationID());
        // Compared in whole seconds, so 12345999 ms and 12345000 ms both give 12345.
        assertEquals(current.getEndDateTime() / 1000, key.getEndTime().getTime() / 1000);
        assertTrue(key.isKeyTimeValid());
        assertTrue(DigitalKeyManager.getInstance().haveValidCurrentDigitalKeyForReservationID(current.getReservationId()));

        // A new process restores the key from the encrypted preferences.
        DigitalKeyManager.reset();
        // After the reset the new instance holds no key in memory, so this one is read back from
        // the stored preferences.
        DigitalKey restored = DigitalKeyManager.getInstance().getCurrentDigitalKey();
        assertEquals(key.getKey(), restored.getKey());
        assertEquals(key.getGenXDigitalKey().uuid, restored.getGenXDigitalKey().uuid);
    }
}
