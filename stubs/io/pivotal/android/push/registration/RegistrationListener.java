// Stand-in for the Pivotal push SDK's registration callback.
package io.pivotal.android.push.registration;

public interface RegistrationListener {

    void onRegistrationComplete();

    void onRegistrationFailed(String reason);
}
