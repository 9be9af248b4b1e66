/*
 * Binds the login layout's views to three two-way text fields, one label and one shared click
 * handler. The constructor maps the inflated view tree into an array by index, keeps each view in
 * a field and calls invalidateAll. Setters and observable-field callbacks only record dirty bits
 * in dirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into views. Typed text flows back through
 * the three InverseBindingListener instances into whichever ObservableField is currently set.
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
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.CleanableEditText;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 0 to 11 are not listed here because mapBindings finds those views through the tags the
     * layout puts on views with expressions, which is why only those views have their tags reset
     * in the constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    // views without binding expressions, mapped to their index in the bindings array
    static {
        viewIdIndexes.put(R.id.textView16, 12);
        viewIdIndexes.put(R.id.content_login, 13);
        viewIdIndexes.put(R.id.guideline1, 14);
        viewIdIndexes.put(R.id.relativeLayout, 15);
        viewIdIndexes.put(R.id.guideline2, 16);
        viewIdIndexes.put(R.id.guideline3, 17);
        viewIdIndexes.put(R.id.content_password, 18);
        viewIdIndexes.put(R.id.imageView, 19);
        viewIdIndexes.put(R.id.content_code, 20);
        viewIdIndexes.put(R.id.guideline4, 21);
        viewIdIndexes.put(R.id.guideline5, 22);
        viewIdIndexes.put(R.id.ll_login_type, 23);
        viewIdIndexes.put(R.id.linearLayout3, 24);
    }

    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnSecondary;
    @NonNull
    public final RelativeLayout codeContent;
    @NonNull
    public final ConstraintLayout contentLogin;
    @NonNull
    public final RelativeLayout passwordContent;
    @NonNull
    public final CleanableEditText etCode;
    @NonNull
    public final CleanableEditText etPassword;
    @NonNull
    public final CleanableEditText etPhone;
    @NonNull
    public final Guideline guidelineOne;
    @NonNull
    public final Guideline guidelineThree;
    @NonNull
    public final Guideline guidelineTwo;
    @NonNull
    public final Guideline guidelineFour;
    @NonNull
    public final Guideline guidelineFive;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivThirdParty;
    @NonNull
    public final ImageView ivWeixin;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout loginTypeLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView tvCut;
    @NonNull
    public final TextView tvFindPassword;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private String cutText;
    @Nullable
    private ObservableField<String> codeField;
    @Nullable
    private ObservableField<String> phoneField;
    @Nullable
    private ObservableField<String> passwordField;
    /**
     * Bit layout: 0x1 codeField, 0x2 phoneField, 0x4 passwordField, 0x8 cutText, 0x10
     * clickListener, 0x20 full rebind; starting at -1 marks every bit until the constructor's
     * invalidateAll narrows it to 0x20, and every mask tested in executeBindings includes 0x20, so
     * a full rebind runs every section.
     */
    private long dirtyFlags = -1;
    /**
     * Created on first need in executeBindings and then reused, so replacing the click listener
     * swaps the delegate inside the same wrapper instead of allocating a new one.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Runs from the text watcher attached to etPassword when its text changes and copies the
     * current text into passwordField, so the model follows the view; while no field is set the
     * text is dropped. phoneListener and codeListener below do the same for etPhone and etCode.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean passwordFielddataBindingCom = false;
            String passwordFieldNewValue = TextViewBindingAdapter.getTextString(etPassword);
            passwordFielddataBindingCom = (passwordField) != null;
            if (passwordFielddataBindingCom) {
                passwordField.set(passwordFieldNewValue);
            }
        }
    };
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean phoneFielddataBindingCom = false;
            String phoneFieldNewValue = TextViewBindingAdapter.getTextString(etPhone);
            phoneFielddataBindingCom = (phoneField) != null;
            if (phoneFielddataBindingCom) {
                phoneField.set(phoneFieldNewValue);
            }
        }
    };
    private InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean codeFielddataBindingCom = false;
            String codeFieldNewValue = TextViewBindingAdapter.getTextString(etCode);
            codeFielddataBindingCom = (codeField) != null;
            if (codeFielddataBindingCom) {
                codeField.set(codeFieldNewValue);
            }
        }
    };

    /**
     * The 3 passed to super is the number of observable slots, matching local ids 0 to 2 used by
     * updateRegistration; mapBindings fills 25 slots, one for each view index 0 to 24.
     */
    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includedLayouts, viewIdIndexes);
        this.btnLogin = (Button) bindings[8];
        // Views found through their layout tag get that tag reset to null once they are mapped;
        // views found by id through viewIdIndexes keep theirs.
        this.btnLogin.setTag(null);
        this.btnSecondary = (Button) bindings[5];
        this.btnSecondary.setTag(null);
        this.codeContent = (RelativeLayout) bindings[20];
        this.contentLogin = (ConstraintLayout) bindings[13];
        this.passwordContent = (RelativeLayout) bindings[18];
        this.etCode = (CleanableEditText) bindings[4];
        this.etCode.setTag(null);
        this.etPassword = (CleanableEditText) bindings[3];
        this.etPassword.setTag(null);
        this.etPhone = (CleanableEditText) bindings[2];
        this.etPhone.setTag(null);
        this.guidelineOne = (Guideline) bindings[14];
        this.guidelineThree = (Guideline) bindings[17];
        this.guidelineTwo = (Guideline) bindings[16];
        this.guidelineFour = (Guideline) bindings[21];
        this.guidelineFive = (Guideline) bindings[22];
        this.ivAlipay = (ImageView) bindings[11];
        this.ivAlipay.setTag(null);
        this.ivThirdParty = (ImageView) bindings[10];
        this.ivThirdParty.setTag(null);
        this.ivWeixin = (ImageView) bindings[1];
        this.ivWeixin.setTag(null);
        this.logoImage = (ImageView) bindings[19];
        this.bottomLayout = (LinearLayout) bindings[24];
        this.loginTypeLayout = (LinearLayout) bindings[23];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[15];
        this.tvCut = (TextView) bindings[9];
        this.tvCut.setTag(null);
        this.tvFindPassword = (TextView) bindings[6];
        this.tvFindPassword.setTag(null);
        this.tvRegister = (TextView) bindings[7];
        this.tvRegister.setTag(null);
        this.tvTitle = (TextView) bindings[12];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because 0x20 alone makes executeBindings
            // run every section.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its setter, for example 37 to setCodeField; an id that matches
        // none returns false so the caller knows this binding has no such variable, and a value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (37 == variableId) {
            setCodeField((ObservableField<String>) variable);
        } else if (33 == variableId) {
            setCutText((String) variable);
        } else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (23 == variableId) {
            setPhoneField((ObservableField<String>) variable);
        } else if (21 == variableId) {
            setPasswordField((ObservableField<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCodeField(@Nullable ObservableField<String> CodeField) {
        // Stops listening to the field previously held in slot 0 and listens to the new one, so
        // later set() calls on it reach onFieldChange with localFieldId 0; passing null only
        // unregisters.
        updateRegistration(0, CodeField);
        this.codeField = CodeField;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the variable changed, then requestRebind
        // schedules executeBindings instead of running it right away; the other setters follow the
        // same order.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setCutText(@Nullable String CutText) {
        // A plain String has nothing to observe, so its changes arrive only through this setter
        // and no updateRegistration slot is used.
        this.cutText = CutText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setPhoneField(@Nullable ObservableField<String> PhoneField) {
        updateRegistration(1, PhoneField);
        this.phoneField = PhoneField;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setPasswordField(@Nullable ObservableField<String> PasswordField) {
        updateRegistration(2, PasswordField);
        this.passwordField = PasswordField;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleCodeField((ObservableField<String>) object, fieldId);
            case 1:
                return handlePhoneField((ObservableField<String>) object, fieldId);
            case 2:
                return handlePasswordField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean handleCodeField(ObservableField<String> CodeField, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when set() replaces its value; any other
        // id is ignored and returns false, in the two handlers below as well.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean handlePhoneField(ObservableField<String> PhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean handlePasswordField(ObservableField<String> PasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change made while this method runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String codeFieldGet = null;
        // Fields are copied into locals so a setter called during this pass cannot swap a value
        // halfway through.
        java.lang.String cutText = this.cutText;
        android.view.View.OnClickListener clickListener = this.clickListener;
        OnClickListenerImpl clickListenerValue = null;
        android.databinding.ObservableField<java.lang.String> phoneField = this.phoneField;
        java.lang.String phoneFieldGet = null;
        android.databinding.ObservableField<java.lang.String> codeField = this.codeField;
        android.databinding.ObservableField<java.lang.String> passwordField = this.passwordField;
        java.lang.String passwordFieldGet = null;

        // Example: after only setPhoneField the flags are 0x2; the 0x21 and 0x24 tests fail and
        // 0x22 passes, so only etPhone's text is read here and written below.
        if ((dirtyFlags & 0x21L) != 0) {
            if (codeField != null) {
                codeFieldGet = codeField.get();
            }
        }
        // The wrapper is filled only for a non-null listener; with a null listener
        // clickListenerValue stays null and the eight views below lose their click handler.
        if ((dirtyFlags & 0x30L) != 0) {
            if (clickListener != null) {
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                clickListenerValue = clickListenerImpl.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if (phoneField != null) {
                phoneFieldGet = phoneField.get();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (passwordField != null) {
                passwordFieldGet = passwordField.get();
            }
        }
        // All eight views share one listener, so the receiver has to tell them apart by view id.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnLogin.setOnClickListener(clickListenerValue);
            this.btnSecondary.setOnClickListener(clickListenerValue);
            this.ivAlipay.setOnClickListener(clickListenerValue);
            this.ivWeixin.setOnClickListener(clickListenerValue);
            this.ivThirdParty.setOnClickListener(clickListenerValue);
            this.tvCut.setOnClickListener(clickListenerValue);
            this.tvFindPassword.setOnClickListener(clickListenerValue);
            this.tvRegister.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, passwordFieldGet);
        }
        // Watchers are attached only on a full rebind, so each edit text gets its inverse listener
        // once instead of on every value change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, codeListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phoneFieldGet);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.etCode, codeFieldGet);
        }
        // 0x28 covers a new cutText or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvCut, cutText);
        }
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses a view whose tag is not the one this layout's root carries, throwing instead of
        // casting views from another layout into these fields.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    /**
     * Gives executeBindings one stable object to hand to all eight views while the listener it
     * forwards to can change.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            // Returns null for a null delegate so callers install no listener at all, since
            // onClick would otherwise call through a null reference.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
