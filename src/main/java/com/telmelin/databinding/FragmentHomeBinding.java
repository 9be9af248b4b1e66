/*
 * Wraps the home screen layout, including an embedded search bar binding. The layout has three
 * recycler views, fourteen clickable views, a banner pager and a refresh layout. Four variables
 * (three adapters and a click listener) each set their own dirty bit and request a rebind.
 * executeBindings then updates only the views whose bit, or the invalidate-all bit 0x20, is set.
 * The search bar is invalidated, checked for pending work and executed together with this binding,
 * so callers only deal with the outer binding.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telmelin.R;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;
import com.dalbenix.base.ui.viewpager.BezierViewPager;

public class FragmentHomeBinding extends ViewDataBinding  {
    
    /**
     * 32 slots: the root at 0, the included search bar at 19 and the id-mapped views at 20 to 31.
     * The remaining slots are views found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
    new IncludedLayouts(32);
  static {
      // The search_bar layout is included inside slot 1 (the content layout), and its binding is
      // stored at slot 19.
      includedLayouts.setIncludes(1,
      new String[] {"search_bar"},
      new int[] {19},
      new int[] {R.layout.search_bar});
          }
  @Nullable
  private static final android.util.SparseIntArray viewsWithIds;
  static {

    // Ids only for views that receive no bound expression; the tagged views in slots 2 to 18 are
    // not listed here.
    viewsWithIds = new android.util.SparseIntArray();
   viewsWithIds.put(R.id.refresh_layout, 20);
   viewsWithIds.put(R.id.iv_location, 21);
   viewsWithIds.put(R.id.tv_location, 22);
   viewsWithIds.put(R.id.vp_banner, 23);
   viewsWithIds.put(R.id.content_vip, 24);
   viewsWithIds.put(R.id.iv_vip, 25);
   viewsWithIds.put(R.id.tv_vip, 26);
   viewsWithIds.put(R.id.tv_gym, 27);
   viewsWithIds.put(R.id.tv_course, 28);
   viewsWithIds.put(R.id.tv_pt_title, 29);
   viewsWithIds.put(R.id.content_no_gps, 30);
   viewsWithIds.put(R.id.tv_gps_not_open, 31);
   }
  // views
  @NonNull
  public final android.widget.Button btnFirst;
  @NonNull
  public final android.widget.Button btnSecond;
  @NonNull
  public final android.support.constraint.ConstraintLayout contentNoGps;
  @NonNull
  public final android.support.constraint.ConstraintLayout contentVip;
  @NonNull
  public final android.widget.ImageView ivImage1;
  @NonNull
  public final android.widget.ImageView ivLocation;
  @NonNull
  public final android.widget.ImageView ivImage2;
  @NonNull
  public final android.widget.ImageView ivImage3;
  @NonNull
  public final android.widget.ImageView ivImage4;
  @NonNull
  public final android.widget.ImageView ivImage5;
  @NonNull
  public final android.widget.ImageView ivVip;
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;
  @NonNull
  private final android.support.constraint.ConstraintLayout contentLayout;
  @NonNull
  public final QuickRecyclerView recyclerView2;
  @NonNull
  public final QuickRecyclerView recyclerView1;
  @NonNull
  public final QuickRecyclerView recyclerView3;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @Nullable
  public final com.telmelin.databinding.SearchBarBinding searchBar;
  @NonNull
  public final TextView tvLabel1;
  @NonNull
  public final TextView tvLabel2;
  @NonNull
  public final TextView tvLabel3;
  @NonNull
  public final TextView tvCourse;
  @NonNull
  public final TextView tvLabel4;
  @NonNull
  public final TextView tvGpsNotOpen;
  @NonNull
  public final TextView tvGym;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvLabel5;
  @NonNull
  public final TextView tvPtTitle;
  @NonNull
  public final TextView tvLabel6;
  @NonNull
  public final TextView tvLabel7;
  @NonNull
  public final TextView tvVip;
  @NonNull
  public final BezierViewPager vpBanner;
  // variables
  @Nullable
  private BaseAdapter adapter1;
  @Nullable
  private BaseAdapter adapter3;
  @Nullable
  private BaseAdapter adapter2;
  @Nullable
  private android.view.View.OnClickListener clickListener;
  // listeners
  private OnClickListenerImpl mClickListenerImpl;

  public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the count of observed local fields; field 0 is the search bar, handled in
    // onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds);
    this.btnFirst = (android.widget.Button) bindings[18];
    // Clearing the tag after lookup applies only to views found by tag; the id-mapped views below
    // keep theirs.
    this.btnFirst.setTag(null);
    this.btnSecond = (android.widget.Button) bindings[11];
    this.btnSecond.setTag(null);
    this.contentNoGps = (android.support.constraint.ConstraintLayout) bindings[30];
    this.contentVip = (android.support.constraint.ConstraintLayout) bindings[24];
    this.ivImage1 = (android.widget.ImageView) bindings[9];
    this.ivImage1.setTag(null);
    this.ivLocation = (android.widget.ImageView) bindings[21];
    this.ivImage2 = (android.widget.ImageView) bindings[3];
    this.ivImage2.setTag(null);
    this.ivImage3 = (android.widget.ImageView) bindings[2];
    this.ivImage3.setTag(null);
    this.ivImage4 = (android.widget.ImageView) bindings[5];
    this.ivImage4.setTag(null);
    this.ivImage5 = (android.widget.ImageView) bindings[7];
    this.ivImage5.setTag(null);
    this.ivVip = (android.widget.ImageView) bindings[25];
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.recyclerView2 = (QuickRecyclerView) bindings[15];
    this.recyclerView2.setTag(null);
    this.recyclerView1 = (QuickRecyclerView) bindings[13];
    this.recyclerView1.setTag(null);
    this.recyclerView3 = (QuickRecyclerView) bindings[17];
    this.recyclerView3.setTag(null);
    this.refreshLayout = (SmartRefreshLayout) bindings[20];
    this.searchBar = (com.telmelin.databinding.SearchBarBinding) bindings[19];
      // Registers the search bar as a child, so its changes reach onFieldChange and its lifecycle
      // follows this binding.
      setContainedBinding(this.searchBar);
    this.tvLabel1 = (TextView) bindings[14];
    this.tvLabel1.setTag(null);
    this.tvLabel2 = (TextView) bindings[12];
    this.tvLabel2.setTag(null);
    this.tvLabel3 = (TextView) bindings[16];
    this.tvLabel3.setTag(null);
    this.tvCourse = (TextView) bindings[28];
    this.tvLabel4 = (TextView) bindings[10];
    this.tvLabel4.setTag(null);
    this.tvGpsNotOpen = (TextView) bindings[31];
    this.tvGym = (TextView) bindings[27];
    this.tvLocation = (TextView) bindings[22];
    this.tvLabel5 = (TextView) bindings[4];
    this.tvLabel5.setTag(null);
    this.tvPtTitle = (TextView) bindings[29];
    this.tvLabel6 = (TextView) bindings[6];
    this.tvLabel6.setTag(null);
    this.tvLabel7 = (TextView) bindings[8];
    this.tvLabel7.setTag(null);
    this.tvVip = (TextView) bindings[26];
    this.vpBanner = (com.dalbenix.base.ui.viewpager.BezierViewPager) bindings[23];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 forces every guarded block in executeBindings to run; the search bar is invalidated
        // as well so both rebind together.
        dirtyFlags = 0x20L;
    }
    searchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the search bar counts as pending for this binding, even when this binding's
    // own flags are zero.
    if (searchBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Variable ids map to setters as 11 to adapter1, 27 to adapter3, 8 to adapter2 and 5 to the
    // click listener; any other id returns false, and a value of the wrong type throws
    // ClassCastException.
    boolean variableSet = true;
      if (11 == variableId) {
         setAdapter1((BaseAdapter) variable);
      }
      else if (27 == variableId) {
         setAdapter3((BaseAdapter) variable);
      }
      else if (8 == variableId) {
         setAdapter2((BaseAdapter) variable);
      }
      else if (5 == variableId) {
         setClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Each setter stores its value, sets its own bit (0x2 adapter1, 0x4 adapter3, 0x8 adapter2, 0x10
   * listener), notifies its variable id and requests a rebind.
   */
  public void setAdapter1(@Nullable BaseAdapter Adapter1) {
    this.adapter1 = Adapter1;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(11);
          super.requestRebind();
  }
  public void setAdapter3(@Nullable BaseAdapter Adapter3) {
    this.adapter3 = Adapter3;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(27);
          super.requestRebind();
  }
  public void setAdapter2(@Nullable BaseAdapter Adapter2) {
    this.adapter2 = Adapter2;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(8);
          super.requestRebind();
  }
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(5);
          super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the search bar; every other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeSearchBar((com.telmelin.databinding.SearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchBar(com.telmelin.databinding.SearchBarBinding SearchBar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true, which lets a rebind be scheduled; other fields
    // of the search bar are ignored.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
     long dirtyFlags = 0;
    // The flags are read and reset under one lock so a setter's bit cannot be lost between the two
    // steps.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        BaseAdapter adapter1 = this.adapter1;
        BaseAdapter adapter3 = this.adapter3;
        BaseAdapter adapter2 = this.adapter2;
        android.view.View.OnClickListener clickListener = this.clickListener;
  OnClickListenerImpl androidViewViewOnClickListenerClickListener;
    // 0x30 is the listener bit plus invalidate-all. A null listener installs null on every
    // clickable view; otherwise one OnClickListenerImpl is reused across passes and re-pointed at
    // the current listener.
    if ((dirtyFlags & 0x30L) != 0) {
        if (clickListener == null) {
            androidViewViewOnClickListenerClickListener = null;
        } else {
            androidViewViewOnClickListenerClickListener = mClickListenerImpl;
            if (mClickListenerImpl == null) {
                androidViewViewOnClickListenerClickListener = new OnClickListenerImpl();
                mClickListenerImpl = androidViewViewOnClickListenerClickListener;
            }
            androidViewViewOnClickListenerClickListener = androidViewViewOnClickListenerClickListener.setValue(clickListener);
        }
    }
    else {
            // Unused in practice, since the assignments below run only under the same 0x30
            // condition.
            androidViewViewOnClickListenerClickListener = null;
    }
    if ((dirtyFlags & 0x30L) != 0) {
        this.btnFirst.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.btnSecond.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.ivImage1.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.ivImage2.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.ivImage3.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.ivImage4.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.ivImage5.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.tvLabel1.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.tvLabel2.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.tvLabel3.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.tvLabel4.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.tvLabel5.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.tvLabel6.setOnClickListener(androidViewViewOnClickListenerClickListener);
        this.tvLabel7.setOnClickListener(androidViewViewOnClickListenerClickListener);
    }
    // Each recycler view is rebound only for its own adapter bit or invalidate-all. For example,
    // setAdapter3 alone leaves the flags at 0x4: 0x4 & 0x24 is nonzero, while 0x4 & 0x28 and 0x4 &
    // 0x22 are zero, so only recyclerView3 is touched.
    if ((dirtyFlags & 0x28L) != 0) {
        com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView2, adapter2);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView1, adapter1);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        com.dalbenix.base.ui.WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView3, adapter3);
    }
        // Runs the search bar's own pending bindings on every pass, whatever this binding's flags
        // are.
        executeBindingsOn(searchBar);
  }
  /**
   * A stable wrapper that forwards clicks to whichever listener was last passed to setValue.
   * Because one instance is reused, changing the listener does not need new listener objects on
   * the fourteen views.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
          public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear the views' listeners in the
            // same assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

    // The root must carry this layout's tag; a missing or different tag throws, and the message
    // includes what was found.
    if (!"layout/fragment_home_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBinding(bindingComponent, view);
  }
}
