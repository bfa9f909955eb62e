/*
 * Shows an About screen with text chosen by a config value, the app version (with -UAT added for
 * that host environment) and a hidden gesture on the version field that opens LogViewerActivity.
 * Each lifecycle override notifies Callback before calling super, and onOptionsItemSelected wraps
 * its work between enter and exit calls. Creation also installs a process-wide uncaught-exception
 * handler, writes a log entry and records an analytics action.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.transition.Explode;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.databinding.ActivityAboutBinding;
import com.zenrolix.urbanactive.cityone.managers.AnalyticsManager;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

import java.util.HashMap;

public class AboutActivity extends AppCompatActivity {

    private static final String TAG = AboutActivity.class.getName();
    private ActivityAboutBinding binding;

    /**
     * Counts lifts on the version field. Any reset timer sets it back to 0 when it finishes.
     */
    public int versionTapNumber = 0;
    /**
     * Timer started by the latest tap. Finishing sets it to null.
     */
    public CountDownTimer  tapResetTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        // Replaces the default handler for every thread in the process, not just this screen, each
        // time the screen is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        // The config value names a string resource, and getAboutResId turns that name into an id.
        String content = getString(getAboutResId());
        binding.content.setText(content);

        final TextView version = (TextView) findViewById(R.id.aboutVersionField);

        // Explode window transitions exist only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            getWindow().setEnterTransition(explode);
        }

        GeneralUtils.setActivityTitle(this, GeneralUtils.getString(R.string.kAbout), true);

        try {
            PackageInfo pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String v = pinfo.versionName;
            // The compare ignores case, so "uat" also adds the suffix.
            if(getString(R.string.default_host_env).equalsIgnoreCase("UAT")) {
                v += "-UAT";
            }
            version.setText("Version: " + v);
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e));
        }

        version.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lifting counts, so each tap adds one and not two.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    versionTapNumber++;

                    // Equality, not >=, so the viewer opens once, on the third tap; a fourth tap
                    // before a reset does nothing more.
                    if (versionTapNumber == 3) {
                        startActivity(new Intent(AboutActivity.this, LogViewerActivity.class));
                    }

                    // Each tap starts a new timer without cancelling earlier ones, so the first
                    // tap's timer resets the count 2 seconds after that tap. For taps at 0 s, 1.5
                    // s and 2.5 s, the count drops to 0 at 2 s, and the third tap counts as 1. The
                    // 500 ms ticks do nothing.
                    tapResetTimer = new CountDownTimer(2000, 500) {
                        public void onTick(long millisUntilFinished) {}

                        public void onFinish() {
                            versionTapNumber = 0;
                            tapResetTimer = null;
                        }
                    };

                    tapResetTimer.start();
                }

                // Every touch event is consumed, whatever its action.
                return true;
            }
        });

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "AboutActivity created"));
        HashMap<String, Object> customAttributes = new HashMap<>();
        customAttributes.put(GeneralUtils.getString(R.string.Maven_More_About), "Pressed");
        AnalyticsManager.trackAction(R.string.Maven_More_About, customAttributes);
    }

    private int getAboutResId() {
        // The config key ABOUT_STRING_NAME holds the resource name, which is looked up among
        // string resources.
        String aboutString = DataProviderApplication.getConfigManager().getStringValue("ABOUT_STRING_NAME");
        return GeneralUtils.getResourceIdByName(aboutString, "string");
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        // Records each memory-trim notice with its level in the app log.
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "***** Memory alert: onTrimMemory called at level: " + level));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_ENTER(item);
        // The finally block makes the exit call run on both return paths and when anything throws.
        try
        {
            int selectedId = item.getItemId();
            // The toolbar's home item acts as Back.
            if (selectedId == android.R.id.home) {
                onBackPressed();
                return true;
            } else {
                // Any other id is logged as a user action and left to the superclass.
                LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction,
                        "User selected options menu item with ID: " + selectedId));
                return super.onOptionsItemSelected(item);
            }
        }
        finally
        {
            Callback.onOptionsItemSelected_EXIT();
        }
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
