/*
 * Collects the values for ordering a course: course and gym ids, an existing order id, openId and
 * order IP, pay type and pay way codes, a program string and a times count. All values pass
 * through setters and getters unchanged. No code here checks that times is positive or that the
 * ids refer to anything.
 */
package com.telmelin.model.request;

import java.io.Serializable;

public class OrderCourseRequest implements Serializable {

    private long courseId;
    private long gymId;
    private String openId;
    private long orderId;
    private String orderIp;
    /**
     * payType and payWay are separate int codes that both default to 0; this class gives neither a
     * meaning nor any relation to the other.
     */
    private int payType;
    private int payWay;
    private String program;
    private int times;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getGymId() {
        return gymId;
    }

    public void setGymId(long gymId) {
        this.gymId = gymId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderIp() {
        return orderIp;
    }

    public void setOrderIp(String orderIp) {
        this.orderIp = orderIp;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public String toString() {
        // openId, orderIp and program appear quoted and numeric fields appear bare, for example
        // times=3.
        return "OrderCourseRequest{" +
                "courseId=" + courseId +
                ", gymId=" + gymId +
                ", openId='" + openId + '\'' +
                ", orderId=" + orderId +
                ", orderIp='" + orderIp + '\'' +
                ", payType=" + payType +
                ", payWay=" + payWay +
                ", program='" + program + '\'' +
                ", times=" + times +
                '}';
    }
}
