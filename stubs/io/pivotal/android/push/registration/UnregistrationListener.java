// Stand-in for the Pivotal push SDK's unregistration callback.
package io.pivotal.android.push.registration;

public interface UnregistrationListener {

    void onUnregistrationComplete();

    void onUnregistrationFailed(String reason);
}
