/*
 * Carries a gym review: the gym id, four integer star scores, free text and a pics string. Values
 * are stored and returned exactly as set; no range check is made on the stars, and totalStars is
 * not computed from the other three.
 */
package com.telmelin.model.request;

import java.io.Serializable;

public class CommentRequest implements Serializable {

    /**
     * gymId is 0 on a fresh instance, as is every star field.
     */
    private long gymId;
    private int totalStars;
    private int facilityStars;
    private int environmentStars;
    private int serviceStars;
    private String comment;
    private String pics;

    public long getGymId() {
        return gymId;
    }

    public void setGymId(long gymId) {
        this.gymId = gymId;
    }

    public int getTotalStars() {
        return totalStars;
    }

    public void setTotalStars(int totalStars) {
        this.totalStars = totalStars;
    }

    public int getFacilityStars() {
        return facilityStars;
    }

    public void setFacilityStars(int facilityStars) {
        this.facilityStars = facilityStars;
    }

    public int getEnvironmentStars() {
        return environmentStars;
    }

    public void setEnvironmentStars(int environmentStars) {
        this.environmentStars = environmentStars;
    }

    public int getServiceStars() {
        return serviceStars;
    }

    public void setServiceStars(int serviceStars) {
        this.serviceStars = serviceStars;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    @Override
    public String toString() {
        // With gymId 5, totalStars 4 and nothing else set, this yields CommentRequest{gymId=5,
        // totalStars=4, facilityStars=0, environmentStars=0, serviceStars=0, comment='null',
        // pics='null'}.
        return "CommentRequest{" +
                "gymId=" + gymId +
                ", totalStars=" + totalStars +
                ", facilityStars=" + facilityStars +
                ", environmentStars=" + environmentStars +
                ", serviceStars=" + serviceStars +
                ", comment='" + comment + '\'' +
                ", pics='" + pics + '\'' +
                '}';
    }
}
