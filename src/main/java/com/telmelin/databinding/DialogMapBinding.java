/*
 * Binds a map dialog layout: ten views are resolved once in the constructor, and one
 * click-listener variable is applied to btnFirst and btnSecond. setClickListener and invalidateAll
 * set bits in dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and sets both buttons' listeners through one reused OnClickListenerImpl. bind
 * checks the root tag before construction.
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
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.RatingBar;

public class DialogMapBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The seven id-found views take slots 3 to 9; slots 0 to 2 (the root and the two buttons)
        // come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.ratingBar_score, 7);
        sViewsWithIds.put(R.id.tv_location_type, 8);
        sViewsWithIds.put(R.id.tv_simple_distance, 9);
    }

    @NonNull
    public final Button btnFirst;
    @NonNull
    public final Button btnSecond;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RatingBar ratingBarScore;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvLocationType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSimpleDistance;
    @NonNull
    public final View viewLine;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 0x1 tracks clickListener and bit 0x2 a full refresh; the initial -1 is narrowed to 0x2
     * by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DialogMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // An array length of 10 covers the highest slot, 9, used by tvSimpleDistance.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnFirst = (Button) bindings[1];
        // Clears the binding tag on views that were found by tag; views found by id keep theirs.
        this.btnFirst.setTag(null);
        this.btnSecond = (Button) bindings[2];
        this.btnSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBarScore = (RatingBar) bindings[7];
        this.tvAddress = (TextView) bindings[6];
        this.tvDistance = (TextView) bindings[4];
        this.tvLocationType = (TextView) bindings[8];
        this.tvName = (TextView) bindings[3];
        this.tvSimpleDistance = (TextView) bindings[9];
        this.viewLine = (View) bindings[5];
        setRootTag(root);
        // Guarantees that the first executeBindings sets the buttons' listeners, to null if none
        // was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; bit 0x2 alone still satisfies the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is clickListener; returning false for other ids lets generic setVariable
        // callers detect an unknown variable.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x1, and notifyPropertyChanged(5) tells observers of this
     * binding that the variable changed; the buttons update only in executeBindings.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    private View.OnClickListener clickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 passed to super, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock means each dirty bit is handled by
            // exactly one pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl1 = null;
        View.OnClickListener clickListener = this.clickListener;

        // Both tests are needed: the dirty bits decide whether the views are touched, and the null
        // check decides whether a wrapper is needed.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {

                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                clickListenerImpl1 = clickListenerImpl.setListener(clickListener);
        }
        // Example: setClickListener(null) sets 0x1, the first block is skipped, and both buttons
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFirst.setOnClickListener(clickListenerImpl1);
            this.btnSecond.setOnClickListener(clickListenerImpl1);
        }
    }
    @NonNull
    public static DialogMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws, with the tag included in the message.
        if (!"layout/dialog_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMapBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Keeps the last value even when it is null, but then returns null so no view is given
         * this wrapper.
         */
        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View p0) {
            // Passes the clicked view on, so the outer listener can tell btnFirst from btnSecond.
            listener.onClick(p0);
        }
    }
}
