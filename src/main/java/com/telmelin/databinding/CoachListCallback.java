/*
 * Passes a coach list result to the view module's coach adapter. When the request finishes, it
 * calls refreshLayout.b(500) on that module's binding.
 */
package com.telmelin.databinding;

import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CoachListByGymId;

class CoachListCallback extends ResultCallback<CoachListByGymId> {
    ActivityGymDetailViewModule viewModule;

    @Override
    public void onReturnModel(CoachListByGymId model) {
        bindCoaches(model);
    }

    public void bindCoaches(CoachListByGymId model) {
        viewModule.coachAdapter.replaceAll(model.getCoachInfos());
    }

    @Override
    public void onFinish() {
        // The parent's finish handling runs first, before the refresh layout call.
        super.onFinish();
        viewModule.mViewDataBinding.refreshLayout.b(500);
    }

    protected CoachListCallback() {
        super(null);
    }
}
