/*
 * Binds the settings layout tagged "layout/activity_setting_0". The constructor maps ten slots
 * into typed view fields plus the included title bar, and one click-listener variable is pushed
 * onto six rows. State lives in mDirtyFlags: bit 0x1 marks a title bar change, 0x2 a new click
 * listener and 0x4 a full invalidation. Setters and invalidation set bits and request a rebind;
 * executeBindings later clears the bits and applies only what they require. The included title bar
 * is invalidated, checked for pending work and rebound together with this binding.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivitySettingBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The table is sized for the ten binding slots, and the include under root slot 0 puts
    // title_bar into slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {com.telmelin.R.layout.title_bar});
    // The views with ids take slots 8 and 9. Unlike the other views, their tags are not cleared in
    // the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.telmelin.R.id.tv_cache_size, 8);
    sViewsWithIds.put(com.telmelin.R.id.tv_version_code, 9);
  }
  // views
  @NonNull
  public final android.support.constraint.ConstraintLayout rootLayout;
  @Nullable
  public final com.telmelin.databinding.TitleBarBinding titleBar;
  @NonNull
  public final android.widget.TextView tvAbout;
  @NonNull
  public final android.widget.TextView tvAgreement;
  @NonNull
  public final android.widget.TextView tvCache;
  @NonNull
  public final android.widget.TextView tvCacheSize;
  @NonNull
  public final android.widget.TextView tvPersonData;
  @NonNull
  public final android.widget.TextView tvSafe;
  @NonNull
  public final android.widget.TextView tvVersion;
  @NonNull
  public final android.widget.TextView tvVersionCode;
  // variables
  @Nullable
  private android.view.View.OnClickListener mClickListener;
  // listeners
  private OnClickListenerImpl mClickListenerImpl;
  // dirty flags
  private long mDirtyFlags = -1L;

  public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observed local fields; localFieldId 0 is the title bar, as
    // onFieldChange shows.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar = (com.telmelin.databinding.TitleBarBinding) bindings[7];
    setContainedBinding(this.titleBar);
    this.tvAbout = (android.widget.TextView) bindings[3];
    this.tvAbout.setTag(null);
    this.tvAgreement = (android.widget.TextView) bindings[4];
    this.tvAgreement.setTag(null);
    this.tvCache = (android.widget.TextView) bindings[5];
    this.tvCache.setTag(null);
    this.tvCacheSize = (android.widget.TextView) bindings[8];
    this.tvPersonData = (android.widget.TextView) bindings[1];
    this.tvPersonData.setTag(null);
    this.tvSafe = (android.widget.TextView) bindings[2];
    this.tvSafe.setTag(null);
    this.tvVersion = (android.widget.TextView) bindings[6];
    this.tvVersion.setTag(null);
    this.tvVersionCode = (android.widget.TextView) bindings[9];
    setRootTag(root);
    // This makes the first executeBindings apply the listener step even if setClickListener is
    // never called, which leaves the rows with a null listener.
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
    // Bindings are pending if this binding's own flags are nonzero or if the included title bar
    // still has work.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The id 5 is the one this class uses for the click listener, both here and in
    // notifyPropertyChanged.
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
        return onChangeTitleBar((com.telmelin.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.telmelin.databinding.TitleBarBinding TitleBar, int fieldId) {
    // Only fieldId 0 sets bit 0x1. That bit is outside the 0x6 mask, so a title bar change alone
    // never touches the row listeners.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes made during binding set fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl clickListenerImpl = null;
    android.view.View.OnClickListener clickListenerJavaLangObjectNullClickListener = mClickListener;

    // For example, after setClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
    // listeners are reapplied. After a title bar change only, 0x1 & 0x6 is 0 and this step is
    // skipped.
    if ((dirtyFlags & 0x6L) != 0 && clickListenerJavaLangObjectNullClickListener != null) {
        if (mClickListenerImpl == null) {
            mClickListenerImpl = new OnClickListenerImpl();
        }
        clickListenerImpl = mClickListenerImpl.setValue(clickListenerJavaLangObjectNullClickListener);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        this.tvAbout.setOnClickListener(clickListenerImpl);
        this.tvAgreement.setOnClickListener(clickListenerImpl);
        this.tvCache.setOnClickListener(clickListenerImpl);
        this.tvPersonData.setOnClickListener(clickListenerImpl);
        this.tvSafe.setOnClickListener(clickListenerImpl);
        this.tvVersion.setOnClickListener(clickListenerImpl);
    }
    executeBindingsOn(titleBar);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private android.view.View.OnClickListener value;
    /**
     * Returning null for a null value means the caller hands the views null instead of a wrapper
     * whose onClick would dereference null.
     */
    public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root whose tag differs from this layout's tag causes a RuntimeException instead of a
    // binding.
    if (!"layout/activity_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySettingBinding(bindingComponent, view);
  }
}
