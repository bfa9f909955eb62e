package com.zenrolix.urbanactive.cityone.push.evdedex;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

public class LpFirebaseInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Each token change starts a separate service that registers the new token with
        // EvdeDex.
        Intent intent = new Intent(this, LpFirebaseRegistrationIntentService.class);
        this.startService(intent);
    }
}
