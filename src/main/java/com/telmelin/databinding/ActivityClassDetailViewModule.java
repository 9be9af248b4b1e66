/*
 * Builds the class-detail screen: it wires click handling and styled backgrounds onto a
 * data-binding layout, then fetches one course by id and fills the banner, price, rules, gym tags,
 * comment tags and comment list from the reply. The host must call onBundle before init, because
 * onBundle creates the card pager adapter that init then registers a click listener on. onBundle
 * also reads the course id and owner flag from the launch extras and starts the request. The
 * success callback stores the course in a field, and later clicks on contact and buy read it from
 * there.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.StringUtils;
import com.telmelin.R;
import com.telmelin.adapter.CommentsAdapter;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CourseDetailInfo;
import com.telmelin.model.response.GymSimpleInfoForCoach;
import com.telmelin.model.response.TagCountInfo;
import com.telmelin.model.service.CourseService;
import com.telmelin.module.ClassDetailActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.TextHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.base.ui.expand.TextViewHolder;
import com.dalbenix.base.ui.viewpager.CardInfo;
import com.dalbenix.base.ui.viewpager.CardPagerAdapter;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the click listener for the whole binding, so every view bound to clickListener is routed
 * to onClick below.
 */
public class ActivityClassDetailViewModule extends BaseViewModule<ClassDetailActivity, ActivityClassDetailBinding> implements View.OnClickListener {

    /**
     * Filled by ARouter injection in the constructor, from the "/api/course" route.
     */
    @Autowired
    CourseService courseService;
    private CardPagerAdapter cardPagerAdapter;
    private List<CardInfo> cardInfos;
    private CourseDetailInfo courseDetail;
    private CommentsAdapter commentsAdapter;

    /**
     * The inject call makes ARouter set courseService on this instance, so the field is usable as
     * soon as construction returns.
     */
    public ActivityClassDetailViewModule(ClassDetailActivity activity, ActivityClassDetailBinding binding) {
        super(activity, binding);
        ARouter.getInstance().inject(this);
    }

    /**
     * Expects onBundle to have run already, since cardPagerAdapter is only assigned there.
     */
    @Override
    public void init() {
        mViewDataBinding.setClickListener(this);

        mViewDataBinding.tvHistoryComment.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a((float) DensityUtil.a(mContext, 9))
                .a(DensityUtil.a(mContext, 1), ResourcesUtils.getColor(mContext, R.color.color_ff7517))
                .a());
        mViewDataBinding.btnBottomRight.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a((float) DensityUtil.a(mContext, 10))
                .a(DensityUtil.a(mContext, 1), ResourcesUtils.getColor(mContext, R.color.color_666666))
                .a());
        mViewDataBinding.btnBottomLeft.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 16.5F))
                .a());

        mViewDataBinding.storeTagGroup.setTextViewHolder(new TextViewHolder(mContext));
        mViewDataBinding.commentTagGroup.setTextViewHolder(new TextViewHolder(mContext));

        // Starts with no data; the detail callback later fills it through replaceAll with the
        // course's comments.
        commentsAdapter = new CommentsAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(commentsAdapter);

        // Uses the card position as an index into cardInfos, which the detail callback rebuilds
        // with one poster card, so only position 0 occurs.
        cardPagerAdapter.setOnCardItemClickListener(new CardPagerAdapter.OnCardItemClickListener() {
            @Override
            public void onClick(int pos) {
                CardInfo cardInfo = cardInfos.get(pos);
                ARouter.getInstance()
                        .build("/module/image")
                        .withString("key_title", "查看图片")
                        .withSerializable("key_dto", new ImageInfo(cardInfo.getUrl()))
                        .navigation();
            }
        });
    }


    /**
     * Leaves the click unhandled when ClickUtils.a() returns true; otherwise it dispatches on the
     * view id.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_process:
                ARouter.getInstance()
                        .build("/module/html")
                        .withString("key_html_from", "asset")
                        .withString("key_title", "规则详情")
                        .withString("key_content", "class_private_rule.html")
                        .navigation();
                break;
            // Shows a confirm dialog with the number only when the loaded course has one, and a
            // centred toast otherwise.
            case R.id.tv_contact:
                if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getPhoneNumber())) {
                    BusinessHelper.showConfirmDialog(mPresenter.getSupportFragmentManager(),"联系教练",courseDetail.getPhoneNumber());
                }else {
                    Toasty.center(mContext,"暂无联系方式").show();
                }
                break;
            // Passes the id of the loaded course to the order screen.
            case R.id.btn_buy:
                if (courseDetail == null) {
                    break;
                }
                ARouter.getInstance()
                        .build("/module/class/order")
                        .withLong("key_course_id", courseDetail.getId())
                        .navigation();
                break;
        }
    }

    /**
     * Sets up the adapter, applies owner-only UI changes and then fires the detail request;
     * everything that depends on the course runs later inside the callback.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onBundle(Bundle extras) {
        // Created here rather than in init, so init must come after this method.
        cardPagerAdapter = new CardPagerAdapter(mContext);

        long courseId = extras.getLong("key_course_id");

        // A missing extra reads as false, which keeps the normal visitor layout.
        boolean isByCoachOwner = extras.getBoolean("key_by_coach_owner");
        if (isByCoachOwner) {
            mViewDataBinding.titleBar.toolbarRightText.setTextColor(ResourcesUtils.getColor(mContext,R.color.color_333333));
            mViewDataBinding.titleBar.toolbarRightText.setText("编辑");
            mViewDataBinding.titleBar.toolbarRightText.setTextSize(15);
            // Opens the course info screen for the same course id with key_reapply set to true.
            RxView.clicks(mViewDataBinding.titleBar.toolbarRight)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            ARouter.getInstance()
                                    .build("/module/class/info")
                                    .withLong("key_course_id" , courseId)
                                    .withBoolean("key_reapply" , true)
                                    .navigation();
                        }
                    });

            // Owners do not get the contact or bottom-left buttons.
            mViewDataBinding.contentLine.setVisibility(View.GONE);
            mViewDataBinding.btnBottomLeft.setVisibility(View.GONE);
            mViewDataBinding.tvAction.setVisibility(View.GONE);
        }


        // Every view update below runs only when the request returns a model.
        courseService.coursesDetail(courseId, new ResultCallback<CourseDetailInfo>(mContext) {

            @Override
            public void onReturnModel(CourseDetailInfo model) {
                showDetail(model);
            }

            // Also saves the course in courseDetail, which the contact and buy click handlers
            // read.
            public void showDetail(CourseDetailInfo courseDetailInfo) {
                courseDetail = courseDetailInfo;


                // The banner always holds exactly one card, built from the poster URL.
                cardInfos = new ArrayList<>();
                CardInfo cardInfo = new CardInfo();
                cardInfo.setUrl(courseDetailInfo.getPoster());
                cardInfos.add(cardInfo);

                cardPagerAdapter.refreshData(cardInfos);
                mViewDataBinding.vpBanner.setAdapter(cardPagerAdapter);

                mViewDataBinding.tvName.setText(courseDetailInfo.getTitle());
                // A positive minimum wins over the maximum: min 2 shows "2件起售" plus the 60-minute
                // label, and min 0 with max 3 shows "限购3件". When both are 0, tvRule keeps its
                // layout text.
                if (courseDetailInfo.getMinPurchaseTimes() > 0) {
                    mViewDataBinding.tvRule.setText(String.format("%s件起售",courseDetailInfo.getMinPurchaseTimes()));
                    mViewDataBinding.tvTime.setText("60分钟/次");
                }else if (courseDetailInfo.getMaxPurchaseTimes() > 0){
                    mViewDataBinding.tvRule.setText(String.format("限购%s件",courseDetailInfo.getMaxPurchaseTimes()));
                }

                //价格配置
                ArrayList<TextDto> textDtos = new ArrayList<>();
                textDtos.add(new TextDto("¥")
                        .textSize(DensityUtil.b(mContext, 12))
                        .textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)));

                //V1价格不为空且大于0时展示V1价格，否则展示V2价格
                String v1Price = courseDetailInfo.getV1Price();
                String v2Price = courseDetailInfo.getV2Price();
                // Falls back to v2 by default. For example, v1 "0" or an empty string keeps v2,
                // and v1 "99.00" replaces it.
                String price = v2Price;
                if (!StringUtils.a(v1Price) && new BigDecimal(v1Price).compareTo(BigDecimal.ZERO) > 0) {
                    price = v1Price;
                }
                textDtos.add(new TextDto(price)
                        .textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000))
                        .textSize(DensityUtil.b(mContext, 23))
                        .isBold(true));
                textDtos.add(new TextDto("/节")
                        .textSize(DensityUtil.b(mContext, 12))
                        .textColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000)));
                // If building the spanned price fails, the exception is only logged and tvPrice
                // keeps its earlier text.
                try {

                    mViewDataBinding.tvPrice.setText(TextHelper.buildSpannedText(textDtos));
                } catch (Exception e) {
                    Logger.d(e);
                }
                mViewDataBinding.tvHistoryCount.setText(String.format("参课%s人" , courseDetailInfo.getNumberOfParticipants()));
                mViewDataBinding.tvHistoryComment.setText(String.format("好评%s" , courseDetailInfo.getFavorableCommentCount()));


                mViewDataBinding.tvContent.setText(courseDetailInfo.getDescription());
                mViewDataBinding.tvSuitable.setText(courseDetailInfo.getServeFor());

                //门店
                List<GymSimpleInfoForCoach> gyms = courseDetailInfo.getGyms();
                // The count label shows the list size, for example "· 3个" for three gyms, and each
                // gym then adds one wrap-width tag 25dp high.
                int size = gyms.size();
                mViewDataBinding.tvStoreCount.setText(String.format("· %s个",size));
                for (int i = 0; i < size; i++) {
                    GymSimpleInfoForCoach gymSimpleInfoForCoach = gyms.get(i);
                    TextDto textDto = NormalConfigHelper.createTextStyle(mContext)
                            .text(gymSimpleInfoForCoach.getGymName());
                    textDto.marginTop(DensityUtil.a(mContext, 10))
                            .marginStart(DensityUtil.a(mContext, 10))
                            .paddingStart(DensityUtil.a(mContext, 8))
                            .paddingEnd(DensityUtil.a(mContext, 8))
                            .width(-2)
                            .height(DensityUtil.a(mContext, 25));
                    mViewDataBinding.storeTagGroup.addTextView(textDto);
                }

                //运动建议
                mViewDataBinding.tvAdvice.setText(courseDetailInfo.getSportsSuggestion());

                //评价标签，数量达到一万时以万为单位显示
                List<TagCountInfo> tags = courseDetailInfo.getTags();
                for (int i = 0; i < tags.size(); i++) {
                    TagCountInfo tagCountInfo = tags.get(i);
                    int tagCount = tagCountInfo.getTagCount();
                    String tagCountStr = String.valueOf(tagCount);
                    // At exactly 10000 the label is "1万". Above that, integer division drops the
                    // remainder, so 25000 shows "2万+". Anything below 10000 is shown as the raw
                    // number.
                    if (tagCount == (int)Math.pow(10,4)){
                        tagCountStr = "1万";
                    }
                    if (tagCount > (int)Math.pow(10,4)){
                        tagCountStr = String.format("%s万+",tagCount/((int)Math.pow(10,4)));
                    }
                    TextDto textDto = NormalConfigHelper.createTextStyle(mContext)
                            .text(String.format("%s %s", tagCountInfo.getTagName(), tagCountStr));
                    textDto.marginTop(DensityUtil.a(mContext, 10))
                            .marginStart(DensityUtil.a(mContext, 10))
                            .paddingStart(DensityUtil.a(mContext, 12))
                            .paddingEnd(DensityUtil.a(mContext, 12))
                            .width(-2)
                            .cornerRadius(DensityUtil.a(mContext, 11.5f))
                            .height(DensityUtil.a(mContext, 23));
                    mViewDataBinding.commentTagGroup.addTextView(textDto);
                }


                // Replaces whatever the adapter held, which is null from init on first load.
                commentsAdapter.replaceAll(courseDetailInfo.getComments());

                // With no phone number the action view is hidden, and the bottom-left button gets
                // a 15dp left margin in its place.
                if (TextUtils.isEmpty(courseDetailInfo.getPhoneNumber())) {
                    mViewDataBinding.tvAction.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewDataBinding.btnBottomLeft.getLayoutParams();
                    layoutParams.leftMargin = DensityUtil.a(mContext,15);
                    mViewDataBinding.btnBottomLeft.setLayoutParams(layoutParams);


                }

            }
        });
    }
}
