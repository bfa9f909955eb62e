/*
 * Supplies the OnStar privacy-policy settings to BaseOnStarActivity by overriding its hooks: a
 * title string, a consent document type, an offline-overlay flag and a log message. Each lifecycle
 * override first reports the event to the Dynatrace Callback and then calls the superclass.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;

public class OnStarPrivacyPolicy extends BaseOnStarActivity
{


    @Override
    protected int getActivityTitleRes()
    {
        return R.string.kOnStarPrivacyPolicy;
    }

    @Override
    protected int getDocType()
    {
        // This document type is what separates this screen from the OnStar terms screen, which
        // returns CONSENT_DOC_TYPE_ONSTAR_TERMS instead.
        return Constants.CONSENT_DOC_TYPE_ONSTAR_PRIVACY_POLICY;
    }

    @Override
    protected boolean isOfflineOverlayEnabled() {
        // Returning true turns on the offline overlay for this screen.
        return true;
    }

    @Override
    protected String getLogMessage()
    {
        return "OnStarPrivacyPolicy created";
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        // Callback runs before super, so Dynatrace records the event before the base class does
        // its own creation work. The same order is used in every lifecycle override below.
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
