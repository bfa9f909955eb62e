/*
 * Asks Firebase for the current instance id token and, on success, registers it with EvdeDex under
 * the brand id string and the app package name. LpFirebaseInstanceIdService starts this service on
 * each token change. The token itself is never logged, only the fact that it arrived and the
 * outcome of registration.
 */
package com.zenrolix.urbanactive.cityone.push.evdedex;

import android.app.IntentService;
import android.content.Intent;

import com.zenrolix.urbanactive.cityone.managers.log.LogManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.messaging.sdk.api.EvdeDex;

public class LpFirebaseRegistrationIntentService extends IntentService {

    private static final String TAG = "LpFirebaseRegistrationIntentService";

    public LpFirebaseRegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // getInstanceId returns a Task right away, and the listener below runs later, on the main
        // thread, once the lookup completes.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    final LogManager logManager = LogManager.getInstance();

                    // A failed lookup is logged and nothing is registered; no retry happens here.
                    if(!task.isSuccessful()) {
                        logManager.e2(TAG, "getInstanceId failed", task.getException());
                        return;
                    }

                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    logManager.d2(TAG, "token received");
                    // Registration uses empty authentication params. The callback only logs the
                    // outcome, so a failed registration leaves nothing for other code to react to.
                    EvdeDex.registerLPPusher("YOUR_LP_BRAND_ID", "com.zenrolix.urbanactive.cityone",
                            token, new LPAuthenticationParams(), new ICallback<Void, Exception>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    logManager.d2(TAG, "LP Push registration success");
                                }

                                @Override
                                public void onError(Exception e) {
                                    logManager.e2(TAG, "LP Push registration failed", e);
                                }
                            });
                });
    }

}
