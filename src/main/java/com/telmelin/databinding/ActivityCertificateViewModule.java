/*
 * Shows a list of images from paths passed in the launching bundle. onBundle stores the paths, and
 * init wraps each one in an ImageInfo with fixed sizing, hands the list to an ImageListAdapter and
 * binds it. Pulling to refresh only closes the indicator, since nothing is reloaded. showImage
 * opens the image viewer route for one entry.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.adapter.ImageListAdapter;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.module.CertificateActivity;
import com.dalbenix.base.library.base.BaseViewModule;

import java.util.ArrayList;
import java.util.List;

public class ActivityCertificateViewModule extends BaseViewModule<CertificateActivity, ActivityCertificateBinding> {

    private ImageListAdapter adapter;
    /**
     * Set only in onBundle and iterated in init, so onBundle must run before init, or init throws
     * NullPointerException.
     */
    private List<String> imagePaths;

    public ActivityCertificateViewModule(CertificateActivity presenter, ActivityCertificateBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        List<ImageInfo> infoList = new ArrayList<>();
        for (String path : imagePaths) {
            ImageInfo info = new ImageInfo(path);
            info.width(-1).height(DensityUtil.a(mContext, 180)).marginTop(DensityUtil.a(mContext, 15));
            infoList.add(info);
        }
        adapter = new ImageListAdapter(infoList, mPresenter);
        mViewDataBinding.setAdapter(adapter);
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Nothing is reloaded; the indicator simply closes after 500 ms.
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        mViewDataBinding.refreshLayout.finishRefresh(500);
    }

    @Override
    public void onBundle(Bundle bundle) {
        imagePaths = bundle.getStringArrayList("key_path");
    }

    public void showImage(ImageInfo imageInfo) {
        // Passes a title and the ImageInfo as extras to the /module/image route.
        ARouter.getInstance().build("/module/image").withString("key_title", "查看图片").withSerializable("key_dto", imageInfo).navigation();
    }
}
