package com.telmelin;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenix.base.library.base.BaseApplication;
import com.dalbenix.base.tools.PreferenceHelper;
import com.lzy.okgo.OkGo;
import com.telmelin.utils.BusinessHelper;

/**
 * The program's Application: BaseApplication's own start (crash handler, preferences), then
 * OkGo, ARouter and the saved login.
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        ARouter.init(this);
        // A login saved before the program ended still holds: its token goes back into the
        // requests' Authorization header.
        String token = PreferenceHelper.getValue("key_login_info", "");
        if (!TextUtils.isEmpty(token)) {
            BusinessHelper.saveLoginToken(token);
        }
    }
}
