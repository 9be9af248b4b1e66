/*
 * Binds the class-info form layout: the constructor pulls 42 views out of the inflated hierarchy,
 * and a word of dirty flags records which inputs changed so that executeBindings touches only the
 * affected views. The inputs are two ObservableBooleans for edit mode and store visibility, a
 * course type, a click listener, a RecyclerView adapter and a max count, set through their setters
 * or through setVariable by numeric id. Setters mark a bit and request a rebind, and changes
 * inside the observed booleans arrive through onFieldChange and mark the same bits.
 * executeBindings then turns these inputs into VISIBLE or GONE values, click listeners and the
 * coach list adapter, and always ends by rebinding the included title bar.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbenix.base.ui.FlowViewGroup;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

public class ActivityClassInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText edAdvice;
    @NonNull
    public final EditText edPrice;
    @NonNull
    public final EditText edCapacity;
    @NonNull
    public final EditText edIntro;
    @NonNull
    public final EditText edName;
    @NonNull
    public final EditText edContact;
    @NonNull
    public final EditText edSubtitle;
    @NonNull
    public final EditText edSuitable;
    @NonNull
    public final EditText edAddress;
    @NonNull
    public final FlowViewGroup fgTags;
    @NonNull
    public final FlowViewGroup fgStore;
    @NonNull
    public final QuickRecyclerView rvCoaches;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvPriceString;
    @NonNull
    public final TextView tvAdviceString;
    @NonNull
    public final TextView tvContentString;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvPickCoach;
    @NonNull
    public final TextView tvCapacityString;
    @NonNull
    public final TextView tvNameString;
    @NonNull
    public final TextView tvStoreString;
    @NonNull
    public final TextView tvStoreTip;
    @NonNull
    public final TextView tvPosterString;
    @NonNull
    public final TextView tvPosterTip;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvStore;
    @NonNull
    public final TextView tvSchedule;
    @NonNull
    public final TextView tvSubtitleString;
    @NonNull
    public final TextView tvSuitableString;
    @NonNull
    public final TextView tvEditHint;
    @NonNull
    public final TextView tvDeleteHint;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvSave;
    @NonNull
    private final View dividerStore;
    @NonNull
    private final View dividerEdit;
    @NonNull
    private final View dividerPrice;
    @NonNull
    private final View dividerCapacity;
    @NonNull
    private final View dividerTags;
    /**
     * Registered as observed local field 0, so a change of its value, not only a call to
     * setEditMode, marks bit 0x1.
     */
    @Nullable
    private ObservableBoolean editMode;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private Integer courseType;
    /**
     * Registered as observed local field 1, so a change of its value marks bit 0x2.
     */
    @Nullable
    private ObservableBoolean storeEnabled;
    @Nullable
    private BaseAdapter adapter;
    @Nullable
    private Integer maxCount;
    /**
     * One wrapper is kept across binding passes, so a new click listener only swaps its delegate
     * instead of allocating another wrapper.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Pending changes, one bit per input: 0x1 editMode, 0x2 storeEnabled, 0x4 titleBar, 0x8
     * clickListener, 0x10 courseType, 0x20 adapter, and 0x80 for a full rebind. Starting at -1
     * sets every bit, so the first executeBindings pass applies all inputs.
     */
    private long dirtyFlags = -1;

    public ActivityClassInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields: editMode (0), storeEnabled (1) and the
        // title bar binding (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Fills a 42-slot array. Slots 0 to 24 come from binding tags in the layout, with slot 24
        // holding the included title bar binding, and slots 25 to 41 come from the view ids
        // registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[23];
        // Views located through a binding tag have that tag cleared once stored; views found only
        // by id, such as edAdvice, keep theirs.
        this.btnSubmit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.edAdvice = (EditText) bindings[41];
        this.edPrice = (EditText) bindings[21];
        this.edPrice.setTag(null);
        this.edCapacity = (EditText) bindings[3];
        this.edCapacity.setTag(null);
        this.edIntro = (EditText) bindings[31];
        this.edName = (EditText) bindings[26];
        this.edContact = (EditText) bindings[9];
        this.edContact.setTag(null);
        this.edSubtitle = (EditText) bindings[28];
        this.edSuitable = (EditText) bindings[35];
        this.edAddress = (EditText) bindings[13];
        this.edAddress.setTag(null);
        this.fgTags = (FlowViewGroup) bindings[6];
        this.fgTags.setTag(null);
        this.fgStore = (FlowViewGroup) bindings[37];
        this.dividerStore = (View) bindings[11];
        this.dividerStore.setTag(null);
        this.dividerEdit = (View) bindings[15];
        this.dividerEdit.setTag(null);
        this.dividerPrice = (View) bindings[22];
        this.dividerPrice.setTag(null);
        this.dividerCapacity = (View) bindings[4];
        this.dividerCapacity.setTag(null);
        this.dividerTags = (View) bindings[7];
        this.dividerTags.setTag(null);
        this.rvCoaches = (QuickRecyclerView) bindings[16];
        this.rvCoaches.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[24];
        // Registers the included binding as a child, so its pending state and rebinds are driven
        // from this binding.
        setContainedBinding(this.titleBar);
        this.tvPriceString = (TextView) bindings[20];
        this.tvPriceString.setTag(null);
        this.tvAdviceString = (TextView) bindings[40];
        this.tvContentString = (TextView) bindings[30];
        this.tvEnd = (TextView) bindings[39];
        this.tvPickCoach = (TextView) bindings[19];
        this.tvPickCoach.setTag(null);
        this.tvCapacityString = (TextView) bindings[2];
        this.tvCapacityString.setTag(null);
        this.tvNameString = (TextView) bindings[25];
        this.tvStoreString = (TextView) bindings[8];
        this.tvStoreString.setTag(null);
        this.tvStoreTip = (TextView) bindings[10];
        this.tvStoreTip.setTag(null);
        this.tvPosterString = (TextView) bindings[32];
        this.tvPosterTip = (TextView) bindings[33];
        this.tvLocation = (TextView) bindings[5];
        this.tvLocation.setTag(null);
        this.tvStart = (TextView) bindings[38];
        this.tvDuration = (TextView) bindings[18];
        this.tvDuration.setTag(null);
        this.tvStore = (TextView) bindings[36];
        this.tvSchedule = (TextView) bindings[17];
        this.tvSchedule.setTag(null);
        this.tvSubtitleString = (TextView) bindings[27];
        this.tvSuitableString = (TextView) bindings[34];
        this.tvEditHint = (TextView) bindings[12];
        this.tvEditHint.setTag(null);
        this.tvDeleteHint = (TextView) bindings[14];
        this.tvDeleteHint.setTag(null);
        this.tvType = (TextView) bindings[29];
        this.tvSave = (TextView) bindings[1];
        this.tvSave.setTag(null);
        // Tags the root with this binding, then marks everything dirty so that the first pass
        // binds every view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityClassInfoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's marker string; a null or different
        // tag throws, so this binding is never attached to the views of another layout.
        if (!"layout/activity_class_info_0".equals(view.getTag()))  {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every section of
            // executeBindings tests its own bit together with 0x80.
            dirtyFlags = 128L;
        }
        // The title bar is invalidated too, so a full refresh also reaches the included layout.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any dirty bit or the included title bar still
            // has pending bindings of its own.
            if (dirtyFlags != 0)  {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings())  {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its numeric id to the matching setter. A value of the wrong type
        // makes the cast throw ClassCastException, and an unknown id returns false so the caller
        // can tell it was not handled.
        if (13 == variableId)  {
            setEditMode((ObservableBoolean) variable);
        }
        else if (5 == variableId)  {
            setClickListener((View.OnClickListener) variable);
        }
        else if (4 == variableId)  {
            setCourseType((Integer) variable);
        }
        else if (12 == variableId)  {
            setStoreEnabled((ObservableBoolean) variable);
        }
        else if (1 == variableId)  {
            setAdapter((BaseAdapter) variable);
        }
        else if (26 == variableId)  {
            setMaxCount((Integer) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditMode(@Nullable ObservableBoolean editMode) {
        // Moves the observation of local field 0 to the new ObservableBoolean, so later changes of
        // its value reach onEditModeChange.
        updateRegistration(0, editMode);
        this.editMode = editMode;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own property and schedules executeBindings; the
        // views are updated later, not inside the setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setCourseType(@Nullable Integer courseType) {
        this.courseType = courseType;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setStoreEnabled(@Nullable ObservableBoolean storeEnabled) {
        // Moves the observation of local field 1 to the new ObservableBoolean, so its later
        // changes reach onStoreEnabledChange.
        updateRegistration(1, storeEnabled);
        this.storeEnabled = storeEnabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setAdapter(@Nullable BaseAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMaxCount(@Nullable Integer maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used for registration: 0 and 1 for the booleans, 2 for the
        // contained title bar. Returning true tells the base class a rebind is needed; any other
        // slot returns false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onEditModeChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onStoreEnabledChange((ObservableBoolean) object, fieldId);
            case 2 :
                return onTitleBarChange((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEditModeChange(ObservableBoolean object, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStoreEnabledChange(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleBarChange(TitleBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // No section of executeBindings tests bit 0x4; setting it only forces a pass,
                    // which ends in executeBindingsOn(titleBar).
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // while the views are updated sets fresh bits for the next pass and its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int editModeViewVISIBLEViewGONE = 0;
        boolean editModeGet = false;
        int storeEnabledViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener clickListenerImpl = null;
        // Each input is read into a local once, so the whole pass works from one consistent set of
        // values.
        ObservableBoolean editMode = this.editMode;
        BaseAdapter adapter = this.adapter;
        boolean storeEnabledGet = false;
        int courseTypeUnboxed = 0;
        Integer courseType = this.courseType;
        android.view.View.OnClickListener clickListener = this.clickListener;
        ObservableBoolean storeEnabled = this.storeEnabled;
        // visibility of the views shown for every known course type
        int courseTypeKnownViewVISIBLEViewGONE = 0;
        // visibility of the views shown only for course type 1
        int courseTypeOneViewVISIBLEViewGONE = 0;

        // Mask 0x81 means edit mode changed or a full rebind. A null editMode leaves editModeGet
        // false, so the edit views become GONE.
        if ((dirtyFlags & 0x81L) != 0) {

                if (editMode != null) {
                    editModeGet = editMode.get();
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(editModeGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                editModeViewVISIBLEViewGONE = ((editModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if(clickListener != null) {
                    // Points the shared wrapper at the current listener. When clickListener is
                    // null the local stays null, and the views below get their listeners cleared.
                    clickListenerImpl = (((this.clickListenerImpl == null) ? (this.clickListenerImpl = new OnClickListenerImpl()) : this.clickListenerImpl)).setValue(clickListener);
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {

                // A null courseType unboxes to 0.
                courseTypeUnboxed = DynamicUtil.safeUnbox(courseType);

                boolean courseTypeIsOne = (courseTypeUnboxed) == (1);
                // For example, courseType 1 makes both values VISIBLE; 2, or a null that became 0,
                // shows the known-type views and hides the type-one views; -1 hides both groups.
                boolean courseTypeIsKnown = (courseTypeUnboxed) != (-1);
            if((dirtyFlags & 0x90L) != 0) {
                if(courseTypeIsOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                if(courseTypeIsKnown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                courseTypeKnownViewVISIBLEViewGONE = ((courseTypeIsKnown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                courseTypeOneViewVISIBLEViewGONE = ((courseTypeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x82L) != 0) {

                // A null storeEnabled leaves storeEnabledGet false, so the store views become
                // GONE.
                if (storeEnabled != null) {
                    storeEnabledGet = storeEnabled.get();
                }
            if((dirtyFlags & 0x82L) != 0) {
                if(storeEnabledGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                storeEnabledViewVISIBLEViewGONE = ((storeEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The type-one group is the price input with its label and divider. The known-type group
        // is capacity, tags and location with their labels and dividers.
        if ((dirtyFlags & 0x90L) != 0) {
            this.edCapacity.setVisibility(courseTypeKnownViewVISIBLEViewGONE);
            this.edPrice.setVisibility(courseTypeOneViewVISIBLEViewGONE);
            this.dividerCapacity.setVisibility(courseTypeKnownViewVISIBLEViewGONE);
            this.dividerPrice.setVisibility(courseTypeOneViewVISIBLEViewGONE);
            this.fgTags.setVisibility(courseTypeKnownViewVISIBLEViewGONE);
            this.dividerTags.setVisibility(courseTypeKnownViewVISIBLEViewGONE);
            this.tvCapacityString.setVisibility(courseTypeKnownViewVISIBLEViewGONE);
            this.tvLocation.setVisibility(courseTypeKnownViewVISIBLEViewGONE);
            this.tvPriceString.setVisibility(courseTypeOneViewVISIBLEViewGONE);
        }
        // The store group: contact input, store divider, store label and store tip.
        if ((dirtyFlags & 0x82L) != 0) {
            this.edContact.setVisibility(storeEnabledViewVISIBLEViewGONE);
            this.dividerStore.setVisibility(storeEnabledViewVISIBLEViewGONE);
            this.tvStoreString.setVisibility(storeEnabledViewVISIBLEViewGONE);
            this.tvStoreTip.setVisibility(storeEnabledViewVISIBLEViewGONE);
        }
        // The edit group: address input, edit divider, and the edit and delete hints, shown only
        // while edit mode is true.
        if ((dirtyFlags & 0x81L) != 0) {
            this.edAddress.setVisibility(editModeViewVISIBLEViewGONE);
            this.dividerEdit.setVisibility(editModeViewVISIBLEViewGONE);
            this.tvDeleteHint.setVisibility(editModeViewVISIBLEViewGONE);
            this.tvEditHint.setVisibility(editModeViewVISIBLEViewGONE);
        }
        // All six views share one listener, which receives the clicked view to tell them apart.
        if ((dirtyFlags & 0x88L) != 0) {
            this.btnSubmit.setOnClickListener(clickListenerImpl);
            this.tvLocation.setOnClickListener(clickListenerImpl);
            this.tvPickCoach.setOnClickListener(clickListenerImpl);
            this.tvDuration.setOnClickListener(clickListenerImpl);
            this.tvSave.setOnClickListener(clickListenerImpl);
            this.tvSchedule.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Runs when the adapter changed or on a full rebind. The adapter, possibly null, is
            // handed to WidgetBindingAdapter for the coach list.
            WidgetBindingAdapter.addRecyclerViewAdapter(this.rvCoaches, adapter);
        }
        // Runs on every pass, so the included title bar's pending bindings execute even when none
        // of this binding's own bits were set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null delegate, so callers install no listener in that case; otherwise
         * it returns itself.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view unchanged.
            this.value.onClick(arg0);
        }
    }
    static {
        // Declares that the root (slot 0) includes one layout, title_bar, whose binding goes to
        // slot 24 of the 42-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, new String[] {"title_bar"},
            new int[] {24},
            new int[] {com.telmelin.R.layout.title_bar});
        // Views without binding tags are found by id and placed in slots 25 to 41; each slot
        // number here must match the index the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.telmelin.R.id.tv_name_string, 25);
        sViewsWithIds.put(com.telmelin.R.id.ed_name, 26);
        sViewsWithIds.put(com.telmelin.R.id.tv_subtitle_string, 27);
        sViewsWithIds.put(com.telmelin.R.id.ed_subtitle, 28);
        sViewsWithIds.put(com.telmelin.R.id.tv_type, 29);
        sViewsWithIds.put(com.telmelin.R.id.tv_content_string, 30);
        sViewsWithIds.put(com.telmelin.R.id.ed_intro, 31);
        sViewsWithIds.put(com.telmelin.R.id.tv_poster_string, 32);
        sViewsWithIds.put(com.telmelin.R.id.tv_poster_tip, 33);
        sViewsWithIds.put(com.telmelin.R.id.tv_suitable_string, 34);
        sViewsWithIds.put(com.telmelin.R.id.ed_suitable, 35);
        sViewsWithIds.put(com.telmelin.R.id.tv_store, 36);
        sViewsWithIds.put(com.telmelin.R.id.fg_store, 37);
        sViewsWithIds.put(com.telmelin.R.id.tv_start, 38);
        sViewsWithIds.put(com.telmelin.R.id.tv_end, 39);
        sViewsWithIds.put(com.telmelin.R.id.tv_advice_string, 40);
        sViewsWithIds.put(com.telmelin.R.id.ed_advice, 41);
    }
}
