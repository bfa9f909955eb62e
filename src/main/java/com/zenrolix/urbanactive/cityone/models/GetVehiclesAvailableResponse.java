/*
 * Holds a reply carrying a list of vehicles beside the fields it inherits from BaseApiResponse.
 */
package com.zenrolix.urbanactive.cityone.models;

import java.util.List;

public class GetVehiclesAvailableResponse extends BaseApiResponse {

    private List<Vehicle> data;

    public List<Vehicle> getData() {
        return data;
    }
}
