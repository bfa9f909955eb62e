/*
 * Request carrying one invite code, fixed when the object is constructed.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostValidateInviteCodeRequest {
    private String inviteCode;

    public PostValidateInviteCodeRequest(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
