/*
 * The way of paying picked in the pay dialog (type) and the price shown.
 */
package com.telmelin.model.dto;

import java.io.Serializable;

public class PayDto implements Serializable {
    private int type;
    private String price;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
