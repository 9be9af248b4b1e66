package com.telmelin.model.response;

import java.io.Serializable;

public class CardTimeInfo implements Serializable {
    private long timesId;
    private long cardId;
    private int timesNumber;
    /**
     * Price is stored as text with no parsing or format check, so callers convert it themselves.
     */
    private String price;

    public long getTimesId() {
        return timesId;
    }

    public void setTimesId(long timesId) {
        this.timesId = timesId;
    }

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public int getTimesNumber() {
        return timesNumber;
    }

    public void setTimesNumber(int timesNumber) {
        this.timesNumber = timesNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
