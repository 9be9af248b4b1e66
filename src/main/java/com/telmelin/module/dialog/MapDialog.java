/*
 * Shows a bottom-sheet card for one GymInfo, with buttons to navigate to the gym or open its
 * detail page. Touches above the sheet are sent through the parent's outside-touch routing. The
 * constructor applies the theme and the transparent window. bindingData locates the
 * design_bottom_sheet view and its BottomSheetBehavior, and showGymInfo fills the fields and shows
 * the dialog. onClick reads the stored gymInfo, so showGymInfo must run before either button is
 * pressed.
 */
package com.telmelin.module.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviType;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.databinding.DialogMapBinding;
import com.telmelin.model.response.GymInfo;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.map.MapHelper;

import java.math.BigDecimal;

public class MapDialog extends OutSideTouchBottomSheetDialog<DialogMapBinding> implements View.OnClickListener {
    /**
     * Set in bindingData; showGymInfo fetches it again if it is still null.
     */
    private BottomSheetBehavior behavior;
    private GymInfo gymInfo;
    /**
     * Value from DensityUtil.b, used as the bottom edge when deciding whether a touch lies on the
     * sheet.
     */
    private int screenHeight;
    private View bottomSheetView;
    /**
     * Stays 0 until the sheet has been laid out, so dispatchTouchEvent re-reads it lazily.
     */
    private int sheetHeight;

    public MapDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialogStyle);
        setCancelable(true);
        // A back press closes the dialog, but taps outside it do not.
        setCanceledOnTouchOutside(false);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        makeWindowTransparent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_map;
    }

    @Override
    public void bindingData() {
        mViewDataBinding.setClickListener(this);
        screenHeight = DensityUtil.b(getContext());
        bottomSheetView = this.getWindow().getDecorView().findViewById(R.id.design_bottom_sheet);
        // Reads 0 if the sheet has not been measured yet; dispatchTouchEvent fills it in later.
        sheetHeight = bottomSheetView.getHeight();
        behavior = BottomSheetBehavior.from(bottomSheetView);
        // Only the top corners are rounded
        float[] radii = new float[8];
        radii[0] = DensityUtil.a(mContext, 10.0F);
        radii[1] = DensityUtil.a(mContext, 10.0F);
        radii[2] = DensityUtil.a(mContext, 10.0F);
        radii[3] = DensityUtil.a(mContext, 10.0F);
        GradientDrawable background = new ShapeBuilder()
                .a(radii)
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a();
        mViewDataBinding.rootLayout.setBackground(background);
        mViewDataBinding.btnFirst.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 14.0F))
                .a());
        mViewDataBinding.btnSecond.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 14.0F))
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a());
        // The sheet cannot be dragged into the hidden state.
        behavior.setHideable(false);
    }

    public void showGymInfo(GymInfo gymInfo) {
        this.gymInfo = gymInfo;
        mViewDataBinding.tvName.setText(gymInfo.getFullName());
        // The distance is shown twice: once inside the label text and once as the bare value.
        mViewDataBinding.tvDistance.setText(String.format("距离查询位置%s", gymInfo.getDistance()));
        mViewDataBinding.tvSimpleDistance.setText(gymInfo.getDistance());
        mViewDataBinding.tvAddress.setText(gymInfo.getAddress());
        // Only the county is filled and the other two slots are empty, so county "X" becomes "X  "
        // with two trailing spaces.
        mViewDataBinding.tvLocationType.setText(String.format("%s %s %s", nullToEmpty(gymInfo.getCountyName()), "", ""));
        String stars = gymInfo.getStars();
        int star = 0;
        // A missing or non-numeric stars value leaves 0. For example "4.7" becomes 4 because
        // intValue truncates, while null or "abc" throws, is logged and leaves 0.
        try {
            star = new BigDecimal(stars).intValue();
        } catch (Exception e) {
            Logger.e(e);
        }
        mViewDataBinding.ratingBarScore.setStar(star);
        // Covers a call that arrives before bindingData has assigned the behavior.
        if (behavior == null) {
            behavior = BottomSheetBehavior.from(getWindow().getDecorView().findViewById(R.id.design_bottom_sheet));
        }
        // Calling again while the dialog is visible only refreshes the fields.
        if (!isShowing()) {
            this.show();
        }
    }

    private String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                case R.id.btn_navi:
                    // Navigation starts only when a location fix arrives, and gymInfo must still
                    // be set at that point.
                    MapHelper.startLocation(mContext, new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation aMapLocation) {
                            LatLng start = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            LatLng end = new LatLng(gymInfo.getLatitude(), gymInfo.getLongitude());
                            AmapNaviType type = AmapNaviType.WALK;
                            String distance = gymInfo.getDistance();
                            if (distance.endsWith("km")) {
                                String replace = distance.replace("km", "");
                                double kilometers = NumberUtil.numberScale(replace);
                                if (kilometers > 3) {
                                    type = AmapNaviType.DRIVER;
                                }
                            }
                            MapHelper.startNavigation(mContext, start, "我的位置", end, gymInfo.getFullName(), type, null);
                        }
                    });
                    break;
                case R.id.btn_entry:
                    // Passes the detail path plus the gym's id under key_gym_id.
                    ARouter.getInstance()
                            .build("/module/gym/detail")
                            .withLong("key_gym_id", gymInfo.getId())
                            .navigation();
                    break;

            }
        }
    }

    /**
     * Splits touches by Y. With screenHeight 1920 and sheetHeight 600, max is 1320: a touch at y
     * 1500 is on the sheet and takes the plain dispatch, while one at y 900 goes through the
     * outside-touch routing.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Filled lazily because the height is 0 until the sheet has been laid out.
        if (sheetHeight == 0) {
            sheetHeight = bottomSheetView.getHeight();
        }
        int max = screenHeight - sheetHeight;
        // Touches on the sheet itself skip the outside-touch handling
        if (ev.getY() >= max) {
            return superDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
