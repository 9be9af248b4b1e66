/*
 * Binds the sex-and-birthday layout by pulling every view out of the inflated tree by binding
 * index. One click listener variable is shared by the button, both images and the three text
 * views. Setters and the included title bar's change callback record pending work as bits in
 * dirtyFlags under a lock and request a rebind. executeBindings later snapshots and clears those
 * bits, and re-attaches listeners only when the listener bit or the full-rebind bit is set. The
 * included title bar binding is invalidated, queried and executed alongside this one, so its
 * pending work is flushed with the parent's.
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
import android.widget.ImageView;
import android.widget.TextView;

public class ActivitySexBirthDayBinding extends ViewDataBinding {
    @Nullable
            private static final ViewDataBinding.IncludedLayouts includedLayouts;
@Nullable
    private static final SparseIntArray viewIdMap;
static {
    // Fourteen binding slots; slot 0, the root, hosts one include of the title bar layout, which
    // is placed in slot 7.
    includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{7}, new int[]{com.telmelin.R.layout.title_bar});
           // Views without a binding tag are found by id and take slots 8 to 13, after the tagged
           // views in 0 to 6 and the include in 7.
           viewIdMap = new SparseIntArray();
        viewIdMap.put(com.telmelin.R.id.tv_title_string, 8);
        viewIdMap.put(com.telmelin.R.id.tv_second_title, 9);
        viewIdMap.put(com.telmelin.R.id.line_center, 10);
        viewIdMap.put(com.telmelin.R.id.tv_title_string2, 11);
        viewIdMap.put(com.telmelin.R.id.tv_second_title2, 12);
        viewIdMap.put(com.telmelin.R.id.view_line_tv, 13);
}
        @NonNull
public final Button button;
            @NonNull
public final ConstraintLayout rootLayout;
            @NonNull
public final ImageView femaleImage;
            @NonNull
public final ImageView maleImage;
            @NonNull
public final Guideline centerGuideline;
            @Nullable
public final TitleBarBinding titleBar;
            @NonNull
public final TextView birthdayText;
            @NonNull
public final TextView femaleText;
            @NonNull
public final TextView maleText;
            @NonNull
public final TextView secondTitle;
            @NonNull
public final TextView secondTitle2;
            @NonNull
public final TextView title;
            @NonNull
public final TextView title2;
            @NonNull
public final View lineView;
            /**
             * Created on first need and then reused, so a rebind with a new listener retargets
             * this wrapper instead of allocating another.
             */
            private OnClickListenerImpl clickListenerImpl;
@Nullable
private android.view.View.OnClickListener clickListener;
// dirty bits: 0x1 titleBar, 0x2 clickListener, 0x4 full rebind
private long dirtyFlags = -1;
public ActivitySexBirthDayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // title bar.
        super(bindingComponent, root, 1);
// Slots 0 to 6 are matched through binding tags, which the setTag(null) calls below clear once
// matched; slots found only by id need no clearing.
final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.button = (Button) bindings[6];
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.femaleImage = (ImageView) bindings[2];
        this.femaleImage.setTag(null);
        this.maleImage = (ImageView) bindings[1];
        this.maleImage.setTag(null);
        this.centerGuideline = (Guideline) bindings[10];
        this.titleBar = (TitleBarBinding) bindings[7];
        setContainedBinding(this.titleBar);
        this.birthdayText = (TextView) bindings[5];
        this.birthdayText.setTag(null);
        this.femaleText = (TextView) bindings[4];
        this.femaleText.setTag(null);
        this.maleText = (TextView) bindings[3];
        this.maleText.setTag(null);
        this.secondTitle = (TextView) bindings[9];
        this.secondTitle2 = (TextView) bindings[12];
        this.title = (TextView) bindings[8];
        this.title2 = (TextView) bindings[11];
        this.lineView = (View) bindings[13];
        setRootTag(root);
        // Marks everything dirty so the first pass runs every binding, even if setClickListener is
        // never called.
        invalidateAll();
        }
        @Override
public void invalidateAll() {
        synchronized(this) {
        // Plain assignment rather than OR, because a full rebind covers any narrower pending bits.
        dirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
                requestRebind();
                }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        // Pending work in the title bar also counts, because executeBindings flushes it along with
        // this binding.
        if (titleBar.hasPendingBindings()) {
        return true;
        }
        return false;
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the click listener variable; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false.
        if (5 == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
        variableSet = false;
        }
            return variableSet;
        }

        public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
        dirtyFlags |= 0x2L;
        }
        // Notifies the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
        }

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
        }

private boolean onTitleBarChanged(TitleBarBinding ViewDataBinding, int fieldId) {
        // Only field id 0 from the title bar sets its dirty bit; any other field id returns false
        // and schedules nothing.
        if (fieldId == 0) {
        synchronized(this) {
        dirtyFlags |= 0x1L;
        }
        return true;
        }
        return false;
        }

@Override
protected void executeBindings() {
final long dirtyFlags;
// Snapshot, then clear, under the lock: a setter that runs during this pass sets its bit again
// afterwards and triggers another pass instead of being lost.
synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
final android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: after setClickListener alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // the wrapper is created or reused and pointed at the listener. A null listener yields
        // null, which detaches clicks. After only a title bar change (0x1) the mask test fails and
        // nothing is computed here.
        final OnClickListenerImpl clickListenerImpl= ((dirtyFlags & 0x6L) != 0) ? ((clickListener == null) ? null : ((this.clickListenerImpl == null) ? (this.clickListenerImpl = new OnClickListenerImpl()) : this.clickListenerImpl).setListener(clickListener)) : null;

        // Uses the same mask as above, so the views are touched only when the wrapper was
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {
        this.button.setOnClickListener(clickListenerImpl);
        this.femaleImage.setOnClickListener(clickListenerImpl);
        this.maleImage.setOnClickListener(clickListenerImpl);
        this.birthdayText.setOnClickListener(clickListenerImpl);
        this.femaleText.setOnClickListener(clickListenerImpl);
        this.maleText.setOnClickListener(clickListenerImpl);
        }
        // Runs on every pass; the title bar decides from its own flags whether anything changes.
        executeBindingsOn(titleBar);
        }
@NonNull
    public static ActivitySexBirthDayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails with a
        // RuntimeException that names the tag it has.
        if (!"layout/activity_sex_birth_day_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySexBirthDayBinding(bindingComponent, view);
        }
/**
 * Forwards clicks to a listener that can be swapped without replacing the wrapper on the views.
 */
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
private android.view.View.OnClickListener listener;
public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
        this.listener = value;
        // Returning null for a null target lets executeBindings attach a null listener directly
        // instead of a wrapper with nothing to call.
        return value == null ? null : this;
        }
        @Override
public void onClick(android.view.View arg0) {
        // Reached only through a wrapper that setListener returned, which means its target is
        // non-null.
        this.listener.onClick(arg0);
        }
        }
        }
