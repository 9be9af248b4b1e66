/*
 * A bottom-sheet list of gyms supplied through setStores, in single-select or multi-select mode.
 * Item taps arrive as EventBus messages tagged "key_store" carrying the row position. For this
 * reason the dialog registers on EventBus in its constructor and unregisters when detached from
 * its window. In single mode a tap dismisses and posts the chosen item under the tag set with
 * setResultTag; in multi mode it toggles that item's selection flag in place. setStores and
 * setResultTag return this for chaining, and the list reaches the adapter only in bindingData.
 */
package com.telmelin.module.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.adapter.StoreAdapter;
import com.telmelin.databinding.DialogBottomStoreBinding;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.Presenter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.StringUtils;
import com.dalbenix.base.ui.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StoreDialog extends BaseBottomSheetDialog<DialogBottomStoreBinding>
        implements View.OnClickListener {
    /**
     * Defaults to false; read once when the adapter is built and again on every item tap.
     */
    private boolean isMultiSelect;
    private StoreAdapter adapter;
    private List<GymListByAdcode> stores = new ArrayList<>();
    private Presenter presenter;
    private String resultTag;

    public StoreDialog(@NonNull Context context, Presenter presenter) {
        super(context);
        this.presenter = presenter;
        // Registered here and unregistered in onDetachedFromWindow, so events are received only
        // between construction and detachment.
        EventBusHelper.register(this);
        // Back presses don't close the sheet; it closes through the close icon or a single-mode
        // selection.
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_store;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    @Override
    public void bindingData() {
        adjustWindow();
        // The adapter starts with null data, and refreshList fills it at the end of bindingData.
        adapter = new StoreAdapter(null, presenter).setSelectMode(isMultiSelect);
        mViewDataBinding.a(adapter);
        mViewDataBinding.a(this);

        // Only the top corners are rounded.
        mViewDataBinding.a.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(new float[] {
                        DensityUtil.a(mContext, 10), DensityUtil.a(mContext, 10),
                        DensityUtil.a(mContext, 10), DensityUtil.a(mContext, 10),
                        0, 0, 0, 0})
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());
        // Rows are filled from whatever list setStores last supplied; a later setStores call does
        // not refresh the adapter.
        refreshList();
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }
    }

    private void refreshList() {
        adapter.replaceAll(stores);
    }

    /**
     * Makes the window, the container and every direct child of the coordinator transparent so
     * only the rounded white background shows. It requires the decor view to contain views with
     * the ids container and coordinator.
     */
    public void adjustWindow() {
        getWindow().setBackgroundDrawable(
                new ColorDrawable(ResourcesUtils.getColor(getContext(), R.color.float_transparent)));
        ViewGroup container =
                (ViewGroup) getWindow().getDecorView().findViewById(R.id.container);
        container.setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        ViewGroup coordinator = (ViewGroup) container.findViewById(R.id.coordinator);
        int count = coordinator.getChildCount();
        for (int i = 0; i < count; i++) {
            coordinator.getChildAt(i)
                    .setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        }
    }

    @Subscribe public <T> void onSubscriberEvent(EventBusMessage<T> event) {
        String messageTag = event.getMessageTag();

        // Tags other than "key_store" are ignored.
        switch (messageTag) {
            case "key_store":
                // The body must be an Integer position; it is unboxed into onItemClick.
                onItemClick((Integer) event.getMessageBody());
                break;
        }
    }

    public void onItemClick(int position) {
        if (isMultiSelect) {
            GymListByAdcode gymListByAdcode = (GymListByAdcode) adapter.getItem(position);
            // Flips the flag on the adapter's own item and redraws only that row.
            gymListByAdcode.setSelect(!gymListByAdcode.isSelect());
            adapter.notifyItemChanged(position);
        } else {
            GymListByAdcode gymListByAdcode = (GymListByAdcode) adapter.getItem(position);
            // The sheet is dismissed first; the result is posted only when a non-empty resultTag
            // was set.
            dismiss();
            if (!StringUtils.isEmpty(resultTag)) {
                EventBusHelper.post(EventBusMessage.assembleMessage(resultTag, gymListByAdcode));
            }
        }
    }

    public StoreDialog setResultTag(String resultTag) {
        this.resultTag = resultTag;
        return this;
    }

    public StoreDialog setStores(List<GymListByAdcode> stores) {
        // Kept by reference and handed to the adapter in bindingData.
        this.stores = stores;
        return this;
    }
}
