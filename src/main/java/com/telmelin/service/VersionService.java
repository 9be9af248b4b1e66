/*
 * Runs an app upgrade check through Bugly's Beta module and announces a newer version over
 * EventBus. onHandleIntent configures and starts Bugly, and then checkAppState decides whether to
 * call updateBugly. That decision depends on the time since lastCheckTime and on whether the app
 * has come back to the foreground. updateBugly either posts a key_version_update message with a
 * filled VersionInfo or, when no upgrade info exists, schedules itself again using retryDelays and
 * retryCount.
 */
package com.telmelin.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.telmelin.model.bean.VersionInfo;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.AppUtils;
import com.dalbenix.base.tools.log.Logger;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class VersionService extends IntentService implements LifecycleProvider<ActivityEvent> {
    /**
     * This subject backs bindToLifecycle, which the retry stream in updateBugly is composed with.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public VersionService() {
        super("VersionService");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
            Logger.e(TAG,"VersionService start");
            // Both flags are set before Bugly.init, which leaves the Beta.checkUpgrade call in
            // updateBugly as this class's only check.
            Beta.autoCheckUpgrade = false;
            Beta.enableNotification = false;
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            checkAppState();
    }
    private final static String TAG  = "VersionService";

    @SuppressLint("CheckResult")
    private void updateBugly() {
        //腾讯bugly检查更新
        Logger.e(TAG, "updateBugly");
        Beta.checkUpgrade(false,true);
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        String currentVersionName = AppUtils.getVersionName(this);
        // The time is recorded before the result is known, so a failed check also restarts the
        // 30-minute window in checkAppState.
        lastCheckTime = System.currentTimeMillis();
        if (upgradeInfo!=null){
            //检查更新成功
            int upGradeType = upgradeInfo.upgradeType;
            Logger.e("zxl","upgradeInfo:"+upGradeType+" currentVersionName:"+currentVersionName);
                int versionCode = upgradeInfo.versionCode;
                int localCode = AppUtils.getVersionCode(this);
                String clientVersionName = upgradeInfo.versionName;
                //之前有升级版本  则提示升级
                if (localCode<versionCode || compareVersionNames(currentVersionName, clientVersionName)<0){
                    VersionInfo versionInfo = new VersionInfo();
                    versionInfo.setClientUrl(upgradeInfo.apkUrl);
                    // The force flag is true only for upgradeType 2, and every other type gives an
                    // optional update.
                    versionInfo.setForceUpdate(upGradeType== 2);
                    versionInfo.setVersion(upgradeInfo.versionName);
                    versionInfo.setNewVersion(true);
                    versionInfo.setUpdateDescription(upgradeInfo.newFeature);
                    //提示有新版本 请升级
                    EventBusHelper.postSticky(EventBusMessage.assembleMessage("key_version_update",versionInfo));
                    stopSelf();
                }
        }else {
            //检查更新失败 一分钟后尝试重试 然后 3分钟 5分钟 10分钟 共4次
            if (retryCount<retryDelays.length){
                Flowable.timer(retryDelays[retryCount], TimeUnit.MINUTES).compose(bindToLifecycle()).subscribe(new Consumer(){
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        retry((Long) o);
                    }

                    public void retry(@NonNull Long aLong) {
                        try {
                            updateBugly();
                        } catch (Exception e) {
                            Logger.d(e);
                        }
                    }
                });
                // The counter is incremented after the delay was read, so the next failure uses
                // the next entry.
                retryCount++;
            }
        }
    }

    private static int compareVersionNames(String local, String remote) {
        String[] l = local.split("\\.");
        String[] r = remote.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            String a = i < l.length ? l[i].replaceAll("\\D.*", "") : "";
            String b = i < r.length ? r[i].replaceAll("\\D.*", "") : "";
            long x = a.isEmpty() ? 0 : Long.parseLong(a);
            long y = b.isEmpty() ? 0 : Long.parseLong(b);
            if (x != y) return x < y ? -1 : 1;
        }
        return 0;
    }

    int retryCount = 0;
    int[] retryDelays = {1,3,5,10};
    boolean isAppForeground = true;
    long lastCheckTime = 0;
    private void checkAppState(){
        Logger.v(TAG,"checkAppState:"+isAppForeground);
        // 距上次检查超过30分钟则直接检查更新
        if (System.currentTimeMillis()-lastCheckTime>1800000L){
            retryCount = 0;
            try {
                updateBugly();
            } catch (Exception e) {
                Logger.d(e);
            }
        }else {
            // Within the 30 minutes, a check happens only when isAppForeground was false and
            // AppUtils.a() now returns true; otherwise the flag is just refreshed from that call.
            if (!isAppForeground){
                isAppForeground = com.linsh.utilseverywhere.AppUtils.a();
                if (isAppForeground){
                    retryCount = 0;
                    try {
                        updateBugly();
                    } catch (Exception e) {
                        Logger.d(e);
                    }
                }
            }else {
                isAppForeground = com.linsh.utilseverywhere.AppUtils.a();
            }
            Logger.v(TAG,"checkAppState:"+isAppForeground);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("VersionService onDestroy");
    }

    @NonNull
    @Override
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle(){
        // The transformer is derived from lifecycleSubject, so the retry stream follows the
        // ActivityEvent values that subject carries.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
