/*
 * Drives the private-course order screen: it loads a course's detail, shows its poster, title,
 * coach and the 1V1/1V2 pricing options, keeps the per-session price and the total in step with
 * the session count, then places the order and hands payment to Alipay or WeChat Pay. init wires
 * the views and starts the detail request, and that request's callback stores the course, fixes or
 * seeds the count and picks the default option before the first refreshTotal. The fields price,
 * purchaseTimes, totalPrice, course and courseRequest are shared state. onBundle puts the course
 * id into the request, option clicks set the program, setGym sets the gym, and pay sets the pay
 * way, pay type and times before sending it. The buy button opens a PayDialog with the last
 * computed total, and pay then submits the request and launches the chosen payment SDK.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.StringUtils;
import com.telmelin.R;
import com.telmelin.model.dto.PayDto;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.OrderCourseRequest;
import com.telmelin.model.response.CourseDetailInfo;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.model.response.OrderResultInfo;
import com.telmelin.model.service.CourseService;
import com.telmelin.model.service.OrderService;
import com.telmelin.module.ClassPrivateOrderActivity;
import com.telmelin.module.MainActivity;
import com.telmelin.module.dialog.PayDialog;
import com.telmelin.module.dialog.StoreDialog;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.TextHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.WidgetBindingAdapter;
import com.dalbenix.base.ui.expand.SelectTextViewHolder;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXPayInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for the whole layout, set through the binding, and for the option
 * group's children, so onClick must tell both kinds of view apart.
 */
public class ActivityClassPrivateOrderViewModule extends BaseViewModule<ClassPrivateOrderActivity, ActivityClassPrivateOrderBinding> implements View.OnClickListener {

    /**
     * Both services are null until init calls ARouter's inject, which fills them from the routes
     * "/api/course" and "/api/order".
     */
    @Autowired
    CourseService        courseService;
    @Autowired
    OrderService         orderService;
    /**
     * 上课场次
     */
    private int          purchaseTimes = 0;
    /**
     * Last total computed by refreshTotal as price times count; it stays null until a numeric
     * count has been priced, and it is what the buy button passes to PayDialog.
     */
    private String       totalPrice;
    /**
     * Set from the bundle in onBundle and used by init for the detail request.
     */
    private long         courseId;
    /**
     * Per-session price as a decimal string: the v1Price or v2Price of the chosen option, or "0"
     * when the course offers neither.
     */
    private String       price;
    /**
     * Kept so that the order callback can dismiss the dialog when the request finishes.
     */
    private PayDialog    payDialog;
    private long         orderId;
    /**
     * Loaded course detail. It is null until the detail request returns, yet refreshTotal, the
     * store picker and the option clicks all read it.
     */
    private CourseDetailInfo course;

    /**
     * Order request filled piece by piece: the course id in onBundle, the program by the default
     * choice or an option click, the gym in setGym, and the pay way, pay type and times in pay.
     */
    private OrderCourseRequest courseRequest = new OrderCourseRequest();


    public ActivityClassPrivateOrderViewModule(ClassPrivateOrderActivity presenter, ActivityClassPrivateOrderBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        //使用注解自动注入服务
        ARouter.getInstance().inject(this);
        mViewDataBinding.setClickListener(this);
        // Clearing every option before the default click handling makes the group single-choice,
        // so tapping one option deselects the others.
        mViewDataBinding.fgProjectType.setTextViewHolder(new SelectTextViewHolder(mContext) {
            @Override
            protected void click(View view) {
                mViewDataBinding.fgProjectType.unSelectAllTextView();
                super.click(view);
            }
        });
        mViewDataBinding.btnSubmit.setBackground(NormalConfigHelper.createShapeBuilder(mContext).cornerRadius(0F).build());
        // Requests the course detail with the courseId stored by onBundle; the price and count
        // setup below happens only once this callback returns.
        courseService.coursesDetail(courseId, new ResultCallback<CourseDetailInfo>(mContext) {
            @Override
            public void onReturnModel(CourseDetailInfo responseData) {
                showCourseDetail(responseData);
            }

            private void showCourseDetail(CourseDetailInfo course) {
                ActivityClassPrivateOrderViewModule.this.course = course;
                boolean firstShow = false;
                boolean secondShow = false;
                WidgetBindingAdapter.imageLoader(mViewDataBinding.ivLogo, course.getPoster(),
                        -1, -1, new RoundedCorners(DensityUtil.dp2px(mContext, 2)));
                mViewDataBinding.tvClassName.setText(course.getTitle());
                // A positive maximum fixes the count: the maximum is shown and both step buttons
                // are disabled, and typing is also blocked when courseType2 is 0. Otherwise
                // purchaseTimes takes the minimum and seeds the count, and refreshTotal later
                // enforces that minimum for courseType2 1.
                if(course.getMaxPurchaseTimes() > 0){
                    mViewDataBinding.ivIncrease.setEnabled(false);
                    mViewDataBinding.ivDecrease.setEnabled(false);
                    mViewDataBinding.edCount.setText(String.valueOf(course.getMaxPurchaseTimes()));
                    if(course.getCourseType2() == 0){
                        mViewDataBinding.edCount.setEnabled(false);
                    }
                }else{
                    purchaseTimes = course.getMinPurchaseTimes();
                    mViewDataBinding.edCount.setText(String.valueOf(purchaseTimes));
                }
                String v1Price = course.getV1Price();
                String v2Price = course.getV2Price();
                // An option is offered only when its price parses to a value above zero, so an
                // empty, "0" or negative price hides it; 1V1 is pre-selected whenever it is shown.
                if (!StringUtils.isEmpty(v1Price) && new BigDecimal(v1Price).compareTo(BigDecimal.ZERO) > 0) {
                    TextDto textDto = NormalConfigHelper.createTextStyle(mContext);
                    textDto.text("1V1").marginTop(DensityUtil.dp2px(mContext, 10))
                            .isSelect(true).marginStart(0).marginEnd(DensityUtil.dp2px(mContext, 15))
                            .isSelect(true);
                    mViewDataBinding.fgProjectType.addTextView(textDto);
                    firstShow = true;
                }

                if (!StringUtils.isEmpty(v2Price) && new BigDecimal(v2Price).compareTo(BigDecimal.ZERO) > 0) {
                    TextDto textDto = NormalConfigHelper.createTextStyle(mContext);
                    textDto.text("1V2").marginTop(DensityUtil.dp2px(mContext, 10))
                            .marginStart(0).marginEnd(DensityUtil.dp2px(mContext, 15));
                    // 1V2 is pre-selected only when there is no 1V1 option, which matches the
                    // price choice below.
                    if(!firstShow){
                        textDto.isSelect(true);
                    }
                    mViewDataBinding.fgProjectType.addTextView(textDto);
                    secondShow = true;
                }
                // 1V1 wins when both options exist, e.g. v1Price "200" and v2Price "150" give
                // price "200" and program "1v1"; with neither option the price is "0" and no
                // program is set.
                if(firstShow){
                    price = v1Price;
                    courseRequest.setProgram("1v1");
                }else if(secondShow){
                    price = v2Price;
                    courseRequest.setProgram("1v2");
                }else{
                    price = "0";
                }
                refreshTotal();
                mViewDataBinding.tvCoach.setText("");
                mViewDataBinding.tvCoach.setText(course.getCoachRealName());
            }
        });
        // Option clicks land in the default branch of onClick, which reads the TextDto tag of the
        // tapped view.
        mViewDataBinding.fgProjectType.setChildClickListener(this);
        mViewDataBinding.edCount.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .stroke(DensityUtil.dp2px(mContext, 1), ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .solidColor(ResourcesUtils.getColor(mContext, R.color.white)).build());
        // Shows 0 until the detail arrives and replaces it.
        mViewDataBinding.edCount.setText(String.valueOf(purchaseTimes));
        // Each count text that passes the b, c (500 ms) and a steps recalculates the price label
        // and the total through refreshTotal.
        RxTextView.textChanges(mViewDataBinding.edCount).skipInitialValue().debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        refreshTotal();
                    }
                });

    }


    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast repeat are ignored, so one tap cannot open two
        // dialogs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The current count is parsed once for the step buttons; empty text counts as 0, so iv_add
        // then writes 1.
        int count = 0;
        String sCount = mViewDataBinding.edCount.getText().toString();
        if (!StringUtils.isEmpty(sCount)) {
            count = Integer.parseInt(sCount);
        }
        switch (v.getId()) {
            case R.id.tv_store_string: {
                // Lists the loaded course's gyms in a StoreDialog tagged "key_store", which needs
                // course to be set.
                new StoreDialog(mContext, mPresenter).setResultTag("key_store")
                        .setStores(BusinessHelper.toGymList(course.getGyms())).show();
                break;
            }
            case R.id.iv_cut:
                // Writing the new count fires the text stream so that refreshTotal runs, and the
                // cursor moves to the end of the new text.
                mViewDataBinding.edCount.setText(String.valueOf(count - 1));
                mViewDataBinding.edCount.setSelection(mViewDataBinding.edCount.getText().length());
                break;
            case R.id.iv_add:
                mViewDataBinding.edCount.setText(String.valueOf(count + 1));
                mViewDataBinding.edCount.setSelection(mViewDataBinding.edCount.getText().length());
                break;
            case R.id.btn_buy:
                // A gym id of 0 means setGym has not run, so buying is refused until a venue is
                // chosen.
                if(courseRequest.getGymId() == 0){
                    Toasty.center(mContext,"请先选择上课场地").show();
                    return;
                }
                // The dialog shows totalPrice as last computed by refreshTotal.
                payDialog = new PayDialog(mContext, totalPrice);
                payDialog.show();
                break;
            default:
                //1v1与1v2设置
                Object tag = v.getTag();
                if (tag instanceof TextDto) {
                    TextDto dto = (TextDto) tag;
                    if (TextUtils.equals("1V1", dto.getText())) {
                        price = course.getV1Price();
                        refreshTotal();
                        courseRequest.setProgram("1v1");
                    } else if (TextUtils.equals("1V2", dto.getText())) {
                        price = course.getV2Price();
                        refreshTotal();
                        courseRequest.setProgram("1v2");
                    }
                }
                break;
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        // The course id is read from "key_course_id"; a missing key yields 0, which then goes into
        // both the detail request and the order.
        courseId = bundle.getLong("key_course_id");
        courseRequest.setCourseId(courseId);
    }

    private void refreshTotal() {
        // Count text that is not numeric disables submit and shows a placeholder total, while the
        // price label keeps its old value.
        String sCount = mViewDataBinding.edCount.getText().toString();
        if (!com.dalbenix.base.tools.StringUtils.isNumeric(sCount)) {
            mViewDataBinding.btnSubmit.setEnabled(false);
            mViewDataBinding.tvTotalAmount.setText("总计 ¥ --");
        } else {
            // For courseType2 1, a count below purchaseTimes (the minimum) disables submit, shows
            // a toast and returns before the total is updated; e.g. with a minimum of 4, a count
            // of 3 stops here.
            if(course.getCourseType2() == 1 && new BigDecimal(sCount).intValue() < purchaseTimes){
                mViewDataBinding.btnSubmit.setEnabled(false);
                Toasty.center(mContext, String.format("该课程%s件起售，请选择大于等于%s件购买", purchaseTimes, purchaseTimes)).show();
                return;
            }else{
                mViewDataBinding.btnSubmit.setEnabled(true);
            }
            // Builds the per-session label from three styled pieces, e.g. ¥ + bold 200 + /节.
            List<TextDto> textDtos = new ArrayList<>();
            textDtos.add(new TextDto("¥").textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)).textSize(DensityUtil.sp2px(mContext, 12)));
            textDtos.add(new TextDto(price).isBold(true).textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)).textSize(DensityUtil.sp2px(mContext, 23)));
            textDtos.add(new TextDto("/节").textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)).textSize(DensityUtil.sp2px(mContext, 12)));
            // A styling error is only logged, so the total below is still computed.
            try {
                mViewDataBinding.tvPrice.setText(TextHelper.buildSpannedText(textDtos));
            } catch (Exception e) {
                Logger.d(e);
            }
            // BigDecimal keeps decimals exact: price "99.5" with count "3" gives totalPrice
            // "298.5".
            totalPrice = new BigDecimal(price).multiply(new BigDecimal(mViewDataBinding.edCount.getText().toString())).toString();
            mViewDataBinding.tvTotalAmount.setText(String.format("总计 ¥%s", totalPrice));
        }
    }

    /**
     * Called with the chosen gym; its id is what the buy button checks against 0.
     */
    public void setGym(GymListByAdcode store) {
        mViewDataBinding.tvStore.setText(store.getFullName());
        courseRequest.setGymId(store.getId());
    }

    public void pay(PayDto payDto) {
        // Type 1 takes the Alipay path and type 0 the WeChat Pay path, each with its own pay way
        // and pay type codes; any other type only shows a toast and sends nothing.
        if (payDto.getType() == 1) {
            courseRequest.setPayWay(1);
            courseRequest.setPayType(12);
        } else if (payDto.getType() == 0) {
            courseRequest.setPayWay(2);
            courseRequest.setPayType(22);
        } else {
            Toasty.center(mContext, "暂不支持该种支付方式").show();
            return;
        }
        String count = mViewDataBinding.edCount.getText().toString();
        // Times comes from the count text as it stands at the moment of paying.
        courseRequest.setTimes(Integer.parseInt(count));
        orderService.orderCourse(courseRequest, new ResultCallback<OrderResultInfo>(mContext) {
            @Override
            public void onFinish() {
                // Dismisses the pay dialog opened by the buy button whenever this callback's
                // onFinish runs.
                super.onFinish();
                payDialog.dismiss();
            }

            @Override
            public void onReturnModel(OrderResultInfo responseData) {
                handleOrderResult(responseData);
            }

            private void handleOrderResult(OrderResultInfo orderResultInfo) {
                // The order id from the server is kept in orderId, and the payment parameters come
                // from the same result.
                orderId = orderResultInfo.getOrderId();
                // Only the Alipay branch calls onPaySuccess here, from its success callback; the
                // WeChat branch just starts the payment with the signed parameters from the order
                // result.
                if (payDto.getType() == 1) {
                    AliPayApi.pay(mPresenter,
                            orderResultInfo.getAlipayOrderInfo(), new AliPayApi.OnAliPayCallback() {
                                @Override
                                public void onSuccess() {
                                    onPaySuccess();
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                } else if (payDto.getType() == 0) {
                    WXPayInfo wxPayInfo = new WXPayInfo(orderResultInfo.getPartnerId(),
                            orderResultInfo.getPrepayId(), orderResultInfo.getPackages(),
                            orderResultInfo.getNonceStr(), orderResultInfo.getTimeStamp(),
                            orderResultInfo.getPaySign());
                    WeChatApi.pay(mPresenter, wxPayInfo);
                }
            }

        });
    }

    /**
     * Clears the activity stack down to MainActivity and then opens the "/module/my/coach" route.
     */
    public void onPaySuccess() {
        Toasty.center(mContext, "支付成功！").show();
        ActivityStackManager.getInstance().finishToActivity(MainActivity.class, true);
        ARouter.getInstance().build("/module/my/coach").navigation();
    }
}
