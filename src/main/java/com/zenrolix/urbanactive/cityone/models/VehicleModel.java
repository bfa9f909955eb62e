/*
 * Vehicle model as read from JSON; SerializedName maps the keys model_id and vehicle_class_name
 * onto the fields, while model keeps its own name.
 */
package com.zenrolix.urbanactive.cityone.models;

import com.google.gson.annotations.SerializedName;

public class VehicleModel {
    @SerializedName("model_id")
    private int modelId;

    private String model;

    @SerializedName("vehicle_class_name")
    private String vehicleClassName;

    public int getModelId() {
        return modelId;
    }

    public String getModel() {
        return model;
    }

    public String getVehicleClassName() {
        return vehicleClassName;
    }
}
