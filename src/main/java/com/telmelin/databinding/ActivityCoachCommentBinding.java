/*
 * Holds the views of the coach comment screen and wires one shared click listener to its clickable
 * views. The static tables tell mapBindings where each view goes in an 18-slot array: slots 1–7
 * are the tagged clickable views, slot 8 is the included title_bar layout, and slots 9–17 come
 * from plain view ids. setClickListener marks a dirty bit and asks for a rebind, and
 * executeBindings later reads and clears the dirty bits under the lock and attaches or clears the
 * listener. The nested title bar binding is invalidated, checked and executed along with this one.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.FlowViewGroup;
import com.dalbenix.base.ui.RatingBar;

public class ActivityCoachCommentBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  static {
    // Slot 0, the root, includes title_bar, and that layout is bound into slot 8.
    includedLayouts = new IncludedLayouts(18);
    includedLayouts.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {8},
      new int[] {R.layout.title_bar});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.content_top, 9);
    viewIdMap.put(R.id.iv_head, 10);
    viewIdMap.put(R.id.tv_name, 11);
    viewIdMap.put(R.id.fg_tags, 12);
    viewIdMap.put(R.id.content_bottom, 13);
    viewIdMap.put(R.id.iv_class, 14);
    viewIdMap.put(R.id.tv_class_name, 15);
    viewIdMap.put(R.id.ratingBar_score, 16);
    viewIdMap.put(R.id.ed_comment_content, 17);
  }
  // views
  @NonNull
  public final Button btnSubmit;
  @NonNull
  public final ConstraintLayout contentBottom;
  @NonNull
  public final ConstraintLayout contentTop;
  @NonNull
  public final EditText edCommentContent;
  @NonNull
  public final FlowViewGroup fgTags;
  @NonNull
  public final ImageView ivAction;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivClass;
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final RatingBar ratingBarScore;
  @Nullable
  public final TitleBarBinding titleBar;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvClassName;
  @NonNull
  public final TextView tvLabel;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvSubmit;
  // variables
  @Nullable
  private View.OnClickListener mClickListener;
  // listeners
  private OnClickListenerImpl mClickListenerImpl;
  /**
   * Dirty bits: 0x1 means the title bar changed, 0x2 that a click listener was set, and 0x4 a full
   * invalidation; the starting value of -1 marks everything dirty.
   */
  private long mDirtyFlags = -1;
  @NonNull
  public final ConstraintLayout mboundView0;
  public ActivityCoachCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument reserves one observed field, local id 0, which onFieldChange routes to the
    // title bar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap);
    this.btnSubmit = (Button) bindings[7];
    // Clearing the tags left by the layout frees each view's tag for other use; only views that
    // received such a tag are cleared.
    this.btnSubmit.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.contentBottom = (ConstraintLayout) bindings[13];
    this.contentTop = (ConstraintLayout) bindings[9];
    this.edCommentContent = (EditText) bindings[17];
    this.fgTags = (FlowViewGroup) bindings[12];
    this.ivAction = (ImageView) bindings[5];
    this.ivAction.setTag(null);
    this.ivBack = (ImageView) bindings[1];
    this.ivBack.setTag(null);
    this.ivClass = (ImageView) bindings[14];
    this.ivHead = (ImageView) bindings[10];
    this.ivMore = (ImageView) bindings[3];
    this.ivMore.setTag(null);
    this.ratingBarScore = (RatingBar) bindings[16];
    this.titleBar = (TitleBarBinding) bindings[8];
    // Registering the included binding lets changes in the title bar reach onFieldChange.
    setContainedBinding(this.titleBar);
    this.tvCancel = (TextView) bindings[6];
    this.tvCancel.setTag(null);
    this.tvClassName = (TextView) bindings[15];
    this.tvLabel = (TextView) bindings[4];
    this.tvLabel.setTag(null);
    this.tvName = (TextView) bindings[11];
    this.tvSubmit = (TextView) bindings[2];
    this.tvSubmit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 falls inside the 0x6 mask in executeBindings, so a full invalidation reattaches
        // the listener.
        mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Work is pending if any bit here is set or if the title bar has pending bindings of its
        // own.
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
    boolean variableSet = true;
    // Id 5 is the variable that setClickListener announces; any other id returns false, so callers
    // know it was not applied.
    if (5 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Setting bit 0x2 before the rebind request makes the next executeBindings apply this
      // listener.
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
    // Only field id 0 marks the title bar dirty, and bit 0x1 alone triggers no listener update,
    // since executeBindings tests only 0x6.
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
    // Because the flags are copied and zeroed under the lock, a change made during this pass sets
    // fresh bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    OnClickListenerImpl clickListenerImpl = null;

    // One OnClickListenerImpl is reused across passes and pointed at the current listener; with a
    // null listener the impl stays null and the views' click listeners are cleared.
    if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
      if (this.mClickListenerImpl == null) {
        clickListenerImpl = new OnClickListenerImpl();
        this.mClickListenerImpl = clickListenerImpl;
      } else {
        clickListenerImpl = this.mClickListenerImpl;
      }
      clickListenerImpl = clickListenerImpl.wrap(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnSubmit.setOnClickListener(clickListenerImpl);
      this.ivAction.setOnClickListener(clickListenerImpl);
      this.ivBack.setOnClickListener(clickListenerImpl);
      this.ivMore.setOnClickListener(clickListenerImpl);
      this.tvCancel.setOnClickListener(clickListenerImpl);
      this.tvLabel.setOnClickListener(clickListenerImpl);
      this.tvSubmit.setOnClickListener(clickListenerImpl);
    }
    // The included title bar runs its own bindings at the end of every pass.
    executeBindingsOn(titleBar);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Current delegate: onClick forwards to it, so it must be set through wrap before any click.
     */
    private android.view.View.OnClickListener value;
    public OnClickListenerImpl wrap(android.view.View.OnClickListener value) {
      this.value = value;
      // Returns null for a null listener, so views get no listener at all rather than a wrapper
      // with nothing to call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
}
  @NonNull
  public static ActivityCoachCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not the one the layout gives this root, and throws with the
    // actual tag.
    if (!"layout/activity_coach_comment_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityCoachCommentBinding(bindingComponent, view);
  }
}
