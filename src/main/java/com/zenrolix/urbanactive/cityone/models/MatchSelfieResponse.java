/*
 * Holds the result of a selfie match: status fields, a match score with its result, three
 * threshold values and error details. Nothing in the class assigns the fields, so they are filled
 * only from outside, such as by reflective JSON binding. Until then, strings and the array read
 * null and numbers read 0.
 */
package com.zenrolix.urbanactive.cityone.models;

public class MatchSelfieResponse {
    private String Status;
    private int StatusCode;
    private String Description;
    private String TransactionId;
    private double MatchScore;
    private String MatchResult;
    private double HighFRThreshold;
    private double MediumFRThreshold;
    private double LowFRThreshold;
    private String errorDescription;
    private int[] errorCodes;

    public String getStatus() {
        return Status;
    }

    public String getDescription() {
        return Description;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getMatchResult() {
        return MatchResult;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this response
     * too.
     */
    public int[] getErrorCodes() {
        return errorCodes;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public double getMatchScore() {
        return MatchScore;
    }

    public double getHighFRThreshold() {
        return HighFRThreshold;
    }

    public double getMediumFRThreshold() {
        return MediumFRThreshold;
    }

    public double getLowFRThreshold() {
        return LowFRThreshold;
    }
}
