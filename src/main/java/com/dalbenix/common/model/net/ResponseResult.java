/*
 * The server's reply envelope: a status code and message, either a single data object or a list of
 * items with paging counts, plus resource, debug and parent fields. The setters let fastjson fill it.
 * ResultCallback treats code 1 as success and prefers data over items, and DebugCallback copies
 * resource and parent.
 */
package com.dalbenix.common.model.net;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class ResponseResult<T> implements Serializable {
    private int code, totalCount, pageNo;
    private String message, resource;
    private boolean debug;
    private JSONObject data, parent;
    private List<JSONObject> items;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    public List<JSONObject> getItems() {
        return items;
    }

    public JSONObject getParent() {
        return parent;
    }

    @Override
    public String toString() {
        // parent is printed under the label father, so search logs for that word.
        return "ResponseResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", totalCount=" + totalCount +
                ", data=" + data +
                ", items=" + items +
                ", father=" + parent +
                ", pageNo=" + pageNo +
                ", resource='" + resource + '\'' +
                ", debug=" + debug +
                '}';
    }

    public String getResource() {
        return resource;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setParent(JSONObject parent) {
        this.parent = parent;
    }

    public void setItems(List<JSONObject> items) {
        this.items = items;
    }

}
