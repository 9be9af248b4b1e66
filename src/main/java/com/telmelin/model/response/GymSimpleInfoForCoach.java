/*
 * A gym a coach works in.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Names its fields gymId and gymName, unlike the id and fullName of the other gym classes. Code
 * that maps between gym classes by field name can't treat this one alike.
 */
public class GymSimpleInfoForCoach implements Serializable {
    private long gymId;
    private String gymName;
    private String address;
    /**
     * latitude and longitude default to 0.0, so an unset position reads as 0,0.
     */
    private double latitude;
    private double longitude;

    public long getGymId() {
        return gymId;
    }

    public void setGymId(long gymId) {
        this.gymId = gymId;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
