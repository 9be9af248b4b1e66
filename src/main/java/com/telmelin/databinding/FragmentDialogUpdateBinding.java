/*
 * Wraps the inflated update dialog layout and keeps its recycler view in step with one adapter
 * variable. setAdapter or setVariable stores the adapter, sets a dirty bit and requests a rebind.
 * executeBindings then hands the adapter to WidgetBindingAdapter.addRecyclerViewAdapter for the
 * recycler view. The constructor's invalidateAll makes the first pass push the adapter even when
 * none has been set, in which case null is passed.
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
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

public class FragmentDialogUpdateBinding extends ViewDataBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
    null;
  @Nullable
  private static final android.util.SparseIntArray viewsWithIds;
  static {

    viewsWithIds = new android.util.SparseIntArray();
   // Slot 1 is not mapped by id; the recycler view is resolved from its tag, which the constructor
   // then clears.
   viewsWithIds.put(R.id.content, 2);
   viewsWithIds.put(R.id.imageView2, 3);
   viewsWithIds.put(R.id.tv_title, 4);
   viewsWithIds.put(R.id.btn_update, 5);
   }
  // views
  @NonNull
  public final android.widget.Button btnUpdate;
  @NonNull
  public final android.support.constraint.ConstraintLayout content;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  public final QuickRecyclerView recyclerView;
  @NonNull
  public final TextView tvTitle;
  // variables
  @Nullable
  private BaseAdapter adapter;

  public FragmentDialogUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 6 covers the root at slot 0, the recycler view at slot 1 and the mapped slots 2 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
    this.btnUpdate = (android.widget.Button) bindings[5];
    this.content = (android.support.constraint.ConstraintLayout) bindings[2];
    // This field is filled from the R.id.imageView2 entry, slot 3.
    this.imageView = (android.widget.ImageView) bindings[3];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (QuickRecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.tvTitle = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means rebind everything; 0x1 is set only by setAdapter.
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
      if (1 == variableId) {
         setAdapter((BaseAdapter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Marks bit 0x1, notifies property 1 (the same id setVariable uses) and requests a rebind, so a
   * later executeBindings pushes the new value, null included.
   */
  public void setAdapter(@Nullable BaseAdapter Adapter) {
    this.adapter = Adapter;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
          super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
     long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        BaseAdapter adapter = this.adapter;
    // 0x3 accepts either the adapter bit or the invalidate bit. After construction the flags are
    // 0x2, and 0x2 & 0x3 is 0x2, so the first pass binds the current adapter.
    if ((dirtyFlags & 0x3L) != 0) {
        com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView, adapter);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentDialogUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

    // Fails unless the root carries this layout's tag; a missing tag fails as well.
    if (!"layout/fragment_dialog_update_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentDialogUpdateBinding(bindingComponent, view);
  }
}
