package com.zenrolix.urbanactive.cityone.models;

@Deprecated
public abstract class BaseApiResponse {

    protected String status;

    /**
     * Get status sent from api as is.
     *
     * @return Status string sent from api
     */
    public String getStatus() {
        return status;
    }

    /**
     * Case-insensitive match. A null status counts as not successful.
     */
    public boolean isSuccess() {
        return "success".equalsIgnoreCase(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
