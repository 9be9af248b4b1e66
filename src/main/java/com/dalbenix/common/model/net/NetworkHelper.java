/*
 * Replays a request described by a NetWorkDebugInfo: it picks the verb, adds the params and
 * executes with the DebugCallback that holds that same info. Timings and results are therefore
 * written back into it.
 */
package com.dalbenix.common.model.net;

import com.dalbenix.common.model.bean.NetWorkDebugInfo;

public class NetworkHelper {
    public static void send(DebugCallback debugCallback){
        NetWorkDebugInfo debugInfo = debugCallback.getDebugInfo();
        // POST is the default, used unless requestType is exactly "get", "put" or "delete".
        OKGoHelper helper = OKGoHelper.post(debugInfo.getUrl());
        if ("get".equals(debugInfo.getRequestType())) {
            helper = OKGoHelper.get(debugInfo.getUrl());
        } else if ("put".equals(debugInfo.getRequestType())) {
            helper = OKGoHelper.put(debugInfo.getUrl());
        } else if ("delete".equals(debugInfo.getRequestType())) {
            helper = OKGoHelper.delete(debugInfo.getUrl());
        }
        helper.addParams(debugInfo.getParams());
        if (debugInfo.isRequestJsonBody()) {
            helper.toJsonBody();
        }
        helper.execute(debugCallback);
    }
}
