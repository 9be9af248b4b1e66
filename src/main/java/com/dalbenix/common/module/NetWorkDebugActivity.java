/*
 * The network-debug screen (route /common/net/debug): lists the recorded requests handed to it
 * under "key_network_debug_list" and shows the base URL, which can be changed from there.
 */
package com.dalbenix.common.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.ActivityNetWorkDebugBinding;
import com.dalbenix.common.databinding.ActivityNetWorkDebugViewModule;

@Route(path = "/common/net/debug", group = "common")
public class NetWorkDebugActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return new ActivityNetWorkDebugViewModule(this, (ActivityNetWorkDebugBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("网络调试");
        ((ActivityNetWorkDebugViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_work_debug;
    }
}
