/*
 * Shows the log entries held by LogManager as rows of text, newest first, and lets the user filter
 * them by type, clear them or mail them. onCreate reads the entries into logEntries once, and then
 * builds one inflated row per string that filterLogEntries returns. Each radio click reruns the
 * same filter over logEntries and rebuilds the rows. The clear button empties both the stored logs
 * and the rows. The mail button first asks for storage permission, then copies the log out and
 * opens a mail chooser with the file attached. Each lifecycle override calls the matching Callback
 * hook before the superclass method.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.managers.ConfigManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.PermissionHelper;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LogViewerActivity extends AppCompatActivity
{

    /**
     * Every filter pass reads from this list. It is null until onCreate assigns it, so
     * filterLogEntries must not run before that assignment.
     */
    ArrayList<LogEntry> logEntries = null;
    /**
     * Used as the tag for the error logged when the mail request throws.
     */
    private static final String TAG = LogViewerActivity.class.getName();
    /**
     * Read only inside the mail permission callback, to get the log file name. It is assigned at
     * the end of onCreate.
     */
    private ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_content_log_viewer);

        // Replaces the default handler for the whole process, not just for this activity, and does
        // so again each time the activity is created.
        Thread.setDefaultUncaughtExceptionHandler(
                new UnhandledExceptionCatcher());

        RadioButton informationalLogButton = findViewById(R.id.logViewerOptionInfo);
        // Info must be checked before the first filterLogEntries call. If no button is checked, the
        // filter adds nothing and the list stays empty.
        informationalLogButton.setChecked(true);

        logEntries = LogManager.getInstance().getEntries();
        ArrayList<String> filteredLogEntries = filterLogEntries();

        LinearLayout logEntryLayout = findViewById(R.id.logEntryLayout);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null parent drops the layout_ attributes on the row's root, so addView
        // gives each row the container's default layout params. onRadioButtonClicked builds its
        // rows the same way, so a change to one loop belongs in both.
        for (String thisLogString: filteredLogEntries)
        {
            LinearLayout logEntryLine = (LinearLayout) inflater.inflate(R.layout.layout_log_entry, null);
            TextView entryDescriptionLine = (TextView)logEntryLine.findViewById(R.id.logEntryDescriptionLine);
            entryDescriptionLine.setText(thisLogString);
            logEntryLayout.addView(logEntryLine);
        }

        // Only the mail button uses this, so fetching it after the list is built is enough.
        configManager = DataProviderApplication.getConfigManager();
    }

    public void onCloseButtonClicked(View view)
    {
        finish();
    }

    public void onClearButtonClicked(View view)
    {
        LinearLayout logEntryLayout = findViewById(R.id.logEntryLayout);
        // Clears the stored logs and then the rows on screen. The logEntries field itself is not
        // reassigned here.
        LogManager.getInstance().clearLogs();
        logEntryLayout.removeAllViews();
    }

    public void onEmailButtonClicked(View view)
    {
        // The class is written as android.Manifest because this package's own Manifest class would
        // otherwise shadow it. If anything in the request throws, the error is logged and no mail
        // is started.
        try {
            // request This Permission to save The Log File
            PermissionHelper
                    .getInstanceForActivity(getSupportFragmentManager())
                    .validatePermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            new PermissionHelper.PermissionHelperCallback() {
                                @Override
                                public void onPermissionsResult(PermissionHelper.PermissionsStatus permissionsStatus) {
                                    // When the permission is refused, nothing further happens and
                                    // no message is shown.
                                    if (permissionsStatus.isGranted()) {
                                        Intent sendMailIntent = new Intent(Intent.ACTION_SENDTO);

                                        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
                                        // Runs before the URI is built, so the copied log is on
                                        // external storage before the mail app reads the
                                        // attachment. The path is the external storage root plus
                                        // the configured log file name.
                                        LogManager.getInstance().copyLogToExternalStorage();
                                        File logFileAbsolutePath = new File(Environment.getExternalStorageDirectory(),
                                                configManager.getLogFileName());


                                        // A file: URI may not leave the app on Android 7 and
                                        // later; the app's file provider hands out a content URI.
                                        Uri att = FileProvider.getUriForFile(LogViewerActivity.this,
                                                "com.zenrolix.urbanactive.cityone.utils.GenericFileProvider", logFileAbsolutePath);

                                        String email = AccountHelper.getInstance().getMemCachedEmail();
                                        sendMailIntent.setType("text/plain");
                                        // The subject joins the cached account email with the
                                        // current time. That time is formatted in the MEDIUM time
                                        // style of the device locale.
                                        sendMailIntent.putExtra(Intent.EXTRA_SUBJECT, "Maven (Android) Log - " + email + " " + timeFormat.format(new Date()));
                                        // SENDTO with a mailto: URI limits the chooser to apps
                                        // that handle mail addresses, and the recipient is fixed.
                                        sendMailIntent.setData(Uri.parse("mailto:applogs@company.example"));
                                        sendMailIntent.putExtra(Intent.EXTRA_STREAM, att);
                                        // Starts the mail app in its own task.
                                        sendMailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The clip data names the attached URI, and this flag lets
                                        // the receiving mail app read it.
                                        sendMailIntent.setClipData(ClipData.newRawUri(null, att));
                                        sendMailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(Intent.createChooser(sendMailIntent, "Send email..."));
                                    }
                                }
                            });
        }
        catch(Exception e)
        {
            // Only the exception's string form is logged. The stack trace is not kept.
            Log.e(TAG,String.valueOf(e));
        }
    }

    public void onRadioButtonClicked(View view)
    {
        boolean checked = ((RadioButton) view).isChecked();

        // Each click on a radio button comes here, but only the button that ends up checked
        // triggers a rebuild.
        if (checked) {
            ArrayList<String> filteredLogEntries = filterLogEntries();
            LinearLayout logEntryLayout = findViewById(R.id.logEntryLayout);
            // Old rows are removed first, so the new filter's rows replace them rather than being
            // appended after them.
            logEntryLayout.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(this);
            for (String thisLogString : filteredLogEntries) {
                LinearLayout logEntryLine = (LinearLayout) inflater.inflate(R.layout.layout_log_entry, null);
                TextView entryDescriptionLine = (TextView) logEntryLine.findViewById(R.id.logEntryDescriptionLine);
                entryDescriptionLine.setText(thisLogString);
                logEntryLayout.addView(logEntryLine);
            }
        }
    }

    /**
     * Filters entries by the checked button and reverses their order. Each
     * match is inserted at index 0, so stored A, B, C becomes C, B, A. Buttons are tested in the
     * order Info, Communications, Bluetooth, Error. Only Info shows every type. Errors appear
     * under every filter.
     */
    private ArrayList<String> filterLogEntries()
    {
        ArrayList<String> filteredLogEntries = new ArrayList<String>();

        RadioButton errorLogButton = findViewById(R.id.logViewerOptionError);
        RadioButton bluetoothLogButton = findViewById(R.id.logViewerOptionBluetooth);
        RadioButton communicationLogButton = findViewById(R.id.logViewerOptionCommunications);
        RadioButton informationalLogButton = findViewById(R.id.logViewerOptionInfo);

        // No button state changes inside the loop, so every entry takes the same branch. If no
        // button is checked, nothing is added and the result is empty.
        for (LogEntry thisEntry : logEntries) {
            if (informationalLogButton.isChecked())
                filteredLogEntries.add(0, LogManager.getInstance().formatLogEntry(thisEntry, LogManager.LogOutputDetail.logOutputVerbose));
            else if (communicationLogButton.isChecked()) {
                // Under Communications, for example, a Reception entry is kept and a BT entry is
                // skipped. Under Bluetooth, the reverse happens.
                if (thisEntry.logType == LogManager.LogType.LogTypeError ||
                        thisEntry.logType == LogManager.LogType.LogTypeTransmission ||
                        thisEntry.logType == LogManager.LogType.LogTypeReception ||
                        thisEntry.logType == LogManager.LogType.LogTypeNotification)
                    filteredLogEntries.add(0, LogManager.getInstance().formatLogEntry(thisEntry, LogManager.LogOutputDetail.logOutputVerbose));
            }
            else if (bluetoothLogButton.isChecked()) {
                if (thisEntry.logType == LogManager.LogType.LogTypeError ||
                        thisEntry.logType == LogManager.LogType.LogTypeBT)
                    filteredLogEntries.add(0, LogManager.getInstance().formatLogEntry(thisEntry, LogManager.LogOutputDetail.logOutputVerbose));
            }
            else if (errorLogButton.isChecked()) {
                if (thisEntry.logType == LogManager.LogType.LogTypeError)
                    filteredLogEntries.add(0, LogManager.getInstance().formatLogEntry(thisEntry, LogManager.LogOutputDetail.logOutputVerbose));
            }
        }

        // The result is empty when logEntries is empty or when no entry matches the checked
        // filter.
        return filteredLogEntries;
    }



    @Override
    public void onResume()
    {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume()
    {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart()
    {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onStart()
    {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        Callback.onStop(this);
        super.onStop();
    }
}
