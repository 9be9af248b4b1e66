/*
 * Built silent on the application context, so no loading dialog is made and the network check has
 * a context, and leaves onError and handleHttpStatus empty, so failures bring no toast and no
 * login redirect.
 */
package com.dalbenix.common.model.net;

import com.dalbenix.base.library.base.BaseApplication;
import com.lzy.okgo.model.Response;

public class SilentResultCallback<T> extends ResultCallback<T> {
    protected SilentResultCallback() {
        super(BaseApplication.getINSTANCE(), null, true);
    }

    @Override
    public void onError(Response response) {

    }

    @Override
    public void handleHttpStatus(int code) {

    }
}
