/*
 * Carries a status string and the list of countries the API returned; neither has a setter.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.List;

public class GetCountriesResponse {

    private String status;
    private List<Country> data;

    public String getStatus() {
        return status;
    }

    public List<Country> getData() {
        return data;
    }
}
