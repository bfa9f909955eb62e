/*
 * Describes one legal document's consent state: its type, term, title, URL, document id and
 * whether the user accepted it. accepted is the only field with a setter, so the app can record a
 * choice on this object locally. keepInIfDecline is filled from the JSON key "keep_in_app".
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class GetConsentStatusResponse {

    private int type;
    private String term;
    private String url;
    private String title;
    private boolean accepted;
    @SerializedName("legal_document_id")
    private int legalDocumentId;
    @SerializedName("keep_in_app")
    private boolean keepInIfDecline;

    public int getType() {
        return type;
    }

    public String getTerm() {
        return term;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public int getLegalDocumentId() {
        return legalDocumentId;
    }

    public boolean isKeepInIfDecline() {
        return keepInIfDecline;
    }
}
