/*
 * Holds references to the views of the gym detail layout and pushes three variables into them: a
 * click listener, a course adapter and a coach adapter. The constructor looks up every view once
 * through mapBindings into a 35-slot array and then calls invalidateAll, which marks everything
 * dirty and asks for a rebind. Each setter stores its value, sets its own bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * applies only the groups whose bits are set. Every read and write of mDirtyFlags happens while
 * holding this object's lock.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class ActivityGymDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for views found only by id, which are slots
     * 15 to 34. Slots 0 to 14 are the views whose tags the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and only read after that; each slot number must stay
        // below the array size of 35 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.vp_banner, 17);
        sViewsWithIds.put(R.id.tv_index, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.ratingBar_score, 20);
        sViewsWithIds.put(R.id.tv_score, 21);
        sViewsWithIds.put(R.id.tv_score_detail, 22);
        sViewsWithIds.put(R.id.tv_gym_detail, 23);
        sViewsWithIds.put(R.id.view_line_overview, 24);
        sViewsWithIds.put(R.id.view_line_address, 25);
        sViewsWithIds.put(R.id.guideline_p33, 26);
        sViewsWithIds.put(R.id.guideline_p66, 27);
        sViewsWithIds.put(R.id.tv_vip_evaluate, 28);
        sViewsWithIds.put(R.id.view_line_btn, 29);
        sViewsWithIds.put(R.id.tv_evaluate_count, 30);
        sViewsWithIds.put(R.id.view_line_evaluate, 31);
        sViewsWithIds.put(R.id.tv_course, 32);
        sViewsWithIds.put(R.id.tab, 33);
        sViewsWithIds.put(R.id.tv_pt, 34);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout content;
    @NonNull
    public final android.support.constraint.Guideline guidelineP33;
    @NonNull
    public final android.support.constraint.Guideline guidelineP66;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final android.widget.ImageView ivOtherSide;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView courseList;
    @NonNull
    public final com.dalbenix.base.ui.recyclerview.QuickRecyclerView coachList;
    @NonNull
    public final com.dalbenix.base.ui.RatingBar ratingBarScore;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvAllEvaluate;
    @NonNull
    public final android.widget.TextView tvFacilities;
    @NonNull
    public final android.widget.TextView tvEvaluate;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvCourse;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvCall;
    @NonNull
    public final android.widget.TextView tvEvaluateCount;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvGymDetail;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPt;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvScoreDetail;
    @NonNull
    public final android.widget.TextView tvVipEvaluate;
    @NonNull
    public final android.view.View viewLineAddress;
    @NonNull
    public final android.view.View viewLineBtn;
    @NonNull
    public final android.view.View viewLineEvaluate;
    @NonNull
    public final android.view.View viewLineOverview;
    @NonNull
    public final com.dalbenix.base.ui.viewpager.BezierViewPager vpBanner;
    // variables
    @Nullable
    private com.dalbenix.base.ui.recyclerview.BaseAdapter coachAdapter;
    @Nullable
    private com.dalbenix.base.ui.recyclerview.BaseAdapter courseAdapter;
    /**
     * Once set, it is applied to the twelve clickable views through the cached OnClickListenerImpl
     * rather than directly.
     */
    @Nullable
    private android.view.View.OnClickListener clickListener;
    // listeners
    private OnClickListenerImpl mClickListenerClickAndroidViewViewOnClickListener;

    /**
     * Passes 0 as the observable-field count to super, which is why onFieldChange never has
     * anything to handle. mapBindings returns one object per slot; each cast must match the view
     * type at that slot, or construction fails with ClassCastException.
     */
    public ActivityGymDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.content = (android.support.constraint.ConstraintLayout) bindings[16];
        this.guidelineP33 = (android.support.constraint.Guideline) bindings[26];
        this.guidelineP66 = (android.support.constraint.Guideline) bindings[27];
        this.ivLocation = (android.widget.ImageView) bindings[2];
        // Clears the tag used to find this view, so the view's tag no longer holds a binding
        // marker once it is bound.
        this.ivLocation.setTag(null);
        this.ivOtherSide = (android.widget.ImageView) bindings[5];
        this.ivOtherSide.setTag(null);
        this.ivShare = (android.widget.ImageView) bindings[1];
        this.ivShare.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivBack.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.courseList = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[12];
        this.courseList.setTag(null);
        this.coachList = (com.dalbenix.base.ui.recyclerview.QuickRecyclerView) bindings[14];
        this.coachList.setTag(null);
        this.ratingBarScore = (com.dalbenix.base.ui.RatingBar) bindings[20];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[33];
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvAllEvaluate = (android.widget.TextView) bindings[11];
        this.tvAllEvaluate.setTag(null);
        this.tvFacilities = (android.widget.TextView) bindings[10];
        this.tvFacilities.setTag(null);
        this.tvEvaluate = (android.widget.TextView) bindings[13];
        this.tvEvaluate.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[7];
        this.tvLocation.setTag(null);
        this.tvCourse = (android.widget.TextView) bindings[32];
        this.tvDistance = (android.widget.TextView) bindings[6];
        this.tvDistance.setTag(null);
        this.tvCall = (android.widget.TextView) bindings[8];
        this.tvCall.setTag(null);
        this.tvEvaluateCount = (android.widget.TextView) bindings[30];
        this.tvSubtitle = (android.widget.TextView) bindings[9];
        this.tvSubtitle.setTag(null);
        this.tvGymDetail = (android.widget.TextView) bindings[23];
        this.tvIndex = (android.widget.TextView) bindings[18];
        this.tvName = (android.widget.TextView) bindings[19];
        this.tvPt = (android.widget.TextView) bindings[34];
        this.tvScore = (android.widget.TextView) bindings[21];
        this.tvScoreDetail = (android.widget.TextView) bindings[22];
        this.tvVipEvaluate = (android.widget.TextView) bindings[28];
        this.viewLineAddress = (android.view.View) bindings[25];
        this.viewLineBtn = (android.view.View) bindings[29];
        this.viewLineEvaluate = (android.view.View) bindings[31];
        this.viewLineOverview = (android.view.View) bindings[24];
        this.vpBanner = (com.dalbenix.base.ui.viewpager.BezierViewPager) bindings[17];
        // Marks the root view as belonging to this binding, so the root can be matched back to
        // this instance.
        setRootTag(root);
        // Without this, no binding pass would run until some setter is called, and views would
        // keep their layout defaults.
        invalidateAll();
    }

    /**
     * Every mask tested in executeBindings includes 0x8 (0xc, 0xa, 0x9), so setting this single
     * bit forces every group to rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x8 already covers all three variables, so any
                // other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set a variable by numeric id: 27 goes to the coach adapter, 8 to the course
     * adapter and 5 to the click listener. Any other id returns false and changes nothing. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setCoachAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        }
        else if (8 == variableId) {
            setCourseAdapter((com.dalbenix.base.ui.recyclerview.BaseAdapter) variable);
        }
        else if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so the pass triggered by requestRebind
     * reads the new adapter. Setting the same adapter again still marks it dirty and re-applies
     * it.
     */
    public void setCoachAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter coachAdapter) {
        this.coachAdapter = coachAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which executeBindings tests with mask 0xa to reattach courseList's adapter.
     */
    public void setCourseAdapter(@Nullable com.dalbenix.base.ui.recyclerview.BaseAdapter courseAdapter) {
        this.courseAdapter = courseAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which executeBindings tests with mask 0xc to re-apply the listener to all
     * twelve clickable views.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false because the binding observes no fields: the constructor passed 0 observables to
     * super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then works on the copy. A setter called during
     * this pass therefore sets fresh bits for the next pass instead of being lost. For example,
     * after only setCourseAdapter the copy is 0x2, so just the course list branch runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerClickAndroidViewViewOnClickListener = null;
        com.dalbenix.base.ui.recyclerview.BaseAdapter coachAdapter = this.coachAdapter;
        com.dalbenix.base.ui.recyclerview.BaseAdapter courseAdapter = this.courseAdapter;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xc is the clickListener bit plus the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null clickListener the wrapper local stays null, so the block below
                // removes the listener from every view instead of installing a wrapper around
                // null.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerClickAndroidViewViewOnClickListener = (((mClickListenerClickAndroidViewViewOnClickListener == null) ? (mClickListenerClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // Tests the same mask again, so the views are updated even when the listener is null; in
        // that case they are given a null listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivLocation.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.ivOtherSide.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.ivShare.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvAddress.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvAllEvaluate.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvFacilities.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvEvaluate.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvLocation.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvDistance.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvCall.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
            this.tvSubtitle.setOnClickListener(clickListenerClickAndroidViewViewOnClickListener);
        }
        // 0xa is the courseAdapter bit plus the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.courseList, courseAdapter);
        }
        // 0x9 is the coachAdapter bit plus the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.coachList, coachAdapter);
        }
    }

    /**
     * Accepts a view only if its tag equals the layout marker string. A missing (null) tag also
     * fails the equals check and throws RuntimeException.
     */
    @NonNull
    public static ActivityGymDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_gym_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGymDetailBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The real listener that clicks are forwarded to; replaced on each rebind through
         * setValue.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller gets no listener at all rather than a
         * wrapper that would throw on click.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards to value. The binding installs this wrapper only after setValue received a
         * non-null value.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coachAdapter
        flag 1 (0x2L): courseAdapter
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
