/*
 * An answer whose data is one text value (a phone number, a share link).
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class DataResult implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
