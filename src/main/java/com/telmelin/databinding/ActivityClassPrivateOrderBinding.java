/*
 * Binds the private-class order layout. The constructor pulls 17 views out of the inflated
 * hierarchy, and the only bound input is a click listener, applied to the submit, cancel and
 * confirm views and the increase and decrease icons. Dirty flags track pending work: 0x1 for a
 * title bar change, 0x2 for the click listener and 0x4 for a full rebind. setClickListener or
 * setVariable marks a bit and requests a rebind; executeBindings later applies the listener and
 * then rebinds the included title bar.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.FlowViewGroup;

public class ActivityClassPrivateOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText edCount;
    @NonNull
    public final FlowViewGroup fgProjectType;
    @NonNull
    public final ImageView ivDecrease;
    @NonNull
    public final ImageView ivIncrease;
    @NonNull
    public final ImageView ivLogo;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvCoach;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCountString;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvProjectType;
    @NonNull
    public final TextView tvStore;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvTotalAmount;
    @Nullable
    private View.OnClickListener clickListener;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Starting at -1 sets every bit, so the first pass applies the listener.
     */
    private long dirtyFlags = -1;

    public ActivityClassPrivateOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included title bar, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Slots 0 to 6 come from binding tags, with slot 6 holding the included title bar, and
        // slots 7 to 16 come from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[5];
        // Views located through a binding tag have that tag cleared once stored; the views found
        // by id keep theirs.
        this.btnSubmit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.edCount = (EditText) bindings[15];
        this.fgProjectType = (FlowViewGroup) bindings[13];
        this.ivDecrease = (ImageView) bindings[4];
        this.ivDecrease.setTag(null);
        this.ivIncrease = (ImageView) bindings[3];
        this.ivIncrease.setTag(null);
        this.ivLogo = (ImageView) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[6];
        setContainedBinding(this.titleBar);
        this.tvClassName = (TextView) bindings[8];
        this.tvCoach = (TextView) bindings[11];
        this.tvConfirm = (TextView) bindings[2];
        this.tvConfirm.setTag(null);
        this.tvCountString = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[9];
        this.tvProjectType = (TextView) bindings[12];
        this.tvStore = (TextView) bindings[10];
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvTotalAmount = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityClassPrivateOrderBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker string; a null or different tag
        // throws.
        if (!"layout/activity_class_private_order_0".equals(view.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassPrivateOrderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough, because the listener section of executeBindings tests
            // 0x6, which covers both a listener change and a full rebind.
            dirtyFlags = 4;
        }
        // The title bar is invalidated too, so a full refresh reaches the included layout.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)  {
                return true;
            }
        }
        // Work is pending if this binding has any dirty bit or the title bar still has pending
        // bindings.
        if (this.titleBar.hasPendingBindings())  {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click-listener id is handled; any other id returns false, and a value that is
        // not a View.OnClickListener makes the cast throw.
        if (5 == variableId)  {
            setClickListener((View.OnClickListener) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        // Notifies listeners of the property and schedules executeBindings; the views change
        // later, not inside the setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(TitleBarBinding object, int fieldId) {
        // A title bar change sets 0x1, which lies outside mask 0x6. It only forces a pass, which
        // ends in executeBindingsOn(titleBar).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a listener set during
        // the pass marks a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerImpl = null;

        if ((dirtyFlags & 0x6) != 0) {
            // With a null clickListener the local stays null, so the five views below get their
            // listeners cleared.
            if(clickListener != null)
            {
                clickListenerImpl = (((this.clickListenerImpl == null) ? (this.clickListenerImpl = new OnClickListenerImpl()) : this.clickListenerImpl)).setValue(clickListener);
            }
        }
        if ((dirtyFlags & 0x6) != 0) {
            // All five views share one listener, which receives the clicked view to tell them
            // apart.
            this.btnSubmit.setOnClickListener(clickListenerImpl);
            this.ivDecrease.setOnClickListener(clickListenerImpl);
            this.ivIncrease.setOnClickListener(clickListenerImpl);
            this.tvCancel.setOnClickListener(clickListenerImpl);
            this.tvConfirm.setOnClickListener(clickListenerImpl);
        }
        // Runs on every pass, so the title bar's own pending bindings execute even when this
        // binding had no dirty bit.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so callers install no listener in that case;
            // otherwise it returns itself.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view unchanged.
            this.value.onClick(arg0);
        }
    }
    static {
        // Declares that the root (slot 0) includes title_bar, whose binding goes to slot 6 of the
        // 17-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"title_bar"},
                new int[] {6},
                new int[] {R.layout.title_bar});
        // Views without binding tags are found by id and placed in slots 7 to 16; each slot here
        // must match the index the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.tv_class_name, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_store, 10);
        sViewsWithIds.put(R.id.tv_coach, 11);
        sViewsWithIds.put(R.id.tv_project_type, 12);
        sViewsWithIds.put(R.id.fg_project_type, 13);
        sViewsWithIds.put(R.id.tv_count_String, 14);
        sViewsWithIds.put(R.id.ed_count, 15);
        sViewsWithIds.put(R.id.tv_total_amount, 16);
    }
}
