/*
 * Fluent wrapper around OkGo requests. A static factory picks the HTTP method and wraps a new
 * request, and the params calls gather values in a private map. formData or jsonBody copies that
 * map into the request, and execute then hands the request the callback. The map reaches the
 * request only through those two methods, so one of them must run after the last params call and
 * before execute. addUrlParams writes straight to the request instead.
 */
package com.telmelin.model.net;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.HeadRequest;
import com.lzy.okgo.request.OptionsRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.TraceRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OKGoHelper<T> {
    private Request mRequest;
    /**
     * Pending body parameters keyed by name; a later put under the same key replaces the earlier
     * value.
     */
    private HashMap<String, Object> mHashMap;

    /**
     * Private, so instances come only from the factories below, each of which supplies the
     * matching request type.
     */
    private OKGoHelper(Request request) {
        this.mHashMap = new HashMap<>();
        this.mRequest = request;
    }

    public static <T> OKGoHelper<T> get(String url) {
        Request request = new GetRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    public static <T> OKGoHelper<T> post(String url) {
        Request request = new PostRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    public static <T> OKGoHelper<T> put(String url) {
        Request request = new PutRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    public static <T> OKGoHelper<T> head(String url) {
        Request request = new HeadRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    public static <T> OKGoHelper<T> delete(String url) {
        Request request = new DeleteRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    public static <T> OKGoHelper<T> options(String url) {
        Request request = new OptionsRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    public static <T> OKGoHelper<T> patch(String url) {
        Request request = new PatchRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    public static <T> OKGoHelper<T> trace(String url) {
        Request request = new TraceRequest<>(url);
        OKGoHelper<T> helper = new OKGoHelper<>(request);
        return helper;
    }

    /**
     * Turns a bean into key/value pairs through fastjson and drops every key whose value is empty
     * or reads as the text null. For example, {name:"a", note:""} adds only name.
     */
    public OKGoHelper<T> params(Serializable serializable) {
        JSONObject jsonObject = (JSONObject) JSON.toJSON(serializable);

        Set<String> set = jsonObject.keySet();
        // The keys are copied to a list first because removing from the JSONObject while iterating
        // its live key set could throw ConcurrentModificationException.
        ArrayList<String> arrays = new ArrayList<>(set);
        for (String key : arrays) {
            if (TextUtils.isEmpty(jsonObject.getString(key)) || TextUtils.equals(String.valueOf(jsonObject.get(key)), "null")) {
                jsonObject.remove(key);
            }
        }
        mHashMap.putAll(jsonObject);
        return this;
    }

    /**
     * Merges the whole map with no filtering, unlike the bean overload, so null or empty values
     * are kept.
     */
    public OKGoHelper<T> params(Map<String, Object> mHashMap) {
        this.mHashMap.putAll(mHashMap);
        return this;
    }


    public OKGoHelper<T> params(String key, String value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Integer value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Float value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Double value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Long value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, char value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Boolean value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, List value) {
        mHashMap.put(key, value);
        return this;
    }

    /**
     * Goes straight to the request's URL parameters, so removeParam, formData and jsonBody never
     * see these values.
     */
    public OKGoHelper<T> addUrlParams(String value, List<String> params) {
        mRequest.addUrlParams(value, params);
        return this;
    }

    /**
     * Affects only the pending map; values already copied by formData or jsonBody stay on the
     * request.
     */
    public OKGoHelper<T> removeParam(String key) {
        mHashMap.remove(key);
        return this;
    }

    /**
     * Hands the request to OkGo with the callback, whose onStart, onSuccess or onError, and
     * onFinish then drive the result handling.
     */
    public void execute(ResultCallback<?> callback) {
        mRequest.execute(callback);
    }

    /**
     * Sends the map as form fields, each value turned into text with String.valueOf: 3 becomes
     * "3", a List becomes its toString form and a null becomes "null".
     */
    public OKGoHelper<T> formData() {
        HashMap<String, String> params = new HashMap<>();
        for (String key : mHashMap.keySet()) {
            params.put(key, String.valueOf(mHashMap.get(key)));
        }
        mRequest.params(params);
        return this;
    }


    /**
     * Serializes the whole pending map into one JSON string and sets it as the request body. A
     * request type that carries no body gets the map through formData instead.
     */
    public OKGoHelper<T> jsonBody() {
        if (!(mRequest instanceof BodyRequest)) {
            return formData();
        }
        ((BodyRequest) mRequest).upJson(new JSONObject(mHashMap).toString());
        return this;
    }


}
