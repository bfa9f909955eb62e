// Stand-in for the Mastercard Gateway SDK's request map: values set under a dotted path are kept in nested maps.
package com.mastercard.gateway.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class GatewayMap extends LinkedHashMap<String, Object> {

    /**
     * Stores the value under a dotted path, so "a.b.c" ends up as {a={b={c=value}}}.
     */
    @SuppressWarnings("unchecked")
    public GatewayMap set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = map.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new GatewayMap();
                map.put(keys[i], child);
            }
            map = (Map<String, Object>) child;
        }
        map.put(keys[keys.length - 1], value);
        return this;
    }
}
