/*
 * Serializable set of filter choices for picking a private coach: a year index, a sex code and a
 * training type, with toString for logging.
 */
package com.telmelin.model.dto;

import java.io.Serializable;

public class CoachPrivateSelectDto implements Serializable {
    /**
     * Both ints start at -1, which is never a valid list index, so an unset field can be told
     * apart from a real choice such as index 0.
     */
    private int yearIndex = -1;
    private int sex = -1;
    private String train;

    public int getYearIndex() {
        return yearIndex;
    }

    public void setYearIndex(int yearIndex) {
        this.yearIndex = yearIndex;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTrain() {
        return train;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    @Override
    public String toString() {
        return "CoachPrivateSelectDto{" +
                "yearIndex=" + yearIndex +
                ", sex=" + sex +
                ", train='" + train + '\'' +
                '}';
    }
}
