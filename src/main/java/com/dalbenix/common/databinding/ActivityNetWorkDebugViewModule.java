/*
 * Fills the network-debug screen: one ResultAdapter row per recorded request, and the base URL on
 * a button that opens the text-input dialog; a confirmed address becomes the base URL and joins
 * the cached base URLs.
 */
package com.dalbenix.common.databinding;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.common.adapter.ResultAdapter;
import com.dalbenix.common.dialog.TextInputDialogFragment;
import com.dalbenix.common.model.bean.NetWorkDebugInfo;
import com.dalbenix.common.model.net.RequestUrl;
import com.dalbenix.common.module.NetWorkDebugActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is the activity, which supplies the intent, the fragment manager and the adapter's
 * presenter.
 */
public class ActivityNetWorkDebugViewModule extends BaseViewModule<NetWorkDebugActivity, ActivityNetWorkDebugBinding> {

    public ActivityNetWorkDebugViewModule(NetWorkDebugActivity mPresenter, ActivityNetWorkDebugBinding mViewDataBinding) {
        super(mPresenter, mViewDataBinding);
    }

    @Override
    public void init() {
        // The cast is unchecked; a missing extra yields an empty list, so the adapter never
        // receives null.
        List<NetWorkDebugInfo> records = (List<NetWorkDebugInfo>) mPresenter.getIntent().getSerializableExtra("key_network_debug_list");
        mViewDataBinding.setAdapter(new ResultAdapter(records != null ? records : new ArrayList<NetWorkDebugInfo>(), mPresenter));
        // The button shows the base URL that is current when the screen opens.
        mViewDataBinding.baseUrlButton.setText(RequestUrl.getBaseUrl());
        mViewDataBinding.baseUrlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBaseUrl();
            }
        });
    }

    /**
     * The router builds the dialog from its path, titled "输入地址" and prefilled with the current
     * base URL; the cast assumes that path leads to a TextInputDialogFragment.
     */
    private void changeBaseUrl() {
        TextInputDialogFragment fragment = (TextInputDialogFragment) ARouter.getInstance()
                .build("/zxl/input/text", "common")
                .withString("dialog_fragment_title", "输入地址")
                .withString("dialog_fragment_text", RequestUrl.getBaseUrl())
                .navigation();
        // The callback is set before the dialog is shown, so a confirm always has a receiver.
        fragment.setCallback(new TextInputDialogFragment.Callback() {
            @Override
            public void onConfirm(String url) {
                // The new address takes effect before the button text and the cache are updated.
                RequestUrl.setBaseUrl(url);
                mViewDataBinding.baseUrlButton.setText(url);
                // The cache is read with an empty default. An address that is already present
                // leaves the stored list untouched; a new one is appended and the whole list is
                // written back.
                List<String> cache = PreferenceHelper.getValue("key_base_url_cache", new ArrayList<String>());
                if (!cache.contains(url)) {
                    cache.add(url);
                    PreferenceHelper.insert("key_base_url_cache", cache);
                }
            }
        });
        // The dialog is shown under the tag "common" in the activity's fragment manager.
        fragment.show(mPresenter.getSupportFragmentManager(), "common");
    }
}
