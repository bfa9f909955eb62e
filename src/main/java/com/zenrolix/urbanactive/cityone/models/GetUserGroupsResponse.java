/*
 * Maps a status string and an array of user groups, each with an id, an integer status and its
 * members as full account profile objects.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetUserGroupsResponse {

    public class Group {
        private String group_id;
        private int status;
        private ArrayList<GetMyInfoResponse> members;

        public String getGroupId() { return group_id; }
        public int getStatus() { return status; }
        public ArrayList<GetMyInfoResponse> getMembers() { return members; }
    }

    public String status;

    // The groups arrive under the JSON key "data"
    @SerializedName("data")
    public Group[] groups;

    public String getStatus() { return status; }
    public Group[] getGroups() { return groups; }
}
