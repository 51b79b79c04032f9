/*
 * Carries one vehicle's violation summary: its id, an org name, the plate text, an image
 * reference, total points and total fine. It only stores values through getters and setters and
 * does no checking, so anything never set stays at 0 or null.
 */
package com.selnetix.community.model;

public class ViolationQuery {

    private int vehicleId;
    private String orgName;
    private String vpNo;
    private String vehicleImage;
    private int totalPoints;
    /**
     * Kept as text, unlike the int points above, so the fine comes back exactly as it was set,
     * formatting included.
     */
    private String totalFine;

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getVpNo() {
        return vpNo;
    }

    public void setVpNo(String vpNo) {
        this.vpNo = vpNo;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getTotalFine() {
        return totalFine;
    }

    public void setTotalFine(String totalFine) {
        this.totalFine = totalFine;
    }
}
