/*
 * A city with its districts for the region picker.
 */
package com.telmelin.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The list is stored as the reference that was passed, so later changes to the caller's list show
 * up here. No getter is present, and the list is null until it is set.
 */
public class CityDto implements Serializable {
    private String name;
    private String code;
    private List<AreaDto> areaDtoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAreaDtoList(List<AreaDto> areaDtoList) {
        this.areaDtoList = areaDtoList;
    }
}
