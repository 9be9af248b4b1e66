/*
 * Wraps the inflated rule dialog layout. It resolves the root, a content container, a title and
 * six item text views from the slot array that mapBindings fills, then schedules a first rebind.
 * The adapter variable is only stored, and executeBindings only clears the pending flag, so no
 * view is updated from it.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.telmelin.R;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;

public class FragmentDialogRuleBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
    null;
  /**
   * Maps each view id to its index in the mapBindings array; index 0 is the root, so the ids use
   * indices 1 to 8.
   */
  @Nullable
  private static final android.util.SparseIntArray viewsWithIds;
  static {

    viewsWithIds = new android.util.SparseIntArray();
   viewsWithIds.put(R.id.content, 1);
   viewsWithIds.put(R.id.tv_title, 2);
   viewsWithIds.put(R.id.tv_item1, 3);
   viewsWithIds.put(R.id.tv_item2, 4);
   viewsWithIds.put(R.id.tv_item3, 5);
   viewsWithIds.put(R.id.tv_item4, 6);
   viewsWithIds.put(R.id.tv_item5, 7);
   viewsWithIds.put(R.id.tv_item6, 8);
   }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  public final android.support.constraint.ConstraintLayout content;
  @NonNull
  public final TextView tvItem1;
  @NonNull
  public final TextView tvItem2;
  @NonNull
  public final TextView tvItem3;
  @NonNull
  public final TextView tvItem4;
  @NonNull
  public final TextView tvItem5;
  @NonNull
  public final TextView tvItem6;
  @NonNull
  public final TextView tvTitle;
  // variables
  @Nullable
  private BaseAdapter adapter;

  public FragmentDialogRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 9 covers the root at index 0 plus the eight mapped indices 1 to 8.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
    this.content = (android.support.constraint.ConstraintLayout) bindings[1];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvItem1 = (TextView) bindings[3];
    this.tvItem2 = (TextView) bindings[4];
    this.tvItem3 = (TextView) bindings[5];
    this.tvItem4 = (TextView) bindings[6];
    this.tvItem5 = (TextView) bindings[7];
    this.tvItem6 = (TextView) bindings[8];
    this.tvTitle = (TextView) bindings[2];
    // setRootTag attaches this binding to the root view, and invalidateAll marks it dirty so the
    // first pass runs.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class ever sets; any nonzero value makes hasPendingBindings
        // return true until executeBindings resets it.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 1 is accepted; a value that is not a BaseAdapter throws
      // ClassCastException, and any other id returns false with nothing changed.
      if (1 == variableId) {
         setAdapter((BaseAdapter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setAdapter(@Nullable BaseAdapter Adapter) {
    // Stores the reference without setting a dirty bit or requesting a rebind.
    this.adapter = Adapter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
     long dirtyFlags = 0;
    // The flags are read and reset under one lock so a bit set concurrently is not lost between
    // the two steps.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentDialogRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

    // A view without a tag fails too, because equals(null) is false; the message includes the tag
    // that was found.
    if (!"layout/fragment_dialog_rule_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentDialogRuleBinding(bindingComponent, view);
  }
}
