/*
 * A place found by the map search.
 */
package com.telmelin.model.bean;

import java.io.Serializable;

/**
 * Setters store each value as given, with no checks. latitude and longitude read 0.0 until they
 * are set, and the String fields read null.
 */
public class MapSearchInfo implements Serializable {
    private String searchName;
    private String concretenessName;
    private String adcode;
    private double latitude;
    private double longitude;
    /**
     * city has a getter but no setter in this class.
     */
    private String city;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getConcretenessName() {
        return concretenessName;
    }

    public void setConcretenessName(String concretenessName) {
        this.concretenessName = concretenessName;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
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

    public String getCity() {
        return city;
    }
}
