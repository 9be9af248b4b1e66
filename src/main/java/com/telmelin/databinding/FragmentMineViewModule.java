/*
 * Drives the personal-center screen. init injects the user and share services, fills the bound
 * views from the UserInfo cached under "key_user_info", and styles the coach-status row and the
 * action button. Every onResume asks userService for fresh user info, replaces the cached copy,
 * posts an EventBus message and redraws the membership, amount, nickname and coach-status views.
 * onClick sends each tapped view id to an ARouter path, and several routes branch on the current
 * userInfo, so they see whatever init or the last successful onResume stored. init must run before
 * onResume or onClick, because it is what fills the services and userInfo.
 */
package com.telmelin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableField;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.StringUtils;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.telmelin.R;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.DataResult;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.service.ShareService;
import com.telmelin.model.service.UserService;
import com.telmelin.module.fragment.MineFragment;
import com.telmelin.utils.BusinessHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.ui.expand.TextDto;
import com.dalbenix.common.dialog.ConfirmDialogFragment;

/**
 * init registers this object as the layout's clickHandler, so every view wired to that variable
 * delivers its taps to onClick below.
 */
public class FragmentMineViewModule extends BaseViewModule<MineFragment, FragmentMineBinding> implements View.OnClickListener {

    /**
     * Assigned by ARouter.inject in init, which the generated syringe resolves from the
     * "/api/user" route; it stays null until init has run, so onResume depends on that order.
     */
    @Autowired
    UserService userService;

    /**
     * Assigned the same way from the "/api/share" route; only the share case in onClick uses it.
     */
    @Autowired
    ShareService shareService;

    /**
     * Current user state, shared by init, the onResume callback and onClick: first the cached
     * copy, then replaced by each server result, and onClick reads coach status and gym id from
     * it.
     */
    private UserInfo userInfo;
    private boolean firstLoad = true;

    /**
     * Handed to the binding as its nickName variable, so later set calls update the bound view
     * through the observable without rebinding; both init and the refresh store the user's amount
     * in it.
     */
    private ObservableField<String> amount = new ObservableField<>();

    public FragmentMineViewModule(MineFragment mPresenter, FragmentMineBinding mViewDataBinding) {
        super(mPresenter, mViewDataBinding);
    }

    @Override
    public void init() {
        // Must come first: it fills userService and shareService, and without it onResume would
        // call a method on a null field.
        ARouter.getInstance().inject(this);

        // Loads the UserInfo that onResume last persisted, with a fresh UserInfo as the default,
        // so the screen has content before the network answers.
        userInfo = PreferenceHelper.getValue("key_user_info", new UserInfo());

        mViewDataBinding.setClickHandler(this);
        mViewDataBinding.setNickName(amount);
        mViewDataBinding.setAvatarUrl(userInfo.getPortrait());
        mViewDataBinding.tvUserType.setText(userInfo.getUserType());
        amount.set(userInfo.getAmount());
        mViewDataBinding.tvNickName.setText(userInfo.getNickname());
        // TextUtils.equals accepts null, so a null or unknown status matches no branch, leaves the
        // three rows and the text color as the layout set them, and is still written to
        // tvCoachState below.
        String applyForCoachStatus = userInfo.getApplyForCoachStatus();
        // At startup "审核中" and "已入驻" use color_e64935 and "入驻失败" uses color_666666; "审核中"
        // and "入驻失败" hide menuRow6, menuRow12 and menuRow2.
        if (TextUtils.equals(applyForCoachStatus, "审核中")) {
            mViewDataBinding.tvCoachState.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_e64935));
            mViewDataBinding.menuRow6.setVisibility(View.GONE);
            mViewDataBinding.menuRow12.setVisibility(View.GONE);
            mViewDataBinding.menuRow2.setVisibility(View.GONE);
        } else if (TextUtils.equals(applyForCoachStatus, "入驻失败")) {
            mViewDataBinding.tvCoachState.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_666666));
            mViewDataBinding.menuRow6.setVisibility(View.GONE);
            mViewDataBinding.menuRow12.setVisibility(View.GONE);
            mViewDataBinding.menuRow2.setVisibility(View.GONE);
        } else if (TextUtils.equals(applyForCoachStatus, "已入驻")) {
            mViewDataBinding.tvCoachState.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_e64935));
            mViewDataBinding.menuRow6.setVisibility(View.VISIBLE);
            mViewDataBinding.menuRow12.setVisibility(View.VISIBLE);
            mViewDataBinding.menuRow2.setVisibility(View.VISIBLE);
        }

        mViewDataBinding.tvCoachState.setText(applyForCoachStatus);

        // CircleCrop is Glide's circular crop transformation, passed to the layout for drawing the
        // avatar.
        mViewDataBinding.setAvatarTransform(new CircleCrop());

        // Background for actionButton, built with ShapeBuilder from DensityUtil.a(mContext, 17.0F)
        // and color_eadeb7; it is set only here, not in the refresh.
        GradientDrawable gradientDrawable = new ShapeBuilder().a((float) DensityUtil.a(mContext, 17.0F)).a(ResourcesUtils.getColor(mContext, R.color.color_eadeb7)).a();
        mViewDataBinding.actionButton.setBackground(gradientDrawable);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        // Runs on every resume, so coming back from another screen shows current data; only the
        // success hook onReturnModel is overridden here.
        userService.getUserInfo(new ResultCallback<UserInfo>(mContext) {
            @Override
            public void onReturnModel(UserInfo model) {
                refreshUserInfo(model);
            }

            public void refreshUserInfo(UserInfo info) {
                // The shared field is replaced before anything else, so later onClick checks and
                // the status lookup below use the fresh copy; it is then persisted under the same
                // key init reads.
                userInfo = info;
                PreferenceHelper.insert("key_user_info", info);
                // Notifies EventBus subscribers of "key_refresh_home" with false after each
                // successful fetch.
                EventBusHelper.post(EventBusMessage.assembleMessage("key_refresh_home", false));
                mViewDataBinding.setAvatarUrl(info.getPortrait());
                String userType = info.getUserType();
                mViewDataBinding.tvUserType.setText(userType);
                // Only the exact type "普通会员" gets the open-VIP background, tvVipString and
                // actionButton; any other value, null included, takes the member branch, which
                // shows the type and card description and hides actionButton.
                if (TextUtils.equals(userType, "普通会员")) {
                    mViewDataBinding.tvVipTime.setVisibility(View.GONE);
                    mViewDataBinding.tvVipType.setVisibility(View.GONE);
                    mViewDataBinding.actionButton.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvVipString.setVisibility(View.VISIBLE);
                    mViewDataBinding.ivVipBg.setImageResource(R.drawable.my_openvipbg);
                } else {
                    mViewDataBinding.ivVipBg.setImageResource(R.drawable.my_vipbg);
                    mViewDataBinding.tvVipTime.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvVipString.setVisibility(View.GONE);
                    mViewDataBinding.tvVipType.setVisibility(View.VISIBLE);
                    mViewDataBinding.tvVipType.setText(info.getUserType());
                    mViewDataBinding.tvVipTime.setText(info.getCardDesc());
                    mViewDataBinding.actionButton.setVisibility(View.GONE);
                }
                amount.set(info.getAmount());
                mViewDataBinding.tvNickName.setText(info.getNickname());
                // Read from userInfo, which was set to info above, so this is the fresh status.
                String applyForCoachStatus = userInfo.getApplyForCoachStatus();
                // Here each status sets its own color: "审核中" e64935 with rows hidden, "入驻失败"
                // 666666 with rows hidden, "已入驻" 333333 with rows shown; an unmatched status keeps
                // the previous state.
                if (TextUtils.equals(applyForCoachStatus, "审核中")) {

                    mViewDataBinding.menuRow6.setVisibility(View.GONE);
                    mViewDataBinding.menuRow12.setVisibility(View.GONE);
                    mViewDataBinding.menuRow2.setVisibility(View.GONE);
                    // Qualified with the outer class so the module's context is used rather than
                    // any mContext member the anonymous ResultCallback may inherit.
                    mViewDataBinding.tvCoachState.setTextColor(ResourcesUtils.getColor(FragmentMineViewModule.this.mContext,R.color.color_e64935));
                } else if (TextUtils.equals(applyForCoachStatus, "入驻失败")) {
                    mViewDataBinding.menuRow6.setVisibility(View.GONE);
                    mViewDataBinding.menuRow12.setVisibility(View.GONE);
                    mViewDataBinding.menuRow2.setVisibility(View.GONE);
                    mViewDataBinding.tvCoachState.setTextColor(ResourcesUtils.getColor(FragmentMineViewModule.this.mContext,R.color.color_666666));
                } else if (TextUtils.equals(applyForCoachStatus, "已入驻")) {
                    mViewDataBinding.tvCoachState.setTextColor(ResourcesUtils.getColor(FragmentMineViewModule.this.mContext,R.color.color_333333));
                    mViewDataBinding.menuRow6.setVisibility(View.VISIBLE);
                    mViewDataBinding.menuRow12.setVisibility(View.VISIBLE);
                    mViewDataBinding.menuRow2.setVisibility(View.VISIBLE);
                }

                mViewDataBinding.tvCoachState.setText(applyForCoachStatus);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true the tap is dropped and no route runs.
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_setting:
                ARouter.getInstance().build("/module/setting").navigation();
                break;
            case R.id.iv_news:
                ARouter.getInstance().build("/module/message").navigation();

                break;
            case R.id.content_order:
                ARouter.getInstance().build("/module/order").navigation();
                break;
            case R.id.content_coach:
                // If StringUtils.a(status) is true the join page opens; "未通过" or "入驻失败" opens the
                // info page with key_reapply true; any other status, such as "审核中" or "已入驻", does
                // nothing.
                if (StringUtils.a(userInfo.getApplyForCoachStatus())) {
                    ARouter.getInstance().build("/module/coach/join").navigation();
                } else if (TextUtils.equals("未通过", userInfo.getApplyForCoachStatus()) || TextUtils.equals("入驻失败", userInfo.getApplyForCoachStatus())) {
                    ARouter.getInstance().build("/module/coach/info").withBoolean("key_reapply", true).navigation();
                }
                break;
            case R.id.content_class:
                ARouter.getInstance().build("/module/class/list").navigation();
                break;
            case R.id.content_pt:
                ARouter.getInstance().build("/module/my/coach").navigation();
                break;
            case R.id.content_course:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            case R.id.content_evaluate:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            case R.id.content_sale:
                ARouter.getInstance().build("/module/my/coach").withInt("key_type", 1).navigation();
                break;
            case R.id.content_contact:
                BusinessHelper.dialPhone(mContext, "000-00000000");
                break;
            case R.id.btn_vip:
                ARouter.getInstance().build("/module/vip").navigation();
                break;
            case R.id.content_share:
                // Nothing opens until shareService answers; the share page is reached only from
                // the success callback.
                shareService.share(new ResultCallback<DataResult>(mContext) {
                    @Override
                    public void onReturnModel(DataResult model) {
                        openSharePage(model);

                    }

                    public void openSharePage(DataResult result) {
                        // The callback's DataResult data travels under "key_content".
                        ARouter.getInstance().build("/module/share").withString("key_content", result.getData()).navigation();
                    }
                });
                break;

            case R.id.content_money:
                ARouter.getInstance().build("/module/develop").navigation();
                break;
            case R.id.content_enter:
                // Any status other than "已入驻", null included, gets the confirm dialog, whose
                // confirm opens the coach join page; settled coaches go straight to
                // "/module/enter/gym".
                if (!TextUtils.equals(userInfo.getApplyForCoachStatus(), "已入驻")) {//显示
                    // The dialog is attached to the fragment's child FragmentManager, with an
                    // empty 18.0F title and a centered 14.0F message.
                    BusinessHelper.showStyledConfirmDialog(mPresenter.getChildFragmentManager(), new TextDto().textSize(18.0F).text("").textColor(ResourcesUtils.getColor(mContext, R.color.color_333333)), (TextDto) new TextDto().textSize(14.0F).text("您还暂未入驻平台教练，无法发布课程").textColor(ResourcesUtils.getColor(mContext, R.color.color_333333)).gravity(Gravity.CENTER), new ConfirmDialogFragment.Confirm() {

                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/module/coach/join").navigation();
                        }
                    });
                } else {
                    ARouter.getInstance().build("/module/enter/gym").navigation();

                }
                break;
            case R.id.content_binding_gym:
                // A gym id of -1 is treated as unbound: gymId -1 opens the bind dialog, while
                // gymId 7 only shows a centered toast.
                if (userInfo.getGymId() == -1) {
                    BusinessHelper.showBindGymDialog(mPresenter.getChildFragmentManager());
                } else {
                    Toasty.center(mContext, "您已经绑定过健身房").show();
                }
                break;
            case R.id.content_motion:
                ARouter.getInstance().build("/module/bodybuilding/record").navigation();
                break;
            // Ids not listed here are ignored.
            default:
                break;
        }
    }
}
