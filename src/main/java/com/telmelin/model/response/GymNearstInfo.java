package com.telmelin.model.response;

import java.util.List;

public class GymNearstInfo extends GymInfo {
    private List<CoachInfo> coaches;
    private List<CourseHomeInfo> courses;

    public List<CoachInfo> getCoaches() {
        return coaches;
    }

    public void setCoaches(List<CoachInfo> coaches) {
        this.coaches = coaches;
    }

    public List<CourseHomeInfo> getCourses() {
        return courses;
    }

    public void setCourses(List<CourseHomeInfo> courses) {
        this.courses = courses;
    }

}
