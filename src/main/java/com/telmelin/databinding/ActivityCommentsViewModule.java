/*
 * Loads a gym's comments into a pull-to-refresh list, paging by comment id. refreshComments asks
 * CommentService for the list with cursor 0 and replaces the adapter contents, while
 * loadMoreComments passes lastId and appends the result. Both callbacks lower lastId to the
 * smallest comment id received. gymId holds -1 until onBundle stores it, and the service is
 * injected at the start of init, before the first refreshComments call.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmelin.adapter.CommentsAdapter;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CommentInfo;
import com.telmelin.model.service.CommentService;
import com.telmelin.module.CommentsActivity;
import com.dalbenix.base.library.base.BaseViewModule;

import java.util.List;

/**
 * 评论列表ViewModule
 */
public class ActivityCommentsViewModule extends BaseViewModule<CommentsActivity, ActivityCommentsBinding> {

    @Autowired
    CommentService commentService;

    private long gymId = -1;
    /**
     * Paging cursor holding the smallest id seen; for example, ids 30, 29 and 28 leave it at 28
     * for the next loadMoreComments.
     */
    private long lastId = Long.MAX_VALUE;

    private CommentsAdapter adapter;

    public ActivityCommentsViewModule(CommentsActivity presenter, ActivityCommentsBinding dataBinding) {
        super(presenter, dataBinding);
    }

    @Override public void init() {
        ARouter.getInstance().inject(this);

        adapter = new CommentsAdapter(null, mPresenter);

        mViewDataBinding.setAdapter(adapter);

        // A maximum of zero recycled views for type 0 means rows of that type are never reused
        // from the pool.
        mViewDataBinding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);

        mViewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // a loads the next page; b resets the cursor to Integer.MAX_VALUE and reloads from the
            // start.
            @Override public void a(@NonNull RefreshLayout refreshLayout) {
                loadMoreComments();
            }

            @Override public void b(@NonNull RefreshLayout refreshLayout) {
                lastId = Integer.MAX_VALUE;
                refreshComments();
            }
        });

        refreshComments();
    }

    @Override public void onBundle(Bundle bundle) {
        gymId = bundle.getLong("key_gym_id");
    }

    private void refreshComments() {
        commentService.commentList(gymId, 0, new ResultCallback<CommentInfo>(mContext) {
            @Override public void onReturnArray(@NonNull List<CommentInfo> commentInfoList) {
                adapter.replaceAll(commentInfoList);
                for (CommentInfo commentInfo : commentInfoList) {
                    lastId = Math.min(commentInfo.getId(), lastId);
                }
                mViewDataBinding.refreshLayout.b(200);
            }
        });
    }

    private void loadMoreComments() {
        commentService.commentList(gymId, lastId, new ResultCallback<CommentInfo>(mContext) {
            @Override public void onReturnArray(@NonNull List<CommentInfo> commentInfoList) {
                adapter.addAll(commentInfoList);
                for (CommentInfo commentInfo : commentInfoList) {
                    lastId = Math.min(commentInfo.getId(), lastId);
                }
                if (commentInfoList.isEmpty()) {
                    mViewDataBinding.refreshLayout.c();
                } else {
                    mViewDataBinding.refreshLayout.c(300);
                }
            }
        });
    }

    /**
     * Opens /module/image with the title 查看图片; the chained withSerializable call receives key_dto and imageInfo.
     */
    public void openImage(ImageInfo imageInfo) {
        ARouter.getInstance()
                .build("/module/image")
                .withString("key_title", "查看图片")
                .withSerializable("key_dto", imageInfo)
                .navigation();
    }
}
