/*
 * A province with its cities for the region picker.
 */
package com.telmelin.model.dto;

import java.io.Serializable;
import java.util.List;

public class RegionDto implements Serializable {
    private String name;
    private String code;
    /**
     * Holds the reference that setCity passes in, and getCity returns that same list, so changes
     * made through either one affect this object. It is null until set.
     */
    private List<CityDto> city;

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

    public List<CityDto> getCity() {
        return city;
    }

    public void setCity(List<CityDto> city) {
        this.city = city;
    }
}
