/*
 * Binds the activity_face layout. It exposes two SurfaceViews, the content_empty and
 * content_failed panels and the btn_again button as final fields, plus the included title_bar as a
 * nested TitleBarBinding. No variables are held, so dirty tracking covers only the title bar.
 * invalidateAll, hasPendingBindings and executeBindings each handle mDirtyFlags and then forward
 * to titleBar. It has the same structure as ActivityEntryBinding, except for ten view slots and
 * its own layout tag.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;

public class ActivityFaceBinding extends ViewDataBinding {
    /**
     * Ten slots: 0 is the root, 1 is the title bar, and 2 to 9 are the id-keyed views listed in
     * the static block.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root layout, holds the include, and the title bar is inflated from
        // R.layout.title_bar into slot 1.
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each value is the bindings slot for that view. For example, sfv_preview lands at 2 and
        // becomes sfvPreview, and btn_again at 9 becomes btnAgain.
        sViewsWithIds.put(R.id.sfv_preview, 2);
        sViewsWithIds.put(R.id.sfv_face, 3);
        sViewsWithIds.put(R.id.content_empty, 4);
        sViewsWithIds.put(R.id.content_failed, 5);
        sViewsWithIds.put(R.id.imageView25, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.textView23, 8);
        sViewsWithIds.put(R.id.btn_again, 9);
    }

    @NonNull
    public final Button btnAgain;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final View contentEmpty;
    @NonNull
    public final ConstraintLayout contentFailed;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SurfaceView sfvFace;
    @NonNull
    public final SurfaceView sfvPreview;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView23;
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * -1 marks every bit dirty so the first pass binds. Bit 0 means a title bar change, and the
     * value 2 means a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityFaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.btnAgain = (Button) bindings[9];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.contentEmpty = (View) bindings[4];
        this.contentFailed = (ConstraintLayout) bindings[5];
        this.imageView = (ImageView) bindings[6];
        this.sfvFace = (SurfaceView) bindings[3];
        this.sfvPreview = (SurfaceView) bindings[2];
        this.textView2 = (TextView) bindings[7];
        this.textView23 = (TextView) bindings[8];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the title bar routes its changes back through onFieldChange with local id 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFaceBinding bindView(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view not tagged layout/activity_face_0, including an untagged one, with a
        // RuntimeException.
        if (!"layout/activity_face_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaceBinding(component, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the nested title bar as well, so both rebind on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bar bindings count as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored, yet every id is reported as set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only local field 0, the title bar, is observed; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        // Only field id 0 sets the dirty bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are swapped to zero under the lock so later changes are kept, and then the title
     * bar's bindings run.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
