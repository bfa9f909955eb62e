/*
 * Implements both ॱ callbacks of s.b. On success the delivered pairs are merged into the map given
 * at construction, the map is saved through the weakly held context, and it is then passed to
 * AppsFlyerLib.access$8800. On error the unchanged map is saved and the error goes to the failure
 * listener.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1 implements s.b {

    private AppsFlyerLib ॱ;
    private Map ˏ;
    private WeakReference ˋ;

    AppsFlyerLib$1(AppsFlyerLib lib, Map attributionData, WeakReference contextRef) {
        this.ॱ = lib;
        this.ˏ = attributionData;
        this.ˋ = contextRef;
    }

    @Override
    public final void ॱ(Map<String, String> data) {
        Iterator iterator = data.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // A key already in the map takes the delivered value.
            this.ˏ.put(key, data.get(key));
        }

        this.ˋ(this.ˏ);
        AppsFlyerLib.access$8800(this.ˏ);
    }

    @Override
    public final void ॱ(String error) {
        // With no failure listener set, the error is dropped and nothing is saved.
        if (AppsFlyerLib.ˏॱ != null) {
            this.ˋ(this.ˏ);
            AppsFlyerLib.ˏॱ.onAttributionFailure(error);
        }

    }

    // Stores the attribution data as JSON under "deeplinkAttribution" while the context is still alive
    private void ˋ(Map<String, String> data) {
        if (this.ˋ.get() != null) {
            String json = (new JSONObject(data)).toString();
            AppsFlyerLib.access$6600((Context) this.ˋ.get(), "deeplinkAttribution", json);
        }

    }
}
