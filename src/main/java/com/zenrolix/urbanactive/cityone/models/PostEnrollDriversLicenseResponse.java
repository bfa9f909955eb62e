/*
 * Models the reply to a driver's-licence enrollment call: a status, a message and a numeric code,
 * plus an Enrollee payload carrying a script URL, a user GUID and an address block. Only Enrollee
 * and its nested EnrolleInfo implement Parcelable, so the payload can be passed between Android
 * components but the outer wrapper cannot. Enrollee writes its two strings and then hands the
 * address to EnrolleInfo.writeToParcel through writeParcelable. Each parcel constructor reads its
 * fields back in the order they were written.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PostEnrollDriversLicenseResponse {
    private String status;
    private String message;
    private int code;
    /**
     * Stays null when nothing filled it, and getData then returns null.
     */
    private Enrollee data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public Enrollee getData() {
        return data;
    }

    /**
     * Can be built empty and filled through its setters, or rebuilt from a parcel through CREATOR.
     */
    public static class Enrollee implements Parcelable {

        private String scriptUrl;
        private String userGuid;
        private EnrolleInfo userInfo;

        public String getScriptUrl() {
            return scriptUrl;
        }

        public String getUserGuid() {
            return userGuid;
        }

        public EnrolleInfo getUserInfo() {
            return userInfo;
        }

        public void setScriptUrl(String scriptUrl) {
            this.scriptUrl = scriptUrl;
        }

        public void setUserGuid(String userGuid) {
            this.userGuid = userGuid;
        }

        public void setUserInfo(EnrolleInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.scriptUrl);
            dest.writeString(this.userGuid);
            // writeParcelable records the class name before the fields, so the reader needs a
            // class loader; a null userInfo is written as null and read back as null.
            dest.writeParcelable(this.userInfo, flags);
        }

        public Enrollee() {
        }

        /**
         * Reads scriptUrl, then userGuid, then userInfo, the same order writeToParcel uses; a new
         * field must sit at the same position in both methods, or every later field is read from
         * the wrong slot.
         */
        protected Enrollee(Parcel in) {
            this.scriptUrl = in.readString();
            this.userGuid = in.readString();
            // The EnrolleInfo class loader lets the parcel resolve the class name that
            // writeParcelable stored.
            this.userInfo = in.readParcelable(EnrolleInfo.class.getClassLoader());
        }

        public static final Creator<Enrollee> CREATOR = new Creator<Enrollee>() {
            @Override
            public Enrollee createFromParcel(Parcel source) {
                return new Enrollee(source);
            }

            @Override
            public Enrollee[] newArray(int size) {
                return new Enrollee[size];
            }
        };

        /**
         * Has no setters, so apart from the parcel constructor its fields are filled only by
         * reflection.
         */
        public static class EnrolleInfo implements Parcelable {
            private String addressOne;
            private String addressTwo;
            private String city;
            private String region;
            private String postalCode;

            public String getAddressOne() {
                return addressOne;
            }

            public String getAddressTwo() {
                return addressTwo;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getPostalCode() {
                return postalCode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The five strings go out in a fixed order that the parcel constructor below must
                // match exactly.
                dest.writeString(this.addressOne);
                dest.writeString(this.addressTwo);
                dest.writeString(this.city);
                dest.writeString(this.region);
                dest.writeString(this.postalCode);
            }

            public EnrolleInfo() {
            }

            protected EnrolleInfo(Parcel in) {
                this.addressOne = in.readString();
                this.addressTwo = in.readString();
                this.city = in.readString();
                this.region = in.readString();
                this.postalCode = in.readString();
            }

            public static final Creator<EnrolleInfo> CREATOR = new Creator<EnrolleInfo>() {
                @Override
                public EnrolleInfo createFromParcel(Parcel source) {
                    return new EnrolleInfo(source);
                }

                @Override
                public EnrolleInfo[] newArray(int size) {
                    return new EnrolleInfo[size];
                }
            };
        }
    }
}
