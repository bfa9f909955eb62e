/*
 * Writes records into the app's LogManager and watches what reaches the local back end through
 * ServerLogs. Each test counts the server's records at setup, so sent() returns only what that
 * test caused. A batch upload is triggered by calling the private postBatchLogsToServer through
 * reflection, not by the timer. The main looper is advanced by hand so that replies reach the
 * manager. Sign-in goes straight through the API and AccountHelper, with no screens involved.
 */
package com.zenrolix.urbanactive.cityone.managers.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.zenrolix.urbanactive.cityone.SignedInFlow;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.ResetManager;
import com.zenrolix.urbanactive.cityone.models.PostLoginRequest;
import com.zenrolix.urbanactive.cityone.models.PostLoginResponse;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackEnd;
import server.ServerLogs;

/**
 * Log records meant for the server wait in the log manager and go up in batches on each tick of its batch timer, for
 * a signed-in member only; a batch the server took is not sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    /**
     * The app's shared log manager, fetched again before each test.
     */
    private LogManager logs;
    /**
     * How many records the server held before this test, the start of what sent() returns.
     */
    private int before;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Fetched after the start so the test writes into the manager the app actually uses.
        logs = DataProviderApplication.getInstance().getAppComponent().getLogManager();
        before = ServerLogs.received(BackEnd.running()).size();
        // The start re-applies the stored app mode and then resets every manager, the log manager's buffers too.
        assertTrue(waitFor(() -> DataProviderApplication.getConfigManager().getAppMode() == ConfigManager.MAVEN));
        // Lets the reply to any post made during startup arrive before the test records anything.
        settle();
    }

    @After
    public void tearDown() {
        // Unregisters the log manager from application events after each test.
        DataProviderApplication.unregisterForEvents(logs);
    }

    private void signIn() throws Exception {
        // Logs in through the API with the seeded credentials and blocks for the reply, then
        // stores the user id, the account and its token.
        PostLoginRequest request = new PostLoginRequest();
        request.setEmail(SignedInFlow.EMAIL);
        request.setPassword(SignedInFlow.PASSWORD);
        PostLoginResponse.Data data = DataProviderApplication.getInstance().getAppComponent().getGMApi()
                .postLogin(request).blockingGet().getData();
        GMPreferenceHelper.setUserGuid(data.getUserGuid());
        AccountHelper accounts = DataProviderApplication.getInstance().getAppComponent().getAccountHelper();
        accounts.addAccount(SignedInFlow.EMAIL, SignedInFlow.PASSWORD);
        accounts.setAuthToken(data.getToken());
        // The manager uploads only for a signed-in member, so the test waits until isLoggedIn
        // turns true.
        assertTrue(waitFor(accounts::isLoggedIn));
    }

    private void record(String message) {
        // The destination flags are OR-ed so the record goes to the console and to the remote
        // service; "res-1" comes back as reservationHash in the uploaded JSON.
        logs.writeLog(new ServerLogEntry(this, LogManager.LogType.LogTypeBT, "res-1", "1.0",
                        LogManager.LogLevel.LogLevelBluetooth.ordinal(), "API", ServerLogEntry.SUCCESS, message),
                LogManager.logEntryDestinationConsole | LogManager.logEntryDestinationRemoteService,
                LogManager.LogOutputDetail.logOutputSimple);
    }

    /** One tick of the batch timer. */
    private void tick() throws Exception {
        // getDeclaredMethod finds the private method, and setAccessible is needed before it can be
        // invoked.
        Method post = LogManager.class.getDeclaredMethod("postBatchLogsToServer");
        post.setAccessible(true);
        post.invoke(logs);
    }

    private List<JsonElement> sent() {
        List<JsonElement> all = ServerLogs.received(BackEnd.running());
        // Drops the records that were already on the server at setup; with 5 before and 8 now,
        // this returns the last 3.
        return all.subList(before, all.size());
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds and returns false on timeout instead of throwing. Each round
        // runs 10 ms of the main looper so posted callbacks fire, then sleeps 20 ms so background
        // threads can move on.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets the reply to the last post reach the log manager on the main thread. */
    private static void settle() throws InterruptedException {
        // The sleep lets the network reply arrive; the idle then runs its callback on the main
        // looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void eachBatchSendsOnlyWhatTheLastOneDidNot() throws Exception {
        signIn();
        record("Start Reservation");
        record("Digital Key Request");

        // The first tick uploads both records written so far.
        tick();
        assertTrue(waitFor(() -> sent().size() == 2));
        // Settles so the manager handles the server's reply before the next record and tick.
        settle();
        record("End Reservation");
        tick();
        // Waits for at least three rather than exactly three, so that a resent batch also ends the
        // wait and the exact count below then fails.
        assertTrue(waitFor(() -> sent().size() >= 3));
        settle();

        List<JsonElement> sent = sent();
        assertEquals(3, sent.size());
        // Records keep their order: the first batch's first record comes first and the new one
        // comes last.
        assertEquals("Start Reservation", sent.get(0).getAsJsonObject().get("data").getAsString());
        assertEquals("End Reservation", sent.get(2).getAsJsonObject().get("data").getAsString());
        assertEquals("res-1", sent.get(2).getAsJsonObject().get("reservationHash").getAsString());
    }

    @Test
    public void aSignOutAfterABatchWentUpResetsEveryManager() throws Exception {
        signIn();
        record("Start Reservation");
        tick();
        assertTrue(waitFor(() -> sent().size() == 1));
        settle();

        // What signing out (or switching mode) runs once the server has taken a batch.
        ResetManager.resetAllManagers();

        // After the reset, the new record goes up alone and the server's count grows by exactly
        // one.
        record("End Reservation");
        tick();
        assertTrue(waitFor(() -> sent().size() == 2));
        assertEquals("End Reservation", sent().get(1).getAsJsonObject().get("data").getAsString());
    }

    @Test
    public void recordsWaitWhileSignedOutAndGoUpOnceSignedIn() throws Exception {
        record("Keyfob API command issued");
        tick();
        // While signed out, a tick posts nothing even after the reply window.
        settle();
        assertEquals(0, sent().size());

        signIn();
        // The record written while signed out was kept, and the first tick after sign-in sends it.
        tick();
        assertTrue(waitFor(() -> sent().size() == 1));
        assertEquals("Keyfob API command issued", sent().get(0).getAsJsonObject().get("data").getAsString());
    }

    @Test
    public void debugConsoleRecordsAreHandedOutOnceAndKeptApart() {
        // Sent to the debug-console destination only.
        logs.writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "shown in the debug console"),
                LogManager.logEntryDestinationDebugConsole, LogManager.LogOutputDetail.logOutputSimple);

        // Reading the debug-console entries hands them out and empties the list: the first call
        // returns one and the second none.
        assertEquals(1, logs.getDebugConsoleLogEntries().size());
        assertEquals(0, logs.getDebugConsoleLogEntries().size());
        // The debug-console record never reaches the general entries list.
        for (LogEntry entry : logs.getEntries()) {
            assertNotEquals("shown in the debug console", entry.logMessage);
        }
    }
}
