/*
 * Presents a non-cancelable bottom sheet that lists BaseInfo entries as selectable text chips and,
 * on confirm, broadcasts the chosen ids through the event bus. The constructor only stores the
 * list. bindingData clears the window backgrounds, rounds the sheet and adds one chip per entry,
 * with that BaseInfo attached as the chip's data. onClick later walks the same fgEffect container,
 * reads each chip's tag back and joins the ids of the selected ones into a comma-separated string.
 */
package com.telmelin.module.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.databinding.DialogBottomEffectBinding;
import com.telmelin.model.response.BaseInfo;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.BaseBottomSheetDialog;
import com.dalbenix.base.ui.expand.SelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;

import java.util.List;

public class EffectDialog extends BaseBottomSheetDialog<DialogBottomEffectBinding> implements View.OnClickListener {
    /**
     * Source for the chips; it is iterated in bindingData, so it must be non-null by then, and
     * every name must be non-null because its length is read.
     */
    private List<BaseInfo> baseInfos;

    public EffectDialog(@NonNull Context context, List<BaseInfo> baseInfos) {
        super(context);
        this.baseInfos = baseInfos;
        // Back press does not close the sheet; only the cancel and confirm buttons do.
        setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_effect;
    }

    @Override
    public void bindingData() {
        makeWindowTransparent();
        // The bound click listener routes both tv_cancel and tv_confirm to onClick below.
        mViewDataBinding.setClickListener(this);
        // Only the top corners are rounded
        float[] radii = new float[8];
        radii[0] = DensityUtil.a(mContext, 10.0F);
        radii[1] = DensityUtil.a(mContext, 10.0F);
        radii[2] = DensityUtil.a(mContext, 10.0F);
        radii[3] = DensityUtil.a(mContext, 10.0F);
        mViewDataBinding.rootLayout.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(radii)
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());
        mViewDataBinding.fgEffect.setTextViewHolder(new SelectTextViewHolder(mContext));
        for (BaseInfo baseInfo : baseInfos) {
            String name = baseInfo.getName();
            TextDto textDto = NormalConfigHelper.createTextStyle(mContext)
                    .text(name);
            // Padding depends on name length: a 3-character name keeps 25 on each side, while a
            // 5-character name drops to 8.
            int padding = 25;
            if (name.length() > 4) {
                padding = 8;
            }
            // Attaching baseInfo as the chip's data is what lets onClick map a selected chip back
            // to its id.
            textDto.data(baseInfo)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .paddingStart(DensityUtil.a(mContext, padding))
                    .paddingEnd(DensityUtil.a(mContext, padding))
                    .marginStart(DensityUtil.a(mContext, 22.0F))
                    .marginTop(DensityUtil.a(mContext, 10.0F));
            mViewDataBinding.fgEffect.addTextView(textDto);
        }
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_confirm:
                    dismiss();
                    int childCount = mViewDataBinding.fgEffect.getChildCount();
                    StringBuilder baseInfoIds = new StringBuilder();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = mViewDataBinding.fgEffect.getChildAt(i);
                        // Each child's tag must be the TextDto added in bindingData; a child
                        // without one would fail on the isSelect call.
                        TextDto textDto = (TextDto) childAt.getTag();
                        if (textDto.isSelect()) {
                            BaseInfo data = (BaseInfo) textDto.getData();
                            baseInfoIds.append(data.getId()).append(",");
                        }
                    }
                    // Drops the trailing comma: selecting ids 3 and 7 builds "3,7," which becomes
                    // "3,7". With nothing selected the string stays empty and is left as is.
                    if (baseInfoIds.length() > 0) {
                        baseInfoIds.deleteCharAt(baseInfoIds.length() - 1);
                    }
                    // Subscribers get the ids under key_exercise_select, including an empty string
                    // when no chip was chosen.
                    EventBusHelper.post(EventBusMessage.assembleMessage("key_exercise_select", baseInfoIds.toString()));
                    break;

            }
        }
    }


    /**
     * Clears the backgrounds of the window, the container view and every direct child of the
     * coordinator view, so only the rounded rootLayout is painted. It looks up container and
     * coordinator by id and assumes both exist.
     */
    public void makeWindowTransparent() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ResourcesUtils.getColor(getContext(), R.color.float_transparent)));
        ViewGroup container = (ViewGroup) getWindow().getDecorView().findViewById(R.id.container);
        container.setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        ViewGroup coordinatorLayout = (ViewGroup) container.findViewById(R.id.coordinator);
        int childCount = coordinatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = coordinatorLayout.getChildAt(i);
            child.setBackgroundColor(ResourcesUtils.getColor(getContext(), R.color.float_transparent));
        }
    }
}
