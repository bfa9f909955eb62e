/*
 * Carries the user GUID of an unconfirmed user, which can be set and read back.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostUnconfirmedUserRequest {

    private String userGuid;


    public void setUserGuid(String guid) {
        this.userGuid = guid;
    }

    public String getUserGuid() {
        return userGuid;
    }

}
