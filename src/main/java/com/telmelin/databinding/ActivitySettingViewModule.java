/*
 * Runs the general settings screen. init registers this class as the binding's click listener,
 * shows the app version name and computes the cache label. refreshCacheSize sums the values for
 * two cache directories and formats the total with a unit and a color. The cache row's confirm
 * dialog clears those same directories and then calls refreshCacheSize again, so the label
 * updates. The other rows navigate to ARouter paths.
 */
package com.telmelin.databinding;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.FileUtils;
import com.linsh.utilseverywhere.module.unit.FileSize;
import com.telmelin.R;
import com.telmelin.module.SettingActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.Constant;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.AppUtils;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.common.dialog.ConfirmDialogFragment;

import java.io.File;

/**
 * 通用设置页面的viewModule
 */

public class ActivitySettingViewModule extends BaseViewModule<SettingActivity, ActivitySettingBinding>
        implements View.OnClickListener {
    public ActivitySettingViewModule(SettingActivity context, ActivitySettingBinding dataBinding) {
        super(context, dataBinding);
    }

    @Override
    public void init() {
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.tvVersionCode.setText(String.valueOf(AppUtils.getVersionName(mContext)));
        refreshCacheSize();
    }

    private void refreshCacheSize() {
        // The same two directories, Constant.picPath and Constant.imagePath, are passed to
        // FileUtils.a on confirm, so the label and the deletion cover the same paths.
        File d = new File(Constant.picPath);
        File i = new File(Constant.imagePath);
        long dl = FileUtils.b(d);
        long il = FileUtils.b(i);
        long cacheSize = dl + il;

        // All comparisons are strict, so 1024 stays "1024B" while 1025 goes to the KB branch. In
        // the byte case the text color is left as it was.
        String cache = String.format("%sB", cacheSize);
        // The GB branch is taken above 1073741824 and always uses color_ff5000.
        if (cacheSize > 1024 * 1024 * 1024) {
            cache = String.format("%sGB", NumberUtil.numberScale(FileSize.a(cacheSize, 3)));
            mViewDataBinding.tvCacheSize.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
        } else if (cacheSize > 1024 * 1024) {
            float cacheMB = FileSize.a(cacheSize, 2);
            cache = String.format("%sMB", NumberUtil.numberScale(cacheMB));
            // The FileSize.a result for scale 2 is compared to 100: above 100 gives color_ff5000,
            // otherwise color_333333.
            if (cacheMB > 100) {
                mViewDataBinding.tvCacheSize.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
            } else {
                mViewDataBinding.tvCacheSize.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
            }
        } else if (cacheSize > 1024) {
            cache = String.format("%sKB", NumberUtil.numberScale(FileSize.a(cacheSize, 1)));
            mViewDataBinding.tvCacheSize.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
        }
        mViewDataBinding.tvCacheSize.setText(cache);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true, the click is dropped before any routing.
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_person_data:
                ARouter.getInstance().build("/module/person/data").navigation();
                break;
            case R.id.tv_safe:
                ARouter.getInstance().build("/module/safe").navigation();
                break;
            // tv_about and tv_version both open "/module/develop".
            case R.id.tv_about:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            case R.id.tv_agreement:
                // The page loads "protocol.html" with "asset" as its source and a fixed title.
                ARouter.getInstance().build("/module/html").withString("key_html_from", "asset")
                        .withString("key_title", "示例平台相关协议与隐私政策").withString("key_content", "protocol.html").navigation();
                break;
            case R.id.tv_cache:
                BusinessHelper.showStyledConfirmDialog(mPresenter.getSupportFragmentManager(),
                        NormalConfigHelper.createTextStyle(mContext).text("删除缓存"),
                        NormalConfigHelper.createTextStyle(mContext).text("将删除本地的资源缓存，是否继续"),
                        new ConfirmDialogFragment.Confirm() {
                            @Override
                            public void onConfirm() {
                                // Deletion happens only in onConfirm; cancelling the dialog leaves
                                // both directories and the label untouched.
                                File d = new File(Constant.picPath);
                                FileUtils.a(d);
                                File i = new File(Constant.imagePath);
                                FileUtils.a(i);
                                refreshCacheSize();
                            }
                        });
                break;
            case R.id.tv_version:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
        }
    }
}
