/*
 * Downloads an APK from a URL passed in the fragment arguments and shows a percentage through a
 * data-bound ObservableInt. It then hands the finished file to the system installer. onBundle
 * reads the URL and the force flag and calls startDownload, which registers a download listener
 * tagged with the URL. On error, the listener schedules a retry on the main thread or gives up and
 * dismisses; on finish, it schedules the install. The apkFile and shouldDismiss fields link that
 * listener to onResume, which closes the dialog when the user returns from the installer, and
 * onDestroy unregisters the listener by the same URL tag.
 */
package com.telmelin.module.dialog;

import android.annotation.SuppressLint;
import android.databinding.ObservableInt;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.telmelin.R;
import com.telmelin.databinding.FragmentDialogProgresssBinding;
import com.dalbenix.base.library.base.BaseApplication;
import com.dalbenix.base.library.base.BaseDialogFragment;
import com.dalbenix.base.tools.AppUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

@Route(path = "/update/progress", group = "dialog")
public class ProgressDialogFragment extends BaseDialogFragment<FragmentDialogProgresssBinding> {
    /**
     * When true, onError retries without limit and installApk never marks the dialog for
     * dismissal, so it stays open after the installer returns.
     */
    private boolean isForceUpdate;
    private String downloadUrl;
    /**
     * Bound to the layout in onBundle; holds the percentage computed in onProgress and onFinish.
     */
    private ObservableInt progressValue = new ObservableInt();
    /**
     * Counts retries of non-forced downloads for this fragment instance; it is never reset.
     */
    private int retryCount;
    /**
     * Assigned only in onFinish; onResume dismisses only once this is non-null.
     */
    private File apkFile = null;
    private boolean shouldDismiss = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Back presses and outside taps can't close the dialog, so it closes only through the
        // dismiss calls in this class.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_progresss;
    }

    @Override
    protected void onBundle(Bundle bundle) {
        mViewDataBinding.setProgress(progressValue);
        downloadUrl = bundle.getString("key_download_url");
        isForceUpdate = bundle.getBoolean("key_force_update");

        // Must run after downloadUrl and isForceUpdate are read, since the listener and request
        // both use them.
        startDownload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are needed: apkFile proves the download finished, and shouldDismiss is set
        // only for a non-forced update that was visible when the installer launched, or on the
        // give-up path.
        if (apkFile != null && shouldDismiss) {
            try {
                dismiss();
            } catch (Exception e) {
                // An exception from dismiss is logged so onResume still returns normally.
                Logger.e(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (downloadUrl != null) {
            // The listener was registered with downloadUrl as its tag, so unregistering by that
            // tag stops callbacks reaching this destroyed fragment while the task itself stays in
            // OkDownload.
            DownloadTask task = OkDownload.getInstance().getTask(downloadUrl);
            if (task != null) {
                task.unRegister(downloadUrl);
            }
        }
        super.onDestroy();
    }

    private void startDownload() {
        // The URL serves as both task tag and request target, and the file name is fixed, so every
        // download here writes to the same file name.
        OkDownload.request(downloadUrl, OkGo.<File>get(downloadUrl))
                .fileName("com.telmelin.apk")
                .save()
                .register(new DownloadListener(downloadUrl) {
                    @Override
                    public void onStart(Progress progress) {
                        Logger.d("zxl", "onStart");
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        Logger.d("zxl", "current," + (int) (progress.currentSize * 100 / progress.totalSize));
                        // The division is done in long arithmetic before the cast, for example
                        // 3,500,000 of 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50.
                        progressValue.set((int) (progress.currentSize * 100 / progress.totalSize));
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onError(Progress progress) {
                        Logger.d("zxl", "onError");
                        // retryCount is checked before it is incremented, so a non-forced download
                        // retries at counts 0, 1, 2 and 3 and gives up on the fifth failure.
                        if (isForceUpdate || retryCount <= 3) {
                            // Forced updates retry indefinitely; otherwise give up after a few retries.
                            retryCount++;
                            // After 500 ms on the main thread, startDownload registers a fresh
                            // listener on the same URL tag and starts again.
                            Flowable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            startDownload();
                                        }
                                    });
                        } else {
                            try {
                                shouldDismiss = true;
                                dismiss();
                            } catch (Exception e) {
                                Logger.e(e);
                            }
                            // The toast is shown even if dismiss threw.
                            Toasty.center(mContext, "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u914d\u7f6e").show();
                        }
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        Logger.d("zxl", "onFinish");
                        progressValue.set((int) (progress.currentSize * 100 / progress.totalSize));
                        // installApk only schedules the launch, so apkFile is already set before
                        // the installer opens and before onResume can run again.
                        installApk(file);
                        apkFile = file;
                    }

                    @Override
                    public void onRemove(Progress progress) {
                        Logger.d("zxl", "onRemove");
                    }
                })
                .start();
    }

    @SuppressLint("CheckResult")
    private void installApk(final File apk) {
        // Waits 300 ms on the main thread before launching the installer.
        Flowable.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // isVisible is read at launch time, so a fragment that is not visible then
                        // is not marked, and onResume later leaves it open.
                        if (!isForceUpdate && isVisible()) {
                            // Dismiss on return from the installer unless the update is forced.
                            shouldDismiss = true;
                        }
                        AppUtils.installApk(mContext, BaseApplication.getPkgName(), apk);
                    }
                });
    }
}
