/*
 * A gym in the lists by region code or by coach; select marks it picked on screen.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Keeps its own fullName, address and coordinates, separate from GymInfo and GymNameInfo. Filling
 * one class does not fill the others.
 */
public class GymListByAdcode implements Serializable {
    private long id;
    private String fullName;
    private String address;
    /**
     * city and county are held as names. The region code the list was asked by is not stored in
     * the object.
     */
    private String city;
    private String county;
    /**
     * longitude and latitude default to 0.0 when the answer leaves them out.
     */
    private double longitude;
    private double latitude;
    /**
     * select starts false, and setSelect is its only writer. It is the one field that describes a
     * choice on screen rather than the gym.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
