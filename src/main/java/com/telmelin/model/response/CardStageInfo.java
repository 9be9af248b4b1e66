package com.telmelin.model.response;

import java.io.Serializable;

public class CardStageInfo implements Serializable {
    private long instalmentId;
    private long cardId;
    private int instalmentCount;
    /**
     * Price is a string, so nothing here parses or rounds it, and callers must convert it before
     * any arithmetic.
     */
    private String price;

    public long getInstalmentId() {
        return instalmentId;
    }

    public void setInstalmentId(long instalmentId) {
        this.instalmentId = instalmentId;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public int getInstalmentCount() {
        return instalmentCount;
    }

    public void setInstalmentCount(int instalmentCount) {
        this.instalmentCount = instalmentCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
