/*
 * Exposes the exercise home list as a stateless routable service; its single method posts with no
 * parameters and no formData() call, and returns its result only through the callback.
 */
package com.telmelin.model.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.model.net.OKGoHelper;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.ExerciseInfo;
import com.telmelin.utils.RequestUrl;
import com.dalbenix.base.library.router.RouterServiceProvider;

@Route(path = "/api/exercise")
public class ExerciseService extends RouterServiceProvider {

    /**
     * 运动首页
     */
    public void exerciseList(ResultCallback<ExerciseInfo> callback) {
        OKGoHelper.post(RequestUrl.buildUrl("/platform/exercise/list")).execute(callback);
    }
}
