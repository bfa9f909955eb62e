/*
 * Holds one vehicle class plus make/model filter entry with a mutable selection flag, and defines
 * the sort order for such entries. Ordering puts the VehicleManager.ALL class ahead of others,
 * treats "Performance" as the string "z" so it follows ordinary alphabetic classes, compares other
 * classes case-insensitively, and breaks ties within one class by make/model with null first.
 */
package com.zenrolix.urbanactive.cityone.views.viewmodels;

import com.zenrolix.urbanactive.cityone.managers.vehicle.VehicleManager;

import java.util.Locale;

public class VehicleFilterItem extends BaseViewModel implements Comparable<VehicleFilterItem> {
    private String makeModel;
    private String vehicleClass;
    private boolean selected;
    private boolean showMakeModel = true;
    private int modelId;

    public VehicleFilterItem(int modelId, String vehicleClass, String makeModel) {
        this.modelId = modelId;
        this.vehicleClass = vehicleClass;
        this.makeModel = makeModel;

        // showMakeModel starts true and is cleared here for a null or empty make/model; after
        // construction the setters change makeModel and this flag independently of each other.
        if (makeModel == null || makeModel.length() == 0) {
            showMakeModel = false;
        }
    }

    public VehicleFilterItem(String vehicleClass, String makeModel) {
        this(0, vehicleClass, makeModel);
    }

    /**
     * A null part appears as the text "null", so class "SUV" with a null makeModel gives "SUV
     * null".
     */
    public String buildKey() {
        return vehicleClass + " " + makeModel;
    }

    public boolean hasMakeModel() {
        return makeModel != null && !makeModel.equals("");
    }

    @Override
    public int compareTo(VehicleFilterItem other) {
        String name1 = this.vehicleClass;
        String name2 = other.vehicleClass;

        if ("Performance".equals(name1))
            name1 = "z";

        if ("Performance".equals(name2))
            name2 = "z";

        if(name1.equals(VehicleManager.ALL)) {
            return -1;
        }

        if(name2.equals(VehicleManager.ALL)) {
            return 1;
        }

        // Within the same class, make/model decides case-sensitively and null sorts before any
        // value, so null against "Civic" gives -1.
        if (name1.equals(name2)) {
            if (makeModel == null || other.makeModel == null) {
                return makeModel == other.makeModel ? 0 : (makeModel == null ? -1 : 1);
            }
            return makeModel.compareTo(other.makeModel);
        }
        else {
            // Different classes are lowercased under Locale.US so the order does not change with
            // the device locale.
            return name1.toLowerCase(Locale.US).compareTo(name2.toLowerCase(Locale.US));
        }
    }

    public String getMakeModel() {
        return makeModel;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowMakeModel() {
        return showMakeModel;
    }

    public void setMakeModel(String makeModel) {
        this.makeModel = makeModel;
    }

    public void setVehicleClass(String vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowMakeModel(boolean showMakeModel) {
        this.showMakeModel = showMakeModel;
    }

    public int getModelId() {
        return modelId;
    }

    @Override
    public String toString() {
        return "VehicleFilterItem{" +
                "makeModel='" + makeModel + '\'' +
                ", vehicleClass='" + vehicleClass + '\'' +
                ", selected=" + selected +
                ", showMakeModel=" + showMakeModel +
                '}';
    }
}
