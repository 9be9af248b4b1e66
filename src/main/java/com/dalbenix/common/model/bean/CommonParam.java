/*
 * A serializable entry that pairs a key and a value with the value's Class and an int execute
 * type. KeyValueInfo keeps a list of these.
 */
package com.dalbenix.common.model.bean;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonParam implements Serializable {
    private String key;
    private Object value;
    private Class<?> valueType;
    private int excuteType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public  Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Class<?> getValueType() {
        return valueType;
    }

    public void setValueType(Class<?> valueType) {
        this.valueType = valueType;
    }

    public int getExcuteType() {
        return excuteType;
    }

    /**
     * Empty marker with source retention, so the compiler drops it and it is never seen at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExcuteType {

    }
}
