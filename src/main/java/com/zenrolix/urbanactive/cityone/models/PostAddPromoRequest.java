/*
 * Request body that adds a promo code for a program; Gson sends defaultCode under the key
 * "default" and programId under "program_id".
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostAddPromoRequest {

    private String code;
    @SerializedName("default")
    private Boolean defaultCode;
    @SerializedName("program_id")
    int programId;

    public PostAddPromoRequest(String code, Boolean defaultCode, int programId) {
        this.code = code;
        this.defaultCode = defaultCode;
        this.programId = programId;
    }

    /**
     * Leaves defaultCode null, which Gson omits from the JSON unless null serialization is turned
     * on.
     */
    public PostAddPromoRequest(String code, int programId) {
        this.code = code;
        this.programId = programId;
    }


}
