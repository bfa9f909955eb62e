/*
 * Wraps the list of communities returned by the API together with the inherited status string. The
 * two-argument constructor lets code build a response directly, without deserialization. Each
 * Community exposes its fields read-only, because it has no setters.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.List;

public class GetCommunitiesResponse extends BaseApiResponse {

    private List<Community> data;

    public GetCommunitiesResponse (String status, List<Community> data) {
        this.status = status;
        this.data = data;
    }

    public List<Community> getData () {
        return data;
    }

    /**
     * Non-static inner class, so each Community instance is tied to an enclosing response. program
     * and program_id are separate fields with separate getters.
     */
    public class Community {
        private String name;
        private String inviteCode;
        private String communityGuid;
        private int communityId;
        private int program;
        private int program_id;
        private int status;
        private boolean isDefault;

        public String getName () {
            return name;
        }

        public String getInviteCode () {
            return inviteCode;
        }

        public String getCommunityGuid () {
            return communityGuid;
        }

        public int getCommunityId () {
            return communityId;
        }
        
        public int getProgram() {
            return program;
        }

        public int getStatus() {
            return status;
        }

        public int getProgram_id() {
            return program_id;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
