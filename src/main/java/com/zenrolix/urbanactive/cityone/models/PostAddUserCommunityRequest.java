/*
 * Request body that joins a user to a community by invite code; marketId is an Integer and may be
 * null.
 */
package com.zenrolix.urbanactive.cityone.models;

public class PostAddUserCommunityRequest {
    private String inviteCode;
    private Integer marketId;

    public PostAddUserCommunityRequest(String inviteCode, Integer marketId) {
        this.inviteCode = inviteCode;
        this.marketId = marketId;
    }
}
