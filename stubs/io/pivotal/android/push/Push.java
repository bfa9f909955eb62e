// Stand-in for the Pivotal push SDK: registration contacts no server and calls the listener back at once.
package io.pivotal.android.push;

import android.content.Context;

import io.pivotal.android.push.registration.RegistrationListener;
import io.pivotal.android.push.registration.UnregistrationListener;

import java.util.Set;

public class Push {

    private static Push instance;

    private PushServiceInfo pushServiceInfo;

    private Push() {
    }

    public static synchronized Push getInstance(Context context) {
        if (instance == null) {
            instance = new Push();
        }
        return instance;
    }

    public void setPushServiceInfo(PushServiceInfo pushServiceInfo) {
        this.pushServiceInfo = pushServiceInfo;
    }

    /**
     * Fails when no service settings with a platform UUID and service URL were given; completes otherwise.
     */
    public void startRegistration(String deviceAlias, String customUserId, Set<String> tags,
                                  boolean areGeofencesEnabled, RegistrationListener listener) {
        if (pushServiceInfo == null || pushServiceInfo.getPlatformUuid() == null || pushServiceInfo.getServiceUrl() == null) {
            listener.onRegistrationFailed("No push service settings");
        } else {
            listener.onRegistrationComplete();
        }
    }

    public void startUnregistration(UnregistrationListener listener) {
        listener.onUnregistrationComplete();
    }
}
