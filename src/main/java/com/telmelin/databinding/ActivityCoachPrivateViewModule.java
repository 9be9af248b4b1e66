/*
 * Drives the private-coach list screen: it loads all coaches of one gym through CoachService and
 * keeps that full list in coaches. Every visible list is rebuilt from it in filterCoaches, which
 * applies the typed keyword, then the criteria in selectDto, then the sort in orderType, and hands
 * the result to the adapter. A fresh load from init, pull to refresh or setGymId resets criteria
 * and sort and shows the server list as is. gymId arrives through onBundle and is used by init for
 * both the title and the first load. setGymId and setSelectDto are the entry points for a newly
 * chosen gym and new criteria.
 */
package com.telmelin.databinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.adapter.CoachPrivateAdapter;
import com.telmelin.model.dto.CoachPrivateSelectDto;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CoachInfo;
import com.telmelin.model.response.CoachListByGymId;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.RegionService;
import com.telmelin.module.CoachPrivateActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.PickerHelper;
import com.telmelin.utils.face.MathUtil;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.viewpager.CardInfo;
import com.dalbenix.base.ui.viewpager.CardPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Desc:ActivityCoachPrivate的逻辑处理
 */
public class ActivityCoachPrivateViewModule extends BaseViewModule<CoachPrivateActivity, ActivityCoachPrivateBinding> implements View.OnClickListener {
    @Autowired
    RegionService regionService;
    @Autowired
    GymService gymService;
    @Autowired
    CoachService coachService;
    private CoachPrivateAdapter adapter;
    /**
     * Read once in init; setGymId searches it for the title, so it is null until init has run.
     */
    private List<GymListByAdcode> gyms;
    private CardPagerAdapter pagerAdapter;
    private String keyword;
    /**
     * Set by onBundle from key_gym_id or by setGymId; a bundle without the key gives 0.
     */
    private long gymId;
    /**
     * null means no criteria; getSex() -1 and getYearIndex() -1 mean any, and an empty getTrain()
     * skips the effect filter.
     */
    private CoachPrivateSelectDto selectDto;
    /**
     * -1 keeps the server order; 0 to 4 is the index picked from R.array.coach_order_type and
     * selects a comparator case.
     */
    private int orderType = -1;

    public ActivityCoachPrivateViewModule(CoachPrivateActivity activity, ActivityCoachPrivateBinding binding) {
        super(activity, binding);
    }

    /**
     * Unfiltered result of the last load; filterCoaches only copies from it and never changes it.
     */
    private List<CoachInfo> coaches = new ArrayList<>();

    @Override
    @SuppressLint("CheckResult")
    public void init() {
        // Fills the three service fields; must run before getGymList and loadCoaches use
        // gymService and coachService.
        ARouter.getInstance().inject(this);
        gyms = BusinessHelper.getGymList(gymService, mContext);
        // Shows the full name of the gym whose id equals gymId; stops at the first match and
        // leaves the text unchanged when none matches.
        for (int i = 0; i < gyms.size(); i++) {
            GymListByAdcode byAdcode = gyms.get(i);
            if (byAdcode.getId() == gymId) {
                mViewDataBinding.firstTextView.setText(byAdcode.getFullName());
                break;
            }
        }
        // The pager gets a single static banner card.
        pagerAdapter = new CardPagerAdapter(mContext);
        List<CardInfo> cardInfos = new ArrayList<>();
        CardInfo info = new CardInfo();
        info.setResId(R.drawable.index_banner);
        cardInfos.add(info);
        pagerAdapter.refreshData(cardInfos);
        mViewDataBinding.viewPager.setAdapter(pagerAdapter);
        adapter = new CoachPrivateAdapter(null, mPresenter);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.setAdapter(adapter);
        mViewDataBinding.titleBar.toolbarRightImage.setColorFilter(ResourcesUtils.getColor(mContext, R.color.color_333333));
        mViewDataBinding.titleBar.toolbarRightImage.setImageResource(R.drawable.icon_searchgoods);
        mViewDataBinding.titleBar.toolbarRight.setOnClickListener(this);
        // The adapter must already exist here because handleCoaches writes into it.
        loadCoaches();
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCoaches();
            }
        });
        mViewDataBinding.searchEdit.setSingleLine();
        mViewDataBinding.searchEdit.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        mViewDataBinding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, whatever its id, filters with the current text and consumes the
        // event.
        mViewDataBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                filterCoaches();
                return true;
            }
        });
        // Only empty text triggers filtering here, so clearing the box restores the list without
        // pressing search, while typed text waits for the search action or the toolbar button; 500
        // ms is the time argument passed on.
        RxTextView.textChanges(mViewDataBinding.searchEdit)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (TextUtils.isEmpty(charSequence))
                            filterCoaches();
                    }
                });
    }

    /**
     * Replaces the data with the coaches of gymId and resets selectDto and orderType, so a refresh
     * drops criteria and sort and the adapter gets the server list even if the search box still
     * holds text.
     */
    private void loadCoaches() {
        coachService.coachInfoByGymId(gymId, new ResultCallback<CoachListByGymId>(mContext) {
            @Override
            public void onReturnModel(CoachListByGymId t) {
                handleCoaches(t);
            }

            public void handleCoaches(CoachListByGymId response) {
                coaches.clear();
                List<CoachInfo> coachInfoList = response.getCoachInfos();
                // coaches keeps a copy for later filtering, while the adapter receives the server
                // list itself.
                coaches.addAll(coachInfoList);
                selectDto = null;
                orderType = -1;
                adapter.replaceAll(coachInfoList);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after the base callback's own onFinish, passing 500 to refreshLayout.b.
                mViewDataBinding.refreshLayout.b(500);
            }
        });

    }

    /**
     * Requires init to have filled gyms; updates the title as init does, then reloads, which also
     * clears criteria and sort.
     */
    public void setGymId(long id) {
        this.gymId = id;
        for (int i = 0; i < gyms.size(); i++) {
            GymListByAdcode byAdcode = gyms.get(i);
            if (byAdcode.getId() == gymId) {
                mViewDataBinding.firstTextView.setText(byAdcode.getFullName());
                break;
            }
        }
        loadCoaches();
    }

    /**
     * Builds a new list in three passes (keyword match, criteria removal, optional sort), so
     * coaches stays intact and can be filtered again.
     */
    private void filterCoaches() {
        keyword = mViewDataBinding.searchEdit.getText().toString();
        List<CoachInfo> coachInfos = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            for (CoachInfo coach : coaches) {
                // Case-sensitive substring match on the nick name; empty names never match. Exact
                // matches go to index 0, so keyword "Li" over "Lily", "Li", "XLi" gives Li, Lily,
                // XLi, and among several exact matches the last one found ends up first.
                if (!TextUtils.isEmpty(coach.getNickName()) && coach.getNickName().contains(keyword)) {
                    if (TextUtils.equals(keyword, coach.getNickName())) {
                        coachInfos.add(0, coach);
                    } else {
                        coachInfos.add(coach);
                    }

                }
            }
        } else {
            coachInfos.addAll(coaches);
        }
        if (selectDto != null) {
            // Removes in place; i is decremented after each remove so the element that shifted
            // into slot i is still checked.
            for (int i = 0; i < coachInfos.size(); i++) {
                CoachInfo coachInfo = coachInfos.get(i);
                // Sex -1 keeps any gender, otherwise getGender must equal getSex exactly.
                if (selectDto.getSex() == -1 || coachInfo.getGender() == selectDto.getSex()) {
                    if (selectDto.getYearIndex() != -1) {
                        // Bounds are inclusive, so a period of 3 passes index 0 (0–3) and index 1
                        // (3–5), and 5 passes index 1 and index 2 (5 and up). An index outside 0–2
                        // keeps 0 and Integer.MAX_VALUE, dropping only negative periods.
                        int min = 0, max = Integer.MAX_VALUE;
                        switch (selectDto.getYearIndex()) {
                            case 0:
                                min = 0;
                                max = 3;
                                break;
                            case 1:
                                min = 3;
                                max = 5;
                                break;
                            case 2:
                                min = 5;
                                break;
                        }
                        if (coachInfo.getEntirePeriod() < min || coachInfo.getEntirePeriod() > max) {
                            coachInfos.remove(i);
                            i--;
                            // Skips the training check for a coach already removed.
                            continue;
                        }
                    }
                    // The coach's getEffects must contain the getTrain value as given.
                    if (!TextUtils.isEmpty(selectDto.getTrain()) && !coachInfo.getEffects().contains(selectDto.getTrain())) {
                        coachInfos.remove(i);
                        i--;
                    }
                } else {
                    coachInfos.remove(i);
                    i--;
                }
            }
        }
        if (orderType != -1) {
            // Collections.sort is stable, so coaches equal under the chosen key keep their
            // filtered order, exact keyword matches still ahead.
            Collections.sort(coachInfos, new Comparator<CoachInfo>() {
                @Override
                public int compare(CoachInfo o1, CoachInfo o2) {
                    MathUtil mathUtil = MathUtil.getInstance();
                    int result = 0;
                    Logger.d("orderType:" + orderType);
                    Logger.d("coachInfo:" + o1);
                    Logger.d("compare:" + o2);
                    // Cases 0 and 2 pass o1 before o2, while cases 1, 3 and 4 swap them, so those
                    // keys run opposite to the MathUtil comparison. Case 4 strips '%', so "98.5%"
                    // is compared as "98.5". Any other orderType returns 0 for every pair and
                    // leaves the order alone.
                    switch (orderType) {
                        case 0:
                            result = mathUtil.compareLongs(o1.getCoachId(), o2.getCoachId());
                            break;
                        case 1:
                            result = mathUtil.compareInts(o2.getTotalNumberOfClasses(), o1.getTotalNumberOfClasses());
                            break;
                        case 2:
                            result = mathUtil.compareDecimalStrings(o1.getPrice(), o2.getPrice());
                            break;
                        case 3:
                            result = mathUtil.compareInts(o2.getEntirePeriod(), o1.getEntirePeriod());
                            break;
                        case 4:
                            result = mathUtil.compareDecimalStrings(o2.getFavorableCommentRate().replaceAll("%", ""), o1.getFavorableCommentRate().replaceAll("%", ""));
                            break;
                    }
                    Logger.d("result:" + result);
                    return result;
                }
            });
        }
        adapter.replaceAll(coachInfos);
    }

    @Override
    public void onClick(View view) {
        // Returns without action whenever ClickUtils.a() is true.
        if (ClickUtils.a()) return;
        switch (view.getId()) {
            case R.id.tv_gym_name:
                // Opens the gym list with request code 20 so the result is delivered back to
                // mPresenter.
                ARouter.getInstance().build("/module/store/list")
                        .navigation(mPresenter, 20);
                break;
            case R.id.toolbar_right:
                // The first press only reveals the search bar with a one-second fade; once it is
                // visible, presses run the keyword filter.
                if (mViewDataBinding.contentSearchBar.getVisibility() != View.VISIBLE) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mViewDataBinding.contentSearchBar, "alpha", 0f, 1f);
                    animator.setDuration(1000);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Visibility is set when the animation starts, so the bar appears from
                            // alpha 0 instead of showing fully before the fade.
                            mViewDataBinding.contentSearchBar.setVisibility(View.VISIBLE);
                        }
                    });
                    animator.start();
                } else {
                    filterCoaches();
                }
                break;
            case R.id.tv_select:
                // Passes the current criteria as key_dto, null when none, with request code 21.
                ARouter.getInstance().build("/module/coach/private_select").withSerializable("key_dto", selectDto)
                        .navigation(mPresenter, 21);
                break;
            case R.id.tv_order:
                // The picker index becomes orderType directly, so coach_order_type entries must
                // stay in the order of comparator cases 0 to 4.
                List<String> orderList = ResourcesUtils.getStringList(mContext, R.array.coach_order_type);
                PickerHelper.showSingleOptionsPicker(mContext, "", orderList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        orderType = options1;
                        filterCoaches();
                    }
                });
                break;
        }

    }

    /**
     * Replaces the criteria and reapplies keyword, criteria and the current sort.
     */
    public void setSelectDto(CoachPrivateSelectDto dto) {
        selectDto = dto;
        filterCoaches();
    }

    @Override
    public void onBundle(Bundle bundle) {
        // Only stores the id; init does the title lookup and the load.
        gymId = bundle.getLong("key_gym_id");
    }
}
