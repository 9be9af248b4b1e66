/*
 * Runs the entry screen by inflating its layout and wrapping the binding in an
 * ActivityEntryViewModule. It then sets white title text, a fixed title and a white status bar,
 * and calls init, so the screen's behaviour belongs to the view module.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityEntryBinding;
import com.telmelin.databinding.ActivityEntryViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/entry")
public class EntryActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId; any other
        // type throws ClassCastException.
        return createViewModule((ActivityEntryBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleTextColor(ResourcesUtils.getColor(this,R.color.white));
        setTitle("扫码入场");
        setStatusBar(ResourcesUtils.getColor(this, R.color.white));
        ((ActivityEntryViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityEntryViewModule createViewModule(ActivityEntryBinding binding) {
        // Each call builds a new view module tied to this activity and the given binding.
        return new ActivityEntryViewModule(this, binding);
    }
}
