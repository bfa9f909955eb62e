/*
 * Maps integer keys to arrays of ints, alongside a status string.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.Map;

public class GetLegalAvailableResponse {
    private String status;
    private Map<Integer, int[]> data;

    public String getStatus() {
        return status;
    }

    public Map<Integer, int[]> getData() {
        return data;
    }

    /**
     * Returns 6 when the array under key 6 is non-empty, and 5 otherwise. For example, {6: []}
     * yields 5 and {6: [12]} yields 6.
     */
    public int getGigAgreementId() {
        int eulaId = 5;
        if (data.get(6).length > 0) {
            eulaId = 6;
        }
        return eulaId;
    }
}
