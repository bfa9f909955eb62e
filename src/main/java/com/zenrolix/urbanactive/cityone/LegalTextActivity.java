/*
 * Shows one legal text screen chosen by the "legal" string extra of its starting intent. The value
 * "openSoftwareLicense" renders the open-source header, main notice and secondary license text
 * into three text views. "EULA" or any other value renders a EULA string whose resource name comes
 * from configuration. The chosen branch also sets an index that picks the action-bar title, and
 * onDestroy drops the view references.
 */
package com.zenrolix.urbanactive.cityone;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;
import com.zenrolix.urbanactive.cityone.managers.log.LogEntry;
import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.zenrolix.urbanactive.cityone.utils.DataProviderApplication;
import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.zenrolix.urbanactive.cityone.utils.UnhandledExceptionCatcher;

public class LegalTextActivity extends AppCompatActivity {

    private TextView      tvLegalText;
    private TextView      tvLegalTitle;
    private View          tvLegalDivider;
    private TextView      tvLegalSecondaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_text);

        // Installs a process-wide handler for uncaught exceptions each time this screen is
        // created, replacing whatever handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(new UnhandledExceptionCatcher());

        tvLegalText          = findViewById(R.id.tvLegalText);
        tvLegalTitle         = findViewById(R.id.tvLegalTitle);
        tvLegalDivider       = findViewById(R.id.tvLegalDivider);
        tvLegalSecondaryText = findViewById(R.id.tvLegalSecondaryText);
        int eulaResId;
        // Index into titleStrings below
        int titleIndex = 0;
        Intent intent = getIntent();
        String legal = intent.getStringExtra("legal");
        switch (legal) {
            // "EULA" and any unrecognised value share the default branch, so an unknown value
            // still shows the EULA under title index 0.
            case "EULA":
            default:
                titleIndex = 0;
                eulaResId = getEulaResId();
                // Convert line breaks to HTML line breaks
                String strEULA = getString(eulaResId).replaceAll("\\n", "<br>");

                // Html.fromHtml treats plain newlines as collapsible whitespace, hence the br
                // substitution above, so "Terms\nUse" renders as two lines. The flagged overload
                // exists only from Android N, so older releases use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvLegalText.setText(Html.fromHtml(strEULA, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tvLegalText.setText(Html.fromHtml(strEULA));
                }
                // Without LinkMovementMethod, links parsed from the HTML are drawn but do not
                // respond to taps.
                tvLegalText.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case "openSoftwareLicense":
                titleIndex = 1;
                // Only this path fills and reveals the title, divider and secondary text views;
                // the EULA path writes only the main text view.
                outputDisclaimer();
                break;

        }

        // Order must match the titleIndex values set in the switch (0 for the EULA title, 1 for
        // the open-source title), so a new document needs both a string here and a new index
        // above.
        String[] titleStrings = new String[]{
                getResources().getString(R.string.kEULA),
                getResources().getString(R.string.kOpenSourceSoftware)};
        GeneralUtils.setActivityTitle(this, titleStrings[titleIndex], true);

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "LegalTextActivity created"));
    }

    /**
     * Called when the activity is about to start interacting with the user.
     */
    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    /**
     * Looks up the resource name stored under "EULA_STRING_NAME" in configuration and resolves it
     * as a "string" resource, so the EULA shown depends on configuration rather than on a fixed
     * R.string id.
     */
    private int getEulaResId() {
        return GeneralUtils.getResourceIdByName(DataProviderApplication.getConfigManager().getStringValue("EULA_STRING_NAME"),"string");
    }

    /**
     * Called when the activity is being destroyed.
     * <p/>
     * This will clear all the object's references from current view
     */
    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        // The fields are only needed while onCreate fills the screen, and clearing them lets the
        // views go with the destroyed activity.
        tvLegalText          = null;
        tvLegalTitle         = null;
        tvLegalDivider       = null;
        tvLegalSecondaryText = null;
        super.onDestroy();
    }

    /**
     * Puts the open-source header, main notice and Apache text into the three views as HTML with
     * tappable links in the platform's dark holo blue, then makes them and the divider visible.
     */
    private void outputDisclaimer() {
        tvLegalText.setText(Html.fromHtml(getString(R.string.opensource_main)));
        tvLegalText.setMovementMethod(LinkMovementMethod.getInstance());
        tvLegalText.setLinkTextColor(ContextCompat.getColor(LegalTextActivity.this, android.R.color.holo_blue_dark));
        tvLegalTitle.setText(Html.fromHtml(getString(R.string.opensource_header)));
        tvLegalTitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvLegalTitle.setVisibility(View.VISIBLE);
        tvLegalTitle.setLinkTextColor(ContextCompat.getColor(LegalTextActivity.this, android.R.color.holo_blue_dark));
        tvLegalDivider.setVisibility(View.VISIBLE);
        tvLegalSecondaryText.setText(Html.fromHtml(getString(R.string.opensource_apache)));
        tvLegalSecondaryText.setMovementMethod(LinkMovementMethod.getInstance());
        tvLegalSecondaryText.setVisibility(View.VISIBLE);
        tvLegalSecondaryText.setLinkTextColor(ContextCompat.getColor(LegalTextActivity.this, android.R.color.holo_blue_dark));

        LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeInfo, "Displaying open software license"));
    }

/*
 *      START OVERRIDE MENU ITEM CLICK STUFF
 */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finally block makes the EXIT callback run on both return paths and on an exception.
        Callback.onOptionsItemSelected_ENTER(item);
        try {
            // Handle presses on the action bar items
            switch (item.getItemId()) {
                // The action-bar up arrow acts like the back button; any other item is logged and
                // left to the superclass.
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    LogManager.getInstance().writeLog(new LogEntry(this, LogManager.LogType.LogTypeUserAction, "User selected options menu item with ID: " + item.getItemId()));
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            Callback.onOptionsItemSelected_EXIT();
        }
    }

/*
 *      END OVERRIDE MENU ITEM CLICK STUFF
 */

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
