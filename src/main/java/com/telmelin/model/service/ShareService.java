/*
 * Exposes two share endpoints: a QR-code share returning DataResult and share content returning
 * ShareInfo. Each posts with no parameters and no formData() call, and the result arrives only
 * through the callback.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.DataResult;
import com.telmelin.model.response.ShareInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/share")
public class ShareService extends RouterServiceProvider {

    /**
     * 分享
     */
    public void share(ResultCallback<DataResult> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/share/qrcodeshare")).execute(callback);
    }
    public void shareContent(ResultCallback<ShareInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/share/share")).execute(callback);
    }

}
