/*
 * Wraps gym endpoints: details, facilities, keyword and nearest searches by coordinates, lookups
 * by region code or by coach, and binding the user to a gym. Each method sends one OKGoHelper POST
 * with its arguments as form parameters and delivers the result to the callback. No state is kept
 * between calls.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.BindingGymInfo;
import com.telmelin.model.response.FacilitiesInfo;
import com.telmelin.model.response.GymInfo;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.model.response.GymNearstInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/gym")
public class GymService extends RouterServiceProvider {

    //  健身馆详情
    public void gymInfo(long gymId, double latitude, double longitude, ResultCallback<GymNearstInfo> callback) {
        // Takes latitude before longitude, the reverse of gymList and gymNearList; values are sent
        // by name, so swapped arguments send wrong coordinates rather than failing.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/gym/info"))
                .params("gymId", gymId)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .formData()
                .execute(callback);
    }

    //  健身馆设施服务
    public void gymFacilities(long gymId, ResultCallback<FacilitiesInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/gym/facilities"))
                .params("gymId", gymId)
                .formData()
                .execute(callback);
    }

    public void gymList(double longitude, double latitude, String keyValue, ResultCallback<GymInfo> callback) {
        // keyValue is passed through unchecked, so a null or empty value is left to OKGoHelper and
        // the server.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/gym/distance"))
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("keyValue", keyValue)
                .formData()
                .execute(callback);
    }

    public void gymNearList(double longitude, double latitude, ResultCallback<GymNearstInfo> callback) {
        // Returns GymNearstInfo, the same response type as gymInfo.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/gym/nearst"))
                .params("longitude", longitude)
                .params("latitude", latitude)
                .formData()
                .execute(callback);
    }

    public void bindUserGym(long gymId, ResultCallback<BindingGymInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/user/bindUserGym"))
                .params("gymId", gymId)
                .formData()
                .execute(callback);
    }

    public void gymListByAdcode(String code, ResultCallback<GymListByAdcode> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/gym/getGymInfosByAdCode"))
                .params("code", code)
                .formData()
                .execute(callback);
    }
    public void gymListByCoach(ResultCallback<GymListByAdcode> callback) {
        // Returns the same GymListByAdcode type as gymListByAdcode but sends no parameters.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/gym/getGymInfosByCoach"))
                .formData()
                .execute(callback);
    }
}
