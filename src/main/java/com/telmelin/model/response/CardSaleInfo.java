/*
 * A membership card for sale. saleType and timesOrNot pick how it is sold; price is text.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * All values are stored as given. select is false until setSelect is called, and the rest default
 * to 0 or null.
 */
public class CardSaleInfo implements Serializable {
    private long cardId;
    private String cardName;
    private String note;
    private String description;
    private String priceNote;
    /**
     * price is text, like PayDto.price, so it is shown as it was received. No arithmetic is done
     * on it here.
     */
    private String price;
    /**
     * saleType and timesOrNot are plain int codes. Neither one is defined or checked in this
     * class, and both read 0 until they are set.
     */
    private int saleType;
    private int timesOrNot;
    private boolean select;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPriceNote() {
        return priceNote;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public int getTimesOrNot() {
        return timesOrNot;
    }

    public void setTimesOrNot(int timesOrNot) {
        this.timesOrNot = timesOrNot;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
