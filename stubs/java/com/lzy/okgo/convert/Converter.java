/*
 * Stands in for OkGo's com.lzy.okgo.convert.Converter: turns a raw OkHttp response into T. It runs
 * on OkHttp's worker thread.
 */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
