/*
 * Shows one sold private-coaching course in one of two modes, chosen by the int under "key_type":
 * 0 presents it from the buyer's side with the coach, and any other value from the seller's side
 * with the customer. onBundle must run before init, because it stores type and the CourseSaledInfo
 * that init reads without null checks. init injects the three services through ARouter, draws the
 * course fields and, when sessions remain, starts loadPhone. The loadPhone callback fills the
 * shared phone field, which onClick later passes to the contact dialog. onClick dispatches on view
 * id to dialogs or ARouter routes.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CourseSaledInfo;
import com.telmelin.model.response.DataResult;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.OrderService;
import com.telmelin.model.service.UserService;
import com.telmelin.module.CoachOrderDetailActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.TextHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.expand.SelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;

import java.util.ArrayList;
import java.util.List;

public class ActivityCoachOrderDetailViewModule extends BaseViewModule<CoachOrderDetailActivity, ActivityCoachOrderDetailBinding> implements View.OnClickListener {
    @Autowired
    OrderService orderService;
    @Autowired
    UserService userService;
    @Autowired
    CoachService coachService;
    /**
     * 0 selects the buyer view: coach name, left buttons and coach phone. Any other value selects
     * the seller view: customer nickname, right buttons and customer phone.
     */
    private int type;
    private CourseSaledInfo courseInfo;
    //剩余教练次数
    private int remainingTimes;
    /**
     * Filled asynchronously by the loadPhone callback, and requested only when sessions remain; it
     * stays null until that response arrives.
     */
    private String phone;

    public ActivityCoachOrderDetailViewModule(CoachOrderDetailActivity presenter, ActivityCoachOrderDetailBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        // Must come first, because it fills coachService and userService, which loadPhone further
        // down dereferences.
        ARouter.getInstance().inject(this);
        // Routes clicks from the layout's bound views to onClick below.
        mViewDataBinding.setClickListener(this);
        // The left-top and right-bottom buttons get only rounded corners. The left-bottom and
        // right-top buttons add a white fill and a color_eeeeee border, and all four use
        // DensityUtil.a(mContext, 5f) as the radius.
        mViewDataBinding.btnLeftTop.setBackground(NormalConfigHelper.createShapeBuilder(mContext).cornerRadius((float) DensityUtil.a(mContext, 5f)).build());
        mViewDataBinding.btnLeftBottom.setBackground(NormalConfigHelper.createShapeBuilder(mContext).solidColor(ResourcesUtils.getColor(mContext, R.color.white)).stroke(DensityUtil.a(mContext, 1f), ResourcesUtils.getColor(mContext, R.color.color_eeeeee)).cornerRadius((float) DensityUtil.a(mContext, 5f)).build());
        mViewDataBinding.btnRightBottom.setBackground(NormalConfigHelper.createShapeBuilder(mContext).cornerRadius((float) DensityUtil.a(mContext, 5f)).build());
        mViewDataBinding.btnRightTop.setBackground(NormalConfigHelper.createShapeBuilder(mContext).solidColor(ResourcesUtils.getColor(mContext, R.color.white)).stroke(DensityUtil.a(mContext, 1f), ResourcesUtils.getColor(mContext, R.color.color_eeeeee)).cornerRadius((float) DensityUtil.a(mContext, 5f)).build());
        WidgetBindingAdapter.imageLoader(mViewDataBinding.ivLogo, courseInfo.getPoster(), -1, -1, new RoundedCorners(DensityUtil.a(mContext, 5f)));
        mViewDataBinding.tvClassName.setText(courseInfo.getTitle());
        List<TextDto> list = new ArrayList<>();
        // Builds the price as three color_ff5000 spans: a small "¥", the bold price at size 23f,
        // then a small "/节". A price of 199 reads ¥199/节.
        list.add(new TextDto("¥").textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)).textSize(DensityUtil.b(mContext, 12f)));
        list.add(new TextDto(courseInfo.getPrice()).isBold(true).textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)).textSize(DensityUtil.b(mContext, 23f)));
        list.add(new TextDto("/节").textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)).textSize(DensityUtil.b(mContext, 12f)));
        // If building the spanned text throws, the exception is only logged and tvPrice keeps
        // whatever text it already had.
        try {
            mViewDataBinding.tvPrice.setText(TextHelper.buildSpannedText(list));
        } catch (Exception e) {
            Logger.d(e);
        }
        // Remaining sessions: 10 total minus 4 used gives 6. At 0, neither mode starts a phone
        // lookup.
        remainingTimes = courseInfo.getTotalTimes() - courseInfo.getUsedTimes();
        mViewDataBinding.tvStore.setText(courseInfo.getGymName());
        if (type == 0) {
            mViewDataBinding.tvCoach.setText(courseInfo.getCoachRealName());
            // With no sessions left, the buyer's left-top button becomes a repurchase button
            // ("再次购买").
            if (remainingTimes == 0) {
                mViewDataBinding.btnLeftTop.setText("再次购买");
            } else {
                loadPhone();
            }
        } else {
            mViewDataBinding.tvCoach.setText(courseInfo.getCustomerNickname());
            // With no sessions left, the seller loses both right-hand buttons, hiding again the
            // ones onBundle had just made visible.
            if (remainingTimes == 0) {
                mViewDataBinding.btnRightBottom.setVisibility(View.GONE);
                mViewDataBinding.btnRightTop.setVisibility(View.GONE);
            } else {
                loadPhone();
            }
        }
        mViewDataBinding.flowProjectType.setTextViewHolder(new SelectTextViewHolder(mContext));
        // Adds the course's program as a single, already selected tag with end and top margins.
        mViewDataBinding.flowProjectType.addTextView((TextDto) NormalConfigHelper.createTextStyle(mContext).text(courseInfo.getProgram())
                .marginEnd(DensityUtil.a(mContext, 15f))
                .marginTop(DensityUtil.a(mContext, 10f))
                .isSelect(true));
        // tvCount shows the remaining sessions and tvTotalCount the total, so 6 of 10 reads "6节"
        // and "10节". tvExtraInfo shows the total price with a ¥ prefix.
        mViewDataBinding.tvCount.setText(String.format("%s节", remainingTimes));
        mViewDataBinding.tvExtraInfo.setText(String.format("¥%s", courseInfo.getTotalPrice()));
        mViewDataBinding.tvTotalCount.setText(String.format("%s节", courseInfo.getTotalTimes()));
    }

    /**
     * Reads the mode and course from the bundle; a missing "key_type" reads as 0, the buyer view.
     * Sets the title, the label above the person's name and which pair of buttons is visible. init
     * later adjusts these buttons once it knows the remaining count.
     */
    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        type = bundle.getInt("key_type");
        courseInfo = (CourseSaledInfo) bundle.getSerializable("key_dto");
        mViewDataBinding.setMode(type);
        if (type == 0) {
            mPresenter.setTitle("私教详情");
            mViewDataBinding.btnRightBottom.setVisibility(View.GONE);
            mViewDataBinding.btnRightTop.setVisibility(View.GONE);
            mViewDataBinding.btnLeftBottom.setVisibility(View.VISIBLE);
            mViewDataBinding.btnLeftTop.setVisibility(View.VISIBLE);
            mViewDataBinding.tvCoachString.setText("上课教练");
        } else {
            mPresenter.setTitle("售课详情");
            mViewDataBinding.btnRightBottom.setVisibility(View.VISIBLE);
            mViewDataBinding.btnRightTop.setVisibility(View.VISIBLE);
            mViewDataBinding.btnLeftBottom.setVisibility(View.GONE);
            mViewDataBinding.btnLeftTop.setVisibility(View.GONE);
            mViewDataBinding.tvCoachString.setText("上课学员");
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) {
            return;
        }
        // Each case keys on a view id from the layout, and ids without a case do nothing.
        switch (v.getId()) {
            case R.id.btn_sign:
                Toasty.center(mContext, "敬请期待").show();
                break;
            case R.id.btn_call_student:
                // Shows the customer's phone, which loadPhone fetches in seller mode.
                BusinessHelper.showConfirmDialog(mPresenter.getSupportFragmentManager(), "联系学员", phone);
                break;
            case R.id.btn_call_coach:
                // Matches the repurchase label set in init: with no sessions left, it opens the
                // class order route with this course id instead of offering to call the coach.
                if (remainingTimes == 0) {
                    ARouter.getInstance().build("/module/class/order")
                            .withLong("key_course_id", courseInfo.getCourseId())
                            .navigation();
                } else {
                    BusinessHelper.showConfirmDialog(mPresenter.getSupportFragmentManager(), "联系教练", phone);
                }
                break;
            // Opens the coach comment route, carrying the whole course object under "key_dto".
            case R.id.btn_comment:
                ARouter.getInstance().build("/module/coach/comment")
                        .withSerializable("key_dto", courseInfo)
                        .navigation();
                break;
        }
    }

    /**
     * Looks up the other party's number: the coach by coachId in mode 0, otherwise the customer by
     * customerUserId. Both callbacks cast the response to DataResult and store its data in phone,
     * overwriting any earlier value.
     */
    public void loadPhone() {
        if (type == 0) {
            coachService.getCoachPhone(courseInfo.getCoachId(), new ResultCallback<DataResult>(mContext) {
                @Override
                public void onReturnModel(DataResult response) {
                    setPhone(response);
                }

                private void setPhone(DataResult dataResult) {
                    phone = dataResult.getData();
                }
            });
        } else {
            userService.getUserPhone(courseInfo.getCustomerUserId(), new ResultCallback<DataResult>(mContext) {
                @Override
                public void onReturnModel(DataResult response) {
                    setPhone(response);
                }

                private void setPhone(DataResult dataResult) {
                    phone = dataResult.getData();
                }
            });
        }
    }
}
