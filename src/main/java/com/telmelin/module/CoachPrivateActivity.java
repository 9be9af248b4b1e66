/*
 * Runs the private-coach screen and feeds it the results of two picker screens. onCreate sets a
 * fixed title and a white status bar, then initialises the ActivityCoachPrivateViewModule.
 * onActivityResult hands that view module either a chosen gym id or a filter object, depending on
 * the request code.
 */
package com.telmelin.module;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityCoachPrivateBinding;
import com.telmelin.databinding.ActivityCoachPrivateViewModule;
import com.telmelin.model.dto.CoachPrivateSelectDto;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;

@Route(path = "/module/coach/private")
public class CoachPrivateActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        // The cast relies on the binding coming from the layout named in getLayoutId.
        return createViewModule((ActivityCoachPrivateBinding) binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_private;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("私人教练");
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        ((ActivityCoachPrivateViewModule) mViewModule).init();
    }

    /**
     * Create a View Model
     *
     * @return ViewModule The view model of base activity
     */
    protected ActivityCoachPrivateViewModule createViewModule(ActivityCoachPrivateBinding binding) {
        return new ActivityCoachPrivateViewModule(this, binding);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled or other results leave the view module
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (20 == requestCode) {
                // A missing key_store_info extra gives -1, which is passed to setGymId unchanged.
                long id = data.getLongExtra("key_store_info", -1L);
                ((ActivityCoachPrivateViewModule) mViewModule).setGymId(id);
            }
            else if (21 == requestCode) {
                // A missing key_dto extra gives null, and a Serializable of another type throws
                // ClassCastException at this cast.
                CoachPrivateSelectDto dto = (CoachPrivateSelectDto) data.getSerializableExtra("key_dto");
                ((ActivityCoachPrivateViewModule) mViewModule).setSelectDto(dto);
            }
        }
    }
}
