/*
 * Replays a request described by a NetWorkDebugInfo: it picks the HTTP method, copies the params,
 * sends them as a JSON body or as form data, then executes with the given callback.
 */
package com.telmelin.model.net;

import com.dalbenix.common.model.bean.NetWorkDebugInfo;

public class NetworkHelper {
    public static void request(DebugCallback callback) {
        NetWorkDebugInfo info = callback.getDebugInfo();
        // POST is the default. Any request type other than the exact lowercase get, put or delete,
        // including null or "GET", stays POST.
        OKGoHelper<Object> okGoHelper = OKGoHelper.post(info.getUrl());
        if ("get".equals(info.getRequestType())) {
            okGoHelper = OKGoHelper.get(info.getUrl());
        } else if ("put".equals(info.getRequestType())) {
            okGoHelper = OKGoHelper.put(info.getUrl());
        } else if ("delete".equals(info.getRequestType())) {
            okGoHelper = OKGoHelper.delete(info.getUrl());
        }
        okGoHelper.params(info.getParams());
        if (info.isRequestJsonBody()) {
            okGoHelper.jsonBody();
        } else {
            okGoHelper.formData();
        }

        okGoHelper.execute(callback);
    }

}
