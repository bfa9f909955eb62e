package com.zenrolix.urbanactive.cityone.managers.log;

import static org.junit.Assert.assertTrue;

import com.zenrolix.urbanactive.cityone.SignedInFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import server.BackEnd;

/** Log records meant for the back end: a batch the back end has taken leaves the queue, so it is not sent again. */
@RunWith(RobolectricTestRunner.class)
public class ServerLogsTest {

    @BeforeClass
    public static void startBackEnd() throws Exception {
        BackEnd.start(BackEnd.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopBackEnd() {
        BackEnd.stop();
    }

    @Test
    public void aBatchTheBackEndTookLeavesTheQueue() throws Exception {
        SignedInFlow.home();
        LogManager logManager = LogManager.getInstance();
        ServerLogEntry entry = new ServerLogEntry(this, LogManager.LogType.LogTypeInfo, "R-1", "1.0",
                LogManager.LogLevel.LogLevelInfo.ordinal(), "API", ServerLogEntry.SUCCESS, "Keyfob API command issued");
        logManager.writeLog(entry, LogManager.logEntryDestinationRemoteService, LogManager.LogOutputDetail.logOutputSimple);
        Field queue = LogManager.class.getDeclaredField("serverLogEntries");
        queue.setAccessible(true);
        List<?> queued = (List<?>) queue.get(logManager);
        assertTrue(queued.contains(entry));

        // What the batch timer runs on each tick.
        Method send = LogManager.class.getDeclaredMethod("postBatchLogsToServer");
        send.setAccessible(true);
        send.invoke(logManager);

        assertTrue(SignedInFlow.waitFor(() -> !queued.contains(entry), 20000));
    }
}
