/*
 * Stands in for OkGo's com.lzy.okgo.request.TraceRequest: an HTTP TRACE.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.NoBodyRequest;

public class TraceRequest<T> extends NoBodyRequest<T, TraceRequest<T>> {
    public TraceRequest(String url) {
        super(url, "TRACE");
    }
}
