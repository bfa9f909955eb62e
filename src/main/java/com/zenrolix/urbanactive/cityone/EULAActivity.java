/*
 * Shows the license agreement screen and routes the user by their answer. The text comes from a
 * string resource whose name is read from configuration, is converted to HTML with line breaks
 * kept, and is displayed with clickable links. Accepting stores the agreement flag and restarts
 * the task at the home screen. Declining logs the user out and returns to sign-in. Every lifecycle
 * override calls the matching Callback method before the superclass.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.transition.Explode;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.account.AccountHelper;
import com.zenrolix.urbanactive.cityone.databinding.ActivityEulaBinding;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.ui.home.HomeScreenActivity;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GMPreferenceHelper;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class EULAActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Callback runs before super here, and the other lifecycle overrides below follow the same
        // order.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        ActivityEulaBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_eula);

        // Replaces the default handler for the whole process, not just this screen, each time the
        // activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        // The Explode transition needs API 21, so older devices get no enter transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Explode explode = new Explode();
            getWindow().setEnterTransition(explode);
        }

        GeneralUtils.setActivityTitle(EULAActivity.this, GeneralUtils.getString(R.string.kEULATitle), false);

        // Needed for the links produced by Html.fromHtml to respond to taps.
        binding.eulaContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The Java literal "\\n" is the regex \n, which matches a newline character. Each newline
        // becomes <br> because HTML treats a newline as a space, so "A\nB" becomes "A<br>B".
        String eulaContent = getString(getEulaResId()).replaceAll("\\n", "<br>");

        // The overload that takes a mode flag exists from API 24. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.eulaContent.setText(Html.fromHtml(eulaContent, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.eulaContent.setText(Html.fromHtml(eulaContent));
        }

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "EULAActivity created"));
    }

    /**
     * Reads the resource name stored under EULA_STRING_NAME and looks up the matching string
     * resource ID by name.
     */
    private int getEulaResId() {
        String key = DataProviderApplication.getConfigManager().getStringValue("EULA_STRING_NAME");

        return GeneralUtils.getResourceIdByName(key, "string");
    }

    /**
     * The public void method with a View parameter matches the signature a layout click handler
     * needs.
     */
    public void onAcceptClicked(View view) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User accepted EULA"));

        // The flag is stored before navigating, so the home screen already sees the agreement.
        GMPreferenceHelper.setHasAgreedEULA(true);

        // NEW_TASK with CLEAR_TASK empties the existing task, so the home screen becomes its root
        // and Back cannot return here.
        startActivity(new Intent(EULAActivity.this, HomeScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));

        finish();
    }

    public void onNotAcceptClicked(View view) {
        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User declined EULA"));

        // Logs out before sign-in is shown, so declining also ends the session.
        AccountHelper.getInstance().logout();

        // With only CLEAR_TOP, an existing SignInUpActivity in the stack is brought forward with
        // everything above it removed. Otherwise a new one is started, and finish() then removes
        // this screen.
        startActivity(new Intent(this, SignInUpActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        finish();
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
