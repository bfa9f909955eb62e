/*
 * Holds a login reply whose data section carries the session token, the user's name, GUID and
 * role, their communities, program ids, account balance, an unconfirmed-email flag and a licence
 * status code. The envelope fields come from BaseApiResponse, and this class adds only the data
 * payload, which is read through getters alone.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostLoginResponse extends BaseApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;
        private String firstName;
        private String lastName;
        private String userGuid;
        private String userRole;
        /**
         * Returned as is, so it may be null when the reply has no communities key.
         */
        private Community[] communities;
        /**
         * The JSON key programId is singular, but it holds an array that maps to programIds.
         */
        @SerializedName("programId")
        private int[] programIds;
        /**
         * Primitive fields read 0 or false when the reply omits them, so a missing balance cannot
         * be told apart from a zero balance.
         */
        private double accountBalance;
        private boolean unconfirmedEmail;
        private int licenseStatus;

        public String getToken() {
            return token;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getUserGuid() {
            return userGuid;
        }

        public String getUserRole() {
            return userRole;
        }

        public int[] getProgramIds() {
            return programIds;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public boolean isUnconfirmedEmail() {
            return unconfirmedEmail;
        }

        public int getLicenseStatus() {
            return licenseStatus;
        }

        public Community[] getCommunities() {
            return communities;
        }
    }

    /**
     * Each Community pairs a numeric id with a name and a GUID.
     */
    public static class Community {
        private int communityId;
        private String communityName;
        private String communityGuid;

        public int getCommunityId() {
            return communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public String getCommunityGuid() {
            return communityGuid;
        }
    }
}
