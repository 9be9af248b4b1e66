/*
 * What a map marker stands for: its type (gym or other place) and the id of that thing.
 */
package com.telmelin.model.bean;

import java.io.Serializable;

public class MapMarkerInfoDto implements Serializable {
    private int type;
    private long id;

    public MapMarkerInfoDto(int type, long id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }
}
