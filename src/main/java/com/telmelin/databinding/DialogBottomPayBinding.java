/*
 * Binds a payment bottom-dialog layout: the constructor looks up ten views once, and one
 * click-listener variable is applied to a button and three option text views. Setters and
 * invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the object lock, then installs the listener through a reused
 * OnClickListenerImpl wrapper. Instances come from bind, which checks the root view's layout tag
 * first.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;

public class DialogBottomPayBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by resource id, and each id maps to its slot
        // in the bindings array; slots 0 to 4 are the views found by tag, whose tags are cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.iv_alipay, 7);
        sViewsWithIds.put(R.id.iv_wehcat, 8);
        sViewsWithIds.put(R.id.iv_loan, 9);
    }

    @NonNull
    public final Button btnAlipayPay;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivLoan;
    @NonNull
    public final ImageView ivWehcat;
    @NonNull
    public final TextView tvPayOption1;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvPayOption2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPayOption3;
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 0x1 means clickListener changed and bit 0x2 means full refresh; starting at -1 sets
     * every bit, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public DialogBottomPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Ten slots: id-found views sit at the indices in sViewsWithIds and tag-found views at 0
        // to 4, and the casts below depend on those slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAlipayPay = (Button) bindings[4];
        // Clears the tag the lookup used to find this view; only tag-found views get this call.
        this.btnAlipayPay.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivAlipay = (ImageView) bindings[7];
        this.ivLoan = (ImageView) bindings[9];
        this.ivWehcat = (ImageView) bindings[8];
        this.tvPayOption1 = (TextView) bindings[1];
        this.tvPayOption1.setTag(null);
        this.tvAmount = (TextView) bindings[6];
        this.tvPayOption2 = (TextView) bindings[3];
        this.tvPayOption2.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.tvPayOption3 = (TextView) bindings[2];
        this.tvPayOption3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the listener state even if no variable
        // was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3 test in
            // executeBindings, so no update is lost.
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
        // 5 is the generated id for clickListener; any other id returns false, telling the caller
        // this layout has no such variable.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Records the listener and sets bit 0x1; the views change only on the next executeBindings,
     * not here.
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
        // The constructor passes 0 observables to super, so there is never a field change to react
        // to.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so a setter running at the same time sets fresh bits for
        // the next pass instead of having them erased after this pass reads them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl1 = null;
        View.OnClickListener clickListener = this.clickListener;

        // Example: after setClickListener(l) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // wrapper is created once (or reused) and pointed at l.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {



                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                // For a non-null listener setListener returns the wrapper itself, so all four
                // views share one instance.
                clickListenerImpl1 = clickListenerImpl.setListener(clickListener);
        }
        // When the listener is null, clickListenerImpl1 stays null and all four views get a null
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAlipayPay.setOnClickListener(clickListenerImpl1);
            this.tvPayOption1.setOnClickListener(clickListenerImpl1);
            this.tvPayOption2.setOnClickListener(clickListenerImpl1);
            this.tvPayOption3.setOnClickListener(clickListenerImpl1);
        }
    }
    @NonNull
    public static DialogBottomPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag doesn't name this layout; calling equals on the literal also
        // handles a null tag.
        if (!"layout/dialog_bottom_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBottomPayBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the listener last set, so executeBindings can change the target without
     * allocating per rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            // The null return lets executeBindings give the views no listener instead of a wrapper
            // with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View p0) {
            // The wrapper is only installed on views after a non-null listener was set, so this
            // call has a target.
            listener.onClick(p0);
        }
    }
}
