/*
 * Binds the views of the coach info layout to five variables: a state integer, a click listener
 * and three recycler adapters. Each setter stores its value, sets its bit in dirtyFlags under the
 * object lock and requests a rebind. executeBindings then takes and clears the flags and updates
 * only the views whose inputs changed. State 1 shows one set of rows and any other value shows the
 * other set, and state 0 also hides the secondary list. The included layoutCoachInfo binding is
 * invalidated, checked and executed together with this one.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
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
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

public class ActivityCoachInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final LayoutCoachInfoBinding layoutCoachInfo;

    @NonNull
    public final EditText bottomInput;

    @NonNull
    public final EditText introEdit;

    @NonNull
    public final EditText middleInput;

    @NonNull
    public final EditText topInput;

    @NonNull
    public final FlowViewGroup flowTags;

    @NonNull
    public final ImageView ivGreat;

    @NonNull
    public final ImageView ivBad;

    @NonNull
    private final View secondOptionLine;

    @NonNull
    private final View middleInputLine;

    @NonNull
    private final View thirdOptionLine;

    @NonNull
    private final View bottomInputLine;

    @NonNull
    private final View secondaryListLine;

    /**
     * Slot 3 in the include table, so the included layout_coach_info view sits inside this
     * container.
     */
    @NonNull
    private final ConstraintLayout coachInfoContainer;

    @NonNull
    private final View topInputLine;

    @NonNull
    private final View firstOptionLine;

    @NonNull
    public final QuickRecyclerView primaryRecycler;

    @NonNull
    public final QuickRecyclerView secondaryRecycler;

    @NonNull
    public final QuickRecyclerView tertiaryRecycler;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView bottomInputLabel;

    @NonNull
    public final TextView tagsLabel;

    @NonNull
    public final TextView coachHeadString;

    @NonNull
    public final TextView coachHeadTip;

    @NonNull
    public final TextView coachIntroString;

    @NonNull
    public final TextView secondOptionLabel;

    @NonNull
    public final TextView secondOptionText;

    @NonNull
    public final TextView firstDes;

    @NonNull
    public final TextView firstString;

    @NonNull
    public final TextView middleInputLabel;

    @NonNull
    public final TextView topInputLabel;

    @NonNull
    public final TextView secondaryListHint;

    @NonNull
    public final TextView secondaryListTitle;

    @NonNull
    public final TextView thirdOptionText;

    @NonNull
    public final TextView thirdOptionLabel;

    @NonNull
    public final TextView firstOptionLabel;

    @NonNull
    public final TextView firstOptionText;

    /**
     * Created on the first bind that has a non-null click listener and reused after that, so all
     * the wired views share one instance.
     */
    private OnClickListenerImpl clickListenerImpl;

    /**
     * Bits: 0x1 is the included binding, 0x2 state, 0x4 primaryAdapter, 0x8 clickListener, 0x10
     * secondaryAdapter, 0x20 tertiaryAdapter and 0x40 invalidate-all. The starting value -1 has
     * every bit set, so nothing is skipped on the first bind.
     */
    private long dirtyFlags = -1;

    @Nullable
    private BaseAdapter secondaryAdapter;

    @Nullable
    private BaseAdapter tertiaryAdapter;

    @Nullable
    private View.OnClickListener clickListener;

    @Nullable
    private BaseAdapter primaryAdapter;

    /**
     * executeBindings reads null as 0, so an unset state shows the same views as state 0.
     */
    @Nullable
    private Integer state;

    /**
     * The ids passed to notifyPropertyChanged are the ones setVariable dispatches on: 6 state, 9
     * primary, 5 click listener, 32 secondary, 28 tertiary. The bit is written under the lock
     * because executeBindings reads and clears the flags under the same lock.
     */
    public void setState(@Nullable Integer state) {
        this.state = state;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setPrimaryAdapter(@Nullable BaseAdapter primaryAdapter) {
        this.primaryAdapter = primaryAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setSecondaryAdapter(@Nullable BaseAdapter secondaryAdapter) {
        this.secondaryAdapter = secondaryAdapter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setTertiaryAdapter(@Nullable BaseAdapter tertiaryAdapter) {
        this.tertiaryAdapter = tertiaryAdapter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The layout has 39 binding slots in all; the view in slot 3 hosts the include of
        // layout_coach_info, whose binding is stored in slot 31.
        INCLUDED_LAYOUTS = new IncludedLayouts(39);
        INCLUDED_LAYOUTS.setIncludes(
                3,
                new String[] {"layout_coach_info"},
                new int[] {31},
                new int[] {R.layout.layout_coach_info});
        // Views that have no binding expression are found by their id and placed in slots 32 to
        // 38.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 32);
        VIEW_IDS.put(R.id.tv_first_string, 33);
        VIEW_IDS.put(R.id.tv_first_des, 34);
        VIEW_IDS.put(R.id.tv_coach_intro_string, 35);
        VIEW_IDS.put(R.id.ed_intro, 36);
        VIEW_IDS.put(R.id.tv_coach_head_string, 37);
        VIEW_IDS.put(R.id.tv_coach_head_tip, 38);
    }

    public ActivityCoachInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the included binding is local field 0,
        // which is the id onFieldChange receives.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDED_LAYOUTS, VIEW_IDS);
        this.submitButton = (Button) bindings[30];
        // Clearing the tag removes the marker that was used to find the view. Views found through
        // VIEW_IDS (titleBar, introEdit, the head and intro strings, firstString, firstDes) keep
        // their tags.
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutCoachInfo = (LayoutCoachInfoBinding) bindings[31];
        // Registers the included binding so that its changes reach onFieldChange and it follows
        // the lifecycle of this binding.
        setContainedBinding(this.layoutCoachInfo);
        this.bottomInput = (EditText) bindings[22];
        this.bottomInput.setTag(null);
        this.introEdit = (EditText) bindings[36];
        this.middleInput = (EditText) bindings[14];
        this.middleInput.setTag(null);
        this.topInput = (EditText) bindings[5];
        this.topInput.setTag(null);
        this.flowTags = (FlowViewGroup) bindings[20];
        this.flowTags.setTag(null);
        this.ivGreat = (ImageView) bindings[1];
        this.ivGreat.setTag(null);
        this.ivBad = (ImageView) bindings[2];
        this.ivBad.setTag(null);
        this.secondOptionLine = (View) bindings[12];
        this.secondOptionLine.setTag(null);
        this.middleInputLine = (View) bindings[15];
        this.middleInputLine.setTag(null);
        this.thirdOptionLine = (View) bindings[18];
        this.thirdOptionLine.setTag(null);
        this.bottomInputLine = (View) bindings[23];
        this.bottomInputLine.setTag(null);
        this.secondaryListLine = (View) bindings[28];
        this.secondaryListLine.setTag(null);
        this.coachInfoContainer = (ConstraintLayout) bindings[3];
        this.coachInfoContainer.setTag(null);
        this.topInputLine = (View) bindings[6];
        this.topInputLine.setTag(null);
        this.firstOptionLine = (View) bindings[9];
        this.firstOptionLine.setTag(null);
        this.primaryRecycler = (QuickRecyclerView) bindings[24];
        this.primaryRecycler.setTag(null);
        this.secondaryRecycler = (QuickRecyclerView) bindings[27];
        this.secondaryRecycler.setTag(null);
        this.tertiaryRecycler = (QuickRecyclerView) bindings[29];
        this.tertiaryRecycler.setTag(null);
        this.titleBar = (ConstraintLayout) bindings[32];
        this.bottomInputLabel = (TextView) bindings[21];
        this.bottomInputLabel.setTag(null);
        this.tagsLabel = (TextView) bindings[19];
        this.tagsLabel.setTag(null);
        this.coachHeadString = (TextView) bindings[37];
        this.coachHeadTip = (TextView) bindings[38];
        this.coachIntroString = (TextView) bindings[35];
        this.secondOptionLabel = (TextView) bindings[11];
        this.secondOptionLabel.setTag(null);
        this.secondOptionText = (TextView) bindings[10];
        this.secondOptionText.setTag(null);
        this.firstDes = (TextView) bindings[34];
        this.firstString = (TextView) bindings[33];
        this.middleInputLabel = (TextView) bindings[13];
        this.middleInputLabel.setTag(null);
        this.topInputLabel = (TextView) bindings[4];
        this.topInputLabel.setTag(null);
        this.secondaryListHint = (TextView) bindings[26];
        this.secondaryListHint.setTag(null);
        this.secondaryListTitle = (TextView) bindings[25];
        this.secondaryListTitle.setTag(null);
        this.thirdOptionText = (TextView) bindings[16];
        this.thirdOptionText.setTag(null);
        this.thirdOptionLabel = (TextView) bindings[17];
        this.thirdOptionLabel.setTag(null);
        this.firstOptionLabel = (TextView) bindings[8];
        this.firstOptionLabel.setTag(null);
        this.firstOptionText = (TextView) bindings[7];
        this.firstOptionText.setTag(null);
        this.setRootTag(root);
        // Schedules a first bind, so state, the listener and the adapters are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 alone is enough, because every mask tested in
                // executeBindings contains it.
                dirtyFlags = 0x40L;
        }
        layoutCoachInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included binding, because executeBindings runs that
        // binding too.
        if (layoutCoachInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not listed and sets nothing. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setState((Integer) variable);
        }
        else if (9 == variableId) {
            setPrimaryAdapter((BaseAdapter) variable);
        }
        else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setSecondaryAdapter((BaseAdapter) variable);
        }
        else if (28 == variableId) {
            setTertiaryAdapter((BaseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onLayoutChanged((LayoutCoachInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutChanged(LayoutCoachInfoBinding Layout, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and returning true reports that the change was taken; any
        // other fieldId returns false.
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
        // The flags are read and reset in one locked step, so a setter that runs during this pass
        // sets a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer state = this.state;
        OnClickListenerImpl clickListenerWrapper = null;
        com.dalbenix.base.ui.recyclerview.BaseAdapter primaryAdapter = this.primaryAdapter;
        int stateNotZeroVisibility = 0;
        int stateOneVisibility = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int stateNotOneVisibility = 0;
        com.dalbenix.base.ui.recyclerview.BaseAdapter secondaryAdapter = this.secondaryAdapter;
        com.dalbenix.base.ui.recyclerview.BaseAdapter tertiaryAdapter = this.tertiaryAdapter;

        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null state into 0.
            int stateValue = DynamicUtil.safeUnbox(state);
            boolean stateNotOne = stateValue != 1;
            boolean stateIsOne = stateValue == 1;
            boolean stateNotZero = stateValue != 0;
            // Bits 0x80 to 0x1000 record which side of each state test was taken. They are written
            // only to the local copy, so they do not outlive this pass.
            if((dirtyFlags & 0x42L) != 0) {
                if(stateNotOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(stateIsOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(stateNotZero) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Worked values for stateOne, stateNotOne and stateNotZero: state 1 gives VISIBLE,
            // GONE, VISIBLE; state 0 or null gives GONE, VISIBLE, GONE; state 2 gives GONE,
            // VISIBLE, VISIBLE.
            stateOneVisibility = ((stateIsOne) ? (View.VISIBLE) : (View.GONE));
            stateNotZeroVisibility = ((stateNotZero) ? (View.VISIBLE) : (View.GONE));
            stateNotOneVisibility = ((stateNotOne) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null listener no wrapper is made, so the views below receive null and lose their
        // click handlers.
        if ((dirtyFlags & 0x48L) != 0 && clickListener != null) {
            if (clickListenerImpl == null) {
                clickListenerImpl = new OnClickListenerImpl();
            }
            clickListenerWrapper = clickListenerImpl.wrap(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.submitButton.setOnClickListener(clickListenerWrapper);
            // The included binding receives the raw listener, not the wrapper.
            this.layoutCoachInfo.setClickListener(clickListener);
            this.ivGreat.setOnClickListener(clickListenerWrapper);
            this.ivBad.setOnClickListener(clickListenerWrapper);
            this.secondOptionText.setOnClickListener(clickListenerWrapper);
            this.thirdOptionText.setOnClickListener(clickListenerWrapper);
            this.firstOptionText.setOnClickListener(clickListenerWrapper);
        }
        // The first and second option rows and their lines are visible only for state 1. The
        // inputs, the tags, the third option row and their labels and lines are visible for every
        // other state. The secondary list title, hint, line and secondaryRecycler are hidden only
        // for state 0.
        if ((dirtyFlags & 0x42L) != 0) {
            this.bottomInput.setVisibility(stateNotOneVisibility);
            this.middleInput.setVisibility(stateNotOneVisibility);
            this.topInput.setVisibility(stateNotOneVisibility);
            this.flowTags.setVisibility(stateNotOneVisibility);
            this.secondOptionLine.setVisibility(stateOneVisibility);
            this.middleInputLine.setVisibility(stateNotOneVisibility);
            this.thirdOptionLine.setVisibility(stateNotOneVisibility);
            this.bottomInputLine.setVisibility(stateNotOneVisibility);
            this.secondaryListLine.setVisibility(stateNotZeroVisibility);
            this.topInputLine.setVisibility(stateNotOneVisibility);
            this.firstOptionLine.setVisibility(stateOneVisibility);
            this.secondaryRecycler.setVisibility(stateNotZeroVisibility);
            this.bottomInputLabel.setVisibility(stateNotOneVisibility);
            this.tagsLabel.setVisibility(stateNotOneVisibility);
            this.secondOptionLabel.setVisibility(stateOneVisibility);
            this.secondOptionText.setVisibility(stateOneVisibility);
            this.middleInputLabel.setVisibility(stateNotOneVisibility);
            this.topInputLabel.setVisibility(stateNotOneVisibility);
            this.secondaryListHint.setVisibility(stateNotZeroVisibility);
            this.secondaryListTitle.setVisibility(stateNotZeroVisibility);
            this.thirdOptionText.setVisibility(stateNotOneVisibility);
            this.thirdOptionLabel.setVisibility(stateNotOneVisibility);
            this.firstOptionLabel.setVisibility(stateOneVisibility);
            this.firstOptionText.setVisibility(stateOneVisibility);
        }
        // Each adapter is attached only when its own bit or invalidate-all is set.
        if ((dirtyFlags & 0x44L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.primaryRecycler, primaryAdapter);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The adapter from setTertiaryAdapter goes to secondaryRecycler, and on the next step
            // the one from setSecondaryAdapter goes to tertiaryRecycler. So the recycler that
            // state 0 hides shows the tertiary adapter.
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.secondaryRecycler, tertiaryAdapter);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.tertiaryRecycler, secondaryAdapter);
        }
        // Runs the pending bindings of the included layout after this layout's, in the same pass.
        executeBindingsOn(layoutCoachInfo);
    }

    /**
     * One instance forwards clicks to whichever listener was wrapped last, so wrapping again
     * retargets every view that holds it at once.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener delegate;

        public OnClickListenerImpl wrap(View.OnClickListener value) {
            this.delegate = value; 
            // A null argument returns null, which lets callers clear the listeners in one call;
            // the delegate is still overwritten with that null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityCoachInfoBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_coach_info_0"; any other tag, including
        // none, throws RuntimeException before a binding is built.
        if (!"layout/activity_coach_info_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag() );
        }
       return new ActivityCoachInfoBinding(bindingComponent, root);
    }

}
