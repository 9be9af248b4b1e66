/*
 * Shows a single placeholder row when the adapter's list is empty. getItemCount puts a null item
 * into an empty list, and getItemViewType then reports that lone null at position 0 as the no-data
 * type. getItemLayoutId and getViewHolder send that type to the placeholder layout and holder, and
 * every other type to the subclass's abstract methods. When the placeholder row is bound, its
 * height comes from a global setting.
 */
package com.dalbenix.base.ui.recyclerview;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.dalbenix.base.R;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.tools.GlobalHelper;

import java.util.List;

/**
 * 数据适配器
 */
public abstract class CaseNoDataBaseAdapter<Item, VH extends BaseViewHolder> extends BaseAdapter<Item, VH> {
    /**
     * Key read from GlobalHelper for the placeholder row height; if no value is set,
     * DensityUtil.b(mContext) is used.
     */
    public static final String GLOBAL_CASE_NODATA_RECYCLEVIEW_HEIGHT = "global_case_nodata_recycleview_height";
    /**
     * Any subclass view type equal to 100 would also be routed to the placeholder layout and
     * holder.
     */
    protected static final int NO_DATA_ITEM_VIEW_TYPE = 100;//没数据item假布局
    /**
     * Static, so every adapter instance shares one lock; it guards only the empty check and the
     * null insertion.
     */
    private static final Byte[] LOCK = new Byte[0];

    public CaseNoDataBaseAdapter(List<Item> mItems) {
        super(mItems);
    }

    public CaseNoDataBaseAdapter(List<Item> mItems, Presenter mPresenter) {
        super(mItems, mPresenter);
    }

    @Override
    public int getItemCount() {
        // An empty list becomes [null], so the count is 1 rather than 0 and one placeholder row is
        // drawn; the null stays in mItems until the list is changed.
        synchronized (LOCK) {
            if (mItems.size() == 0) {
                mItems.add(null);
            }
        }
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        if (this.getItemViewType(position) == NO_DATA_ITEM_VIEW_TYPE) {
            //无数据item的高度取全局配置值
            int distanceHeight = GlobalHelper.getInstance().getValue(GLOBAL_CASE_NODATA_RECYCLEVIEW_HEIGHT, DensityUtil.b(mContext)).intValue();
            View view = holder.getViewDataBinding().getRoot();
            ViewGroup.LayoutParams paramsParent = view.getLayoutParams();
            // The height is written into the existing LayoutParams object in place;
            // setLayoutParams is not called.
            paramsParent.height = distanceHeight;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == NO_DATA_ITEM_VIEW_TYPE) {
            return this.getNoDataItemLayoutId();
        } else {
            return this.getNormalLayoutId(viewType);
        }
    }

    @Override
    protected VH getViewHolder(int viewType, ViewDataBinding binding) {
        if (viewType == NO_DATA_ITEM_VIEW_TYPE) {
            return this.getNoDataViewHolder(viewType, binding);
        } else {
            return this.getNormalViewHolder(viewType, binding);
        }
    }

    protected int getNoDataItemLayoutId() {
        return R.layout.item_no_data;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Both [null] and an empty list count as no data, and only position 0 is checked;
            // [null, x] or a single non-null item goes to the base view type.
            if ((mItems.size() == 1 && mItems.get(0) == null) || mItems.size() == 0) {
                return NO_DATA_ITEM_VIEW_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    protected abstract int getNormalLayoutId(int viewType);

    /**
     * Subclasses may build this holder with emptyNoDataViewHolder.
     */
    protected abstract VH getNoDataViewHolder(int viewType, ViewDataBinding binding);

    protected abstract VH getNormalViewHolder(int viewType, ViewDataBinding binding);

    /**
     * 创建一个空的
     */
    protected NoDataViewHolder emptyNoDataViewHolder(ViewDataBinding binding) {
        return new NoDataViewHolder(binding);
    }

    /**
     * 创建一个空的viewHolder
     */
    protected NoDataViewHolder emptyNoDataViewHolder(ViewDataBinding binding, int imgResId, String text) {
        return new NoDataViewHolder(binding, text, imgResId);
    }

    /**
     * Holder for the placeholder row; the image and text it stores override the layout's defaults
     * only when they are set.
     */
    protected class NoDataViewHolder extends BaseViewHolder {
        private String mString;
        private int imgResId;

        public NoDataViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        public NoDataViewHolder(ViewDataBinding binding, String text, int imgResId) {
            super(binding);
            this.mString = text;
            this.imgResId = imgResId;
        }

        @Override
        protected void bindingData(Object item, int position) {
            View imgView = itemView.findViewById(R.id.img_show);

            // imgResId is 0 after the one-argument constructor, so the layout's image is kept; a
            // null mString likewise keeps the layout's text.
            if (imgView instanceof ImageView && imgResId > 0) {
                ((ImageView) imgView).setImageResource(imgResId);
            }

            View textView = itemView.findViewById(R.id.tv_show);
            if (textView instanceof TextView && mString != null) {
                ((TextView) textView).setText(mString);
            }
        }
    }
}
