/*
 * Hosts the main tabbed screen by binding activity_main to an ActivityMainViewModule and listening
 * on EventBus from onCreate to onDestroy. A sticky subscriber acts on four tags. It selects a tab,
 * shows an update dialog throttled through LimitTimeCacheHelper, shows a download progress dialog,
 * and posts the bind-gym dialog to the UI thread. The update and progress dialogs are fetched
 * through ARouter and shown on the top activity from ActivityStackManager, which need not be this
 * one. Back presses and back-key events both end in exit().
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telmelin.R;
import com.telmelin.databinding.ActivityMainBinding;
import com.telmelin.databinding.ActivityMainViewModule;
import com.telmelin.model.bean.VersionInfo;
import com.telmelin.module.dialog.ProgressDialogFragment;
import com.telmelin.module.dialog.UpdateDialogFragment;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.LimitTimeCacheHelper;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/home")
public class MainActivity extends BaseActivity {
    private boolean visible = true;

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because activity_main generates ActivityMainBinding.
        return createMainViewModule((ActivityMainBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering delivers any stored sticky EventBusMessage right away, so a tab choice or
        // update notice posted before this screen existed is still handled.
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("");
        ((ActivityMainViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    protected ActivityMainViewModule createMainViewModule( ActivityMainBinding binding) {
        return new ActivityMainViewModule(this, binding);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * With sticky = true and one message class, only the latest sticky EventBusMessage of any tag
     * is kept and replayed to a new registration.
     */
    @Override
    @Subscribe(sticky = true)
    public void onSubscriberEvent(final EventBusMessage event) {
        switch (event.getMessageTag()) {
            // For this tag the body must be an Integer tab index, otherwise the cast throws.
            case "key_select_page":
                ((ActivityMainViewModule) mViewModule).selectTab(((Integer) event.getMessageBody()));
                break;

            case "key_version_update":
                Logger.e("version", event.getMessageBody());
                // Defaults to false, so the dialog shows when nothing is stored under
                // key_update_show.
                Boolean showDialog = LimitTimeCacheHelper.getInstance().get("key_update_show", false);
                Logger.d("version", "mainActivity  showDialog:" + showDialog);
                if (!showDialog) {
                    // The dialog goes on the top activity's fragment manager, which can belong to
                    // another screen than this one.
                    BaseActivity activity = (BaseActivity) ActivityStackManager.getInstance().top();
                    VersionInfo info = (VersionInfo) event.getMessageBody();
                    // The /normal/update route must resolve to an UpdateDialogFragment, or the
                    // cast fails; the VersionInfo travels under key_info.
                    UpdateDialogFragment dialog = (UpdateDialogFragment) ARouter.getInstance()
                            .build("/normal/update", "dialog")
                            .withSerializable("key_info", info)
                            .navigation();
                    dialog.show(activity.getSupportFragmentManager(), "dialog");
                    // The sticky message is removed only after the dialog is shown, so a
                    // suppressed notice stays stored and is replayed on the next registration.
                    EventBusHelper.removeStickyEvent(event);
                    // 2 * 60 * 60 * 1000 = 7,200,000, which is two hours counted in milliseconds.
                    // For example, a second update message inside that window reads true and shows
                    // nothing.
                    LimitTimeCacheHelper.getInstance().putWithLimits("key_update_show", true, -1L, 2 * 60 * 60 * 1000L);
                }
                break;
            case "key_download":

                // Unlike the update case, no flag is checked and the message is not removed, so
                // each delivery of this tag opens another progress dialog.
                BaseActivity activity = (BaseActivity) ActivityStackManager.getInstance().top();
                VersionInfo info = (VersionInfo) event.getMessageBody();
                // The progress dialog receives the client URL and the force-update flag taken from
                // the same VersionInfo.
                ProgressDialogFragment progressDialog = (ProgressDialogFragment) ARouter.getInstance()
                        .build("/update/progress", "dialog")
                        .withString("key_download_url", info.getClientUrl())
                        .withBoolean("key_force_update", info.isForceUpdate())
                        .navigation();
                progressDialog.show(activity.getSupportFragmentManager(), "dialog");

                break;
            case "key_binding_gym_dialog":
                // The subscriber runs on the poster's thread by default, so showing the dialog is
                // posted to the UI thread; it uses this activity's fragment manager, not the top
                // activity's.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BusinessHelper.showBindGymDialog(getSupportFragmentManager());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, always with this class as the argument, just as the login screen
        // does.
        ActivityStackManager.getInstance().finishOtherActivity(getClass());
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of back is consumed and sent to exit(); the ACTION_UP and all other
        // keys still go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
