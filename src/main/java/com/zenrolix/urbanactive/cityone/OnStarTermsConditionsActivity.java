/*
 * Supplies the OnStar terms-and-conditions settings to BaseOnStarActivity through its overridable
 * hooks: title resource, consent document type, offline-overlay flag and creation log text. Every
 * lifecycle method hands the event to the Dynatrace Callback before calling the superclass.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;

public class OnStarTermsConditionsActivity extends BaseOnStarActivity
{


    @Override
    protected int getActivityTitleRes()
    {
        return R.string.kOnStarTermsAndConditions;
    }

    @Override
    protected int getDocType()
    {
        // This differs from OnStarPrivacyPolicy only in this constant and the title, so the two
        // screens show different consent documents.
        return Constants.CONSENT_DOC_TYPE_ONSTAR_TERMS;
    }

    @Override
    protected boolean isOfflineOverlayEnabled() {
        // With true here, the offline overlay is shown for this screen.
        return true;
    }

    @Override
    protected String getLogMessage()
    {
        return "OnStarTermsConditionsActivity created";
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        // The monitoring hook is called first and super second, matching the other lifecycle
        // overrides in this class.
        Callback.onCreate(this);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy()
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
    protected void onPostCreate(Bundle bundle)
    {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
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
    protected void onResume()
    {
        Callback.onResume(this);
        super.onResume();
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
