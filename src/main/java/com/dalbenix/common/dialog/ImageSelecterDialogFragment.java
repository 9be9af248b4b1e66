/*
 * Shows a grid of drawable images whose resource ids come from a bundle integer list. Tapping one
 * posts its position as an EventBus message under selectedTag and dismisses. onBundle installs an
 * anonymous vlayout DelegateAdapter.Adapter on the binding. It inflates one item view per cell,
 * binds each resource id and lays the cells out with a nine-column GridLayoutHelper.
 */
package com.dalbenix.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.common.R;
import com.dalbenix.common.databinding.FragmentDialogImageSelecterZxlCommonBinding;

import java.util.List;

/**
 * 选择图片弹框
 */

@Route(path = "/zxl/select/image", group = "common")
public class ImageSelecterDialogFragment extends CommonDialogFragment<FragmentDialogImageSelecterZxlCommonBinding> {

    /**
     * Each entry is a drawable resource id. The grid's item count and order follow this list
     * exactly.
     */
    private List<Integer> imageList;
    /**
     * Defaults to "undefined" when the bundle gives no tag.
     */
    private String selectedTag;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_image_selecter_zxl_common;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onBundle(Bundle bundle) {
        imageList = bundle.getIntegerArrayList("dialog_fragment_image_list");
        selectedTag = bundle.getString("dialog_select_select", "undefined");

        mViewDataBinding.setAdapter(new DelegateAdapter.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflates with the fragment's mContext and attaches later, since the RecyclerView
                // adds the view itself.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_selecter_zxl_common, parent, false);
                return new SelecterViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof SelecterViewHolder) {
                    SelecterViewHolder viewHolder = (SelecterViewHolder) holder;
                    // The list value is used directly as a drawable resource id.
                    viewHolder.imageView.setImageResource(imageList.get(position));
                    viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when bound. A recycled holder gets a new
                            // listener on each bind, so it reports its current position.
                            selectItem(position);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                return imageList.size();
            }

            @Override
            public LayoutHelper onCreateLayoutHelper() {
                // Nine columns per row. The helper is further configured with a flag and a size
                // that DensityUtil derives from 50 for this context.
                GridLayoutHelper helper = new GridLayoutHelper(9);
                helper.setAutoExpand(false);
                helper.setVGap((int) DensityUtil.c(mContext, 50.0F));
                return helper;
            }
        });
        super.onBundle(bundle);
    }


    /**
     * The payload is the zero-based index, so tapping the third image posts 2. The dialog closes
     * after posting.
     */
    public void selectItem(int position) {
        EventBusHelper.post(EventBusMessage.assembleMessage(getSelectedTag(), position));
        dismiss();
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Caches iv_item once per holder so binding does not search the view tree again.
     */
    public static class SelecterViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public SelecterViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_item);

        }
    }
}
