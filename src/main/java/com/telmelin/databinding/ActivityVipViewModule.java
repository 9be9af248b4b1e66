/*
 * Drives the VIP purchase screen. It loads the card list, lets the user pick a card and a payment
 * option, and builds an OrderRequest from those picks. A trial card is ordered at once; a paid
 * card goes through PayDialog and then Alipay or WeChat. init injects cardService, fills the
 * adapter and leaves submit disabled; selectSaleInfo then records the card, redraws the option
 * rows through updateSaleView and defaults the order to the top option. Option data travels as
 * view tags: updateSaleView sets tags on dividerTop and dividerBottom, selectSaleInfo reads the
 * top tag, and the click handlers read the tag of the clicked row.
 */
package com.telmelin.databinding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.adapter.CardInfoAdapter;
import com.telmelin.model.dto.PayDto;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.OrderRequest;
import com.telmelin.model.response.CardListInfo;
import com.telmelin.model.response.CardSaleInfo;
import com.telmelin.model.response.CardStageInfo;
import com.telmelin.model.response.CardTimeInfo;
import com.telmelin.model.response.OrderResultInfo;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.service.CardService;
import com.telmelin.module.VipActivity;
import com.telmelin.module.dialog.AppUserRuleDialogFragment;
import com.telmelin.module.dialog.PayDialog;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.third.alipay.AliPayApi;
import com.dalbenix.third.wechat.WeChatApi;
import com.dalbenix.third.wechat.entity.WXPayInfo;

import java.util.List;

public class ActivityVipViewModule extends BaseViewModule<VipActivity, ActivityVipBinding> implements View.OnClickListener {
    /**
     * Filled by ARouter injection at the start of init from the "/api/card" route; it is null
     * until init runs.
     */
    @Autowired
    CardService cardService;
    private CardInfoAdapter cardInfoAdapter;
    /**
     * These three observables are handed to the binding as its tertiary, primary and secondary
     * visibility, and updateSaleView flips them for each card type.
     */
    private ObservableBoolean firstItemVisible = new ObservableBoolean();
    private ObservableBoolean secondItemVisible = new ObservableBoolean();
    private ObservableBoolean priceVisible = new ObservableBoolean();
    /**
     * Card last picked in the adapter. The submit button stays disabled until updateSaleView runs
     * from selectSaleInfo, so confirm is reached only after this is set.
     */
    private CardSaleInfo selectedSaleInfo;
    /**
     * A single request reused for every order; card, sale type, amount, option id and pay fields
     * pile up on it across calls.
     */
    private OrderRequest orderRequest = new OrderRequest();
    /**
     * Latest card list from the server. Adapter items come only from this response, so it is set
     * before any card can be selected and read by updateSaleView.
     */
    private CardListInfo cardListInfo;
    /**
     * Created on each paid confirm and dismissed in pay's onFinish.
     */
    private PayDialog payDialog;

    public ActivityVipViewModule(VipActivity vipActivity, ActivityVipBinding binding) {
        super(vipActivity, binding);
    }

    @Override
    public void init() {
        // Must come first, because cardService is used at the end of init.
        ARouter.getInstance().inject(this);
        //底部卡类型信息
        cardInfoAdapter = new CardInfoAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(cardInfoAdapter);
        // Reads the cached user, with a fresh UserInfo passed as the default when nothing is
        // stored.
        final UserInfo userInfo = PreferenceHelper.getValue("key_user_info", new UserInfo());
        //用户名称信息
        mViewDataBinding.nameLabel.setText(userInfo.getNickname());
        //加载用户头像信息
        mViewDataBinding.setImageUrl(userInfo.getPortrait());
        //会员信息
        if (TextUtils.equals(userInfo.getUserType(), "普通会员")) {
            // Ordinary members ("普通会员") see "未开通" (not activated); any other type shows the type
            // name itself.
            mViewDataBinding.stateLabel.setText("未开通");
        } else {
            mViewDataBinding.stateLabel.setText(userInfo.getUserType());
        }
        GradientDrawable bg = new ShapeBuilder()
                .setStroke(DensityUtil.dp2px(mContext, 0.5f), ResourcesUtils.getColor(mContext, R.color.color_eadeb7))
                .setSolidColor(ResourcesUtils.getColor(mContext, R.color.float_transparent))
                .setCornerRadius(DensityUtil.dp2px(mContext, 8f))
                .build();
        mViewDataBinding.stateLabel.setBackground(bg);
        // disabled look of the submit button until a card is selected
        bg = new ShapeBuilder()
                .setCornerRadius(DensityUtil.dp2px(mContext, 5f))
                .setSolidColor(ResourcesUtils.getColor(mContext, R.color.color_cccccc))
                .build();
        mViewDataBinding.submitButton.setBackground(bg);

        mViewDataBinding.submitButton.setBackground(bg);
        // Stays disabled until updateSaleView repaints the button with the gradient and enables it
        // once a card is chosen.
        mViewDataBinding.submitButton.setEnabled(false);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.setTertiaryVisible(firstItemVisible);
        mViewDataBinding.setPrimaryVisible(secondItemVisible);
        mViewDataBinding.setSecondaryVisible(priceVisible);
        mViewDataBinding.setCircleTransform(new CircleCrop());
        // The top row starts highlighted, matching the order's default of the top option in
        // selectSaleInfo.
        mViewDataBinding.dividerTop.setBackground(createSelectedDrawable());
        mViewDataBinding.dividerBottom.setBackground(createUnselectedDrawable());
        // Asynchronous: on success it keeps the whole response and replaces the adapter contents
        // with the for-sale card list.
        cardService.cardList(new ResultCallback<CardListInfo>(mContext) {
            @Override
            public void onReturnModel(CardListInfo model) {
                handleCardList(model);
            }

            public void handleCardList(CardListInfo cardInfos) {
                cardListInfo = cardInfos;
                cardInfoAdapter.replaceAll(cardInfos.getForSaleMemberCardList());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps, so a double tap on confirm does not place two orders.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The order id is reset to 0 before every submit.
                orderRequest.setOrderId(0L);
                // Sale type 0 is the trial card and is ordered straight away with no payment step;
                // any other type opens PayDialog with the current amount, and pay continues the
                // flow.
                if (selectedSaleInfo.getSaleType() == 0) {
                    cardService.cardPlaceAnOrder(orderRequest, new ResultCallback<OrderResultInfo>(mContext) {
                        @Override
                        public void onReturnModel(OrderResultInfo model) {
                            handleOrderResult(model);
                        }

                        public void handleOrderResult(OrderResultInfo orderResultInfo) {
                            super.onReturnModel(orderResultInfo);
                            Toasty.center(ActivityVipViewModule.this.mContext, "体验卡开通成功！").show();
                            mPresenter.finish();
                        }
                    });
                } else {
                    payDialog = new PayDialog(mContext, orderRequest.getOrderAmount());
                    payDialog.show();
                }
                break;
            case R.id.tv_rules:
            case R.id.iv_rule_view:
                // Builds the "/normal/user/rule" route in group "dialog", casts the result to
                // AppUserRuleDialogFragment and shows it.
                AppUserRuleDialogFragment appUserRuleDialogFragment = (AppUserRuleDialogFragment) ARouter.getInstance().build("/normal/user/rule", "dialog").navigation();
                appUserRuleDialogFragment.show(mPresenter.getSupportFragmentManager(), "dialog");
                break;
            // Bottom option: moves the highlight down and copies price and option id from the
            // clicked row's tag. A CardTimeInfo gives its timesId, a CardStageInfo its
            // instalmentId, and anything else falls back to the card's own price with id 0.
            case R.id.view_pay_second_item:
                mViewDataBinding.dividerTop.setBackground(createUnselectedDrawable());
                mViewDataBinding.dividerBottom.setBackground(createSelectedDrawable());
                Object item = view.getTag();
                if (item instanceof CardTimeInfo) {
                    CardTimeInfo cardTimeInfo = (CardTimeInfo) item;
                    orderRequest.setOrderAmount(cardTimeInfo.getPrice());
                    orderRequest.setInstalmentIdOrTimesId(cardTimeInfo.getTimesId());
                } else if (item instanceof CardStageInfo) {
                    CardStageInfo cardStageInfo = (CardStageInfo) item;
                    orderRequest.setOrderAmount(cardStageInfo.getPrice());
                    orderRequest.setInstalmentIdOrTimesId(cardStageInfo.getInstalmentId());
                } else {
                    orderRequest.setOrderAmount(selectedSaleInfo.getPrice());
                    orderRequest.setInstalmentIdOrTimesId(0L);
                }
                break;
            // Top option: moves the highlight back up; applyPayItem knows only CardTimeInfo, so
            // any other tag charges the card price with id 0.
            case R.id.view_pay_first_item:
                mViewDataBinding.dividerTop.setBackground(createSelectedDrawable());
                mViewDataBinding.dividerBottom.setBackground(createUnselectedDrawable());
                final Object tag = view.getTag();
                applyPayItem(tag);
                break;
        }
    }

    /**
     * Marks every adapter item whose cardId matches as selected and clears the rest; if nothing
     * matches, selectedSaleInfo keeps its earlier value. For example, picking card 7 with two
     * times entries makes the first entry the top tag, so the order amount becomes that entry's
     * price and the option id its timesId.
     */
    public void selectSaleInfo(CardSaleInfo cardSaleInfo) {
        for (int i = 0; i < cardInfoAdapter.getItemCount(); i++) {
            CardSaleInfo saleInfo = (CardSaleInfo) cardInfoAdapter.getItem(i);
            if (cardSaleInfo.getCardId() == saleInfo.getCardId()) {
                saleInfo.setSelect(true);
                selectedSaleInfo = saleInfo;
            } else {
                saleInfo.setSelect(false);
            }
        }
        orderRequest.setCardId(selectedSaleInfo.getCardId());
        orderRequest.setSaleType(selectedSaleInfo.getSaleType());
        cardInfoAdapter.refresh();
        updateSaleView();
        // Must follow updateSaleView, which puts the new card's top option on dividerTop; before
        // that the tag still belongs to the previous card.
        applyPayItem(mViewDataBinding.dividerTop.getTag());
        mViewDataBinding.dividerTop.setBackground(createSelectedDrawable());
        mViewDataBinding.dividerBottom.setBackground(createUnselectedDrawable());
    }

    /**
     * Anything that is not a CardTimeInfo, null included, charges the selected card's own price
     * with option id 0.
     */
    private void applyPayItem(Object tag) {
        if (tag instanceof CardTimeInfo) {
            CardTimeInfo cardTimeInfo = (CardTimeInfo) tag;
            orderRequest.setOrderAmount(cardTimeInfo.getPrice());
            orderRequest.setInstalmentIdOrTimesId(cardTimeInfo.getTimesId());
        } else {
            orderRequest.setOrderAmount(selectedSaleInfo.getPrice());
            orderRequest.setInstalmentIdOrTimesId(0L);
        }
    }

    /**
     * Lays out the option rows by card. Sale type 0 hides both rows; type 2 offers a one-time
     * payment on top and the card's instalment plan below when one exists. Cards with timesOrNot 1
     * show their first two times entries on top and bottom, and all others show the price note and
     * price on the top row only. Every call ends by giving submit its active gradient and enabling
     * it.
     */
    private void updateSaleView() {
        mViewDataBinding.dividerBottom.setEnabled(true);
        // "¥" is restored on every call because the no-instalment branch blanks this label.
        mViewDataBinding.expiryLabel.setText("¥");
        if (selectedSaleInfo != null) {
            //会员卡信息描述
            mViewDataBinding.secondaryLabel.setText(selectedSaleInfo.getDescription());
            //会员卡信息
            if (selectedSaleInfo.getSaleType() == 0) {
                //如果是体验卡
                firstItemVisible.set(false);
                secondItemVisible.set(false);
                priceVisible.set(true);
                mViewDataBinding.dividerTop.setTag(selectedSaleInfo);
            } else if (selectedSaleInfo.getSaleType() == 2) {
                firstItemVisible.set(true);
                priceVisible.set(true);
                mViewDataBinding.tagLabel.setText("一次性付款");
                mViewDataBinding.dividerTop.setTag(selectedSaleInfo);
                mViewDataBinding.detailLabel.setText(NumberUtil.numberScaleString(selectedSaleInfo.getPrice()));
                final List<CardStageInfo> dateList = cardListInfo.getForSaleMemberCardInstalmentList();
                boolean hasStage = false;
                // Only the first instalment plan found for the card is used; the loop breaks on
                // it.
                for (CardStageInfo stageInfo : dateList) {
                    if (stageInfo.getCardId() == selectedSaleInfo.getCardId()) {
                        mViewDataBinding.dividerBottom.setTag(stageInfo);
                        mViewDataBinding.priceLabel.setText("分期付款");
                        mViewDataBinding.primaryLabel.setText(NumberUtil.numberScaleString(stageInfo.getPrice()));
                        mViewDataBinding.actionLabel.setText(String.format("分%s期", stageInfo.getInstalmentCount()));
                        mViewDataBinding.countLabel.setText("/期");
                        hasStage = true;
                        break;
                    }
                }
                if (hasStage) {
                    secondItemVisible.set(true);
                } else {
                    // With no plan found, the bottom row's labels are emptied and it is disabled,
                    // so it cannot be chosen.
                    mViewDataBinding.priceLabel.setText("分期付款信息未发现");
                    mViewDataBinding.primaryLabel.setText("");
                    mViewDataBinding.actionLabel.setText("");
                    mViewDataBinding.countLabel.setText("");
                    mViewDataBinding.expiryLabel.setText("");
                    mViewDataBinding.dividerBottom.setEnabled(false);
                }
            } else if (selectedSaleInfo.getTimesOrNot() == 1) {
                firstItemVisible.set(true);
                secondItemVisible.set(true);
                priceVisible.set(true);
                mViewDataBinding.actionLabel.setText("");
                mViewDataBinding.countLabel.setText("");
                // index counts only entries for this card: the first fills the top row and the
                // second the bottom, then the loop stops. For example, entries of 10 and 20 times
                // give "10次卡" on top and "20次卡" below; a third entry is never shown.
                int index = 0;
                for (CardTimeInfo timeInfo : cardListInfo.getForSaleMemberCardTimesList()) {
                    if (timeInfo.getCardId() == selectedSaleInfo.getCardId()) {
                        if (index == 0) {
                            mViewDataBinding.dividerTop.setTag(timeInfo);
                            mViewDataBinding.tagLabel.setText(String.format("%s次卡", timeInfo.getTimesNumber()));
                            mViewDataBinding.detailLabel.setText(NumberUtil.numberScaleString(timeInfo.getPrice()));
                        } else {
                            mViewDataBinding.dividerBottom.setTag(timeInfo);
                            mViewDataBinding.priceLabel.setText(String.format("%s次卡", timeInfo.getTimesNumber()));
                            mViewDataBinding.primaryLabel.setText(NumberUtil.numberScaleString(timeInfo.getPrice()));
                            break;
                        }
                        index++;
                    }
                }
            } else {
                firstItemVisible.set(true);
                //底部信息
                secondItemVisible.set(false);
                priceVisible.set(true);
                //顶部信息
                mViewDataBinding.dividerTop.setTag(selectedSaleInfo);
                mViewDataBinding.tagLabel.setText(selectedSaleInfo.getPriceNote());
                mViewDataBinding.detailLabel.setText(NumberUtil.numberScaleString(selectedSaleInfo.getPrice()));
            }
        }
        GradientDrawable bg = new ShapeBuilder()
                .setCornerRadius(DensityUtil.dp2px(mContext, 5f))
                .setGradientColors(new int[]{ResourcesUtils.getColor(mContext, R.color.color_e9d0a3), ResourcesUtils.getColor(mContext, R.color.color_e0bc80)})
                .build();
        // The two colors run as a gradient from left to right.
        bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        mViewDataBinding.submitButton.setBackground(bg);
        mViewDataBinding.submitButton.setEnabled(true);
    }

    /**
     * Style for the option row not chosen: white fill with a 1dp light stroke and 2dp corners.
     */
    private GradientDrawable createUnselectedDrawable() {
        return new ShapeBuilder()
                .setSolidColor(ResourcesUtils.getColor(mContext, R.color.white))
                .setStroke(DensityUtil.dp2px(mContext, 1f), ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .setCornerRadius(DensityUtil.dp2px(mContext, 2f))
                .build();
    }

    /**
     * Style for the chosen option row: tinted fill with a 0.5dp stroke and the same 2dp corners.
     */
    private GradientDrawable createSelectedDrawable() {
        return new ShapeBuilder()
                .setSolidColor(ResourcesUtils.getColor(mContext, R.color.color_fffbf0))
                .setStroke(DensityUtil.dp2px(mContext, 0.5f), ResourcesUtils.getColor(mContext, R.color.color_dbbf8e))
                .setCornerRadius(DensityUtil.dp2px(mContext, 2f))
                .build();
    }

    /**
     * Maps the dialog's choice onto the order: type 1 sets pay way 1 and pay type 12 and goes to
     * Alipay, and type 0 sets way 2 and type 22 and goes to WeChat. Any other type shows an
     * "unsupported" message and sends nothing. Once the order returns, the chosen SDK is started
     * with the payment data from the response.
     */
    public void pay(PayDto payDto) {
        if (payDto.getType() == 1) {
            orderRequest.setPayWay(1);
            orderRequest.setPayType(12);
        } else if (payDto.getType() == 0) {
            orderRequest.setPayWay(2);
            orderRequest.setPayType(22);
        } else {
            Toasty.center(mContext, "暂不支持该种支付方式").show();
            return;
        }
        cardService.cardPlaceAnOrder(orderRequest, new ResultCallback<OrderResultInfo>(mContext) {
            @Override
            public void onReturnModel(OrderResultInfo model) {
                handleOrderResult(model);
            }

            public void handleOrderResult(OrderResultInfo orderResultInfo) {
                if (payDto.getType() == 1) {
                    AliPayApi.pay(mPresenter, orderResultInfo.getAlipayOrderInfo(), new AliPayApi.OnAliPayCallback() {
                        @Override
                        public void onSuccess() {
                            // Only the Alipay branch finishes here; onPaySuccess offers the same
                            // finish and message for success reported from outside this class.
                            mPresenter.finish();
                            Toasty.center(ActivityVipViewModule.this.mContext, "支付成功！").show();
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                } else if (payDto.getType() == 0) {
                    WeChatApi.pay(mPresenter, new WXPayInfo(orderResultInfo.getPartnerId(),
                            orderResultInfo.getPrepayId(),
                            orderResultInfo.getPackages(),
                            orderResultInfo.getNonceStr(),
                            orderResultInfo.getTimeStamp(),
                            orderResultInfo.getPaySign()));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the dialog opened by the paid confirm branch when the order request
                // finishes.
                payDialog.dismiss();
            }
        });
    }

    /**
     * Closes the screen and shows the payment success message.
     */
    public void onPaySuccess() {
        mPresenter.finish();
        Toasty.center(mContext, "支付成功！").show();
    }
}
