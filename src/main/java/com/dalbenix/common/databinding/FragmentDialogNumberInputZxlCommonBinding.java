/*
 * Binds a number-input dialog layout. The constructor pulls eighteen keypad buttons, a seek bar
 * and a value text out of the inflated view tree, and three variables (two observable strings and
 * a click listener) are then pushed onto those views. Setters and observable callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * updates only the views whose inputs changed. The title string goes to keypadButtonO and the
 * content string to keypadButtonP, and one shared OnClickListenerImpl forwards clicks from every
 * keypad button to the supplied listener.
 */
package com.dalbenix.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbenix.common.R;

public class FragmentDialogNumberInputZxlCommonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the layout ids of views that are found by id to their slots in the array built by
     * mapBindings: tv_values goes to slot 19 and seekBar_value to slot 20.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    public final Button keypadButtonA;
    public final Button keypadButtonB;
    public final Button keypadButtonC;
    public final Button keypadButtonD;
    public final Button keypadButtonE;
    public final Button keypadButtonF;
    public final Button keypadButtonG;
    public final Button keypadButtonH;
    public final Button keypadButtonI;
    public final Button keypadButtonJ;
    public final Button keypadButtonK;
    public final Button keypadButtonL;
    public final Button keypadButtonM;
    public final Button keypadButtonN;
    public final Button keypadButtonO;
    public final Button keypadButtonP;
    public final Button keypadButtonQ;
    public final Button keypadButtonR;
    public final SeekBar seekBar;
    public final TextView valueText;
    /**
     * Created lazily on the first bind with a non-null listener and reused afterwards, so setting
     * a new listener swaps the delegate instead of allocating a new wrapper.
     */
    @Nullable
    private OnClickListenerImpl clickListenerImpl;
    // bit 0: titleField, bit 1: contentField, bit 2: clickListener, bit 3: full rebind
    private long dirtyFlags;
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Held as local observable slot 1 (titleField uses slot 0) through updateRegistration, so a
     * set() on either field calls back into onFieldChange with that slot number.
     */
    @Nullable
    private ObservableField<String> contentField;
    private final ConstraintLayout rootLayout;
    @Nullable
    private ObservableField<String> titleField;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        FragmentDialogNumberInputZxlCommonBinding.viewIds.put(R.id.tv_values, 19);
        FragmentDialogNumberInputZxlCommonBinding.viewIds.put(R.id.seekBar_value, 20);
    }

    public FragmentDialogNumberInputZxlCommonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 2 is the number of local observable slots; it must cover the ids 0 and 1 that
        // updateRegistration uses for titleField and contentField.
        super(bindingComponent, root, 2);
        // -1 sets every bit, so nothing reads as clean before invalidateAll narrows the flags to
        // the full-rebind bit.
        this.dirtyFlags = -1L;
        // An array of length 21 covers slots 0 to 20: tagged views land at their tag index, and
        // the two id-mapped views land at 19 and 20.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, FragmentDialogNumberInputZxlCommonBinding.includedLayouts, FragmentDialogNumberInputZxlCommonBinding.viewIds);
        this.keypadButtonA = (Button) bindings[13];
        // The tag used to locate each tagged view is cleared once it is read; seekBar and
        // valueText, found by id, keep their tags.
        this.keypadButtonA.setTag(null);
        this.keypadButtonB = (Button) bindings[14];
        this.keypadButtonB.setTag(null);
        this.keypadButtonC = (Button) bindings[10];
        this.keypadButtonC.setTag(null);
        this.keypadButtonD = (Button) bindings[11];
        this.keypadButtonD.setTag(null);
        this.keypadButtonE = (Button) bindings[12];
        this.keypadButtonE.setTag(null);
        this.keypadButtonF = (Button) bindings[7];
        this.keypadButtonF.setTag(null);
        this.keypadButtonG = (Button) bindings[8];
        this.keypadButtonG.setTag(null);
        this.keypadButtonH = (Button) bindings[9];
        this.keypadButtonH.setTag(null);
        this.keypadButtonI = (Button) bindings[4];
        this.keypadButtonI.setTag(null);
        this.keypadButtonJ = (Button) bindings[5];
        this.keypadButtonJ.setTag(null);
        this.keypadButtonK = (Button) bindings[6];
        this.keypadButtonK.setTag(null);
        this.keypadButtonL = (Button) bindings[17];
        this.keypadButtonL.setTag(null);
        this.keypadButtonM = (Button) bindings[2];
        this.keypadButtonM.setTag(null);
        this.keypadButtonN = (Button) bindings[1];
        this.keypadButtonN.setTag(null);
        this.keypadButtonO = (Button) bindings[15];
        this.keypadButtonO.setTag(null);
        this.keypadButtonP = (Button) bindings[16];
        this.keypadButtonP.setTag(null);
        this.keypadButtonQ = (Button) bindings[18];
        this.keypadButtonQ.setTag(null);
        this.keypadButtonR = (Button) bindings[3];
        this.keypadButtonR.setTag(null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.seekBar = (SeekBar) bindings[20];
        this.valueText = (TextView) bindings[19];
        this.setRootTag(root);
        // Schedules the first pass with only the full-rebind bit set, so every bound view gets its
        // starting value.
        this.invalidateAll();
    }

    public static FragmentDialogNumberInputZxlCommonBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a root whose tag equals this layout name is accepted; any other tag, including
        // null, ends in the RuntimeException below.
        if ("layout/fragment_dialog_number_input_zxl_common_0".equals(view.getTag())) {
            return new FragmentDialogNumberInputZxlCommonBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing drops pending per-variable bits; bit 3 alone is enough
            // because every mask in executeBindings includes it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns this layout has no such variable; a value
        // of the wrong type for a known id fails at the cast.
        switch (variableId) {
            case 16: {
                this.setTitleField((ObservableField<String>) variable);
                break;
            }
            case 5: {
                this.setClickListener((View.OnClickListener) variable);
                break;
            }
            case 17: {
                this.setContentField((ObservableField<String>) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setTitleField(@Nullable final ObservableField<String> titleField) {
        // Slot 0 moves the change listener from the previous titleField to this one, so a later
        // set() on the new field reaches onFieldChange with localFieldId 0.
        this.updateRegistration(0, titleField);
        this.titleField = titleField;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; the views themselves update
        // later, through requestRebind.
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Only bit 2 is set here; the listener is not observable, so nothing is registered for
            // it.
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setContentField(@Nullable final ObservableField<String> contentField) {
        this.updateRegistration(1, contentField);
        this.contentField = contentField;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean rebind = false;
        // localFieldId matches the slot given to updateRegistration: 0 for titleField, 1 for
        // contentField; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0: {
                rebind = this.onTitleFieldChange((ObservableField<String>) object, fieldId);
                break;
            }
            case 1: {
                rebind = this.onContentFieldChange((ObservableField<String>) object, fieldId);
                break;
            }
        }
        return rebind;
    }

    private boolean onTitleFieldChange(final ObservableField<String> object, final int fieldId) {
        // Only fieldId 0 dirties bit 0 and asks for a rebind; any other fieldId returns false and
        // leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onContentFieldChange(final ObservableField<String> object, final int fieldId) {
        // Same rule as the title callback, but it sets bit 1 for the content field.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleFieldGet = null;
        final ObservableField<String> titleField = this.titleField;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
        final View.OnClickListener clickListener = this.clickListener;
        String contentFieldGet = null;
        final ObservableField<String> contentField = this.contentField;
        // Mask 0x9 is title bit 0 plus full bit 3. After invalidateAll the flags are 8, and 8 & 9
        // = 8, so the title is read even if it never changed. A null titleField leaves
        // titleFieldGet null.
        if ((dirtyFlags & 0x9L) != 0x0L && titleField != null) {
            titleFieldGet = titleField.get();
        }
        // Mask 0xC is listener bit 2 plus bit 3. A non-null listener is wrapped in the reused
        // clickListenerImpl. A null listener skips this block, leaving the variable null, so the
        // buttons below lose their listener.
        if ((dirtyFlags & 0xCL) != 0x0L && clickListener != null) {
            if (this.clickListenerImpl == null) {
                clickListenerAndroidViewViewOnClickListener = (this.clickListenerImpl = new OnClickListenerImpl());
            } else {
                clickListenerAndroidViewViewOnClickListener = this.clickListenerImpl;
            }
            clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setDelegate(clickListener);
        }
        if ((dirtyFlags & 0xAL) != 0x0L && contentField != null) {
            contentFieldGet = contentField.get();
        }
        // All eighteen keypad buttons share one wrapper, so a click on any of them reaches the
        // same delegate, with the clicked View as argument.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.keypadButtonA.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonB.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonC.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonD.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonE.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonF.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonG.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonH.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonI.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonJ.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonK.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonL.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonM.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonN.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonO.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonP.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonQ.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
            this.keypadButtonR.setOnClickListener((View.OnClickListener) clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // Passes the title string and keypadButtonO to TextViewBindingAdapter.a. Flags 1
            // (title only) give 1 & 9 = 1, so this runs; flags 4 (listener only) give 0, so it is
            // skipped.
            TextViewBindingAdapter.setText(this.keypadButtonO, titleFieldGet);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            // Works like the title step, using mask 0xA on keypadButtonP: flags 2 give 2 & 0xA =
            // 2, so it runs, while flags 1 give 0 and leave the button untouched.
            TextViewBindingAdapter.setText(this.keypadButtonP, contentFieldGet);
        }
    }

    /**
     * A forwarding listener whose delegate can be replaced without reattaching it to every button.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener delegate;

        public OnClickListenerImpl setDelegate(final View.OnClickListener value) {
            this.delegate = value;
            // Returning null for a null value hands the views a null listener rather than a
            // wrapper with no delegate.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            // Forwards the click unchanged to the delegate given by the last setDelegate call.
            this.delegate.onClick(arg0);
        }
    }
}
