package com.telmelin.model.response;

import java.io.Serializable;
import java.util.List;

public class CoachBasicInfo implements Serializable {
    private List<BaseInfo> idTypes;
    private List<BaseInfo> effectItems;
    private List<BaseInfo> courseItems;
    private List<BaseInfo> knowWayItems;

    public List<BaseInfo> getIdTypes() {
        return idTypes;
    }

    public void setIdTypes(List<BaseInfo> idTypes) {
        this.idTypes = idTypes;
    }

    public List<BaseInfo> getEffectItems() {
        return effectItems;
    }

    public void setEffectItems(List<BaseInfo> effectItems) {
        this.effectItems = effectItems;
    }

    public List<BaseInfo> getCourseItems() {
        return courseItems;
    }

    public void setCourseItems(List<BaseInfo> courseItems) {
        this.courseItems = courseItems;
    }

    public List<BaseInfo> getKnowWayItems() {
        return knowWayItems;
    }

    public void setKnowWayItems(List<BaseInfo> knowWayItems) {
        this.knowWayItems = knowWayItems;
    }

    @Override
    public String toString() {
        // String concatenation renders a null list as the word null. Non-null lists print through
        // their own toString, as do their BaseInfo elements.
        return "CoachBasicInfo{" + "idTypes=" + idTypes + ", effectItems=" + effectItems + ", courseItems="
                + courseItems + ", knowWayItems=" + knowWayItems + '}';
    }
}
