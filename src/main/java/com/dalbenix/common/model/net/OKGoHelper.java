/*
 * Wraps one OkGo request, built by a factory method per HTTP verb, and gathers parameters into a
 * map. On execute it sends them as a JSON body and then hands the callback to the request. T ties
 * the request to the ResultCallback it runs.
 */
package com.dalbenix.common.model.net;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OKGoHelper<T> {
    private Request request;
    /**
     * Accumulates across addParams calls, and a later key overwrites an earlier one: {a:1} then
     * {a:2,b:3} sends {"a":2,"b":3}. Params go out only through upJson, so a request that is not a
     * BodyRequest carries none of them.
     */
    private HashMap<String, Object> params = new HashMap<>();

    private OKGoHelper(Request okGo) {
        request = okGo;
    }

    public static <T> OKGoHelper<T> get(String url) {
        return new OKGoHelper<>(new GetRequest<T>(url));
    }

    public static <T> OKGoHelper<T> post(String url) {
        return new OKGoHelper<>(new PostRequest<T>(url));
    }

    public static <T> OKGoHelper<T> put(String url) {
        return new OKGoHelper<>(new PutRequest<T>(url));
    }

    public static <T> OKGoHelper<T> delete(String url) {
        return new OKGoHelper<>(new DeleteRequest<T>(url));
    }

    public OKGoHelper<T> addParams(Map<String, Object> extraParams) {
        params.putAll(extraParams);
        return this;
    }

    public void execute(ResultCallback<T> cb) {
        // Always uploads the params as JSON, so an earlier toJsonBody call is simply repeated with
        // the same map.
        toJsonBody();
        request.execute(cb);
    }

    public OKGoHelper<T> toJsonBody() {
        // Only requests that carry a body can take the JSON params
        if (request instanceof BodyRequest) {
            ((BodyRequest) request).upJson(new JSONObject(params).toString());
        }
        return this;
    }
}
