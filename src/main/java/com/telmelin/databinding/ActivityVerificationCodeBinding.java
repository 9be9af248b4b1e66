/*
 * Binds the verification-code screen's views to fields and keeps the retry button's click handler
 * in step with the listener set on it. The constructor maps the inflated tree into slots, wires
 * the included title bar as a child binding and calls invalidateAll. Setters and title-bar change
 * callbacks then OR bits into mDirtyFlags under the object lock, and executeBindings later
 * consumes those bits to rebind. The title bar is invalidated, checked and executed together with
 * this binding, so its state is handled alongside this one's.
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
import com.dalbenix.base.ui.VerificationCodeEditText;

public class ActivityVerificationCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final VerificationCodeEditText edCode;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private String stringValue;

    @NonNull
    public final TextView tvLoginString;
    @NonNull
    public final TextView tvPromptString;

    private OnClickListenerImpl mClickListenerImpl;
    private long mDirtyFlags;

    static {
        // Six slots in total: 0 is the root, 1 the retry button, 2 the included title_bar inflated
        // from R.layout.title_bar, and 3 to 5 the views looked up by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0
                , new String[]{"title_bar"}
                , new int[]{2}
                , new int[]{R.layout.title_bar});

        // Maps view ids to the slots 3, 4 and 5 that the constructor reads back out of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_string, 3);
        sViewsWithIds.put(R.id.tv_prompt_string, 4);
        sViewsWithIds.put(R.id.ed_code, 5);
    }

    public ActivityVerificationCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the title bar, which arrives in onFieldChange
        // as localFieldId 0.
        super(bindingComponent, root, 1);
        // All bits are set so everything counts as dirty until invalidateAll narrows the flags to
        // 0x8 at the end of the constructor.
        this.mDirtyFlags = -1;

        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.btnRetry = (Button) bindings[1];
        this.btnRetry.setTag(null);

        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);

        this.edCode = (VerificationCodeEditText) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);

        this.tvLoginString = (TextView) bindings[3];
        this.tvPromptString = (TextView) bindings[4];

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full rebind; executeBindings tests it through the mask 0xa, so a full
            // rebind also reapplies the click listener.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, since executeBindings
        // drives it too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 routes to setClickListener and 23 to setStringValue; any other id is
        // reported as not set by returning false.
        if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (23 == variableId) {
            setStringValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 records a new listener so the next executeBindings reattaches it to
            // btnRetry.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setStringValue(@Nullable String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized (this) {
                // Only a change of all fields (id 0) marks bit 0x1; other field ids return false
                // and leave the flags alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter running during the rebind
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickListenerJavaLangObjectNull = this.clickListener;
        OnClickListenerImpl clickListenerJavaLangObjectNullAndroidViewViewOnClickListener = null;

        // 0xa is 0x2 | 0x8, so this runs after setClickListener or invalidateAll but not after a
        // title-bar-only change (0x1).
        if ((dirtyFlags & 0xaL) != 0) {

            if (clickListenerJavaLangObjectNull != null) {
                // One wrapper instance is created lazily and reused for every later listener.
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                // A null listener skips this, leaving the local null so btnRetry gets a null click
                // listener.
                clickListenerJavaLangObjectNullAndroidViewViewOnClickListener = mClickListenerImpl.setDelegate(clickListenerJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnRetry.setOnClickListener(clickListenerJavaLangObjectNullAndroidViewViewOnClickListener);
        }
        executeBindingsOn(titleBar);
    }

    /**
     * Forwards clicks to whatever delegate was last set; setDelegate returns null for a null
     * delegate, so the caller never installs a wrapper with nothing behind it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener delegate;

        public OnClickListenerImpl setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return delegate == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including none, raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_verification_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerificationCodeBinding(bindingComponent, view);
    }

}
