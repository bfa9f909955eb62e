package com.zenrolix.urbanactive.cityone.api;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Adds TAG_CALL as the tag of any outgoing calls
 */
class OkHttpClientExt extends OkHttpClient {

    static final String TAG_CALL = "CancelableHTTPRequest";

    @Override
    public Call newCall(Request request) {

        // create a new request with the tag
        okhttp3.Request.Builder newBuilder = request.newBuilder();
        // Overwrites any tag already on the request, so every call from this client carries
        // TAG_CALL and can be matched by it.
        newBuilder.tag(TAG_CALL);
        return super.newCall(newBuilder.build());
    }
}
