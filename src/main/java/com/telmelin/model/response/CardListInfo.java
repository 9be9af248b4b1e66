package com.telmelin.model.response;

import java.io.Serializable;
import java.util.List;

public class CardListInfo implements Serializable {

    /**
     * No check ties the three lists together, so any one of them may be null or empty on its own.
     */
    private List<CardSaleInfo> forSaleMemberCardList;

    private List<CardStageInfo> forSaleMemberCardInstalmentList;

    private List<CardTimeInfo> forSaleMemberCardTimesList;

    public List<CardSaleInfo> getForSaleMemberCardList() {
        return forSaleMemberCardList;
    }

    public void setForSaleMemberCardList(List<CardSaleInfo> forSaleMemberCardList) {
        this.forSaleMemberCardList = forSaleMemberCardList;
    }

    public List<CardStageInfo> getForSaleMemberCardInstalmentList() {
        return forSaleMemberCardInstalmentList;
    }

    public void setForSaleMemberCardInstalmentList(List<CardStageInfo> forSaleMemberCardInstalmentList) {
        this.forSaleMemberCardInstalmentList = forSaleMemberCardInstalmentList;
    }

    public List<CardTimeInfo> getForSaleMemberCardTimesList() {
        return forSaleMemberCardTimesList;
    }

    public void setForSaleMemberCardTimesList(List<CardTimeInfo> forSaleMemberCardTimesList) {
        this.forSaleMemberCardTimesList = forSaleMemberCardTimesList;
    }


}
