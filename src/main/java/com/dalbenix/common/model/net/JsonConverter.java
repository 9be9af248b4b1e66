/*
 * Reads the body of an answer as JSON into the given type with fastjson (JSON keys are the bean
 * property names). An empty body is an error, so it reaches the callback's onError.
 */
package com.dalbenix.common.model.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonConverter<T> implements Converter<T> {
    private final Type type;

    public JsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        T result = body == null ? null : JSON.<T>parseObject(body.string(), type);
        if (result == null) {
            throw new JSONException("empty answer from " + response.request().url());
        }
        return result;
    }
}
