/*
 * Update-payment request carrying only a user GUID, set through its setter.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostUpdatePaymentRequest {

    private String userGuid;

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
