/*
 * Request callback that keeps the normal ResultCallback behaviour and also fills a shared
 * NetWorkDebugInfo with timing and response data. NetworkHelper reads the request description from
 * the same object through getDebugInfo.
 */
package com.telmelin.model.net;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.dalbenix.common.model.bean.NetWorkDebugInfo;
import com.dalbenix.base.tools.DateUtils;

public class DebugCallback extends ResultCallback {
    private NetWorkDebugInfo debugInfo;

    public DebugCallback(Context context, NetWorkDebugInfo debugInfo) {
        super(context);
        this.debugInfo = debugInfo;
    }

    @Override
    public void onStart(Request request) {
        // super runs first, so the offline check and the loading dialog work as usual before the
        // start time is stamped.
        super.onStart(request);
        debugInfo.setRequestTime(DateUtils.getCurrentTime());
    }

    @Override
    public void onSuccess(ResponseResult result) {
        super.onSuccess(result);
        // Only successful deliveries are recorded; an error sets neither a result nor a result
        // time.
        debugInfo.setResultSource(result.getResource());
        debugInfo.setResult(result.getParent());
        debugInfo.setResultTime(DateUtils.getCurrentTime());
    }

    public NetWorkDebugInfo getDebugInfo() {
        return debugInfo;
    }
}
