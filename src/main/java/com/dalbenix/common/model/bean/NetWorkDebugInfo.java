/*
 * Describes one network request for debugging and holds what came back. NetworkHelper.send reads
 * url, params, requestType and requestJsonBody to build the request. DebugCallback fills
 * requestTime, resultSource, result and resultTime as the request runs, and toString gives a
 * one-line dump of it all.
 */
package com.dalbenix.common.model.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class NetWorkDebugInfo implements Serializable {
    private String time;
    private String requestTime;
    private String resultTime;
    private String url;
    /**
     * Starts empty rather than null because NetworkHelper passes it straight to addParams, and
     * HashMap.putAll cannot take null.
     */
    private Map<String, Object> params = new HashMap<>();
    private int retryTimes;
    private boolean success;
    private String resultSource;
    private JSONObject result;
    /**
     * Compared against lowercase "get", "put" and "delete"; any other value, including null, is
     * sent as POST.
     */
    private String requestType;
    private boolean requestJsonBody;
    private boolean debugEnabled;

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getResultSource() {
        return resultSource;
    }

    public void setResultSource(String resultSource) {
        this.resultSource = resultSource;
    }

    public void setResult(JSONObject result) {
        this.result = result;
    }

    public String getRequestType() {
        return requestType;
    }

    @Override
    public String toString() {
        // debugEnabled is left out of this text.
        return "NetWorkDebugInfo{" +
                "time='" + time + '\'' +
                ", requestTime='" + requestTime + '\'' +
                ", resultTime='" + resultTime + '\'' +
                ", url='" + url + '\'' +
                ", params=" + params +
                ", retryTimes=" + retryTimes +
                ", success=" + success +
                ", resultSource='" + resultSource + '\'' +
                ", result=" + result +
                ", requestType='" + requestType + '\'' +
                ", requestJsonBody=" + requestJsonBody +
                '}';
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public boolean isRequestJsonBody() {
        return requestJsonBody;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Source-retained marker with no members, so it leaves no trace in compiled code.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {

    }
}
