/*
 * Drives a screen that lists course orders, with pull-to-refresh paging and a tab strip. init
 * fills the injected services, builds the adapter with the current coachType, hands it to the
 * binding, sets up the tabs and the refresh listener, then loads page one. coachType, read from
 * the bundle in onBundle, chooses both the screen title and, on every load, whether the coach or
 * the user order-list request is sent. All paging shares one cursor, minCourseId: the first page
 * sends 0 and resets the cursor, and each later page sends the smallest id seen so far and can
 * only lower it.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmelin.R;
import com.telmelin.adapter.MyCoachAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CourseSaledInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.CourseService;
import com.telmelin.module.MyCoachActivity;
import com.telmelin.utils.TabLayoutCommonAdapter;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.TabLayoutTools;
import com.dalbenix.common.utils.CollectionUtils;

import java.util.List;

public class ActivityMyCoachViewModule extends BaseViewModule<MyCoachActivity, ActivityMyCoachBinding>
        implements TabLayout.OnTabSelectedListener {

    @Autowired
    CoachService coachService;
    @Autowired
    CourseService courseService;
    private MyCoachAdapter adapter;
    private int coachType;
    /**
     * Long.MAX_VALUE means no id has been seen yet, so the first Math.min against it takes that id
     * unchanged.
     */
    private long minCourseId = Long.MAX_VALUE;

    public ActivityMyCoachViewModule(MyCoachActivity activity, ActivityMyCoachBinding binding) {
        super(activity, binding);
    }

    @Override
    public void init() {
        // Fills the @Autowired service fields; this has to happen before any load, because both
        // loaders call courseService.
        ARouter.getInstance().inject(this);
        // The adapter keeps the coachType in effect at this moment; nothing else in this class
        // calls setType again.
        adapter = new MyCoachAdapter(null, mPresenter).setType(coachType);
        mViewDataBinding.setAdapter(adapter);
        final List<String> stringList = ResourcesUtils.getStringList(mContext, R.array.coach_menu);
        TabLayoutCommonAdapter.setupTabs(mViewDataBinding.tabLayout, stringList);
        mViewDataBinding.tabLayout.addOnTabSelectedListener(this);
        // A single value from DensityUtil.a is passed as both indicator arguments.
        final int tabDrawable = DensityUtil.a(mContext, 8.0F);
        TabLayoutTools.setIndicator(mViewDataBinding.tabLayout, tabDrawable, tabDrawable);
        mViewDataBinding.tabLayout.setSelectedTabIndicatorColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
        // Callback a loads the next page and callback b reloads the first page.
        mViewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }

            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        // Page one is requested once immediately, without waiting for a pull.
        loadFirstPage();
    }

    public void loadFirstPage() {
        // Any nonzero coachType sends the coach request, and 0 sends the user request, which
        // matches the titles chosen in onBundle.
        if (coachType != 0) {
            // The first page always sends 0L, never the cursor.
            courseService.coachCourseOrderList(0L, new ResultCallback<CourseSaledInfo>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<CourseSaledInfo> temp) {
                    // replaceAll swaps out the whole list, and the cursor is then rebuilt from
                    // this page alone: ids 40, 37 and 52 give minCourseId 37.
                    adapter.replaceAll(temp);
                    // the list starts over, so the paging cursor does too
                    minCourseId = Long.MAX_VALUE;
                    for (final CourseSaledInfo info : temp) {
                        minCourseId = Math.min(info.getId(), minCourseId);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mViewDataBinding.refreshLayout.b(500);
                }
            });
        } else {
            courseService.userCourseOrderList(0L, new ResultCallback<CourseSaledInfo>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<CourseSaledInfo> temp) {
                    adapter.replaceAll(temp);
                    // the list starts over, so the paging cursor does too
                    minCourseId = Long.MAX_VALUE;
                    for (final CourseSaledInfo info : temp) {
                        minCourseId = Math.min(info.getId(), minCourseId);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mViewDataBinding.refreshLayout.b(500);
                }
            });
        }
    }

    public void loadNextPage() {
        if (coachType != 0) {
            // Sends the smallest id seen so far; if every earlier page was empty, the cursor is
            // still Long.MAX_VALUE and that value is sent.
            courseService.coachCourseOrderList(minCourseId, new ResultCallback<CourseSaledInfo>(mContext) {
                // Holds this page's result for onFinish; it stays null unless onReturnArray runs.
                List<CourseSaledInfo> courses;

                @Override
                public void onReturnArray(@NonNull List<CourseSaledInfo> temp) {
                    courses = temp;
                    // addAll appends, and the cursor only moves down: with minCourseId at 37 and
                    // new ids 30 and 33, it becomes 30.
                    adapter.addAll(temp);
                    for (final CourseSaledInfo info : temp) {
                        minCourseId = Math.min(info.getId(), minCourseId);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The refresh layout call depends on the page: c(300) when courses is empty,
                    // and c() when it has items.
                    if (CollectionUtils.isEmpty(courses)) {
                        mViewDataBinding.refreshLayout.c(300);
                    } else {
                        mViewDataBinding.refreshLayout.c();
                    }
                }
            });
        } else {
            // Same paging as the coach branch, but against the user order list.
            courseService.userCourseOrderList(minCourseId, new ResultCallback<CourseSaledInfo>(mContext) {
                List<CourseSaledInfo> courses;

                @Override
                public void onReturnArray(@NonNull List<CourseSaledInfo> temp) {
                    courses = temp;
                    adapter.addAll(temp);
                    for (final CourseSaledInfo info : temp) {
                        minCourseId = Math.min(info.getId(), minCourseId);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (CollectionUtils.isEmpty(courses)) {
                        mViewDataBinding.refreshLayout.c(300);
                    } else {
                        mViewDataBinding.refreshLayout.c();
                    }
                }
            });
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reloads from page one; the selected tab's position is never read, so which request is
        // sent depends on coachType alone.
        loadFirstPage();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBundle(final Bundle bundle) {
        // A bundle without this key reads as 0, which selects the user list and its title.
        coachType = bundle.getInt("key_type");
        if (coachType != 0) {
            mPresenter.setTitle("我的售课");
        } else {
            mPresenter.setTitle("我的私教");
        }
    }
}
