/*
 * Serializable carrier for one course entry: poster, start time, gym name and total cost. Every
 * value, including the time and the cost, is kept as a String, so the caller must do any parsing,
 * formatting or arithmetic.
 */
package com.telmelin.model.dto;

import java.io.Serializable;

public class ClassDto implements Serializable {
    /*课程的海报*/
    private String poster;
    /*开始时间*/
    private String beginTime;
    /*健身房名字*/
    private String gymName;
    /*总共花费*/
    private String totalPay;

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
}
