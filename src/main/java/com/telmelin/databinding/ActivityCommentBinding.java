/*
 * Binds the post-a-comment screen: the gym name, four rating bars, the comment text, a grid of
 * picked images, a back button and a submit button. The view module is the click listener of the
 * back and submit buttons; the adapter variable goes to the image grid through WidgetBindingAdapter.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbenix.base.ui.RatingBar;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.telmelin.R;

/**
 * Keeps an adapter and a click listener in step with views that mapBindings finds under a layout's
 * root. Each setter stores its value, ORs its bit into mDirtyFlags, notifies its variable id and
 * asks the base class for a rebind. executeBindings later takes and clears the flags under the
 * lock and re-applies only the parts whose bits are set. The constructor ends with invalidateAll,
 * so the first pass applies both variables even if neither setter was ever called. bind checks the
 * root's tag before building the binding.
 */
public class ActivityCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id get fixed slots 4 to 10 in the array that mapBindings fills. Slots
        // 0 to 3 are the views that carry binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.gym_name, 4);
        sViewsWithIds.put(R.id.total_rating_bar, 5);
        sViewsWithIds.put(R.id.service_rating_bar, 6);
        sViewsWithIds.put(R.id.facility_rating_bar, 7);
        sViewsWithIds.put(R.id.environment_rating_bar, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.comment_edit, 10);
    }

    // views
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText commentEdit;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RatingBar environmentRatingBar;
    @NonNull
    public final RatingBar facilityRatingBar;
    @NonNull
    public final TextView gymName;
    @NonNull
    public final ImageView ivOtherSide;
    @NonNull
    public final QuickRecyclerView recyclerView;
    @NonNull
    public final RatingBar serviceRatingBar;
    @NonNull
    public final RatingBar totalRatingBar;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private BaseAdapter mAdapter;
    @Nullable
    private View.OnClickListener mViewModule;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flags: 0x1L mAdapter, 0x2L mViewModule, 0x4L full rebind
    private long mDirtyFlags = -1;

    public ActivityCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count: four tagged views plus the seven ids mapped above. The casts below
        // depend on each slot number matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag is only needed for mapping, so it is cleared once the view is found.
        this.rootLayout.setTag(null);
        this.ivOtherSide = (ImageView) bindings[1];
        this.ivOtherSide.setTag(null);
        this.recyclerView = (QuickRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.btnSubmit = (Button) bindings[3];
        this.btnSubmit.setTag(null);
        this.gymName = (TextView) bindings[4];
        this.totalRatingBar = (RatingBar) bindings[5];
        this.serviceRatingBar = (RatingBar) bindings[6];
        this.facilityRatingBar = (RatingBar) bindings[7];
        this.environmentRatingBar = (RatingBar) bindings[8];
        this.contentLayout = (LinearLayout) bindings[9];
        this.commentEdit = (EditText) bindings[10];
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit, which both masks in
        // executeBindings accept, so the first pass sets the adapter and a possibly null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x4 alone satisfies every check in
            // executeBindings, so any single bits still pending add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 5 are the only variables handled; any other id returns false and nothing is
        // stored. A value of the wrong type fails at the cast with ClassCastException.
        if (1 == variableId) {
            setAdapter((BaseAdapter) variable);
        } else if (5 == variableId) {
            setViewModule((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable BaseAdapter Adapter) {
        // The value is only read when executeBindings runs, so several calls before one rebind
        // apply just the last value.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 1 hear of the change before the rebind is scheduled; the views
        // themselves change only in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModule(@Nullable View.OnClickListener ViewModule) {
        this.mViewModule = ViewModule;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base class was given a count of 0), so a field
        // change never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // raises bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseAdapter adapter = this.mAdapter;
        View.OnClickListener viewModule = this.mViewModule;
        // Stays null when no listener is set, so both views drop any click handler they had.
        OnClickListenerImpl clickListenerValue = null;

        // 0x6 is the listener bit plus the full-rebind bit. After setAdapter alone the flags are
        // 0x1, 0x1 & 0x6 is 0, and the views keep their listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModule != null) {
                if (mClickListenerImpl == null) {
                    // One wrapper lives as long as the binding; later rebinds swap its target
                    // rather than create a new object.
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                clickListenerValue = mClickListenerImpl.setValue(viewModule);
            }
            this.ivOtherSide.setOnClickListener(clickListenerValue);
            this.btnSubmit.setOnClickListener(clickListenerValue);
        }
        // 0x5 pairs the adapter bit with the full-rebind bit; after setViewModule alone, 0x2 & 0x5
        // is 0 and the adapter is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
            WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout fails here with its
        // actual tag in the message rather than at a cast.
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
    }

    /**
     * Both views share this one listener, and it passes each click to whichever target the last
     * rebind gave it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets executeBindings clear the views' listeners
            // with the same call it uses to set them.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
