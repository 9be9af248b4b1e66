/*
 * Binds the coach-join layout to fields: the root constraint layout, three choice buttons, a
 * content image and an included title bar binding. One click listener, set through
 * setClickListener or setVariable, is shared by all three buttons. The setter only marks dirty bit
 * 0x2 and asks for a rebind. executeBindings later takes and clears the bits under the object lock
 * and hands a wrapped listener to the buttons. The title bar binding is invalidated, polled and
 * executed together with this one, so its pending work counts as this binding's own.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.telmelin.R;

public class ActivityCoachJoinBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: 0 the root, 1 to 3 the buttons, 4 the included title bar placed under
        // the root, and 5 the image, which is found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {4}, new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_content, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnSelfCoach;
    @NonNull
    public final android.widget.Button btnTeamCoach;
    @NonNull
    public final android.widget.Button btnTrainCoach;
    @Nullable
    public final com.telmelin.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.ImageView ivContent;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;
    /**
     * Created once on first need and reused on every later pass; only the listener it wraps
     * changes.
     */
    private ActivityCoachJoinBinding.OnClickListenerImpl clickListenerImpl;
    // dirty bits: 0x1 titleBar, 0x2 clickListener, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityCoachJoinBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed fields; local field 0 is the title bar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSelfCoach = (android.widget.Button) bindings[2];
        this.btnSelfCoach.setTag(null);
        this.btnTeamCoach = (android.widget.Button) bindings[1];
        this.btnTeamCoach.setTag(null);
        this.btnTrainCoach = (android.widget.Button) bindings[3];
        this.btnTrainCoach.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivContent = (android.widget.ImageView) bindings[5];
        this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[4];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings runs the listener branch even
        // when no listener has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, it still reports pending work while the title
        // bar has any.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id changes nothing and returns false.
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((com.telmelin.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and reports a change; any other id returns false, so no rebind
     * is requested.
     */
    private boolean onTitleBarChanged(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telmelin.databinding.ActivityCoachJoinBinding.OnClickListenerImpl clickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x6 is the listener bit or the invalidate-all bit. For example, right after construction
        // the flags are 0x4, so this branch runs.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null listener the local stays null, and the buttons below have their
                // listeners cleared instead of keeping the old wrapper.
                if (clickListener != null) {
                    if (this.clickListenerImpl == null) {
                        this.clickListenerImpl = new com.telmelin.databinding.ActivityCoachJoinBinding.OnClickListenerImpl();
                    }
                    clickListenerImpl = this.clickListenerImpl.setValue(clickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnSelfCoach.setOnClickListener(clickListenerImpl);
            this.btnTeamCoach.setOnClickListener(clickListenerImpl);
            this.btnTrainCoach.setOnClickListener(clickListenerImpl);
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static com.telmelin.databinding.ActivityCoachJoinBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other tag, or none at all, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_coach_join_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachJoinBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the result can go straight to setOnClickListener
            // to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks from all three buttons reach the one wrapped listener, which can tell the
            // buttons apart by the view it receives.
            this.value.onClick(view); 
        }
    }
}
