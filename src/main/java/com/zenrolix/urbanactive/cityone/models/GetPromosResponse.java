/*
 * Holds a reply made of a status text and a list of promos, read through getters.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.List;

public class GetPromosResponse {
    private String status;
    private List<Promo> data;

    public String getStatus() {
        return status;
    }

    public List<Promo> getData() {
        return data;
    }
}
