/*
 * Stands in for OkGo's com.lzy.okgo.request.HeadRequest: an HTTP HEAD.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.NoBodyRequest;

public class HeadRequest<T> extends NoBodyRequest<T, HeadRequest<T>> {
    public HeadRequest(String url) {
        super(url, "HEAD");
    }
}
