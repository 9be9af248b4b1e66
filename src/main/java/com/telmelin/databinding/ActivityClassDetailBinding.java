/*
 * Binds the class-detail screen layout, including an included title bar that has its own binding.
 * It applies two variables: a click listener shared by four views and a BaseAdapter for the
 * recycler view. setClickListener and setAdapter each set a dirty bit and request a rebind.
 * executeBindings then takes the bits under the lock, applies only what changed and runs the title
 * bar's pending bindings. The child is handled in invalidateAll, hasPendingBindings and
 * executeBindings so parent and child stay in step, and onFieldChange lets a change in the child
 * mark the parent dirty.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;

public class ActivityClassDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    /**
     * Views known only by id, in slots 7 to 27. Slots 0 to 5 are tagged views and slot 6 holds the
     * include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;

    static {
        // Declares one include under the root view (slot 0): layout title_bar goes into slot 6 of
        // the 28-slot array.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{6}, new int[]{R.layout.title_bar});
        sViewsWithIds.put(R.id.vp_banner, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_rule, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_history_count, 11);
        sViewsWithIds.put(R.id.tv_history_comment, 12);
        sViewsWithIds.put(R.id.tv_content_string, 13);
        sViewsWithIds.put(R.id.tv_content, 14);
        sViewsWithIds.put(R.id.tv_suitable_string, 15);
        sViewsWithIds.put(R.id.tv_suitable, 16);
        sViewsWithIds.put(R.id.tv_store_string, 17);
        sViewsWithIds.put(R.id.tv_store_count, 18);
        sViewsWithIds.put(R.id.fg_store, 19);
        sViewsWithIds.put(R.id.tv_time_string, 20);
        sViewsWithIds.put(R.id.tv_time, 21);
        sViewsWithIds.put(R.id.tv_advice_string, 22);
        sViewsWithIds.put(R.id.tv_advice, 23);
        sViewsWithIds.put(R.id.tv_process_string, 24);
        sViewsWithIds.put(R.id.tv_comment_string, 25);
        sViewsWithIds.put(R.id.fg_comment_tag, 26);
        sViewsWithIds.put(R.id.content_line, 27);
    }

    // views
    @NonNull
    public final android.widget.Button btnBottomLeft;
    @NonNull
    public final android.widget.Button btnBottomRight;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Shared forwarding wrapper. It is created on the first non-null click listener and reused on
     * later passes.
     */
    private OnClickListenerImpl mClickListener;
    @NonNull
    public final android.view.View contentLine;
    @NonNull
    public final com.dalbenix.base.ui.FlowViewGroup commentTagGroup;
    @NonNull
    public final com.dalbenix.base.ui.FlowViewGroup storeTagGroup;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView recyclerView;
    @Nullable
    private android.view.View.OnClickListener mClickListener1;
    /**
     * Read only in executeBindings; a null adapter is passed on to addRecyclerViewAdapter as is.
     */
    @Nullable
    private BaseAdapter mAdapter;
    @NonNull
    public final android.widget.TextView tvAdvice;
    @NonNull
    public final android.widget.TextView tvAdviceLabel;
    @NonNull
    public final android.widget.TextView tvCommentLabel;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvContentLabel;
    @NonNull
    public final android.widget.TextView tvHistoryComment;
    @NonNull
    public final android.widget.TextView tvHistoryCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvProcessLabel;
    @NonNull
    public final android.widget.TextView tvRule;
    @NonNull
    public final android.widget.TextView tvStoreCount;
    @NonNull
    public final android.widget.TextView tvStoreLabel;
    @NonNull
    public final android.widget.TextView tvSuitable;
    @NonNull
    public final android.widget.TextView tvSuitableLabel;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTimeLabel;
    @NonNull
    public final com.dalbenix.base.ui.viewpager.BezierViewPager vpBanner;
    // state: bit 0x1 = title bar changed, 0x2 = adapter, 0x4 = click listener, 0x8 = everything invalidated
    private long mDirtyFlags = -1;

    public ActivityClassDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the title bar, which onFieldChange matches by
        // id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.btnBottomLeft = (android.widget.Button) bindings[5];
        // Tagged views are found through their layout tag, which is cleared once they are bound;
        // views reached only by id have nothing to clear.
        this.btnBottomLeft.setTag(null);
        this.btnBottomRight = (android.widget.Button) bindings[3];
        this.btnBottomRight.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLine = (android.view.View) bindings[27];
        this.commentTagGroup = (com.dalbenix.base.ui.FlowViewGroup) bindings[26];
        this.storeTagGroup = (com.dalbenix.base.ui.FlowViewGroup) bindings[19];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.recyclerView = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[6];
        // Links the title bar to this binding so its rebind requests go through this one.
        setContainedBinding(this.titleBar);
        this.tvAdvice = (android.widget.TextView) bindings[23];
        this.tvAdviceLabel = (android.widget.TextView) bindings[22];
        this.tvCommentLabel = (android.widget.TextView) bindings[25];
        this.tvAction = (android.widget.TextView) bindings[4];
        this.tvAction.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[14];
        this.tvContentLabel = (android.widget.TextView) bindings[13];
        this.tvHistoryComment = (android.widget.TextView) bindings[12];
        this.tvHistoryCount = (android.widget.TextView) bindings[11];
        this.tvName = (android.widget.TextView) bindings[8];
        this.tvPrice = (android.widget.TextView) bindings[10];
        this.tvProcessLabel = (android.widget.TextView) bindings[24];
        this.tvRule = (android.widget.TextView) bindings[9];
        this.tvStoreCount = (android.widget.TextView) bindings[18];
        this.tvStoreLabel = (android.widget.TextView) bindings[17];
        this.tvSuitable = (android.widget.TextView) bindings[16];
        this.tvSuitableLabel = (android.widget.TextView) bindings[15];
        this.tvTime = (android.widget.TextView) bindings[21];
        this.tvTimeLabel = (android.widget.TextView) bindings[20];
        this.vpBanner = (com.dalbenix.base.ui.viewpager.BezierViewPager) bindings[7];
        setRootTag(root);
        // Queues the first pass, which sets listeners and the adapter even if neither setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well; otherwise its views would keep their old values after
        // invalidateAll.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 sets the adapter and id 5 the click listener; other ids return false. A value of
        // the wrong type throws ClassCastException.
        switch (variableId) {
            case 7: {
                setAdapter((BaseAdapter) variable);
                return true;
            }
            case 5: {
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            }
        }

        variableSet = false;
        return variableSet;
    }

    public void setAdapter(@Nullable BaseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Example: flags 0 become 0x2. 0x2 & 0xa is non-zero, so the recycler view is rebound,
            // and 0x2 & 0xc is zero, so the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener1 = ClickListener;
        synchronized (this) {
            // Example: 0x4 & 0xc is non-zero, so the four listeners are reapplied. 0x4 & 0xa is
            // zero, so the adapter is not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 stands for all of the child's properties. Only that case sets bit 0x1.
        // Neither mask in executeBindings includes that bit, so it only makes this binding
        // pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a setter that runs during this pass sets its
            // bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = mAdapter;
        android.view.View.OnClickListener clickListener = mClickListener1;
        OnClickListenerImpl clickListenerJavaLangObjectNullClickListener = null;

        if ((dirtyFlags & 0xcL) != 0) {


            // A null listener gives null to all four views, which clears their click handlers.
            if (clickListener == null) {
                clickListenerJavaLangObjectNullClickListener = null;
            } else {
                clickListenerJavaLangObjectNullClickListener = (mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener;
                // setValue returns the wrapper itself for a non-null value, so the four views
                // share one forwarding object.
                clickListenerJavaLangObjectNullClickListener = clickListenerJavaLangObjectNullClickListener.setValue(clickListener);
            }
        }
        // 0xc is the listener bit 0x4 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnBottomLeft.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
            this.btnBottomRight.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
            this.ivBack.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
            this.tvAction.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
        }
        // 0xa is the adapter bit 0x2 plus the full-invalidation bit 0x8, so the first pass always
        // sets the adapter, even a null one.
        if ((dirtyFlags & 0xaL) != 0) {

            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
        // Runs after this binding's own work, so the title bar applies its pending bindings in the
        // same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityClassDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry the layout tag for this exact layout. Any other tag, or null, throws
        // before construction.
        if (!"layout/activity_class_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityClassDetailBinding(bindingComponent, view);
    }

    /**
     * The views hold this single object, so changing value sends all their clicks to a new
     * listener without touching the views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this object is attached through executeBindings, because
            // a null value makes setValue return null.
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
