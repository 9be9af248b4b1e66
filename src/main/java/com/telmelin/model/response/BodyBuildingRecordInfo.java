/*
 * One workout record (gym check-in) of the user; records page by id.
 */
package com.telmelin.model.response;

import java.io.Serializable;

public class BodyBuildingRecordInfo implements Serializable {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
