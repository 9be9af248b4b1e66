package com.telmelin;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenix.base.library.base.BaseApplication;
import com.lzy.okgo.OkGo;

/**
 * The program's Application: BaseApplication's own start (crash handler, preferences).
 */
public class App extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().init(this);
        ARouter.init(this);
    }
}
