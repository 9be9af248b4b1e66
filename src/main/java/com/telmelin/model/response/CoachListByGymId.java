package com.telmelin.model.response;

import java.io.Serializable;
import java.util.List;

public class CoachListByGymId implements Serializable {
    private String gymName;
    private List<CoachInfo> coachInfos;

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public List<CoachInfo> getCoachInfos() {
        return coachInfos;
    }

    public void setCoachInfos(List<CoachInfo> coachInfos) {
        this.coachInfos = coachInfos;
    }

    @Override
    public String toString() {
        // gymName is wrapped in single quotes here, while coachInfos prints through the list's own
        // toString.
        return "CoachListByGymId{" + "gymName='" + gymName + '\'' + ", coachInfos=" + coachInfos + '}';
    }
}
