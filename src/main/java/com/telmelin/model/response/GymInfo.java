/*
 * A gym: name, place, distance from the user, stars and sizes.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Ratings, distance and areas are all Strings, so this class formats no numbers. Code that sorts
 * or compares gyms by them must parse them first.
 */
public class GymInfo implements Serializable {
    private long id;
    private String logo;
    private String fullName;
    /**
     * stars and totalStars are separate fields, as are the facility, environment and service
     * ratings. Nothing here derives one from another.
     */
    private String stars;
    private String address;
    /**
     * distance is text, not a number, and this class keeps no link between it and
     * latitude/longitude.
     */
    private String distance;
    private String totalStars;
    private String facilityStars;
    private String environmentStars;
    private String serviceStars;
    private String storeArea;
    private String privateArea;
    /**
     * pics is one String despite the plural name; any splitting into single pictures happens
     * outside this class.
     */
    private String pics;
    private String phoneNumber;
    private String countyName;
    /**
     * commentCount and roomCount default to 0, so an absent count can't be told from a real zero.
     */
    private int commentCount;
    private int roomCount;
    /**
     * latitude and longitude default to 0.0, so a gym whose position was never set reads as 0,0,
     * which is a real point on the map.
     */
    private double latitude;
    private double longitude;

    /**
     * id is a long and stays 0 until set.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotalStars() {
        return totalStars;
    }

    public void setTotalStars(String totalStars) {
        this.totalStars = totalStars;
    }

    public String getFacilityStars() {
        return facilityStars;
    }

    public void setFacilityStars(String facilityStars) {
        this.facilityStars = facilityStars;
    }

    public String getEnvironmentStars() {
        return environmentStars;
    }

    public void setEnvironmentStars(String environmentStars) {
        this.environmentStars = environmentStars;
    }

    public String getServiceStars() {
        return serviceStars;
    }

    public void setServiceStars(String serviceStars) {
        this.serviceStars = serviceStars;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getPrivateArea() {
        return privateArea;
    }

    public void setPrivateArea(String privateArea) {
        this.privateArea = privateArea;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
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
