/*
 * A province, city or district by its region code.
 */
package com.telmelin.model.response;

import java.io.Serializable;

/**
 * code and parentCode are Strings, so codes keep any leading zeros. Compare them with equals, not
 * ==.
 */
public class RegionInfo implements Serializable {
    private String code;
    /**
     * parentCode names the parent region's code. A tree exists only where code outside this class
     * matches one region's parentCode to another's code.
     */
    private String parentCode;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
