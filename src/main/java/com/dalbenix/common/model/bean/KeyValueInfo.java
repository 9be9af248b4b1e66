/*
 * Serializable holder for a list of CommonParam entries plus a free-form extras map. Both stay
 * null until their setters run, so readers must check for null.
 */
package com.dalbenix.common.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class KeyValueInfo implements Serializable {
    private List<CommonParam> params;
    private Map<String, Object> extras;
    public List<CommonParam> getParams() {
        return params;
    }

    public void setParams(List<CommonParam> params) {
        this.params = params;
    }
    public Map<String, Object> getExtras() {
        return extras;
    }
    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
