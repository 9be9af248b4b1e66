/*
 * Wraps coach endpoints: basic parameters, the apply and reapply flow, gym membership for coaches,
 * tags, details and phone lookup. Most methods are a single OKGoHelper POST. apply and reapply
 * first turn the request into a fastjson JSONObject, drop coachType2 unless coachType1 is 1, strip
 * empty values, then post the remaining map. No state is kept, so every result reaches the caller
 * only through its callback.
 */
package com.telmelin.model.service;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.CoachApplyRequest;
import com.telmelin.model.response.CoachBasicInfo;
import com.telmelin.model.response.CoachDetailInfo;
import com.telmelin.model.response.CoachListByGymId;
import com.telmelin.model.response.CoachTag;
import com.telmelin.model.response.DataResult;
import com.telmelin.model.response.GymSimpleInfoForCoach;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

import java.util.ArrayList;
import java.util.Set;

@Route(path = "/api/coach")
public class CoachService extends RouterServiceProvider {

    //教练基础信息列表
    public void basicInfo(ResultCallback<CoachBasicInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/listCoachBasicParams")).formData().execute(callback);
    }

    //获取已提交的教练申请信息
    public void reapplyInfo(ResultCallback<CoachApplyRequest> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/getApplyForCoachInfo")).formData().execute(callback);
    }

    //教练申请，供申请教练用
    public void apply(CoachApplyRequest request, ResultCallback callback) {
        // apply and reapply differ only in their endpoint, so any change to the filtering must be
        // made in both.
        OKGoHelper okGoHelper = OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/applyForCoach"));
        // JSON.toJSON turns the bean into a map-backed JSONObject keyed by property names, which
        // the next steps edit before posting.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(request);
        // coachType2 is sent only when coachType1 equals 1; for any other value it is dropped even
        // if set.
        if (request.getCoachType1() != 1) {
            jsonObject.remove("coachType2");
        }
        Set<String> keys = jsonObject.keySet();
        // Keys are copied into a list first, because removing entries while iterating the
        // JSONObject's live keySet would throw ConcurrentModificationException.
        ArrayList<String> list = new ArrayList<>(keys);
        for (String k : list) {
            // A key is dropped when its value is null (getString returns null, which isEmpty
            // treats as empty), an empty string, or prints as the text null. Example:
            // {coachType1:2, coachType2:5, name:"", intro:"hi"} ends as {coachType1:2,
            // intro:"hi"}.
            if (TextUtils.isEmpty(jsonObject.getString(k)) || TextUtils.equals(String.valueOf(jsonObject.get(k)), "null")) {
                jsonObject.remove(k);
            }
        }

        // 去掉空值后按键值对提交
        okGoHelper.params(jsonObject.getInnerMap()).formData().execute(callback);
    }

    public void reapply(CoachApplyRequest request, ResultCallback callback) {
        // Same filtering as apply, posted to the reapply endpoint; reapplyInfo returns the same
        // CoachApplyRequest type this method takes.
        OKGoHelper okGoHelper = OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/reapplyForCoach"));
        JSONObject jsonObject = (JSONObject) JSON.toJSON(request);
        if (request.getCoachType1() != 1) {
            jsonObject.remove("coachType2");
        }
        Set<String> keys = jsonObject.keySet();
        ArrayList<String> list = new ArrayList<>(keys);
        for (String k : list) {
            if (TextUtils.isEmpty(jsonObject.getString(k)) || TextUtils.equals(String.valueOf(jsonObject.get(k)), "null")) {
                jsonObject.remove(k);
            }
        }

        // 去掉空值后按键值对提交
        okGoHelper.params(jsonObject.getInnerMap()).formData().execute(callback);
    }

    //获取健身房中的教练信息
    public void coachInfoByGymId(long gymId, ResultCallback<CoachListByGymId> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/gym/getCoachInfosByGymId"))
                .params("gymId", gymId)
                .formData()
                .execute(callback);
    }

    //供教练入驻健身房用
    public void enterGym(String ids, ResultCallback<ResponseResult> callback) {
        // ids is sent as one string under newGymIds; any joining of several ids must be done by
        // the caller.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/gym/enterGym"))
                .params("newGymIds", ids)
                .formData()
                .execute(callback);
    }

    public void listGyms(ResultCallback<GymSimpleInfoForCoach> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/gym/listGyms"))
                .formData()
                .execute(callback);
    }

    public void outGym(String id, ResultCallback<ResponseResult> callback) {
        // outGym reuses the newGymIds key that enterGym sends, here with a single id string.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/gym/outGym"))
                .params("newGymIds", id)
                .formData()
                .execute(callback);
    }

    public void coachTags(ResultCallback<CoachTag> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/tag/list"))
                .formData()
                .execute(callback);
    }

    public void coachDetail(long coachId, ResultCallback<CoachDetailInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/getCoachDetail"))
                .params("coachId", coachId)
                .formData()
                .execute(callback);
    }

    public void getCoachPhone(String coachId, ResultCallback<DataResult> callback) {
        // Takes coachId as a String, while coachDetail takes a long; both go out under the same
        // coachId key.
        OKGoHelper.post(RequestUrl.buildUrl("/platform/coach/getPhone"))
                .params("coachId", coachId)
                .formData()
                .execute(callback);
    }
}
