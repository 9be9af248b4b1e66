/*
 * Loads a paged list of bodybuilding records into a pull-to-refresh list through the injected
 * service. init injects the service, binds an adapter and the refresh listener, then loads the
 * first page. Refresh asks with cursor 0 and replaces the list, while load-more asks with the
 * smallest id seen so far and appends. The shared field minId is the paging cursor, and both
 * loaders update it from each returned record.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmelin.adapter.BodybuildingRecordAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.BodyBuildingRecordInfo;
import com.telmelin.model.service.BodybuildingService;
import com.telmelin.module.BodybuildingRecordActivity;
import com.dalbenix.base.library.base.BaseViewModule;

import java.util.List;

public class ActivityBodybuildingRecordViewModule extends BaseViewModule<BodybuildingRecordActivity, ActivityBodybuildingRecordBinding> {
    @Autowired
    BodybuildingService bodybuildingService;
    private BodybuildingRecordAdapter adapter;
    /**
     * Smallest record id received so far, sent as the load-more cursor; it stays at Long.MAX_VALUE
     * until a page with records arrives.
     */
    private long minId = Long.MAX_VALUE;

    public ActivityBodybuildingRecordViewModule(BodybuildingRecordActivity presenter, ActivityBodybuildingRecordBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        // Must run first, because the service field is null until injection and loadFirstPage
        // below calls it.
        ARouter.getInstance().inject(this);
        adapter = new BodybuildingRecordAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(adapter);
        mViewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        loadFirstPage();
    }

    private void loadFirstPage() {
        // The first page is requested with cursor 0, unlike loadMore, which sends minId.
        bodybuildingService.recordList(0, new ResultCallback<BodyBuildingRecordInfo>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<BodyBuildingRecordInfo> array) {
                // the list is replaced, so the paging cursor starts over
                minId = Long.MAX_VALUE;
                for (BodyBuildingRecordInfo info : array) {
                    if (info.getId() < minId) {
                        minId = info.getId();
                    }
                }
                adapter.replaceAll(array);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closing the indicator in onFinish rather than onReturnArray means it does not
                // depend on records arriving; it closes after a 500 ms delay.
                mViewDataBinding.refreshLayout.finishRefresh(500);
            }
        });
    }

    private void loadMore() {
        // Example: after a page with ids 40, 39 and 38, minId is 38, so this call sends 38 as the
        // cursor.
        bodybuildingService.recordList(minId, new ResultCallback<BodyBuildingRecordInfo>(mContext) {
            // loaded stays false unless onReturnArray runs, and finishLoadMore then reports the
            // load as unsuccessful; an empty page sets noMoreData so the list stops offering more.
            private boolean loaded;
            private boolean noMoreData;

            @Override
            public void onReturnArray(@NonNull List<BodyBuildingRecordInfo> array) {
                loaded = true;
                noMoreData = array.isEmpty();
                for (BodyBuildingRecordInfo info : array) {
                    if (info.getId() < minId) {
                        minId = info.getId();
                    }
                }
                adapter.addAll(array);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewDataBinding.refreshLayout.finishLoadMore(500, loaded, noMoreData);
            }
        });
    }
}
