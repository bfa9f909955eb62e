/*
 * Supplies the main API's Retrofit service and lets callers rebuild it.
 */
package com.zenrolix.urbanactive.cityone.api;

public interface GMApiClient {
    void initRetroFit();

    GMApiService getGMApiService();
}
