/*
 * Reuses the member-agreement screen as a step that returns a result. Accepting finishes with
 * RESULT_OK, and declining finishes with RESULT_CANCELED. The lifecycle overrides call the
 * matching Callback hook before the superclass method and add no other behaviour.
 */
package com.zenrolix.urbanactive.cityone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;

public class GigMakeReservationAgreementActivity extends SignUpMemberAgreementActivity {
    /**
     * Public so the starting activity can use it as the request code and match it in its result
     * callback.
     */
    public static final int REQUEST_CODE_GIG_LEGAL = 159;

    @Override
    public void onAcceptClicked(View v) {
        // Replaces the superclass's accept action: the outcome is reported to the caller and this
        // screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDontAcceptClicked(View v) {
        // Reports a refusal to the caller, which can then stop the reservation flow.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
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
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
