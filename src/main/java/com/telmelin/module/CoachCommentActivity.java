/*
 * Hosts the coach-review screen. activity_coach_comment is bound to an
 * ActivityCoachCommentViewModule. After the base setup, onCreate titles the page, paints the
 * status bar white and calls init on that view module. The cast in onCreate depends on
 * bindingViewModule returning exactly this type.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachCommentBinding;
import com.telmelin.databinding.ActivityCoachCommentViewModule;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

/**
 * 教练评论
 */
@Route(path = "/module/coach/comment")
public class CoachCommentActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        // The cast only holds while getLayoutId returns activity_coach_comment, whose generated
        // binding class this is.
        return createCoachCommentViewModule((ActivityCoachCommentBinding) dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("评价");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCoachCommentViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_comment;
    }


    protected ActivityCoachCommentViewModule createCoachCommentViewModule(ActivityCoachCommentBinding coachCommentBinding) {
        return new ActivityCoachCommentViewModule(this, coachCommentBinding);
    }
}
