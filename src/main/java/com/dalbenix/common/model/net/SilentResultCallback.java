/*
 * Passes a null context and leaves onError and handleHttpStatus empty, so failures bring no toast
 * and no login redirect.
 */
package com.dalbenix.common.model.net;

import com.lzy.okgo.model.Response;

public class SilentResultCallback<T> extends ResultCallback<T> {
    protected SilentResultCallback() {
        super(null);
    }

    @Override
    public void onError(Response response) {

    }

    @Override
    public void handleHttpStatus(int code) {

    }
}
