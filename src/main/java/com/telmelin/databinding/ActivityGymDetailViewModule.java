/*
 * Drives the gym detail screen: it connects the binding's click listener and list adapters, then
 * loads gym data and facilities, and fills the views from the results. Loading starts in onResume
 * or on pull-to-refresh. loadGymInfo first asks for the device location, then requests gym info
 * with those coordinates, and the response feeds bindGymInfo, showCourses and showCoaches. gymInfo
 * and gymId are shared by the loaders and by onClick; each response replaces gymInfo. onBundle
 * must run before any load, because it injects the services and reads the gym id.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviType;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.adapter.CourseAdapter;
import com.telmelin.adapter.PtAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CoachInfo;
import com.telmelin.model.response.CourseHomeInfo;
import com.telmelin.model.response.FacilitiesInfo;
import com.telmelin.model.response.GymNearstInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.GymService;
import com.telmelin.module.GymDetailActivity;
import com.telmelin.module.dialog.FacilitiesDialogFragment;
import com.telmelin.module.dialog.ShareDialog;
import com.telmelin.utils.BusinessHelper;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.NumberUtil;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.viewpager.CardInfo;
import com.dalbenix.base.ui.viewpager.CardPagerAdapter;
import com.dalbenix.common.utils.CollectionUtils;
import com.dalbenix.map.MapHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The binding sends every click from the twelve bound views to onClick here, because init passes
 * this object to setClickListener.
 */
public class ActivityGymDetailViewModule extends BaseViewModule<GymDetailActivity, ActivityGymDetailBinding> implements View.OnClickListener {
    private CourseAdapter courseAdapter;
    /**
     * Package-private, so other classes in this package can reach it and replace the coach list.
     */
    PtAdapter coachAdapter;
    private CardPagerAdapter bannerAdapter;
    private Disposable bannerDisposable;
    /**
     * Null until ARouter.getInstance().inject(this) runs in onBundle.
     */
    @Autowired
    CoachService coachService;
    /**
     * One list object that is cleared and refilled by loadFacilities and passed to the facilities
     * dialog. Before the first response arrives it is empty.
     */
    private ArrayList<FacilitiesInfo> facilities = new ArrayList<>();
    @Autowired
    GymService gymService;
    /**
     * Starts as the object passed in the bundle and is replaced by each gym info response. onClick
     * and the refresh paths read it.
     */
    private GymNearstInfo gymInfo;

    /**
     * Sent to both gym service calls. It comes from the bundle and is then overwritten with
     * gymInfo's id on each resume or refresh.
     */
    private long gymId;

    public ActivityGymDetailViewModule(GymDetailActivity mPresenter, ActivityGymDetailBinding mViewDataBinding) {
        super(mPresenter, mViewDataBinding);
    }

    /**
     * Only sets up views and adapters and makes no network calls; data first arrives through
     * onResume.
     */
    @Override
    public void init() {

        mViewDataBinding.setClickListener(this);

        // Both adapters start with no data and are filled later by showCourses and showCoaches
        // through replaceAll.
        courseAdapter = new CourseAdapter(null, mPresenter);
        coachAdapter = new PtAdapter(null, mPresenter);

        mViewDataBinding.setCourseAdapter(courseAdapter);
        // Assumes coachList already has a LinearLayoutManager. Any other manager type throws
        // ClassCastException here, and a missing one throws NullPointerException.
        LinearLayoutManager ptlayoutManager = (LinearLayoutManager) mViewDataBinding.coachList.getLayoutManager();
        ptlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        VerticalDividerItemDecoration decoration = new VerticalDividerItemDecoration.Builder(mContext)
                .c(DensityUtil.a(mContext, 7f)).b(R.color.float_transparent)
                .b();
        mViewDataBinding.coachList.addItemDecoration(decoration);
        // 教練
        mViewDataBinding.setCoachAdapter(coachAdapter);

        //设置刷新监听
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Runs the same reload as onResume, so pull-to-refresh and returning to the screen
            // fetch the same data.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Once a gym has loaded, its own id is used instead of the bundle id; while
                // gymInfo is still null, the bundle id stays in use.
                if (gymInfo != null) {
                    gymId = gymInfo.getId();
                }
                loadGymInfo();
                loadFacilities();
            }
        });
    }


    /**
     * Must run before onResume triggers loading, because the services it injects are used by
     * loadGymInfo and loadFacilities.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onBundle(Bundle bundle) {
        ARouter.getInstance().inject(this);

        gymInfo = (GymNearstInfo) bundle.getSerializable("key_gym_info");
        // Bundle.getLong returns 0 when the key is missing, so the request then goes out with id
        // 0.
        gymId = bundle.getLong("key_gym_id");
    }

    /**
     * Expects gymInfo to be non-null. It is called only from the gym info response, just after
     * gymInfo is set.
     */
    @SuppressLint("CheckResult")
    private void bindGymInfo() {
        mViewDataBinding.tvName.setText(gymInfo.getFullName());
        String score = gymInfo.getTotalStars();
        int scoreK;
        // BigDecimal.intValue drops the fraction, so "4.7" gives 4 stars. A null or unparsable
        // score is caught here and shows 0 stars, while tvScore still shows the raw string.
        try {
            BigDecimal decimal = new BigDecimal(score);
            scoreK = decimal.intValue();

        } catch (Exception e) {
            Logger.e(e);
            scoreK = 0;
        }
        mViewDataBinding.ratingBarScore.setStar(scoreK);
        mViewDataBinding.tvScore.setText(score);
        mViewDataBinding.tvEvaluateCount.setText(String.format("(%s)", gymInfo.getCommentCount()));
        mViewDataBinding.tvScoreDetail.setText(String.format("设施:%s 环境:%s 服务:%s", gymInfo.getFacilityStars(), gymInfo.getEnvironmentStars(), gymInfo.getServiceStars()));
        mViewDataBinding.tvGymDetail.setText(String.format("操房数量%s | 门店面积%s | 私教面积%s", gymInfo.getRoomCount(), gymInfo.getStoreArea(), gymInfo.getPrivateArea()));

        mViewDataBinding.tvDistance.setText(gymInfo.getDistance());
        mViewDataBinding.tvAddress.setText(gymInfo.getAddress());

        ArrayList<CardInfo> mDatas = new ArrayList<>();
        // Expects image URLs separated by commas. Pieces are not trimmed, and an empty piece such
        // as the one between ",," still becomes a card.
        String picStr = gymInfo.getPics();
        if (!TextUtils.isEmpty(picStr)) {
            String[] urls = picStr.split(",");
            for (String url : urls) {
                CardInfo cardInfo = new CardInfo();
                cardInfo.setUrl(url);
                mDatas.add(cardInfo);
            }
        }

        // A new adapter is made for every response, so the banner is rebuilt from the latest
        // picture list.
        bannerAdapter = new CardPagerAdapter(mContext);
        // When there are no pictures, one local drawable card is shown and the counter is hidden,
        // so the banner is never empty.
        if (mDatas.size() == 0) {
            mViewDataBinding.tvIndex.setVisibility(View.GONE);
            CardInfo data = new CardInfo();
            data.setResId(R.drawable.index_banner);
            mDatas.add(data);
        } else {
            mViewDataBinding.tvIndex.setVisibility(View.VISIBLE);
            // Shows the first page position, for example "1/3" for three pictures.
            mViewDataBinding.tvIndex.setText(String.format("%s/%s", String.valueOf(1), String.valueOf(mDatas.size())));
        }
        bannerAdapter.refreshData(mDatas);
        mViewDataBinding.vpBanner.setAdapter(bannerAdapter);
        //初始化banner自动更新
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
        bannerDisposable = Flowable.interval(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.<Long>bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        advanceBanner(aLong);
                    }

                    // Moves to the next page and wraps around. With 3 pages and the current item
                    // 2, (2+1)%3 = 0 and the counter shows "1/3". With the single placeholder
                    // card, the item stays 0.
                    public void advanceBanner(Long aLong) {
                        int count = bannerAdapter.getCount();
                        if (count == 0) {
                            return;
                        }
                        int item = (mViewDataBinding.vpBanner.getCurrentItem() + 1) % count;
                        mViewDataBinding.vpBanner.setCurrentItem(item);
                        mViewDataBinding.tvIndex.setText(String.format("%s/%s", String.valueOf(item + 1), String.valueOf(count)));

                    }
                });

    }

    /**
     * Dispatches on the clicked view's id. Ids with no case, such as views bound but not listed
     * here, fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true, the whole click is ignored before any case runs.
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_other_side:
                mPresenter.onBackPressed();
                break;
            case R.id.iv_share:
                new ShareDialog(mContext).show();
                break;
            case R.id.iv_location:
            case R.id.tv_distance:
                if (gymInfo == null) {
                    break;
                }
                // Gets the current location first; navigation starts only after a fix with error
                // code 0. Otherwise a toast is shown.
                MapHelper.startLocation(mContext, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (aMapLocation != null &&
                                aMapLocation.getErrorCode() == 0) {
                            LatLng startPoint = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                            LatLng endPoint = new LatLng(gymInfo.getLatitude(), gymInfo.getLongitude());
                            AmapNaviType type = AmapNaviType.WALK;
                            String distance = gymInfo.getDistance();
                            // Picks walking or driving from the distance text. "3.5km" gives 3.5,
                            // which is more than 3, so driving is used. "3km" and any value not
                            // ending in "km", such as "800m", stay walking.
                            if (distance.endsWith("km")) {
                                double d = NumberUtil.numberScale(distance.replace("km", ""));
                                if (d > 3) {
                                    type = AmapNaviType.DRIVER;
                                }
                            }
                            MapHelper.startNavi(mContext, startPoint, "我的位置", endPoint, gymInfo.getFullName(), type, null);
                        } else {
                            Toasty.center(mContext, "定位失败，请检查网络").show();
                        }
                    }
                });

                break;
            case R.id.tv_call:
                if (gymInfo == null) {
                    break;
                }
                BusinessHelper.dialPhone(mContext, gymInfo.getPhoneNumber());
                break;
            case R.id.tv_facilities:
                // Passes the current facilities list. If loadFacilities has not returned yet, the
                // dialog receives an empty list.
                FacilitiesDialogFragment dialogFragment = (FacilitiesDialogFragment) ARouter.getInstance()
                        .build("/normal/facilities", "dialog")
                        .withParcelableArrayList("key_facilities", facilities)
                        .navigation();
                dialogFragment.show(mPresenter.getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_all_evaluate:
                if (gymInfo == null) {
                    break;
                }
                ARouter.getInstance().build("/module/comment/list").withLong("key_gym_id", gymInfo.getId()).navigation();
                break;
            case R.id.tv_evaluate:
                if (gymInfo == null) {
                    break;
                }
                ARouter.getInstance().build("/module/comment/submit").withSerializable("key_gym_info", gymInfo).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads gym info and facilities every time the screen resumes, not only the first time.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (gymInfo != null) {
            gymId = gymInfo.getId();
        }
        loadGymInfo();
        loadFacilities();
    }

    /**
     * Asks for the device location before the request, because the gym info call needs
     * coordinates. If there is no fix, no request is sent and refreshLayout.b() is still called.
     */
    private void loadGymInfo() {
        MapHelper.startLocation(mContext, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null &&
                        aMapLocation.getErrorCode() == 0) {
                    gymService.gymInfo(gymId, aMapLocation.getLatitude(), aMapLocation.getLongitude(), new ResultCallback<GymNearstInfo>(mContext) {
                        @Override
                        public void onReturnModel(GymNearstInfo model) {
                            showGymInfo(model);
                        }

                        public void showGymInfo(GymNearstInfo model) {
                            gymInfo = model;
                            // Runs before the views are filled, both here and in the failure
                            // branch, so the refresh layout gets this call whether or not the
                            // location was found.
                            mViewDataBinding.refreshLayout.b();
                            bindGymInfo();
                            showCourses(gymInfo.getCourses());
                            showCoaches(gymInfo.getCoaches());
                        }
                    });
                } else {
                    Toasty.center(mContext, "定位失败，请检查网络").show();
                    mViewDataBinding.refreshLayout.b();
                }
            }
        });
    }

    /**
     * Does not wait for the location, so it sends whatever gymId holds at call time, which may
     * still be the bundle id on the first load.
     */
    private void loadFacilities() {
        gymService.gymFacilities(gymId, new ResultCallback<FacilitiesInfo>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<FacilitiesInfo> data) {
                // Clears and refills the same list instead of assigning a new one, so the object
                // passed to dialogs stays the same.
                facilities.clear();
                facilities.addAll(data);
            }
        });
    }

    /**
     * Sets the list height to DensityUtil.a(mContext, 60) multiplied by the item count. Four
     * courses give four times that value, and no courses give height 0.
     */
    private void showCourses(List<CourseHomeInfo> data) {
        courseAdapter.replaceAll(data);
        ViewGroup.LayoutParams params = mViewDataBinding.courseList.getLayoutParams();
        params.height = DensityUtil.a(mContext, 60) * courseAdapter.getItemCount();
        mViewDataBinding.courseList.setLayoutParams(params);
    }


    private void showCoaches(List<CoachInfo> data) {
        coachAdapter.replaceAll(data);
        ViewGroup.LayoutParams params = mViewDataBinding.coachList.getLayoutParams();
        // The height depends only on whether there are coaches: the value for 120 when the list is
        // non-empty, and 0 when it is null or empty.
        int hasPt = CollectionUtils.isNotEmpty(data) ? 120 : 0;
        params.height = DensityUtil.a(mContext, hasPt);
        mViewDataBinding.coachList.setLayoutParams(params);
    }
}
