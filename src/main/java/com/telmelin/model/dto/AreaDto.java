/*
 * A district for the region picker.
 */
package com.telmelin.model.dto;

import java.io.Serializable;

/**
 * code can be set but has no getter here. select is false until setSelect(true) is called.
 */
public class AreaDto implements Serializable {
    private String name;
    private String code;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
