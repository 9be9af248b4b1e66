/*
 * Binds the activity_binding_phone layout. It maps the layout's views into public fields, holds
 * the phone ObservableField and the click listener, and pushes both into the views in
 * executeBindings. Pending work is kept as bits in mDirtyFlags: 1 phone, 2 title bar, 4 click
 * listener, 8 full refresh. Setters and field-change callbacks set these bits under a lock, and
 * executeBindings consumes them in a single pass. An inverse listener writes edited text back into
 * the phone field, which makes the phone text two-way. The included title bar has its own binding,
 * invalidated and executed together with this one.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.CleanableEditText;

public class ActivityBindingPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CleanableEditText phoneEditText;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView loginStringView;
    @NonNull
    public final TextView prefixView;
    @NonNull
    public final View lineEditView;
    /**
     * Installed as the text watcher only on a full refresh. It copies the edit text's current
     * string into mPhone.
     */
    private InverseBindingListener phoneEditTextandroidTextAttrChanged;
    /**
     * A single wrapper reused across rebinds. Only its inner listener is swapped, so no new object
     * is created per change.
     */
    private ActivityBindingPhoneBinding.OnClickListenerImpl mClickListener;
    @Nullable
    private View.OnClickListener mClickListener_1;
    @Nullable
    private ObservableField<String> mPhone;
    private long mDirtyFlags;

    public ActivityBindingPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: the phone field uses id 0 and the title
        // bar id 1, matching onFieldChange.
        super(bindingComponent, root, 2);
        this.phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg = TextViewBindingAdapter.getTextString(ActivityBindingPhoneBinding.this.phoneEditText);
                ObservableField phone = ActivityBindingPhoneBinding.this.mPhone;
                boolean phoneJavaLangObjectNull = false;
                // When no phone field has been set, edits are not written back anywhere.
                phoneJavaLangObjectNull = phone != null;
                if (phoneJavaLangObjectNull) {
                    phone.set(callbackArg);
                }

            }
        };
        // Set to all bits first; invalidateAll at the end of the constructor then replaces it with
        // 8.
        this.mDirtyFlags = -1L;
        // Seven slots: 0 root, 1 phone edit text, 2 next button, 3 included title bar, and 4 to 6
        // the views found by id as listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.nextButton = (Button) bindings[2];
        // Tags are cleared only on views found through their binding tags. Slots 4 to 6, found by
        // id, keep theirs.
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEditText = (CleanableEditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[3];
        this.setContainedBinding(this.titleBar);
        this.loginStringView = (TextView) bindings[4];
        this.prefixView = (TextView) bindings[5];
        this.lineEditView = (View) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 8 instead of OR-ing it, so earlier bits are dropped. Nothing is lost,
            // because every mask in executeBindings (12, 9 and 8) includes 8.
            this.mDirtyFlags = 8L;
        }

        // The title bar is invalidated as well, since its bindings run from this binding's
        // executeBindings.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the title bar has pending bindings
     * of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(5, listener) routes to setClickListener and returns true. Any id
        // other than 5 or 23 returns false and the value is ignored, and a value of the wrong type
        // throws ClassCastException in the cast.
        if (5 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (23 == variableId) {
            this.setPhone((ObservableField) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * A null listener is accepted. The next rebind then passes null to the button, removing its
     * click handler.
     */
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener_1 = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setPhone(@Nullable ObservableField<String> Phone) {
        // Registers the field as observed local field 0, so its later changes reach
        // onPhoneFieldChanged and set bit 1 again.
        this.updateRegistration(0, Phone);
        this.mPhone = Phone;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Dispatches by the local field ids fixed in the constructor: 0 is the phone field and 1 the
     * title bar. Any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onPhoneFieldChanged((ObservableField) object, fieldId);
            case 1:
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPhoneFieldChanged(ObservableField<String> Phone, int fieldId) {
        // Only fieldId 0 marks the phone dirty. Any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Sets bit 2 for fieldId 0. The title bar's own views are refreshed by executeBindingsOn at
     * the end of executeBindings.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        String phoneCAndroidCosTextViewPhoneStringnonNullGetPhone = null;
        long dirtyFlags = 0L;
        // Flags are copied and cleared inside one lock, so bits set by a setter while bindings run
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener ClickListenerCom_telmelin_module_BindingPhoneActivityMClickVerifcationPhone_1 = this.mClickListener_1;
        ObservableField phoneCAndroidCosTextViewPhoneString = this.mPhone;
        ActivityBindingPhoneBinding.OnClickListenerImpl setBindingComXiaojianren365ModuleBindingPhoneActivityMClickVerifcationPhone0 = null;
        // Mask 12 means listener bit 4 or full refresh 8. The wrapper is used only when a listener
        // exists; otherwise the button receives null.
        if ((dirtyFlags & 12L) != 0L && ClickListenerCom_telmelin_module_BindingPhoneActivityMClickVerifcationPhone_1 != null) {
            if (this.mClickListener == null) {
                this.mClickListener = new ActivityBindingPhoneBinding.OnClickListenerImpl();
            }

            setBindingComXiaojianren365ModuleBindingPhoneActivityMClickVerifcationPhone0 = this.mClickListener.withListener(ClickListenerCom_telmelin_module_BindingPhoneActivityMClickVerifcationPhone_1);
        }

        // Mask 9 means phone bit 1 or full refresh 8. Example: after setPhone alone the flags are
        // 1, so 1 & 9 is non-zero and the text is pushed, while 1 & 12 is 0 and the button
        // listener is left alone.
        if ((dirtyFlags & 9L) != 0L && phoneCAndroidCosTextViewPhoneString != null) {
            phoneCAndroidCosTextViewPhoneStringnonNullGetPhone = (String) phoneCAndroidCosTextViewPhoneString.get();
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.nextButton.setOnClickListener(setBindingComXiaojianren365ModuleBindingPhoneActivityMClickVerifcationPhone0);
        }

        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneCAndroidCosTextViewPhoneStringnonNullGetPhone);
        }

        // Only bit 8 attaches the text watcher, so it is installed on a full refresh rather than
        // on every phone change.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.phoneEditTextandroidTextAttrChanged);
        }

        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise bind throws a RuntimeException
        // naming the tag it found.
        if (!"layout/activity_binding_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityBindingPhoneBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Layout 0 includes title_bar into slot 3, using the title_bar layout resource.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_string, 4);
        sViewsWithIds.put(R.id.tv_prefix, 5);
        sViewsWithIds.put(R.id.view_line_ed, 6);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener mValue;

        public OnClickListenerImpl() {
        }

        /**
         * Forwards to whichever listener was last passed to withListener.
         */
        public void onClick(View arg0) {
            this.mValue.onClick(arg0);
        }

        public ActivityBindingPhoneBinding.OnClickListenerImpl withListener(View.OnClickListener value) {
            this.mValue = value;
            // Returns null for a null listener, so the caller clears the button's handler instead
            // of installing a wrapper that would forward to null.
            return value == null ? null : this;
        }
    }
}
