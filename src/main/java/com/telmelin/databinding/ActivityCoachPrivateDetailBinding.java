/*
 * Binds the views of layout activity_coach_private_detail to public fields and holds four
 * variables: the comment, class and tag adapters and one click listener. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later copies and
 * clears that mask and updates only the views whose bit is set. Bit 0x10 stands for a full
 * invalidation, so every update branch runs once after construction.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class ActivityCoachPrivateDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout has no included layouts that need binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 27 of the bindings array; slots 0 to 6 are the views whose
        // tags the constructor clears after mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.view_top_back, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.iv_certificate, 13);
        sViewsWithIds.put(R.id.tv_tag, 14);
        sViewsWithIds.put(R.id.tv_photo_string, 15);
        sViewsWithIds.put(R.id.tv_intro_string, 16);
        sViewsWithIds.put(R.id.tv_intro, 17);
        sViewsWithIds.put(R.id.tv_good_string, 18);
        sViewsWithIds.put(R.id.tv_good, 19);
        sViewsWithIds.put(R.id.tv_store_string, 20);
        sViewsWithIds.put(R.id.tv_store_count, 21);
        sViewsWithIds.put(R.id.fg_store, 22);
        sViewsWithIds.put(R.id.tv_class_string, 23);
        sViewsWithIds.put(R.id.tv_class_count, 24);
        sViewsWithIds.put(R.id.tv_comment_string, 25);
        sViewsWithIds.put(R.id.fg_comment_tag, 26);
        sViewsWithIds.put(R.id.btn_more, 27);
    }
    // views
    @NonNull
    public final android.widget.Button btnMore;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalbenix.base.ui.FlowViewGroup commentTagGroup;
    @NonNull
    public final com.dalbenix.base.ui.FlowViewGroup storeGroup;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCertificate;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView recyclerClass;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView recyclerComment;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView recyclerTag;
    @NonNull
    public final android.widget.ScrollView scroll;
    @NonNull
    public final android.support.design.widget.TabLayout tab;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleBar;
    @NonNull
    public final android.widget.TextView tvCertificate;
    @NonNull
    public final android.widget.TextView tvClassCount;
    @NonNull
    public final android.widget.TextView tvClassString;
    @NonNull
    public final android.widget.TextView tvCommentString;
    @NonNull
    public final android.widget.TextView tvGood;
    @NonNull
    public final android.widget.TextView tvGoodString;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvIntroString;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhotoString;
    @NonNull
    public final android.widget.TextView tvStoreCount;
    @NonNull
    public final android.widget.TextView tvStoreString;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final android.view.View viewTopBack;
    // variables
    @Nullable
    private com.dalbenix.base.ui.recyclerview.BaseAdapter mCommentAdapter;
    @Nullable
    private com.dalbenix.base.ui.recyclerview.BaseAdapter mClassAdapter;
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    @Nullable
    private com.dalbenix.base.ui.recyclerview.BaseAdapter mTagAdapter;
    /**
     * Created on first use in executeBindings and then reused, so a new click listener only swaps
     * its delegate instead of allocating a new wrapper.
     */
    private OnClickListenerImpl mAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then overwrites it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityCoachPrivateDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is the array size, one slot for each index from 0 through 27 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnMore = (android.widget.Button) bindings[27];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so later code can use the tag
        // freely.
        this.rootLayout.setTag(null);
        this.commentTagGroup = (com.dalbenix.base.ui.FlowViewGroup) bindings[26];
        this.storeGroup = (com.dalbenix.base.ui.FlowViewGroup) bindings[22];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivCertificate = (android.widget.ImageView) bindings[13];
        this.ivHead = (android.widget.ImageView) bindings[11];
        this.ivShare = (android.widget.ImageView) bindings[2];
        this.ivShare.setTag(null);
        this.recyclerClass = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[5];
        this.recyclerClass.setTag(null);
        this.recyclerComment = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[6];
        this.recyclerComment.setTag(null);
        this.recyclerTag = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[4];
        this.recyclerTag.setTag(null);
        this.scroll = (android.widget.ScrollView) bindings[9];
        this.tab = (android.support.design.widget.TabLayout) bindings[8];
        this.titleBar = (android.support.constraint.ConstraintLayout) bindings[7];
        this.tvCertificate = (android.widget.TextView) bindings[3];
        this.tvCertificate.setTag(null);
        this.tvClassCount = (android.widget.TextView) bindings[24];
        this.tvClassString = (android.widget.TextView) bindings[23];
        this.tvCommentString = (android.widget.TextView) bindings[25];
        this.tvGood = (android.widget.TextView) bindings[19];
        this.tvGoodString = (android.widget.TextView) bindings[18];
        this.tvIntro = (android.widget.TextView) bindings[17];
        this.tvIntroString = (android.widget.TextView) bindings[16];
        this.tvName = (android.widget.TextView) bindings[12];
        this.tvPhotoString = (android.widget.TextView) bindings[15];
        this.tvStoreCount = (android.widget.TextView) bindings[21];
        this.tvStoreString = (android.widget.TextView) bindings[20];
        this.tvTag = (android.widget.TextView) bindings[14];
        this.viewTopBack = (android.view.View) bindings[10];
        // Stores this binding on the root view so the same binding can be found from that view
        // later.
        setRootTag(root);
        // Schedules the first pass of executeBindings, which attaches the initial listener and
        // adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending bits are replaced; every mask tested in
                // executeBindings contains 0x10, so all branches run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is still set; this binding has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes ids 7, 3, 5 and 24 to the matching setters and returns false for any other id; a
     * value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCommentAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        }
        else if (3 == variableId) {
            setClassAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        }
        else if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setTagAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter CommentAdapter) {
        this.mCommentAdapter = CommentAdapter;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reattach the comment adapter; for example,
            // setting only this adapter leaves a mask of 0x1, which passes the 0x11 test and fails
            // 0x14, 0x12 and 0x18.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 7, that setVariable maps to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClassAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter ClassAdapter) {
        this.mClassAdapter = ClassAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setTagAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter TagAdapter) {
        this.mTagAdapter = TagAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the super call passes 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the mask under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbenix.base.ui.recyclerview.BaseAdapter commentAdapter = mCommentAdapter;
        com.dalbenix.base.ui.recyclerview.BaseAdapter classAdapter = mClassAdapter;
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl ivBackAndroidViewViewOnClickListener = null;
        com.dalbenix.base.ui.recyclerview.BaseAdapter tagAdapter = mTagAdapter;

        // 0x14 combines the clickListener bit 0x4 with the full-invalidation bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

                // When the listener is null the local stays null, so the three views below get a
                // null listener and their previous one is removed.
                if (clickListener != null) {
                    // setValue returns the wrapper itself when given a non-null listener, so the
                    // wrapper is what gets attached.
                    ivBackAndroidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // One wrapper serves all three views; for example, after setClickListener the mask is
            // 0x4, and 0x4 & 0x14 is not zero, so this block runs.
            this.ivBack.setOnClickListener(ivBackAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(ivBackAndroidViewViewOnClickListener);
            this.tvCertificate.setOnClickListener(ivBackAndroidViewViewOnClickListener);
        }
        // 0x12 is the classAdapter bit 0x2 plus the full-invalidation bit.
        if ((dirtyFlags & 0x12L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerClass, classAdapter);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerComment, commentAdapter);
        }
        // 0x18 is the tagAdapter bit 0x8 plus the full-invalidation bit; when no tag adapter was
        // ever set, the full pass hands null to addRecyclerViewAdapter.
        if ((dirtyFlags & 0x18L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerTag, tagAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate so the caller attaches no listener, which means onClick
         * never runs with a null value.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the current delegate, so replacing the delegate changes
            // behavior on all three views without reattaching the wrapper.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityCoachPrivateDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view carrying this layout's tag; any other view fails fast instead
        // of producing casts against the wrong view tree.
        if (!"layout/activity_coach_private_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachPrivateDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): commentAdapter
        flag 1 (0x2L): classAdapter
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): tagAdapter
        flag 4 (0x10L): null
    flag mapping end*/
}
