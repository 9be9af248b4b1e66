/*
 * Wraps the check-in endpoints as a routable service that holds no fields. Each method builds one
 * POST through OKGoHelper against a path resolved by RequestUrl.buildUrl and hands the caller's
 * callback to execute, so results reach the caller only through that callback.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.BodyBuildingRecordInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/bodybuilding")
public class BodybuildingService extends RouterServiceProvider {

    /**
     * 打卡
     *
     */
    public void addRecord(String entryTime, long gymId, String nickname, ResultCallback<ResponseResult> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/fitnessrecord/addRecord"))
                .params("entryTime",entryTime)
                .params("gymId",gymId)
                .params("nickname",nickname).formData().execute(callback);
    }

    /**
     * 打卡记录
     */
    public void recordList(long preMinId, ResultCallback<BodyBuildingRecordInfo> callback) {
        // preMinId is forwarded unchanged; the service keeps no paging state, so the caller must
        // track it between calls.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/fitnessrecord/listPageRecordsByUser"))
                .params("preMinId", preMinId)
                .formData().execute(callback);
    }
}
