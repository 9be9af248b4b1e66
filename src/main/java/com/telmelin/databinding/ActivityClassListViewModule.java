/*
 * Drives the coach's class list screen. init injects the course service, creates a selectable
 * adapter, hands the adapter and this click handler to the binding, and wires pull-to-refresh so
 * that each refresh reloads the list. loadCourses fetches the coach's courses and converts each
 * one to the simpler item type the adapter shows. Clicking the new-class button opens the class
 * info screen through the router.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.adapter.PrivateClassAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CourseInfoForCoach;
import com.telmelin.model.response.CourseSimpleInfo;
import com.telmelin.model.service.CourseService;
import com.telmelin.module.ClassListActivity;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;

import java.util.ArrayList;
import java.util.List;

public class ActivityClassListViewModule extends BaseViewModule<ClassListActivity,ActivityClassListBinding> implements View.OnClickListener {

    private PrivateClassAdapter adapter;

    @Autowired
    CourseService courseService;

    public ActivityClassListViewModule(ClassListActivity classListActivity, ActivityClassListBinding mViewDataResource) {
        super(classListActivity, mViewDataResource);
    }

    @Override
    public void init() {
        // Must run first: it fills courseService, which loadCourses uses.
        ARouter.getInstance().inject(this);

        // The adapter starts with null data; its rows are supplied later by replaceAll.
        adapter=new PrivateClassAdapter(null,mPresenter)
                .setSelectable(true);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.setAdapter(adapter);
        mViewDataBinding.btnNewClass.setBackground(NormalConfigHelper.createShapeBuilder(mContext).build());
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses();
            }
        });

        loadCourses();
    }

    private void loadCourses(){

        courseService.listCoachCourses(new ResultCallback<CourseInfoForCoach>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<CourseInfoForCoach> list) {

                // Copies only id, poster, title and price into each item. An empty result replaces
                // the rows with an empty list, which clears the old ones.
                List<CourseSimpleInfo> list1=new ArrayList<>();
                for (CourseInfoForCoach i:list){
                    CourseSimpleInfo c=new CourseSimpleInfo();
                    c.setId(i.getId());
                    c.setPoster(i.getPoster());
                    c.setTitle(i.getTitle());
                    c.setPrice(i.getPrice());
                    list1.add(c);
                }
                adapter.replaceAll(list1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewDataBinding.refreshLayout.b(500);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Acts only when ClickUtils.a() returns false, and only on the new-class button; clicks on
        // any other id are ignored.
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                case R.id.btn_new_class:
                    ARouter.getInstance()
                            .build("/module/class/info")
                            .navigation();
                    break;
            }

        }
    }
}
