/*
 * Mutable record of one vehicle type: an int id plus name and image strings, each stored and
 * returned exactly as given.
 */
package com.selnetix.community.model;

/**
 * One vehicle type offered by the car type dialog.
 */
public class CarTypeEntity {

    private int vehicleTypeId;
    private String vehicleTypeName;
    /**
     * Kept as a plain String that nothing here loads or checks; it stays null until
     * setVehicleTypeImage is called.
     */
    private String vehicleTypeImage;

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public void setVehicleTypeImage(String vehicleTypeImage) {
        this.vehicleTypeImage = vehicleTypeImage;
    }
}
