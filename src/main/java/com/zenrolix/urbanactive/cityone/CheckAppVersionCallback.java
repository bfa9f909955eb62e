/*
 * Sends a BasicCallback completion back to SplashScreenActivity: onComplete ignores its Bundle and
 * starts the activity's app version check.
 */
package com.zenrolix.urbanactive.cityone;

import android.os.Bundle;

import com.zenrolix.urbanactive.cityone.utils.BasicCallback;

class CheckAppVersionCallback extends BasicCallback {
    final SplashScreenActivity activity;

    CheckAppVersionCallback(SplashScreenActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onComplete(Bundle data) {
        activity.checkAppVersion();
    }
}
