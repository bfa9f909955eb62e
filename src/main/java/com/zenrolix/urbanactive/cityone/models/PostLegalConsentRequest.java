/*
 * Wraps one legal document id for a consent request, and Gson writes it under the key
 * legal_document_id.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class PostLegalConsentRequest {
    @SerializedName("legal_document_id")
    private int legalDocumentId;

    /**
     * The id is a primitive int, so it can never be null.
     */
    public PostLegalConsentRequest(int legalDocumentId) {
        this.legalDocumentId = legalDocumentId;
    }

    public int getLegalDocumentId() {
        return legalDocumentId;
    }

    public void setLegalDocumentId(int legalDocumentId) {
        this.legalDocumentId = legalDocumentId;
    }
}
