/*
 * Binds the views of the activity_vip layout, including an embedded title bar, to seven variables:
 * three observable visibility flags, an image URL with a crop transform, a click listener and a
 * list adapter. Each setter records a bit in dirtyFlags and requests a rebind. Changes inside the
 * registered ObservableBoolean objects set the same bits through onFieldChange. executeBindings
 * later takes and clears those bits in one locked step, updates only the views whose inputs
 * changed, and then rebinds the title bar.
 */
package com.telmelin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.telmelin.R;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.recyclerview.BaseAdapter;
import com.dalbenix.base.ui.recyclerview.QuickRecyclerView;

public class ActivityVipBinding
		extends ViewDataBinding {
	/**
	 * Records that the title_bar layout is included at binding index 17.
	 */
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	/**
	 * Views found by id rather than by binding tag, mapped to binding indexes 18 to 21.
	 */
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final Button submitButton;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final ImageView backgroundImage;
	@NonNull
	public final ImageView headerImage;
	@NonNull
	public final ImageView backImage;
	@NonNull
	private final TextView subtitleView;
	@Nullable
	public final TitleBarBinding titleBar;
	@NonNull
	public final QuickRecyclerView recyclerView;
	@NonNull
	public final TextView headingView;
	@NonNull
	public final TextView tagLabel;
	@NonNull
	public final TextView detailLabel;
	@NonNull
	public final TextView primaryLabel;
	@NonNull
	public final TextView nameLabel;
	@NonNull
	public final TextView secondaryLabel;
	@NonNull
	public final TextView actionLabel;
	@NonNull
	public final TextView actionButton;
	@NonNull
	public final TextView priceLabel;
	@NonNull
	public final TextView expiryLabel;
	@NonNull
	public final TextView stateLabel;
	@NonNull
	public final TextView countLabel;
	@NonNull
	public final View dividerTop;
	@NonNull
	public final View dividerBottom;
	/**
	 * A single wrapper reused across rebinds, created the first time a non-null click listener is
	 * bound.
	 */
	private OnClickListenerImpl clickListenerImpl;
	/**
	 * Bit layout: 0x1 primary, 0x2 secondary, 0x4 title bar, 0x8 tertiary, 0x10 crop, 0x20 image
	 * URL, 0x40 click listener, 0x80 adapter, 0x100 full refresh. It starts at -1, so every bit is
	 * set until the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1;
	@Nullable
	private ObservableBoolean primaryVisible;
	@Nullable
	private ObservableBoolean secondaryVisible;
	@Nullable
	private ObservableBoolean tertiaryVisible;
	@Nullable
	private CircleCrop circleTransform;
	@Nullable
	private String imageUrl;
	@Nullable
	private android.view.View.OnClickListener clickListener;
	@Nullable
	private BaseAdapter adapter;
	
	public ActivityVipBinding(@NonNull DataBindingComponent bindingComponent , @NonNull View root) {
		// The 4 reserves observable slots 0 to 3, matching the cases in onFieldChange.
		super(bindingComponent , root , 4);
		// Maps 22 views; their indexes come from binding tags on the views and from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent , root , 22 , includedLayouts ,
				sViewsWithIds);
		this.submitButton = (Button) bindings[16];
		this.submitButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.backgroundImage = (ImageView) bindings[18];
		this.headerImage = (ImageView) bindings[1];
		this.headerImage.setTag(null);
		this.backImage = (ImageView) bindings[3];
		this.backImage.setTag(null);
		this.subtitleView = (TextView) bindings[7];
		this.subtitleView.setTag(null);
		this.recyclerView = (QuickRecyclerView) bindings[4];
		this.recyclerView.setTag(null);
		this.headingView = (TextView) bindings[21];
		this.titleBar = (TitleBarBinding) bindings[17];
		// Registers the included title bar as contained by this binding; invalidateAll,
		// hasPendingBindings and executeBindings then also drive it.
		setContainedBinding(this.titleBar);
		this.tagLabel = (TextView) bindings[6];
		this.tagLabel.setTag(null);
		this.detailLabel = (TextView) bindings[8];
		this.detailLabel.setTag(null);
		this.primaryLabel = (TextView) bindings[13];
		this.primaryLabel.setTag(null);
		this.nameLabel = (TextView) bindings[19];
		this.secondaryLabel = (TextView) bindings[15];
		this.secondaryLabel.setTag(null);
		this.actionLabel = (TextView) bindings[11];
		this.actionLabel.setTag(null);
		this.actionButton = (TextView) bindings[2];
		this.actionButton.setTag(null);
		this.priceLabel = (TextView) bindings[10];
		this.priceLabel.setTag(null);
		this.expiryLabel = (TextView) bindings[12];
		this.expiryLabel.setTag(null);
		this.stateLabel = (TextView) bindings[20];
		this.countLabel = (TextView) bindings[14];
		this.countLabel.setTag(null);
		this.dividerTop = (View) bindings[5];
		this.dividerTop.setTag(null);
		this.dividerBottom = (View) bindings[9];
		this.dividerBottom.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first pass binds every view.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs. That is enough because bit 0x100 alone selects every branch
			// in executeBindings.
			dirtyFlags = 256;
		}
		titleBar.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included title bar also counts as pending here.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId , @Nullable Object variable) {
		boolean variableSet = true;
		// An unknown id returns false, so the caller can tell the variable is not part of this
		// layout. A value of the wrong type throws ClassCastException from the cast.
		if (29 == variableId) {
			setPrimaryVisible((ObservableBoolean) variable);
		} else if (34 == variableId) {
			setCircleTransform((CircleCrop) variable);
		} else if (36 == variableId) {
			setImageUrl((String) variable);
		} else if (5 == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		} else if (22 == variableId) {
			setSecondaryVisible((ObservableBoolean) variable);
		} else if (1 == variableId) {
			setAdapter((BaseAdapter) variable);
		} else if (10 == variableId) {
			setTertiaryVisible((ObservableBoolean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	public void setPrimaryVisible(@Nullable ObservableBoolean PrimaryVisible) {
		// The slot 0 registration makes later set calls on this ObservableBoolean reach
		// onFieldChange case 0. Passing null drops the listener from the previously registered
		// object.
		updateRegistration(0 , PrimaryVisible);
		this.primaryVisible = PrimaryVisible;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}
	
	public void setSecondaryVisible(@Nullable ObservableBoolean SecondaryVisible) {
		updateRegistration(1 , SecondaryVisible);
		this.secondaryVisible = SecondaryVisible;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}
	
	public void setTertiaryVisible(@Nullable ObservableBoolean TertiaryVisible) {
		// Uses slot 3 because slot 2 belongs to the title bar. Slot n pairs with dirty bit 1 << n,
		// which here is 0x8.
		updateRegistration(3 , TertiaryVisible);
		this.tertiaryVisible = TertiaryVisible;
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	
	public void setCircleTransform(@Nullable CircleCrop CircleTransform) {
		// Plain values are not observed, so only calling the setter again marks them dirty.
		this.circleTransform = CircleTransform;
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}
	
	public void setImageUrl(@Nullable String ImageUrl) {
		this.imageUrl = ImageUrl;
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}
	
	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	
	public void setAdapter(@Nullable BaseAdapter Adapter) {
		this.adapter = Adapter;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId , Object object , int fieldId) {
		// localFieldId is the slot given to updateRegistration. Returning true tells the caller
		// that a rebind is needed.
		switch (localFieldId) {
			case 0:
				return onChangePrimaryVisible((ObservableBoolean) object , fieldId);
			case 1:
				return onChangeSecondaryVisible((ObservableBoolean) object , fieldId);
			case 2:
				return onChangeTitleBar((TitleBarBinding) object , fieldId);
			case 3:
				return onChangeTertiaryVisible((ObservableBoolean) object , fieldId);
		}
		return false;
	}
	
	private boolean onChangePrimaryVisible(ObservableBoolean PrimaryVisible , int fieldId) {
		// fieldId 0 is the whole-object change an ObservableBoolean reports when its value is set;
		// any other id is ignored.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeSecondaryVisible(ObservableBoolean SecondaryVisible , int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeTitleBar(TitleBarBinding TitleBar , int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeTertiaryVisible(ObservableBoolean TertiaryVisible , int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshots and clears the bits under the lock, so a setter that fires during this
			// pass sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Copies the fields to locals so the whole pass uses one consistent set of values.
		final ObservableBoolean primaryVisible = this.primaryVisible;
		final CircleCrop circleTransform = this.circleTransform;
		final String imageUrl = this.imageUrl;
		final android.view.View.OnClickListener clickListener = this.clickListener;
		boolean tertiaryVisibleGet = false;
		final ObservableBoolean secondaryVisible = this.secondaryVisible;
		final BaseAdapter adapter = this.adapter;
		int primaryVisibility = 0;
		final ObservableBoolean tertiaryVisible = this.tertiaryVisible;
		// bit 0x100 is set by invalidateAll and forces every binding to refresh
		if ((dirtyFlags & 0x101L) != 0) {
			boolean primaryVisibleGet;
			// A null observable reads as false, so the primary views end up GONE.
			if (primaryVisible != null) {
				primaryVisibleGet = primaryVisible.get();
			} else {
				primaryVisibleGet = false;
			}
			// This inner check always passes inside the block. The 0x800 and 0x1000 bits it adds
			// change only the local copy, because this.dirtyFlags is already cleared.
			if ((dirtyFlags & 0x101L) != 0) {
				if (primaryVisibleGet) {
					dirtyFlags |= 0x1000L;
				} else {
					dirtyFlags |= 0x800L;
				}
			}
			// Example: setPrimaryVisible with an ObservableBoolean holding true sets bit 0x1,
			// which yields VISIBLE here and shows the six primary views below.
			primaryVisibility = primaryVisibleGet ? android.view.View.VISIBLE :
					android.view.View.GONE;
		}
		OnClickListenerImpl clickListenerImpl;
		// When the listener is null, null is bound instead of the wrapper, which clears the click
		// handlers on all five views.
		if ((dirtyFlags & 0x140L) != 0 && clickListener != null) {
			if (this.clickListenerImpl == null) {
				this.clickListenerImpl = new OnClickListenerImpl();
			}
			// withListener swaps the delegate on the shared wrapper, so views bound earlier also
			// call the new listener.
			clickListenerImpl = this.clickListenerImpl.withListener(clickListener);
		} else {
			clickListenerImpl = null;
		}
		int secondaryVisibility;
		if ((dirtyFlags & 0x102L) != 0) {
			boolean secondaryVisibleGet;
			if (secondaryVisible != null) {
				secondaryVisibleGet = secondaryVisible.get();
			} else {
				secondaryVisibleGet = false;
			}
			if ((dirtyFlags & 0x102L) != 0) {
				if (secondaryVisibleGet) {
					dirtyFlags |= 0x4000L;
				} else {
					dirtyFlags |= 0x2000L;
				}
			}
			secondaryVisibility = secondaryVisibleGet ? android.view.View.VISIBLE :
					android.view.View.GONE;
		} else {
			// 0 equals View.VISIBLE, but this value is applied only when a 0x102 bit is set, and
			// in that case it was computed above.
			secondaryVisibility = 0;
		}
		int tertiaryVisibility;
		if ((dirtyFlags & 0x108L) != 0) {
			if (tertiaryVisible != null) {
				tertiaryVisibleGet = tertiaryVisible.get();
			}
			if ((dirtyFlags & 0x108L) != 0) {
				if (tertiaryVisibleGet) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}
			}
			tertiaryVisibility = tertiaryVisibleGet ? android.view.View.VISIBLE :
					android.view.View.GONE;
		} else {
			// As with the secondary flag, this default is never applied, because the views update
			// only under the same 0x108 mask that computes the real value.
			tertiaryVisibility = 0;
		}
		if ((dirtyFlags & 0x140L) != 0) {
			this.submitButton.setOnClickListener(clickListenerImpl);
			this.backImage.setOnClickListener(clickListenerImpl);
			this.actionButton.setOnClickListener(clickListenerImpl);
			this.dividerTop.setOnClickListener(clickListenerImpl);
			this.dividerBottom.setOnClickListener(clickListenerImpl);
		}
		// Runs when either the URL or the crop changes and passes both, so the header image always
		// loads with the current pair.
		if ((dirtyFlags & 0x130L) != 0) {
			WidgetBindingAdapter.imageLoader(this.headerImage , imageUrl , 0 , 0 , circleTransform);
		}
		if ((dirtyFlags & 0x108L) != 0) {
			this.subtitleView.setVisibility(tertiaryVisibility);
			this.tagLabel.setVisibility(tertiaryVisibility);
			this.detailLabel.setVisibility(tertiaryVisibility);
			// dividerTop takes both the tertiary visibility and the shared click wrapper.
			this.dividerTop.setVisibility(tertiaryVisibility);
		}
		if ((dirtyFlags & 0x180L) != 0) {
			// Runs on an adapter change or a full refresh; the adapter passed may be null.
			WidgetBindingAdapter.addRecyclerViewAdapter(this.recyclerView , adapter);
		}
		if ((dirtyFlags & 0x101L) != 0) {
			this.primaryLabel.setVisibility(primaryVisibility);
			this.actionLabel.setVisibility(primaryVisibility);
			this.priceLabel.setVisibility(primaryVisibility);
			this.expiryLabel.setVisibility(primaryVisibility);
			this.countLabel.setVisibility(primaryVisibility);
			this.dividerBottom.setVisibility(primaryVisibility);
		}
		if ((dirtyFlags & 0x102L) != 0) {
			this.secondaryLabel.setVisibility(secondaryVisibility);
		}
		// Runs any pending bindings of the included title bar after this layout's own views are
		// updated.
		executeBindingsOn(titleBar);
	}
	
	@NonNull
	public static ActivityVipBinding bind(@NonNull View view , @Nullable DataBindingComponent bindingComponent) {
		// The root must carry the activity_vip layout tag. Any other view throws here, so a wrong
		// layout fails early rather than in a later cast.
		if (!"layout/activity_vip_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityVipBinding(bindingComponent , view);
	}
	
	static {
		// Sized for the same 22 binding indexes that mapBindings uses.
		includedLayouts = new ViewDataBinding.IncludedLayouts(22);
		// Under the root at index 0, the title_bar layout fills index 17.
		includedLayouts.setIncludes(0 , new String[]{"title_bar"} , new int[]{17} ,
				new int[]{R.layout.title_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_background , 18);
		sViewsWithIds.put(R.id.tv_name , 19);
		sViewsWithIds.put(R.id.tv_state , 20);
		sViewsWithIds.put(R.id.textView20 , 21);
	}
	
	/**
	 * Forwards each click to whatever delegate withListener last stored.
	 */
	public static class OnClickListenerImpl
			implements android.view.View.OnClickListener {
		private android.view.View.OnClickListener value;
		
		public OnClickListenerImpl withListener(android.view.View.OnClickListener value) {
			this.value = value;
			// Returns null for a null delegate, so the caller binds no handler at all instead of a
			// wrapper around nothing.
			if (value == null) {
				return null;
			} else {
				return this;
			}
		}
		
		@Override
		public void onClick(android.view.View arg0) {
			// value is non-null whenever this wrapper is attached, because executeBindings calls
			// withListener only with a non-null listener.
			this.value.onClick(arg0);
		}
	}
	
}
