/*
 * Binds the share layout, whose only dynamic part is an included title bar. The share button,
 * background, QR image and two guidelines are exposed as plain view fields for other code to
 * configure. There are no variables, so dirty tracking records only the title bar's change
 * callback and full invalidation, and executeBindings just flushes the included binding.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class ActivityShareBinding extends ViewDataBinding {
    @Nullable
            private static final ViewDataBinding.IncludedLayouts includedLayouts;
@Nullable
    private static final SparseIntArray viewIdMap;
static {
    // Seven slots: the root in 0, the title bar include in 1, and the views matched by id in 2 to
    // 6.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{com.telmelin.R.layout.title_bar});
           viewIdMap = new SparseIntArray();
        viewIdMap.put(com.telmelin.R.id.iv_bg, 2);
        viewIdMap.put(com.telmelin.R.id.line_top, 3);
        viewIdMap.put(com.telmelin.R.id.line_bottom, 4);
        viewIdMap.put(com.telmelin.R.id.iv_qrcode, 5);
        viewIdMap.put(com.telmelin.R.id.btn_share, 6);
}
        @NonNull
public final Button shareButton;
            @NonNull
public final ConstraintLayout rootLayout;
            @NonNull
public final ImageView backgroundImage;
            @NonNull
public final ImageView qrCodeImage;
            @NonNull
public final Guideline bottomGuideline;
            @NonNull
public final Guideline topGuideline;
            @Nullable
public final TitleBarBinding titleBar;
            @Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
        }

private boolean onTitleBarChanged(TitleBarBinding ViewDataBinding, int fieldId) {
        // Only field id 0 sets the title bar bit; other field ids are ignored.
        if (fieldId == 0) {
        synchronized(this) {
        dirtyFlags |= 0x1L;
        }
        return true;
        }
        return false;
        }

// dirty bits: 0x1 titleBar, 0x2 full rebind
private long dirtyFlags = -1;
public ActivityShareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange routes to the title bar.
        super(bindingComponent, root, 1);
final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.shareButton = (Button) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root is matched through a binding tag here; the other views are found by id, so
        // only the root's tag is cleared.
        this.rootLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[2];
        this.qrCodeImage = (ImageView) bindings[5];
        this.bottomGuideline = (Guideline) bindings[4];
        this.topGuideline = (Guideline) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
        }
        @Override
public void invalidateAll() {
        synchronized(this) {
        // Bit 0x2 is this binding's full-rebind bit.
        dirtyFlags = 0x2L;
        }
        // The included binding keeps separate flags and is invalidated on its own.
        titleBar.invalidateAll();
                requestRebind();
                }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        // Pending title bar work keeps this binding reported as pending too.
        if (titleBar.hasPendingBindings()) {
        return true;
        }
        return false;
        }

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }

@Override
protected void executeBindings() {
final long dirtyFlags;
// Flags are snapshotted and cleared under the lock even though no binding here reads them, so
// hasPendingBindings turns false after a pass.
synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        // All actual binding work is delegated to the title bar.
        executeBindingsOn(titleBar);
        }
@NonNull
    public static ActivityShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, throwing a RuntimeException
        // that names the tag.
        if (!"layout/activity_share_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBinding(bindingComponent, view);
        }
}
