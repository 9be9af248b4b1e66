/*
 * A sold course, seen by the customer or the coach; lists page by id.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * Ids from both sides of a sale sit in one object, so the customer's list and the coach's list can
 * share this class. id belongs to the sale, not to the course. In BackendRulesTest the id in the
 * coach's list equals the id of the order that bought the course.
 */
public class CourseSaledInfo implements Serializable {
    private long id;
    /**
     * courseId points at the course that was sold, while id points at this sale.
     */
    private long courseId;
    private long customerUserId;
    /**
     * coachId is a String while the other ids are long, so compare it as text, not as a number.
     */
    private String coachId;
    private String title;
    private String gymName;
    private String poster;
    private String price;
    /**
     * totalPrice is text held apart from price. BackendRulesTest expects the two-decimal string
     * 1200.00 for a course ordered with times=4.
     */
    private String totalPrice;
    private String coachRealName;
    private String customerNickname;
    private String program;
    /**
     * totalTimes carries the times count given at ordering (4 in BackendRulesTest). Like
     * usedTimes, it is 0 when never set, so an absent count and a real zero look the same.
     */
    private int totalTimes;
    private int usedTimes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(long customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCoachRealName() {
        return coachRealName;
    }

    public void setCoachRealName(String coachRealName) {
        this.coachRealName = coachRealName;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }

    public void setCustomerNickname(String customerNickname) {
        this.customerNickname = customerNickname;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public int getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(int totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public void setUsedTimes(int usedTimes) {
        this.usedTimes = usedTimes;
    }
}
