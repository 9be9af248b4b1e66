/*
 * Fills one review row in a list with its date, avatar, name, text and star score, then a picture
 * area chosen by how many comma-separated image addresses the review carries. bindingData, called
 * by the base holder with the row's item, casts it and hands off to bindComment. bindComment hides
 * the picture views first, because holders are reused across rows. Several pictures go to a new
 * ImageAdapter set on the binding, with the nested list's height sized to the number of rows of
 * three. A single picture goes to ivComment, whose callback posts that picture's address under
 * "key_pick_image".
 */
package com.telmelin.adapter;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.telmelin.R;
import com.telmelin.databinding.ItemCommentsBinding;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.model.response.CommentInfo;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.StringUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommentsViewHolder extends BaseViewHolder {
    /**
     * Kept per holder so every avatar load reuses the same transformation instead of allocating
     * one per bind.
     */
    private com.bumptech.glide.load.resource.bitmap.CircleCrop circleCrop;

    public CommentsViewHolder(ItemCommentsBinding itemViewDataBinding, Presenter presenter) {
        super(itemViewDataBinding, presenter);
        circleCrop = new CircleCrop();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindingData(Object data, int position) {
        // The adapter's items must be CommentInfo; any other type fails here with
        // ClassCastException.
        CommentInfo comment = (CommentInfo) data;
        bindComment(comment, position);
    }


    @SuppressLint("CheckResult")
    protected void bindComment(final CommentInfo comment, int position) {
        ((ItemCommentsBinding) mItemViewDataBinding).tvDate.setText(comment.getCreationTime());
        WidgetBindingAdapter.imageLoader(((ItemCommentsBinding) mItemViewDataBinding).ivHead, comment.getPortrait(), R.drawable.icon_headimg, R.drawable.icon_headimg, circleCrop);
        ((ItemCommentsBinding) mItemViewDataBinding).tvName.setText(comment.getNickname());
        ((ItemCommentsBinding) mItemViewDataBinding).tvContent.setText(comment.getComment());
        ((ItemCommentsBinding) mItemViewDataBinding).ratingBarScore.setStar(comment.getTotalStars());
        ((ItemCommentsBinding) mItemViewDataBinding).ivComment.setVisibility(View.GONE);
        ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.setVisibility(View.GONE);
        // A fresh adapter on every bind, so images from a previously bound row never carry over;
        // it stays empty when the review has no pictures.
        ImageAdapter mAdapter = new ImageAdapter(null, mPresenter);
        String pics = comment.getPics();
        // Null and "" both skip straight to showing viewBottom.
        if (!TextUtils.isEmpty(pics)) {
            String[] picsArray = pics.split(",");
            // Possible even for non-empty text: ",,".split(",") drops trailing empty strings and
            // returns a zero-length array.
            if (picsArray.length == 0) {
                ((ItemCommentsBinding) mItemViewDataBinding).ivComment.setVisibility(View.GONE);
                ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.setVisibility(View.GONE);
                ((ItemCommentsBinding) mItemViewDataBinding).viewBottom.setVisibility(View.VISIBLE);
            } else if (picsArray.length == 1) {
                ((ItemCommentsBinding) mItemViewDataBinding).viewBottom.setVisibility(View.GONE);
                ((ItemCommentsBinding) mItemViewDataBinding).ivComment.setVisibility(View.VISIBLE);
                ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.setVisibility(View.GONE);
                // The single split entry is passed; -1 placeholders and no transformation are
                // used.
                WidgetBindingAdapter.imageLoader(((ItemCommentsBinding) mItemViewDataBinding).ivComment, picsArray[0], -1, -1, null);
            } else {
                ((ItemCommentsBinding) mItemViewDataBinding).viewBottom.setVisibility(View.GONE);
                ((ItemCommentsBinding) mItemViewDataBinding).ivComment.setVisibility(View.GONE);
                ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.setVisibility(View.VISIBLE);
            }
            // rows of three images each
            int num = 0;
            // Rounds the row count up: 4 pictures give 4 / 3 = 1 plus 1 = 2 rows, 6 give exactly
            // 2, and 0 gives a height of 0. This runs in every branch, including the
            // single-picture case where the list is hidden.
            if (picsArray.length % 3 != 0) {
                num = 1;
            }
            int hh = picsArray.length / 3 + num;
            ViewGroup.LayoutParams layoutParams = ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.getLayoutParams();
            // Requires the list's parent to be a ConstraintLayout; any other parent makes this
            // cast throw.
            ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) layoutParams;
            layout.height = hh * DensityUtil.a(mContext, 117);
            ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.setLayoutParams(layout);

            List<ImageInfo> imageInfoList = new ArrayList<>();
            for (int i = 0; i < picsArray.length; i++) {
                String s = picsArray[i];
                // Blank entries such as the middle one in "a,,b" are skipped, so the adapter can
                // hold fewer images than the split produced (2 here, while the length of 3 gave
                // one row).
                if (!StringUtils.isEmpty(s)) {
                    imageInfoList.add(new ImageInfo(s).useDefaultSize(true));
                }
            }
            Logger.e("test", imageInfoList.size());
            Logger.e("test", imageInfoList);
            // Replaces the adapter's contents with the parsed list before the adapter is attached
            // to the binding below.
            mAdapter.replaceAll(imageInfoList);
        } else {
            ((ItemCommentsBinding) mItemViewDataBinding).viewBottom.setVisibility(View.VISIBLE);
        }
        ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.clearDisappearingChildren();
        ((ItemCommentsBinding) mItemViewDataBinding).recyclerView.clearOnChildAttachStateChangeListeners();
        ((ItemCommentsBinding) mItemViewDataBinding).setAdapter(mAdapter);

        // Registered again on every bind with a 500 ms argument; the callback does nothing with
        // its input.
        RxView.clicks(mItemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });

        RxView.clicks(((ItemCommentsBinding) mItemViewDataBinding).ivComment).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // comment is final, so the callback reads the review bound at registration time;
                // the payload wraps the single split entry, the one ivComment shows.
                EventBusHelper.post(EventBusMessage.assembleMessage("key_pick_image", new ImageInfo(comment.getPics().split(",")[0])));
            }
        });
    }

}
