/*
 * Models a features response whose payload gives a program id, a country, and lists of market
 * GUIDs for chat support and for form support. Data returns a fresh empty list when the features
 * object is missing, so callers in that case need no null check.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFeaturesResponse extends BaseMobileApiResponse<GetFeaturesResponse.Data> {

    public static class Features {
        @SerializedName("supportChatMarkets")
        List<String> supportChatMarketsGuidList;

        @SerializedName("supportFormMarkets")
        List<String> supportFormMarketsGuidList;
    }

    public static class Data
    {
        @SerializedName("program")
        int programId;
        String country;
        Features features;

        public int getProgramId() {
            return programId;
        }

        public String getCountry() {
            return country;
        }

        public Features getFeatures() {
            return features;
        }

        /**
         * An empty new list is returned only when the features object is absent. If features
         * exists but has no chat list in the JSON, the field's null value is returned.
         */
        public List<String> getSupportedChatMarketGuidList() {
            return this.features == null ? new ArrayList<>() : this.features.supportChatMarketsGuidList;
        }

        /**
         * Follows the same rule as the chat list, applied to form markets.
         */
        public List<String> getSupportedFormMarketGuidList() {
            return this.features == null ? new ArrayList<>() : this.features.supportFormMarketsGuidList;
        }
    }
}
