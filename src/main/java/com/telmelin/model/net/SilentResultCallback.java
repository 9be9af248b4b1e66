/*
 * Variant that never shows a loading dialog and drops both failure messages. Because it overrides
 * onRequestFail without calling super, it also skips the 401/403 register redirect.
 */
package com.telmelin.model.net;

import android.content.Context;

import com.lzy.okgo.model.Response;

public class SilentResultCallback<T> extends ResultCallback<T> {

    public SilentResultCallback(Context context) {
        super(context, true);
    }

    @Override
    public void onRequestFail(int stateCode) {
        /*请求结果异常，静默不提示异常*/
    }

    @Override
    public void onError(Response<ResponseResult<T>> results) {
        /*请求无响应，静默不提示异常*/
    }
}
