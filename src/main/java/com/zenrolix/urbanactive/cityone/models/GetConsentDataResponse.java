/*
 * Holds the legal documents a consent request returns: a status string plus an array of Data
 * entries. Each entry carries a numeric legal type, version, date, URL, title, HTML content and
 * document id. Callers look up a document by legal type, either as the whole entry or as just its
 * URL or content. The outer object can be rebuilt from a parcel that holds the status followed by
 * a typed array of Data.
 */
package com.zenrolix.urbanactive.cityone.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolix.urbanactive.cityone.utils.GeneralUtils;
import com.google.gson.annotations.SerializedName;

public class GetConsentDataResponse {

    public static final String STATUS_SUCCESS = "success";

    private String status;
    private Data[] data;

    public String getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        // All three conditions must hold: a non-null status, a match with "success" ignoring case,
        // and a data array that is present. An empty array still passes.
        return status != null && status.equalsIgnoreCase(STATUS_SUCCESS) && data != null;
    }

    /**
     * Scans the whole array without stopping, so when several entries share a type, the last
     * match's URL wins; it returns null when none match. For example, entries of types 1, 2, 2
     * with URLs a, b, c give c for type 2.
     */
    public String getURL(int eulaType) {
        String url = null;
        for (Data aData : data) {
            if (aData.legalType == eulaType) {
                url = aData.url;
            }
        }
        return url;
    }

    /**
     * Uses the same last-match scan as getURL but returns the content. getDataByType returns the
     * first match instead, so the two results can come from different entries when types repeat.
     */
    public String getContent(int eulaType) {
        String content = null;
        for (Data aData : data) {
            if (aData.legalType == eulaType) {
                content = aData.content;
            }
        }
        return content;
    }

    /**
     * Returns the first entry whose legal type matches. Returns null when the array is absent or
     * when nothing matches.
     */
    public Data getDataByType(int eulaType) {
        if (data == null) {
            return null;
        }

        for (Data aData : data) {
            if (aData.legalType == eulaType) {
                return aData;
            }
        }
        return null;
    }

    public GetConsentDataResponse() {
    }

    /**
     * Reads the status, then the Data array through Data.CREATOR, so the parcel must hold them in
     * that order.
     */
    protected GetConsentDataResponse(Parcel in) {
        this.status = in.readString();
        this.data = in.createTypedArray(Data.CREATOR);
    }

    public static class Data implements Parcelable {

        @SerializedName("legal_type")
        private int legalType;

        private String version;
        private String date;
        private String url;
        private String title;
        private String content;

        @SerializedName("document_id")
        private int documentId;


        /**
         * True when the URL is null or empty according to GeneralUtils.
         */
        public boolean isUrlNull() {
            return GeneralUtils.isNullOrEmpty(url);
        }

        /**
         * @return Html content with version information
         */
        public String getContentWithVersionHtml() {
            // Appends a bold version paragraph after the content. String concatenation renders a
            // null content or version as the text "null".
            return this.content + "<p><b>Version: " + version + "</b></p>";
        }

        public String getContent() {
            return content;
        }

        public int getLegalType() {
            return legalType;
        }

        public String getVersion() {
            return version;
        }

        public String getDate() {
            return date;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getDocumentId() {
            return documentId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor below exactly, because
            // parcels are read positionally.
            dest.writeInt(this.legalType);
            dest.writeString(this.version);
            dest.writeString(this.date);
            dest.writeString(this.url);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeInt(this.documentId);
        }

        public Data() {
        }

        protected Data(Parcel in) {
            this.legalType = in.readInt();
            this.version = in.readString();
            this.date = in.readString();
            this.url = in.readString();
            this.title = in.readString();
            this.content = in.readString();
            this.documentId = in.readInt();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
