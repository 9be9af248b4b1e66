/*
 * Binds a progress dialog layout to an ObservableInt whose value drives a progress bar and a
 * percent label. setProgress registers the observable as local field 0, so its later changes come
 * back through onFieldChange, which sets dirty bit 0x1. executeBindings then reads the current
 * value and writes both views. Because of this registration, value changes appear without calling
 * setProgress again.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmelin.R;

public class FragmentDialogProgresssBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only textView45 is found by id (slot 3); slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.textView45, 3);
    }

    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textView45;
    @NonNull
    public final TextView percentText;
    /**
     * The observed variable; it is registered as local field 0.
     */
    @Nullable
    private ObservableInt progress;
    /**
     * Bit 0x1 means progress or its value changed, and bit 0x2 means full refresh.
     */
    private long dirtyFlags = -1L;

    public FragmentDialogProgresssBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setProgress fills as local field 0.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.textView45 = (TextView) bindings[3];
        this.percentText = (TextView) bindings[2];
        this.percentText.setTag(null);
        setRootTag(root);
        // When no progress has been set, the first pass shows 0 and "0%".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 25 is the generated id for progress; other ids return false.
        if (25 == variableId) {
            setProgress((ObservableInt) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgress(@Nullable ObservableInt progress) {
        // Registering before storing moves the change listener from any previous observable to the
        // new one, so only the current object's changes mark this binding dirty.
        updateRegistration(0, progress);
        this.progress = progress;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progress observable registered in setProgress.
                return onProgressChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(ObservableInt progress, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id an ObservableInt reports when its value is set;
            // returning true signals that the change affects this binding.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock so a value change that arrives during a pass is kept
            // for the next one.
            this.dirtyFlags = 0;
        }
        int progressGet = 0;
        int javaLangStringProgressProgressGet0PercentText = 0;
        java.lang.String javaLangStringProgressProgressGet0PercentTextPercentText = null;
        ObservableInt progress = this.progress;

        if ((dirtyFlags & 0x3L) != 0) {



                if (progress != null) {
                    // A null progress leaves progressGet at 0, so the bar shows 0 and the label
                    // shows "0%".
                    progressGet = progress.get();
                }


                // Example: progress.get() returns 42, so the bar is set to 42 and the label text
                // becomes "42%".
                javaLangStringProgressProgressGet0PercentText = progressGet;
                // progress shown as "<value>%"
                javaLangStringProgressProgressGet0PercentTextPercentText = (javaLangStringProgressProgressGet0PercentText + "%");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bar and the label both use the same value read once in this pass, so they cannot
            // disagree.
            this.progressBar.setProgress(progressGet);
            TextViewBindingAdapter.setText(this.percentText, javaLangStringProgressProgressGet0PercentTextPercentText);
        }
    }

    @NonNull
    public static FragmentDialogProgresssBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on a null tag or one that names another layout.
        if (!"layout/fragment_dialog_progresss_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDialogProgresssBinding(bindingComponent, view);
    }
}
