/*
 * Provides region lists as a stateless routable service: one call fetches provinces and cities,
 * the other fetches the cities and districts under a given code, and both answer with RegionInfo
 * through the callback.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.RegionInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/region")
public class RegionService extends RouterServiceProvider {

    //地区列表，只有省和市
    public void regionList(ResultCallback<RegionInfo> callback) {
        // Unlike regionCityList, this sends no parameters and skips formData().
        OKGoHelper.post(RequestUrl.buildUrl("/platform/region/getProvincesAndCities")).execute(callback);
    }

    //地区列表，某个地区下的市和区
    public void regionCityList(String code, ResultCallback<RegionInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/region/getCityAndDistricts"))
                .params("code", code)
                .formData()
                .execute(callback);
    }
}
