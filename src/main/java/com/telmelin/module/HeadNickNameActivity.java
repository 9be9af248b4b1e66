/*
 * Hosts a screen built from activity_head_nick_name and an ActivityHeadNickNameViewModule. It
 * initialises the view module with a blank title and, when the result for request code 255 comes
 * back, has the view module upload the portrait.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityHeadNickNameBinding;
import com.telmelin.databinding.ActivityHeadNickNameViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PictureUtils;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/start/head")
public class HeadNickNameActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast holds because activity_head_nick_name generates ActivityHeadNickNameBinding.
        return createHeadNickNameViewModule((ActivityHeadNickNameBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        // Clears the title text shown for this screen.
        setTitle("");
        ((ActivityHeadNickNameViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_nick_name;
    }

    protected ActivityHeadNickNameViewModule createHeadNickNameViewModule(ActivityHeadNickNameBinding binding) {
        return new ActivityHeadNickNameViewModule(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 255 with an OK result is handled, and data is not checked. A cancelled
        // result, like code 0 or any other value, does nothing beyond super.
        if (PictureUtils.REQUEST_CAMERA == requestCode && resultCode == RESULT_OK) {
            ((ActivityHeadNickNameViewModule) mViewModule).uploadPortrait();
        }
    }
}
