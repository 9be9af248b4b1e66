/*
 * Runs the registration and login screen, which also acts as the landing point after a forced
 * logout. onResume finishes every other activity and cancels pending network calls when
 * ResultCallback has flagged a login start. Sticky EventBus messages deliver WeChat user info for
 * login, a version update shown at most once per cache period, and a download request that opens a
 * progress dialog. Back presses and back key-downs both go to exit().
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.telmelin.R;
import com.telmelin.databinding.ActivityRegisterBinding;
import com.telmelin.databinding.ActivityRegisterViewModule;
import com.telmelin.model.bean.VersionInfo;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.module.dialog.ProgressDialogFragment;
import com.telmelin.module.dialog.UpdateDialogFragment;
import com.telmelin.utils.LimitTimeCacheHelper;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.third.wechat.entity.WXUserInfo;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/register")
public class RegisterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast relies on getLayoutId returning activity_register, whose generated binding is
        // ActivityRegisterBinding.
        return createViewModule((ActivityRegisterBinding) dataBinding);
    }

    protected ActivityRegisterViewModule createViewModule(ActivityRegisterBinding dataBinding) {
        return new ActivityRegisterViewModule(this, dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("");
        ((ActivityRegisterViewModule) mViewModule).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves this as the only activity of its kind in the stack, so going back cannot return
        // to screens that were open before.
        ActivityStackManager.getInstance().finishOtherActivity(getClass());
        // The static flag is cleared only after every OkGo request has been cancelled; if
        // cancelling throws, the error is logged and the flag stays set for the next resume.
        if (ResultCallback.isIsStartLogin()) {
            try {
                OkGo.cancelAll(OkGo.getInstance().getOkHttpClient());
                ResultCallback.setIsStartLogin(false);
            } catch (Exception e) {
                Logger.d(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    @Subscribe(sticky = true)
    public void onSubscriberEvent(EventBusMessage event) {
        switch (event.getMessageTag()) {
            case "wechat_user_info":
                // Assumes the body is a WXUserInfo; a null body would fail at toString before the
                // login call.
                WXUserInfo userInfo = (WXUserInfo) event.getMessageBody();
                Logger.i(userInfo.toString());
                ((ActivityRegisterViewModule) mViewModule).loginWithWechat(userInfo);
                break;
            case "key_version_update":
                Logger.e("version", event.getMessageBody());
                // 判断之前是否已经显示更新页面
                Boolean showUpdateDialog = LimitTimeCacheHelper.getInstance().get("key_update_show", false);
                Logger.d("version" ,"mainActivity  showDialog:" + showUpdateDialog);
                // When the dialog was already shown, the sticky event is not removed and stays
                // available to later registrations.
                if (!showUpdateDialog) {
                    VersionInfo versionInfo = (VersionInfo) event.getMessageBody();
                    // The route "/normal/update" is expected to yield an UpdateDialogFragment
                    // carrying the VersionInfo under "key_info".
                    UpdateDialogFragment dialog = (UpdateDialogFragment) ARouter.getInstance().build("/normal/update", "dialog")
                            .withSerializable("key_info", versionInfo).navigation();
                    dialog.show(getSupportFragmentManager(), "dialog");
                    // Removing the sticky event keeps it from being replayed when this or another
                    // subscriber registers again.
                    EventBusHelper.removeStickyEvent(event);
                    // Records that the dialog was shown, using the two limits given, so later
                    // version events skip it while the cached value holds.
                    LimitTimeCacheHelper.getInstance().putWithLimits("key_update_show", true, 5000L, 50000L);
                }
                break;
            case "key_download":
                VersionInfo downloadInfo = (VersionInfo) event.getMessageBody();
                // The dialog receives the download URL and whether the update is forced; the two
                // limit values are left to the dialog.
                ProgressDialogFragment progressDialog = (ProgressDialogFragment) ARouter.getInstance().build("/update/progress", "dialog")
                        .withString("key_download_url", downloadInfo.getClientUrl())
                        .withBoolean("key_force_update", downloadInfo.isForceUpdate())
                        .navigation();
                progressDialog.show(getSupportFragmentManager(), "dialog");
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down is consumed and sent to exit(); the matching key-up still goes to the
        // default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Also routes back presses that do not pass through dispatchKeyEvent to exit(), so the default
     * finish never runs.
     */
    @Override
    public void onBackPressed() {
        exit();
    }
}
