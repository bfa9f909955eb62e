/*
 * Extends BaseApiResponse with a Community under "data", carrying only its community id, and a
 * list of Code entries.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.List;

public class ValidateInviteCodeResponse extends BaseApiResponse {

    private Community data;
    private List<Code> codes;

    public Community getData() {
        return data;
    }

    public List<Code> getCodes() {
        return codes;
    }

    public static class Community {
        private int communityId;

        public int getCommunityId() {
            return this.communityId;
        }
    }
}
