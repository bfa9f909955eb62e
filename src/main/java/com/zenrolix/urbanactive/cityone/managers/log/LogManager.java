/*
 * Routes log entries to destinations chosen by a bit mask: the Android console, a file in the
 * cache directory, a list batched to the server, and a debug-console list that callers poll. File
 * lines are queued in writeQueue and drained by a background task, which also trims the file once
 * it grows past a limit. A Timer posts the server batch every 30 seconds. Each post stops the
 * timer, and postLogsListener, fed by the event bus, drops the posted entries on success and
 * restarts the timer either way. The wrappers pass messages to android.util.Log: error output in
 * every build, the rest only in debug builds.
 */
package com.zenrolix.urbanactive.cityone.managers.log;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.zenrolix.urbanactive.cityone.Constants;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.api.GMApi;
import com.zenrolix.urbanactive.cityone.events.log.RequestPostLogsEvent;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.squareup.otto.Subscribe;

import dagger.Lazy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class manages application logging
 */
@Singleton
public class LogManager {

    // Log destination options
    public static final int logEntryDestinationConsole = 1;
    public static final int logEntryDestinationLocalFile = 2;
    public static final int logEntryDestinationRemoteService = 4;
    /**
     * With Console 1, LocalFile 2 and RemoteService 4 each taking one bit, All is 7; masks combine
     * with | and writeLog tests each bit with &.
     */
    public static final int logEntryDestinationAll = logEntryDestinationConsole | logEntryDestinationLocalFile | logEntryDestinationRemoteService;
    /**
     * All eight low bits set; writeLog treats a mask whose low byte equals 255 as debug-console
     * only, so 7 never matches it but 255 or 511 do.
     */
    public static final int logEntryDestinationDebugConsole = 255;

    /**
     * Read from ConfigManager once, at construction; the file lives in the app's cache directory.
     */
    private final String logFileName;
    private File localLogFile;
    /**
     * Null while a batch post is awaiting its result; the delay below is both the first delay and
     * the period, so the first post attempt comes 30000 ms after the timer starts.
     */
    private Timer serverBatchSendTimer = null;
    // Server batch send interval in ms
    private static int serverBatchSendTimerDelay = 30 * 1000;

    // Log type definitions
    public enum LogType {
        /**
         * A constant's name() becomes the Android log tag when writeLog sends an entry to the
         * console.
         */
        LogTypeError,
        LogTypeBT,
        LogTypeInfo,
        LogTypeTransmission,
        LogTypeReception,
        LogTypeNotification,
        LogTypeUserAction
    }

    /**
     * Picks formatLogEntry's layout: Simple gives the bare message, Verbose adds a timestamp, the
     * origin and the app version.
     */
    public enum LogOutputDetail {
        logOutputSimple,
        logOutputVerbose
    }

    public enum LogLevel {
        LogLevelError,
        LogLevelBluetooth,
        LogLevelCommunications,
        LogLevelInfo
    }

    /**
     * The API is resolved only when the first batch is posted.
     */
    private Lazy<GMApi> gmApiLazy;
    /**
     * Stays null until the constructor reads the package version name; verbose lines then print
     * "null".
     */
    private String appVersion = null;

    //Array to store all log events
    private ArrayList<LogEntry> logEntries;
    //Array to store log events for server reporting
    private ArrayList<ServerLogEntry> serverLogEntries;
    //Snapshot of the entries being sent, removed from serverLogEntries once posted
    private ArrayList<ServerLogEntry> serverLogEntriesForNextSend;
    //Array to store log events to show in debug console
    private ArrayList<String> debugConsoleLogEntries;

    /**
     * Static and set on each construction; writeLogAsyncTask rebuilds the file path from it when
     * trimming.
     */
    private static File logDir;
    /**
     * True from launching a writeLogAsyncTask until its onPostExecute; writeLog starts a new task
     * only while it is false.
     */
    private boolean writingLog;
    /**
     * Lines waiting for the file; writeLog's additions and the task's drain lock on this list
     * itself.
     */
    private ArrayList<String> writeQueue;

    @Inject
    public LogManager(Lazy<GMApi> gmApiLazy, ConfigManager configManager) {

        this.logEntries = new ArrayList<>();
        this.serverLogEntries = new ArrayList<>();
        this.serverLogEntriesForNextSend = new ArrayList<>();
        this.debugConsoleLogEntries = new ArrayList<>();

        this.writingLog = false;
        this.writeQueue = new ArrayList<>();
        this.gmApiLazy = gmApiLazy;

        final DataProviderApplication application = DataProviderApplication.getInstance();

        logDir = application.getCacheDir();
        logFileName = configManager.getLogFileName();
        localLogFile = new File(logDir, logFileName);
        // Goes through the static d wrapper, so it reaches the console in debug builds only and is
        // not written to the file.
        d("LogManager", "Logging to " + logFileName + " in " + application.getCacheDir().getAbsolutePath());

        // postLogsListener hears how each batch post ended
        DataProviderApplication.registerForEvents(this);

        // If reading the package info throws, appVersion stays null and setupBatchLogTimer is
        // skipped, so no batch is ever scheduled.
        try {
            PackageInfo pInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            appVersion = pInfo.versionName;
            setupBatchLogTimer();
        } catch (Exception e) {
            e("Exception", e.toString());
        }
    }

    /**
     * Returns the application logger
     * @deprecated
     */
    @Deprecated
    public static LogManager getInstance(){
        return DataProviderApplication.getInstance().getAppComponent().getLogManager();
    }

    /**
     * Drops pending file lines and unsent server entries too, but leaves the timer and writingLog
     * as they are.
     */
    public void reset(){
        logEntries.clear();
        serverLogEntries.clear();
        serverLogEntriesForNextSend.clear();
        debugConsoleLogEntries.clear();
        writeQueue.clear();
    }

    /**
     * Returns the live list, not a copy, so callers see later additions and clearLogs.
     */
    public ArrayList<LogEntry> getEntries() { return logEntries; }

    public void writeLog(LogEntry logEntry) {
        // Default mask 3 sends to console and local file but not to the server batch.
        writeLog(logEntry, logEntryDestinationConsole | logEntryDestinationLocalFile, Constants.defaultLogOutputDetail);
    }

    public void writeLog(LogEntry logEntry, int destinationTypes, LogOutputDetail outputDetail) {

        // Formatting happens before the debug-console check, but that path stores the raw
        // logMessage rather than outputString.
        String outputString = formatLogEntry(logEntry, outputDetail);

        // If destination is debug console, then just add to debugConsoleLogEntries array
        if ((destinationTypes & 0xFF) == logEntryDestinationDebugConsole) {
            debugConsoleLogEntries.add(logEntry.logMessage);
            // Returning here skips logEntries, so debug-console entries never show up in
            // getEntries.
            return;
        }

        // Add outputString to Android console if destinationTypes & logEntryDestinationConsole
        if ((destinationTypes & logEntryDestinationConsole) == logEntryDestinationConsole)
            d(logEntry.logType.name(), outputString);

        // Add outputString to local disk log file if destinationTypes & logEntryDestinationLocalFile
        if ((destinationTypes & logEntryDestinationLocalFile) == logEntryDestinationLocalFile) {
            // Locked because the background task drains this list on another thread.
            synchronized (writeQueue) {
                writeQueue.add(outputString);
            }
            // Example: three quick calls queue three lines but launch one task if the first is
            // still running; its drain loop picks up the others.
            if (!writingLog) {
                writingLog = true;
                new writeLogAsyncTask().execute();
            }
        }

        // Add logEntry to logs array if destinationTypes & logEntryDestinationRemoteService. These logs
        // will get sent to the server in a batch
        if ((destinationTypes & logEntryDestinationRemoteService) == logEntryDestinationRemoteService) {
            synchronized (serverLogEntries) {
                // The entry must actually be a ServerLogEntry; any other LogEntry with the remote
                // bit set throws ClassCastException here, before reaching logEntries.
                serverLogEntries.add((ServerLogEntry)logEntry);
            }
        }

        // Every entry past the debug-console check lands here whatever its mask, even 0.
        logEntries.add(logEntry);

    }

    //<editor-fold desc="=== Initial Facade helpers ===">

    public void writeDebugConsole(LogEntry logEntry) {
        // Stores only the message text, bypassing formatting and logEntries.
        debugConsoleLogEntries.add(logEntry.logMessage);
    }

    public String formatLogEntry(LogEntry logEntry, LogOutputDetail outputDetail) {
        if (outputDetail == LogOutputDetail.logOutputSimple) {
            return logEntry.logMessage;
        } else if (outputDetail == LogOutputDetail.logOutputVerbose) {
            // Medium date style, long time style, default locale.
            DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            return dateTimeInstance.format(logEntry.eventTime)
                    + " " + logEntry.logMessage
                    + "   Origin: " + logEntry.eventSource
                    + " App Version: " + appVersion;
        }
        // Reached only when outputDetail is null, so such entries produce an empty line.
        return "";
    }

    //</editor-fold>

    //<editor-fold desc="=== Debug Console ===">

    public ArrayList<String> getDebugConsoleLogEntries() {
        // Copy, then clear: each entry is handed to one caller only, and a second call straight
        // after returns an empty list.
        ArrayList<String> returnArray = new ArrayList<String>(debugConsoleLogEntries);
        clearDebugConsoleLog();
        return returnArray;
    }

    public void clearDebugConsoleLog() {
        debugConsoleLogEntries.clear();
    }

    //</editor-fold>

    //<editor-fold desc="=== Private implementation details ===">

    public void clearLogs() {
        // Empties only logEntries; queued file lines and server entries remain.
        logEntries.clear();
    }

    private void setupBatchLogTimer() {
        // Cancels any earlier timer so only one schedule runs; called from the constructor and
        // after each post result.
        if(serverBatchSendTimer != null){
            serverBatchSendTimer.cancel();
        }

        serverBatchSendTimer = new Timer();
        // TimerTask runs on the Timer's own thread, not the main thread.
        serverBatchSendTimer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        postBatchLogsToServer();
                    }
                },
                serverBatchSendTimerDelay,serverBatchSendTimerDelay);
    }

    private void postBatchLogsToServer() {

        synchronized (serverLogEntries) {
            // Snapshot under the lock, so entries added during the post stay for the next batch
            // and postLogsListener can remove exactly what was sent.
            serverLogEntriesForNextSend = new ArrayList<>(serverLogEntries);
        }

        ArrayList<HashMap<String, Object>> logStrings = new ArrayList<>();
        for(ServerLogEntry logEntry : serverLogEntriesForNextSend){
            logStrings.add(logEntry.stringRepresentation());
        }

        // Both early returns leave the timer running, so the next tick retries while entries keep
        // piling up.
        if (logStrings.size() == 0)
            return;

        if (!AccountHelper.getInstance().isLoggedIn()) { // Logs are only posted when logged in
            return;
        }

        // Stopping the timer keeps another post from starting before this one's result arrives;
        // postLogsListener is then the only path that restarts it.
        if(serverBatchSendTimer != null){
            serverBatchSendTimer.cancel();
            serverBatchSendTimer = null;
        }

        gmApiLazy.get().postLogs(serverLogEntriesForNextSend);
    }

    private class writeLogAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Total lines appended in this run, later used as the number of leading lines to drop when
         * trimming.
         */
        int linesWritten;

        @Override
        protected Void doInBackground(Void... params) {

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(localLogFile, true);
                // Loops until the queue is empty, so lines added by writeLog while a batch is
                // being written go out in the same run.
                while (writeQueue.size() > 0) {
                    ArrayList<String> tempQueue;
                    synchronized (writeQueue) {
                        // Clone and clear under the lock so writeLog can keep adding while the
                        // file write proceeds outside it.
                        tempQueue = (ArrayList<String>) writeQueue.clone();
                        writeQueue.clear();
                    }
                    int tempSize = tempQueue.size();
                    for (int i=0; i < tempSize; i++){
                        // Always takes and removes index 0, so tempSize iterations consume the
                        // clone in order.
                        String line = tempQueue.get(0);
                        tempQueue.remove(0);
                        fos.write(line.getBytes());
                        fos.write('\n');
                        linesWritten++;
                    }
                }

            } catch (Exception e) {
                e("Exception", e.toString());
            } finally {
                // The append stream is closed before the trim step reopens the file.
                GeneralUtils.safeClose(fos);
            }

            FileReader fr = null;
            BufferedReader br = null;
            FileOutputStream fosr = null;

            try {
                File logFile = new File(logDir, logFileName);

                // Trim the lines just written from the start of an oversized log file
                if (logFile.length() > Constants.maxLogFileLength) {

                    fr = new FileReader(logFile);
                    br = new BufferedReader(fr);
                    String str;
                    StringBuffer currentLogs = new StringBuffer();

                    while ((str = br.readLine()) != null) {
                        currentLogs.append(str + "\n");
                    }

                    String[] currentLogLines = currentLogs.toString().split("\n");
                    // The reader is closed before the same file is reopened for truncation.
                    fr.close();
                    // Passing false truncates the file, which is rewritten from the lines held in
                    // memory.
                    fosr = new FileOutputStream(logFile, false);
                    for (String logLine : currentLogLines) {
                        // The post-decrement skips the first linesWritten lines: with 3, lines one
                        // to three test 3, 2 and 1 and are dropped, while line four tests 0 and is
                        // kept. Only as many lines are dropped as were appended, so the file may
                        // stay above the limit.
                        if (linesWritten-- <= 0) {
                            fosr.write(logLine.getBytes());
                            fosr.write('\n');
                        }
                    }
                }
            } catch (Exception e) {
                e("Exception", e.toString());

            } finally {
                GeneralUtils.safeClose(fr);
                GeneralUtils.safeClose(br);
                GeneralUtils.safeClose(fosr);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread; a line queued after the drain loop ended but before this
            // point waits for the next writeLog call.
            writingLog = false;
        }
    }

    public void copyLogToExternalStorage(){

        DataProviderApplication application = DataProviderApplication.getInstance();
        application.getCacheDir();
        File sdMainDirectory = Environment.getExternalStorageDirectory();

        // Copies only when the cache file exists and write permission is granted; otherwise it
        // logs an error and copies nothing.
        if(localLogFile != null && localLogFile.exists() && PermissionHelper.isWriteExternalPermissionGranted()){

            InputStream inStream = null;
            FileOutputStream outStream = null;

            try{
                inStream = new FileInputStream(localLogFile);
                // The target is the external storage root under the config's log file name, and
                // opening it without append overwrites an earlier copy.
                outStream = new FileOutputStream(new File(sdMainDirectory, DataProviderApplication.getConfigManager().getLogFileName()));

                byte[] buffer = new byte[1024];

                int length;
                //copy the file content in bytes
                while ((length = inStream.read(buffer)) > 0){
                    outStream.write(buffer, 0, length);
                }

            } catch (Exception ex) {
                e("Exception", ex.toString());
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                if(inStream != null) {
                    try {
                        inStream.close();
                    } catch (Exception ex) {
                        e("LogManager", ex);
                    }
                }
                if(outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception ex) {
                        e("LogManager", ex);
                    }
                }
            }

        } else {
            e("LogManager", "Can't copy log to external storage.");
        }
    }

    //</editor-fold>

    //<editor-fold desc="=== Server endpoints handling ===">

    // <editor-fold desc="Events Listeners">

    @Subscribe
    public void postLogsListener(RequestPostLogsEvent requestPostLogsEvent) {
        if (requestPostLogsEvent.error == null) {
            synchronized (serverLogEntries) {
                // Removes only the snapshot; entries logged since it was taken stay for the next
                // batch.
                serverLogEntries.removeAll(serverLogEntriesForNextSend);
            }
            serverLogEntriesForNextSend = new ArrayList<>();
            setupBatchLogTimer();
            d("Success", "Logs Posted");
        } else {
            // On failure the entries stay in serverLogEntries and are resent with newer ones at
            // the next tick, 30000 ms later.
            setupBatchLogTimer();
            d("Failure", "Logs Not Posted");
        }

    }

    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="=== log wrappers ===">

    /**
     * Log a verbose message.
     * @deprecated
     */
    @Deprecated
    public static void v(String tag, String msg) {
        // Constants.debugBuild gates v, d, i and w, so release builds print nothing through them.
        if(Constants.debugBuild) {
            Log.v(tag, msg);
        }
    }

    /**
     * Log a debug message.
     * @deprecated
     */
    @Deprecated
    public static void d(String tag, String msg) {
        if(Constants.debugBuild) {
            Log.d(tag, msg);
        }
    }

    /**
     * Log an info message.
     * @deprecated
     */
    @Deprecated
    public static void i(String tag, String msg) {
        if(Constants.debugBuild) {
            Log.i(tag, msg);
        }
    }

    /**
     * Log a warning message.
     * @deprecated
     */
    @Deprecated
    public static void w(String tag, String msg) {
        if(Constants.debugBuild) {
            Log.w(tag, msg);
        }
    }

    /**
     * Log an error message.
     * @deprecated
     */
    @Deprecated
    public static void e(String tag, String msg) {
        // Error output is printed in every build.
        Log.e(tag, msg);
}

    /**
     * Log an error message.
     * @deprecated
     */
    @Deprecated
    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    /**
     * Log an error message from exception.
     * @deprecated
     */
    @Deprecated
    public static void e(String tag, Throwable t) {
        // The stack trace goes to standard error only in debug builds; Log.e receives the message
        // and throwable in every build.
        if(Constants.debugBuild){
            t.printStackTrace();
        }
        Log.e(tag, t.getMessage(), t);
    }

    /**
     * Log a "What a Terrible Failure" message.
     */
    public void wtf(String tag, String msg) {
        if(Constants.debugBuild) {
            Log.wtf(tag, msg);
        }
    }

    /**
     * Log a debug message.
     */
    public void d2(String tag, String msg) {
        if(Constants.debugBuild) {
            Log.d(tag, msg);
        }
    }

    /**
     * Log an error message from String.
     */
    public void e2(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Log an error message from exception.
     */
    public void e2(String tag, Throwable t) {
        String msg = t.getMessage();
        // Substitutes "No message" for a null exception message before delegating.
        msg = (msg == null) ? "No message" : msg;
        e2(tag, msg, t);
    }

    /**
     * Log an error message from exception.
     */
    public void e2(String tag, String msg, Throwable t) {
        if (Constants.debugBuild && t != null) {
            t.printStackTrace();
        }
        // Only msg reaches Log.e; the throwable's trace is printed, via printStackTrace, only in
        // debug builds.
        Log.e(tag, msg);
    }

    /**
     * Log a warning message.
     */
    public void w2(String tag, String msg) {
        if(Constants.debugBuild) {
            Log.w(tag, msg);
        }
    }

    /**
     * Log a verbose message.
     */
    public void v2(String tag, String msg) {
        if(Constants.debugBuild) {
            Log.v(tag, msg);
        }
    }

    //</editor-fold>

}
