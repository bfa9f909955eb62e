// Stand-in for the EvdeDex messaging SDK's logout callback.
package com.evdedex.messaging.sdk.api.callbacks;

public interface LogoutEvdeDexCallback {

    void onLogoutSucceed();

    void onLogoutFailed();
}
