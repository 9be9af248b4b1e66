/*
 * Binds the card-camera layout by mapping its views into final fields and holding two variables, a
 * Boolean visibility flag and a click listener, which are pushed onto the views when a rebind
 * runs. Setters record the changed variable as a bit in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then updates only the views they affect. The
 * included title bar is a separate binding that is invalidated, checked and executed together with
 * this one, and its change notifications come in through onFieldChange.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telmelin.R;

public class ActivityCardCameraBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray idMap;

    static {
        includedLayouts.setIncludes(0, new String[] {"title_bar"}, new int[] {6}, new int[] {R.layout.title_bar});
        idMap = new SparseIntArray();
        idMap.put(R.id.top, 7);
        idMap.put(R.id.left, 8);
        idMap.put(R.id.right, 9);
        idMap.put(R.id.bottom, 10);
        idMap.put(R.id.iv_id_back, 11);
        idMap.put(R.id.iv_id_front, 12);
    }
    /**
     * Bit 0x1 marks a title bar change, 0x2 visibleFlag, 0x4 clickListener and 0x8 full
     * invalidation, while 0x10 to 0x80 record which visibility branch was taken. The value starts
     * at -1, with every bit set, until invalidateAll in the constructor sets it to 0x8.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View bottom;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final SurfaceView preview;
    @NonNull
    public final View shootButton;
    @NonNull
    public final View idBack;
    @NonNull
    public final View idFront;
    @NonNull
    public final View left;
    @NonNull
    public final View right;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final View top;
    @NonNull
    public final TextView againText;
    @NonNull
    public final TextView useText;
    @Nullable
    private Boolean visibleFlag;
    @Nullable
    private View.OnClickListener clickListener;
    private OnClickListenerImpl clickListenerImpl;

    public ActivityCardCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, id 0, which onFieldChange maps to the
        // title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, idMap);
        rootLayout = (ConstraintLayout) bindings[0];
        // Bound views have their tags cleared after mapping; views without bindings, such as
        // bottom, keep theirs.
        rootLayout.setTag(null);
        bottom = (View) bindings[10];
        cameraButton = (Button) bindings[3];
        cameraButton.setTag(null);
        preview = (SurfaceView) bindings[1];
        preview.setTag(null);
        shootButton = (View) bindings[2];
        shootButton.setTag(null);
        idBack = (View) bindings[11];
        idFront = (View) bindings[12];
        left = (View) bindings[8];
        right = (View) bindings[9];
        titleBar = (TitleBarBinding) bindings[6];
        // Attaches the included binding to this one as its container.
        setContainedBinding(this.titleBar);
        top = (View) bindings[7];
        againText = (TextView) bindings[4];
        againText.setTag(null);
        useText = (TextView) bindings[5];
        useText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both the listeners and the
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The included title bar is invalidated as well, so a full rebind covers it too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is pending work if any of this binding's own bits is set or if the title bar
            // reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 5 are the ones the setters below notify with; any other id returns false to
        // show that the variable does not belong to this layout.
        if (15 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVisibleFlag(@Nullable Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized (this) {
            // Bit 0x2 makes executeBindings recompute the button and text visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 makes executeBindings rewrap the listener and set it on all five clickable
            // views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar, the one field reserved by the count passed to the
            // super constructor.
            case 0 :
                return onTitleBarChange((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChange(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so setter calls made during this update
        // stay set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int buttonVisibility = 0;
        int textVisibility = 0;
        Boolean visibleFlag = this.visibleFlag;
        android.view.View.OnClickListener clickListener = this.clickListener;
        OnClickListenerImpl clickListenerImpl = null;

        // Mask 0xa matches a visibleFlag change (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // A null flag unboxes to false. Example: true gives the camera button 0 (View.VISIBLE)
            // and both texts 8 (View.GONE); false swaps them, so the retake and use texts show
            // instead.
            if (DynamicUtil.safeUnbox(visibleFlag)) {
                            dirtyFlags |= 0x20L;
                    buttonVisibility = 0x0;
                            dirtyFlags |= 0x80L;
                    textVisibility = 0x8;
            }
            else {
                            dirtyFlags |= 0x10L;
                    buttonVisibility = 0x8;
                            dirtyFlags |= 0x40L;
                    textVisibility = 0x0;
            }
        }
        // Mask 0xc matches a clickListener change (0x4) or a full invalidation (0x8). With a null
        // listener, clickListenerImpl stays null, so the views below get no listener.
        if ((dirtyFlags & 0xcL) != 0) {
                if (clickListener != null) {
                        if (this.clickListenerImpl == null) {
                                this.clickListenerImpl = new OnClickListenerImpl();
                        }
                        // One wrapper instance is reused across rebinds; only its target changes.
                        clickListenerImpl = this.clickListenerImpl.wrap(clickListener);
                }
        }
        // All five views get the same listener, so the receiver has to tell them apart by view id.
        if ((dirtyFlags & 0xcL) != 0) {
                this.cameraButton.setOnClickListener(clickListenerImpl);
                this.preview.setOnClickListener(clickListenerImpl);
                this.shootButton.setOnClickListener(clickListenerImpl);
                this.againText.setOnClickListener(clickListenerImpl);
                this.useText.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.cameraButton.setVisibility(buttonVisibility);
                this.againText.setVisibility(textVisibility);
                this.useText.setVisibility(textVisibility);
        }
        // The title bar's pending bindings run last, after this layout's own views are set.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static ActivityCardCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout variant; a view from any other layout is rejected with a
        // RuntimeException.
        if (!"layout/activity_card_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCardCameraBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the current target, so the bound listener can be swapped without creating
     * a new wrapper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener target;

        @Override
        public void onClick(android.view.View view) {
                this.target.onClick(view);
        }

        /**
         * Returns null for a null target, so the caller clears the views' listener instead of
         * installing a wrapper that would forward to null.
         */
        public OnClickListenerImpl wrap(View.OnClickListener value) {
                this.target = value;
                if (value == null) {
                    return null;
                }
                return this;
        }
    }

}
