/*
 * A ResultCallback that also writes into a NetWorkDebugInfo: when the request started, and on a
 * handled response its source, its parent JSON and the time it finished.
 */
package com.dalbenix.common.model.net;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.common.model.bean.NetWorkDebugInfo;

public class DebugCallback extends ResultCallback<ResponseResult> {
    private NetWorkDebugInfo debugInfo;

    public DebugCallback(Context context, NetWorkDebugInfo info) {
        super(context);
        debugInfo = info;
    }


    @Override
    public void onStart(Request request) {
        super.onStart(request);
        debugInfo.setRequestTime(DateUtils.getCurrentTime());
    }

    @Override
    public void handleResponse(ResponseResult result) {
        // Parent handling runs first, so the recorded result time also covers the hooks it
        // dispatches to.
        super.handleResponse(result);
        debugInfo.setResultSource(result.getResource());
        debugInfo.setResult(result.getParent());
        debugInfo.setResultTime(DateUtils.getCurrentTime());
    }

    public NetWorkDebugInfo getDebugInfo(){
        return debugInfo;
    }
}
