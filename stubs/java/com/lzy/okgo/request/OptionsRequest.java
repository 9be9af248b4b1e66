/*
 * Stands in for OkGo's com.lzy.okgo.request.OptionsRequest: an HTTP OPTIONS.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class OptionsRequest<T> extends BodyRequest<T, OptionsRequest<T>> {
    public OptionsRequest(String url) {
        super(url, "OPTIONS");
    }
}
