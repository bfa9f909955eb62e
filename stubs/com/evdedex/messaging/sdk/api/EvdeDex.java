// Stand-in for the EvdeDex messaging SDK entry point: no chat service is contacted; init and push registration succeed, a conversation is a plain dialog, pushes are read from the data map.
package com.evdedex.messaging.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.model.PushMessage;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.evdedex.messaging.sdk.api.model.ConsumerProfile;

import java.util.HashMap;
import java.util.Map;

public final class EvdeDex {

    private static final String TAG = "EvdeDex";

    private static InitEvdeDexProperties initProperties;
    private static ConsumerProfile userProfile;
    private static String pusherToken;
    private static boolean debuggable;
    /** Pushes handled per brand since its conversation was last opened. */
    private static final Map<String, Integer> unreadMessages = new HashMap<>();

    private EvdeDex() {
    }

    /**
     * Succeeds for any non-empty brand id; the callback runs before this returns.
     */
    public static void initialize(Context context, InitEvdeDexProperties properties) {
        if (TextUtils.isEmpty(properties.getBrandId())) {
            properties.getInitCallBack().onInitFailed(new IllegalArgumentException("Brand id is required"));
            return;
        }
        initProperties = properties;
        properties.getInitCallBack().onInitSucceed();
    }

    public static void setIsDebuggable(boolean isDebuggable) {
        debuggable = isDebuggable;
    }

    public static void setUserProfile(ConsumerProfile profile) {
        userProfile = profile;
    }

    /**
     * Shows the conversation as a plain dialog holding the welcome message, and marks the brand's
     * messages read.
     */
    public static void showConversation(Activity activity, LPAuthenticationParams authenticationParams,
                                        ConversationViewParams params) {
        if (initProperties == null) {
            LPMobileLog.d(TAG, "showConversation before initialize");
            return;
        }
        String welcome = params != null && params.getLpWelcomeMessage() != null
                ? params.getLpWelcomeMessage().getWelcomeMessage() : "";
        unreadMessages.remove(initProperties.getBrandId());
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(welcome)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Forgets the session, profile and push token of this device; always succeeds.
     */
    public static void logOut(Context context, String brandId, String appInstallId, LogoutEvdeDexCallback callback) {
        initProperties = null;
        userProfile = null;
        pusherToken = null;
        unreadMessages.clear();
        callback.onLogoutSucceed();
    }

    public static int getNumUnreadMessages(String brandId) {
        Integer count = unreadMessages.get(brandId);
        return count == null ? 0 : count;
    }

    /**
     * Keeps the push token; fails when there is none.
     */
    public static void registerLPPusher(String brandId, String appId, String token,
                                        LPAuthenticationParams authenticationParams,
                                        ICallback<Void, Exception> callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(new IllegalArgumentException("Push token is required"));
            return;
        }
        pusherToken = token;
        callback.onSuccess(null);
    }

    /**
     * Builds the message from the push data ("message", "from", "conversationId",
     * "backendService", "collapse_key"). Returns null when the "payload" entry is not for the
     * given brand. Counts the message as unread; this stand-in never posts a notification itself.
     */
    public static PushMessage handlePushMessage(Context context, Map<String, String> data, String brandId,
                                                boolean showNotification) {
        String payload = data == null ? null : data.get("payload");
        if (payload == null || brandId == null || !payload.contains(brandId)) {
            return null;
        }
        unreadMessages.put(brandId, getNumUnreadMessages(brandId) + 1);
        return new PushMessage(brandId, data.get("conversationId"), data.get("message"), data.get("from"),
                data.get("backendService"), data.get("collapse_key"));
    }
}
