/*
 * Hosts a page through ActivityHtmlViewModule over activity_html. onCreate colours the toolbar,
 * title and status bar before init, and the back key is handed to the view module instead of
 * closing the screen.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityHtmlBinding;
import com.telmelin.databinding.ActivityHtmlViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/html")
public class HtmlActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because activity_html generates ActivityHtmlBinding.
        return createHtmlViewModule((ActivityHtmlBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar and status bar are white and the title text is color_333333.
        setToolbarColor(ResourcesUtils.getColor(this, R.color.white));
        setTitleTextColor(ResourcesUtils.getColor(this, R.color.color_333333));
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityHtmlViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    protected ActivityHtmlViewModule createHtmlViewModule(ActivityHtmlBinding binding) {
        return new ActivityHtmlViewModule(this, binding);
    }

    /**
     * super.onBackPressed is never called, so back does not finish the activity by itself; goBack
     * alone decides what a press does.
     */
    @Override
    public void onBackPressed() {
        ((ActivityHtmlViewModule) mViewModule).goBack();
    }
}
