/*
 * Binds the head-and-nickname layout to a nickname observable and a click listener, and keeps the
 * text field and the observable in sync in both directions. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, clears them and applies only the view updates they select. The bits are 0x1 for nickname,
 * 0x2 for the included title bar, 0x4 for the click listener and 0x8 for a full refresh. Typing in
 * etNickname flows back through nicknameInverseListener into the observable, whose change
 * notification marks 0x1 again.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityHeadNickNameBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.dalbenix.base.ui.CleanableEditText etNickname;
    @NonNull
    public final android.widget.ImageView ivHead;
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvHead;
    @NonNull
    public final android.widget.TextView tvSecondTitle;
    @NonNull
    public final android.widget.TextView tvTitleString;
    @NonNull
    public final android.view.View viewLineEd;
    // variables
    @Nullable
    private android.databinding.ObservableField<String> nickname;
    @Nullable
    private android.view.View.OnClickListener clickListener;
    // listeners
    private OnClickListenerImpl mClickListenerImpl;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nicknameInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nickname.get()
            //         is nickname.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etNickname);
            android.databinding.ObservableField<String> nickname = ActivityHeadNickNameBinding.this.nickname;
            // nickname != null
            boolean nicknameJavaLangObjectNull = false;
            nicknameJavaLangObjectNull = (nickname) != (null);
            if (nicknameJavaLangObjectNull) {
                nickname.set((callbackArg_0));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;


    static {
        // There are nine views in total. The root at index 0 includes the title_bar layout as
        // binding index 5, and indexes 6 to 8 are plain views located by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0,
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.telmelin.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telmelin.R.id.tv_title_string, 6);
        sViewsWithIds.put(com.telmelin.R.id.tv_second_title, 7);
        sViewsWithIds.put(com.telmelin.R.id.view_line_ed, 8);
    }

    public ActivityHeadNickNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for nickname and 1 for the title bar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Indexes 0 to 4 are views tagged for binding, and their tags are cleared after lookup.
        // The id-located views 6 to 8 and the included title bar keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[4];
        this.btnNext.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etNickname = (com.dalbenix.base.ui.CleanableEditText) bindings[3];
        this.etNickname.setTag(null);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[5];
        setContainedBinding(this.titleBar);
        this.tvHead = (android.widget.TextView) bindings[2];
        this.tvHead.setTag(null);
        this.tvSecondTitle = (android.widget.TextView) bindings[7];
        this.tvTitleString = (android.widget.TextView) bindings[6];
        this.viewLineEd = (android.view.View) bindings[8];
        setRootTag(root);
        // Leaves only 0x8 set, so the first executeBindings sets the text, the listeners and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x8 lies inside both masks, 0x9 and
                // 0xc, so every update runs, and the title bar is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also reports pending work in the included title bar, even when this binding's own flags
        // are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for ids 20 and 5, the same ids the setters pass to
        // notifyPropertyChanged; any other id is reported as not handled.
        boolean variableSet = true;
        if (20 == variableId) {
            setNickname((android.databinding.ObservableField<String>) variable);
        }
        else if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNickname(@Nullable android.databinding.ObservableField<String> Nickname) {
        // Slot 0 is tied to the new observable, so later set() calls on it reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Nickname);
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is stored but not observed. Bit 0x4 makes the next executeBindings reattach
        // it to the three clickable views.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onNicknameChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onTitleBarChanged((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onNicknameChanged(android.databinding.ObservableField<String> Nickname, int fieldId) {
        // Only fieldId 0, a whole-object change such as set(), marks 0x1; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleBarChanged(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs while bindings
        // execute sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        android.databinding.ObservableField<String> nickname = this.nickname;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String nicknameGet = null;

        // The masks are 0x9 (nickname or full refresh) and 0xc (listener or full refresh). For
        // example, after only setNickname the flags are 0x1. Since 0x1 & 0x9 is nonzero the text
        // is refreshed, and since 0x1 & 0xc is zero the listeners are left alone.
        if (((dirtyFlags & 0x9L) != 0)) {


                if (nickname != null) {
                    // read nickname.get()
                    nicknameGet = nickname.get();
                }
        }
        if (((dirtyFlags & 0xcL) != 0)) {



                if (clickListener != null) {
                    // read clickListener
                    if (mClickListenerImpl == null) {
                        // One wrapper is created lazily and reused, and setValue swaps the
                        // listener it forwards to.
                        mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerImpl = mClickListenerImpl.setValue(clickListener);
                } else {
                    // A null listener clears the click handlers on all three views.
                    clickListenerImpl = null;
                }
        }
        if (((dirtyFlags & 0xcL) != 0)) {

            this.btnNext.setOnClickListener(clickListenerImpl);
            this.ivHead.setOnClickListener(clickListenerImpl);
            this.tvHead.setOnClickListener(clickListenerImpl);
        }
        if (((dirtyFlags & 0x9L) != 0)) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etNickname, nicknameGet);
        }
        // Runs only on a full refresh (0x8), so the text watcher carrying the inverse listener is
        // installed once and not on every nickname change.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNickname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameInverseListener);
        }
        // Runs the title bar's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityHeadNickNameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing a RuntimeException that
        // shows the actual tag.
        if(!"layout/activity_head_nick_name_0".equals(view.getTag()))
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityHeadNickNameBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to a swappable listener, so the views keep one handler instance while the
     * target changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the views receive a null listener instead of a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
