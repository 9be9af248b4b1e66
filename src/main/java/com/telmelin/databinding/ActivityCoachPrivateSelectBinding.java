/*
 * Binds the coach private-selection screen's layout: it maps 13 views once, exposes them as
 * fields, includes a title bar binding, and lets a single click listener variable be bound to the
 * confirm and reset buttons. Changes are recorded as bits in mDirtyFlags under the object's lock.
 * executeBindings later reads and clears those bits and reapplies only the affected bindings. Work
 * on the included title bar is forwarded to its own binding for invalidation, pending checks and
 * execution.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.FlowViewGroup;

/**
 * Holds the views of one inflated screen; the only bindable state is the click listener.
 */
public class ActivityCoachPrivateSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnReset;
    /**
     * Bit 1 means the title bar changed, bit 2 means the click listener changed, and bit 4 means
     * everything was invalidated.
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Cached across rebinds, so a new listener updates this one wrapper rather than creating
     * another.
     */
    private OnClickListenerImpl mModuleOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FlowViewGroup sexGroup;
    @NonNull
    public final FlowViewGroup timeGroup;
    @NonNull
    public final FlowViewGroup trainGroup;
    @NonNull
    public final FlowViewGroup yearGroup;
    @NonNull
    public final Guideline centerLine;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvSexString;
    @NonNull
    public final TextView tvTimeString;
    @NonNull
    public final TextView tvTrainString;
    @NonNull
    public final TextView tvYearString;

    public ActivityCoachPrivateSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument reserves one observed local field, slot 0, which onFieldChange uses
        // for the title bar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots 0 to 2 (root and buttons) are found through their binding tags, slot 3 comes from
        // the include, and slots 4 to 12 come from the id map.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[2];
        // Clearing the binding tag after mapping keeps the generated tag from remaining on the
        // view.
        this.btnConfirm.setTag((Object) null);
        this.btnReset = (Button) bindings[1];
        this.btnReset.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.sexGroup = (FlowViewGroup) bindings[7];
        this.timeGroup = (FlowViewGroup) bindings[9];
        this.trainGroup = (FlowViewGroup) bindings[11];
        this.yearGroup = (FlowViewGroup) bindings[5];
        this.centerLine = (Guideline) bindings[12];
        this.titleBar = (TitleBarBinding) bindings[3];
        // Registering the included binding makes it part of this binding's lifecycle and its
        // rebinds.
        this.setContainedBinding(this.titleBar);
        this.tvSexString = (TextView) bindings[6];
        this.tvTimeString = (TextView) bindings[8];
        this.tvTrainString = (TextView) bindings[10];
        this.tvYearString = (TextView) bindings[4];
        this.setRootTag(root);
        // Overrides the -1 set above with 4, so the first executeBindings applies all bindings.
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Root layout index 0 includes layout title_bar, and its binding goes into slot 3.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_year_string, 4);
        sViewsWithIds.put(R.id.fg_year, 5);
        sViewsWithIds.put(R.id.tv_sex_string, 6);
        sViewsWithIds.put(R.id.fg_sex, 7);
        sViewsWithIds.put(R.id.tv_time_string, 8);
        sViewsWithIds.put(R.id.fg_time, 9);
        sViewsWithIds.put(R.id.tv_train_string, 10);
        sViewsWithIds.put(R.id.fg_train, 11);
        sViewsWithIds.put(R.id.line_center, 12);
    }

    @NonNull
    public static ActivityCoachPrivateSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag written into the layout proves the view came from this layout; any other
        // tag throws instead of binding the wrong views.
        if ("layout/activity_coach_private_select_0".equals(view.getTag())) {
            return new ActivityCoachPrivateSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The included title bar is invalidated too, so both bindings refresh together.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Only reached when this binding has nothing dirty; the answer then depends on the
        // included title bar.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // id of the clickListener variable
            case 5:
                this.setClickListener((View.OnClickListener) variable);
                return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Marks bit 2 so executeBindings reattaches the buttons' listener.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, and it is the title bar registered in the
                // constructor.
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Returning true reports the change so a rebind is scheduled.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change made during the
            // bind sets bits again and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl moduleOnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener clickListener = this.mClickListener;
        // Mask 6 covers bits 2 and 4. For example, flags 2 gives 2 & 6 = 2, so the listener is
        // rebound, while flags 1 gives 1 & 6 = 0, which leaves the buttons unchanged.
        if ((dirtyFlags & 6) != 0 && clickListener != null) {
            OnClickListenerImpl listenerImpl;
            if (this.mModuleOnClickAndroidViewViewOnClickListener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mModuleOnClickAndroidViewViewOnClickListener = listenerImpl;
            } else {
                listenerImpl = this.mModuleOnClickAndroidViewViewOnClickListener;
            }
            moduleOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // With a null clickListener the local stays null, so both buttons lose their listener.
            this.btnConfirm.setOnClickListener(moduleOnClickAndroidViewViewOnClickListener);
            this.btnReset.setOnClickListener(moduleOnClickAndroidViewViewOnClickListener);
        }
        this.executeBindingsOn(this.titleBar);
    }

    /**
     * A stable wrapper that forwards clicks to whatever listener was last set.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller attach no listener instead of a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
