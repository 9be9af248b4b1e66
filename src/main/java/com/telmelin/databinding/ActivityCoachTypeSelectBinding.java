/*
 * Binds the coach type selection layout: the constructor maps the inflated tree into fields,
 * including the included title bar, and executeBindings puts the current click listener on the two
 * image views. Pending work is tracked as bits in mDirtyFlags under synchronized(this).
 * setClickListener, invalidateAll and title bar changes set bits, and executeBindings takes and
 * clears them all at once before applying. The text views are only exposed as fields and get no
 * bound values.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;

public class ActivityCoachTypeSelectBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  @NonNull
  public final ConstraintLayout rootLayout;

    @NonNull
  public final ImageView ivNormal;

    @NonNull
  public final ImageView ivSpec;

    @NonNull
  public final TextView textView12;

    @NonNull
  public final TextView textView21;

    @NonNull
  public final TextView textView22;

    @NonNull
  public final TextView textView7;

    @Nullable
  public final TitleBarBinding titleBar;

    @NonNull
  public final TextView tvInfo;

  /**
   * Reused across rebinds, so a new listener is stored in the same wrapper object.
   */
  private OnClickListenerImpl clickListenerImpl;
  @Nullable
  private View.OnClickListener clickListener;

  @Override
    protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Copies and clears the flags atomically, so changes made during this pass set bits for
          // the next one.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
        View.OnClickListener clickListenerImplSetClickListener1 = null;
        View.OnClickListener clickListener = this.clickListener;


        // 0x6 covers a new listener (0x2) and a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
             if (clickListenerImpl == null){
 clickListenerImpl = new OnClickListenerImpl();

            }
            // setListener returns null for a null listener, so clearing the variable also removes
            // the handlers from both views.
            clickListenerImplSetClickListener1 = clickListenerImpl.setListener(clickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.ivNormal.setOnClickListener(clickListenerImplSetClickListener1);
            this.ivSpec.setOnClickListener(clickListenerImplSetClickListener1);
        }
        // The included title bar is bound on every pass, whatever the flags.
        executeBindingsOn(titleBar);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mClickListener;

        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.mClickListener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mClickListener.onClick(arg0);
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    public ActivityCoachTypeSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields; titleBar is local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Nine slots: 0 is the root, 1 and 2 the tagged image views, 3 the included title bar, and
        // 4 to 8 the views listed by id in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Views found by tag get that tag cleared after mapping.
        this.rootLayout.setTag(null);
        this.ivNormal = (ImageView) bindings[1];
        this.ivNormal.setTag(null);
        this.ivSpec = (ImageView) bindings[2];
        this.ivSpec.setTag(null);
        this.textView12 = (TextView) bindings[6];
        this.textView21 = (TextView) bindings[7];
        this.textView22 = (TextView) bindings[8];
        this.textView7 = (TextView) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.tvInfo = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x4 alone already passes the 0x6 check in
                // executeBindings.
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
        // Pending work in the included binding counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 5 is the id setClickListener reports in notifyPropertyChanged; any other id is
            // declined with false.
            if (5 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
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
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks flag 0x1; other field changes are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @NonNull
    public static ActivityCoachTypeSelectBinding bindFromView(@NonNull View view,
        @Nullable DataBindingComponent bindingComp) {
        // Rejects a view whose tag is not this layout's, so a wrong root fails before any casts.
        if (!"layout/activity_coach_type_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCoachTypeSelectBinding(bindingComp, view);
    }
    static {
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(9);
        // Slot 3 is filled by inflating title_bar.
        includedLayouts.setIncludes(0,
            new String[]{"title_bar"},
            new int[]{3},
            new int[]{R.layout.title_bar});
        viewIdMap =
            new SparseIntArray();
        viewIdMap.put(R.id.tv_info, 4);
        viewIdMap.put(R.id.textView7, 5);
        viewIdMap.put(R.id.textView12, 6);
        viewIdMap.put(R.id.textView21, 7);
        viewIdMap.put(R.id.textView22, 8);
    }
}
