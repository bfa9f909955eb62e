/*
 * Contract for a client that sets up Retrofit and hands out MobileApiService.
 */
package com.zenrolix.urbanactive.cityone.api;

public interface MobileApiClient {

    void initRetrofit();

    MobileApiService getMobileApiService();
}
