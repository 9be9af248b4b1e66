/*
 * Drives the home screen: it wires the data-bound layout, gets a location fix, then loads nearby
 * gyms and spreads that one response over three lists (gyms, courses, coaches) whose heights are
 * set by hand from their item counts. init must run first, since it injects the two services and
 * creates the adapters that the later location and network callbacks use. Latitude and longitude
 * are shared state: each successful fix overwrites them and stores them in preferences, and
 * loadNearbyGyms and refresh always query with whatever values are held at that moment. Taps,
 * search submissions and the region lookup reach the rest of the app through ARouter routes,
 * EventBus messages and preference keys.
 */
package com.telmelin.databinding;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.tools.ShapeBuilder;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.adapter.CourseAdapter;
import com.telmelin.adapter.GymAdapter;
import com.telmelin.adapter.PtAdapter;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.CoachInfo;
import com.telmelin.model.response.CourseHomeInfo;
import com.telmelin.model.response.GymInfo;
import com.telmelin.model.response.GymNearstInfo;
import com.telmelin.model.response.RegionInfo;
import com.telmelin.model.response.UserInfo;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.RegionService;
import com.telmelin.module.fragment.HomeFragment;
import com.telmelin.utils.AMapUtils;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.PhoneUtil;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.StartHelper;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.tools.permission.PermissionActivity;
import com.dalbenix.base.tools.permission.PermissionsChecker;
import com.dalbenix.base.ui.viewpager.CardInfo;
import com.dalbenix.base.ui.viewpager.CardPagerAdapter;
import com.dalbenix.common.utils.CollectionUtils;
import com.dalbenix.map.MapHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentHomeViewModule extends BaseViewModule<HomeFragment, FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Both services stay null until init injects them, and every network call in this class goes
     * through one of them.
     */
    @Autowired GymService gymService;
    @Autowired RegionService regionService;
    private CardPagerAdapter cardPagerAdapter;

    private GymAdapter gymAdapter;
    private CourseAdapter courseAdapter;
    private PtAdapter ptAdapter;

    /**
     * Starting coordinates used for queries until the first good fix; a failed fix never changes
     * them, so the last good position is reused on later failures.
     */
    private double latitude = 30.28167631, longitude = 120.21145821;
    /**
     * adCode is set only on a successful fix; cityName holds either the shortened city from the
     * fix or the fixed fallback name.
     */
    private String adCode, cityName;

    public FragmentHomeViewModule(HomeFragment fragment, FragmentHomeBinding dataBinding) {
        super(fragment, dataBinding);
    }

    @Override
    public void init() {
        // Injection has to come before locateUser and getRegionList further down, because both
        // dereference the injected services.
        ARouter.getInstance().inject(this);
        cardPagerAdapter = new CardPagerAdapter(mContext);
        mViewDataBinding.setClickListener(this);

        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                locateUser();
            }
        });

        // The stored user is read from preferences; the banner is hidden only when the user type
        // exactly matches the fixed string, and TextUtils.equals treats a null type as unequal to
        // it. updateVipTip repeats the same check.
        UserInfo userInfo = PreferenceHelper.getValue("key_user_info", new UserInfo());
        if (TextUtils.equals(userInfo.getUserType(), "铂金vip卡")) {
            mViewDataBinding.contentVip.setVisibility(View.GONE);
        } else {
            mViewDataBinding.contentVip.setVisibility(View.VISIBLE);
        }

        // The banner pager gets exactly one card built from a local drawable, so it has a single
        // page.
        List<CardInfo> infos = new ArrayList<>();

        CardInfo cardInfo = new CardInfo();
        cardInfo.setResId(R.drawable.index_banner);
        infos.add(cardInfo);

        cardPagerAdapter.refreshData(infos);
        mViewDataBinding.vpBanner.setAdapter(cardPagerAdapter);

        GradientDrawable drawable2 = new ShapeBuilder().a((float) DensityUtil.a(mContext, 2.0F)).a(ResourcesUtils.getColor(mContext, R.color.color_ff7517)).a();
        mViewDataBinding.btnSecond.setBackground(drawable2);

        GradientDrawable drawable3 = new ShapeBuilder().a((float) DensityUtil.a(mContext, 5.0F)).a(ResourcesUtils.getColor(mContext, R.color.color_25ff7517)).a();
        mViewDataBinding.contentVip.setBackground(drawable3);

        // The adapters start empty and must exist before locateUser runs, because its callbacks
        // fill them.
        gymAdapter = new GymAdapter(null, mPresenter);
        courseAdapter = new CourseAdapter(null, mPresenter);
        ptAdapter = new PtAdapter(null, mPresenter);

        // The fix arrives asynchronously, so the adapter bindings below are in place before any
        // data comes back.
        locateUser();

        mViewDataBinding.setAdapter1(gymAdapter);
        mViewDataBinding.setAdapter2(courseAdapter);

        // 设置横向布局

        ((LinearLayoutManager) mViewDataBinding.recyclerView3.getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);

        VerticalDividerItemDecoration itemDecoration2 = new VerticalDividerItemDecoration.Builder(mContext)
                .c(DensityUtil.a(mContext, 7.0F))
                .b(R.color.float_transparent)
                .b();

        mViewDataBinding.recyclerView3.addItemDecoration(itemDecoration2);

        mViewDataBinding.setAdapter3(ptAdapter);

        GradientDrawable drawable = new ShapeBuilder()
                .a(1, ResourcesUtils.getColor(mContext, R.color.color_eeeeee))
                .a(ResourcesUtils.getColor(mContext, R.color.white))
                .a();

        mViewDataBinding.contentNoGps.setBackground(drawable);

        GradientDrawable drawable4 = NormalConfigHelper.createShapeBuilder(mContext).a((float) DensityUtil.a(mContext, 2.0F)).a();
        mViewDataBinding.btnFirst.setBackground(drawable4);

        // The no-GPS tip is only ever shown here, never hidden; any later change comes through
        // setLocationTipVisible.
        if (!PhoneUtil.isOpenGPS(mContext)) {
            mViewDataBinding.contentNoGps.setVisibility(View.VISIBLE);
        }

        mViewDataBinding.searchBar.edSearch.setSingleLine();
        mViewDataBinding.searchBar.edSearch.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        mViewDataBinding.searchBar.edSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewDataBinding.searchBar.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, not only the search key, lands here: it posts the typed
                // text and then a switch to page 1, whose tab listener loads with that text; the
                // text is read before the field is cleared. Returning true consumes the action.
                EventBusHelper.post(EventBusMessage.assembleMessage("key_key_value_set",
                        v.getText().toString()));
                EventBusHelper.post(EventBusMessage.assembleMessage("key_select_page", 1));
                mViewDataBinding.searchBar.edSearch.setText("");
                return true;
            }
        });

        // The region list load starts once per init and does not wait for the location flow.
        BusinessHelper.getRegionList(regionService, mContext);
    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true the tap is dropped before any branch runs.
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            case R.id.tv_all_gym:
                // Posts the same page switch as the search field, but with no search term.
                EventBusHelper.post(EventBusMessage.assembleMessage("key_select_page", 1));
                break;
            case R.id.btn_vip:
                ARouter.getInstance()
                        .build("/module/vip")
                        .navigation();
                break;
            case R.id.btn_open_gps:
                PermissionsChecker checker = new PermissionsChecker(mContext);
                boolean lacksPermission = checker.lacksPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
                if (lacksPermission) {
                    PermissionActivity.startActivityForResult(mPresenter.getActivity(), 0, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                // The location settings screen opens on every tap of this button, whatever the
                // permission check above decided.
                StartHelper.with(mContext).startActivityForResult(Settings.ACTION_LOCATION_SOURCE_SETTINGS, 17);
                break;
            case R.id.iv_pt:
            case R.id.tv_pt:
                // Falls back to id 0 when no gym is listed or the first slot is null, so the coach
                // route always gets a value.
                long gymId = 0;
                if (gymAdapter.getItemCount() > 0 && gymAdapter.getItem(0) != null) {
                    gymId = ((GymInfo) gymAdapter.getItem(0)).getId();
                }
                ARouter.getInstance()
                        .build("/module/coach/private")
                        .withLong("key_gym_id", gymId)
                        .navigation();
                break;
            case R.id.iv_team_class:
            case R.id.tv_team_class:
            case R.id.iv_crossfit:
            case R.id.tv_crossfit:
            case R.id.iv_scan:
            // Every one of these entry points shares the /module/develop route.
            case R.id.iv_train:
            case R.id.tv_train:
                ARouter.getInstance()
                        .build("/module/develop")
                        .navigation();
                break;
            default:
        }

    }


    /**
     * true uses INVISIBLE, so the tip keeps its space in the layout instead of collapsing; false
     * shows it again.
     */
    public void setLocationTipVisible(boolean location) {
        if (location) {
            mViewDataBinding.contentNoGps.setVisibility(View.INVISIBLE);
        } else {
            mViewDataBinding.contentNoGps.setVisibility(View.VISIBLE);
        }
    }

    private void locateUser() {
        MapHelper.startLocation(mContext, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // On a null or failed fix the held coordinates are stored as they are, the name
                // falls back to the fixed city and gyms still load; tvLocation and the region
                // lookup are left untouched on this path.
                if (location == null || location.getErrorCode() != 0) {
                    PreferenceHelper.insert("key_latitude", latitude);
                    PreferenceHelper.insert("key_longitude", longitude);

                    cityName = "杭州";
                    loadNearbyGyms();

                    return;
                }

                // A good fix overwrites the shared coordinates and the area code before anything
                // below reads them.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                adCode = location.getAdCode();

                PreferenceHelper.insert("key_latitude", latitude);
                PreferenceHelper.insert("key_longitude", longitude);
                PreferenceHelper.insert("key_code", adCode);

                // The region lookup runs alongside the name update and loadNearbyGyms below;
                // nothing orders their replies.
                regionService.regionCityList(adCode, new ResultCallback<RegionInfo>(mContext) {
                    @Override
                    public void onReturnArray(@NonNull List<RegionInfo> infos) {
                        // Root regions supply the set of allowed parent codes; the first returned
                        // region whose parent is in that set becomes key_city_code and triggers
                        // one gym list fetch, then the loop stops. If none matches, nothing is
                        // stored or fetched.
                        List<RegionInfo> rootRegions = AMapUtils.getRootRegions();

                        List<String> codes = new ArrayList<>();
                        for (RegionInfo regionInfo : rootRegions) {
                            codes.add(regionInfo.getCode());
                        }
                        for (RegionInfo info : infos) {
                            if (!codes.contains(info.getParentCode())) {
                                continue;
                            }
                            PreferenceHelper.insert("key_city_code", info.getCode());
                            // A failure inside getGymList is only logged, and the loop still
                            // breaks afterwards.
                            try {
                                BusinessHelper.getGymList(gymService, mContext);
                            } catch (Exception e) {
                                Logger.d(e);
                            }
                            break;
                        }
                    }
                });

                cityName = location.getCity();
                // replace removes every 市 character, not only a trailing one; a null or empty city
                // skips this and is shown as it is.
                if (!TextUtils.isEmpty(cityName)) {
                    cityName = cityName.replace("市", "");
                }
                Logger.e("test", "address:" + cityName);
                mViewDataBinding.tvLocation.setText(cityName);

                // Called on both the failure and success paths, so the gym list always reloads
                // after a location attempt.
                loadNearbyGyms();
            }
        });
    }

    public void loadNearbyGyms() {
        // Queries with the current shared coordinates; the service takes longitude before
        // latitude.
        gymService.gymNearList(longitude, latitude, new ResultCallback<GymNearstInfo>(mContext) {
            @Override
            public void onReturnModel(GymNearstInfo model) {
                bindNearbyGym(model);
            }

            @Override
            public void onSuccess(ResponseResult result) {
                // A missing or empty data object clears the gym list; the gym list height is then
                // zeroed on every success, before super.onSuccess, so any resize made during that
                // super call is not undone.
                JSONObject jsonObject = result.getData();
                if (jsonObject == null || jsonObject.size() == 0) {
                    gymAdapter.clear();
                }

                ViewGroup.LayoutParams layoutParams = mViewDataBinding.recyclerView1.getLayoutParams();
                layoutParams.height = 0;
                mViewDataBinding.recyclerView1.setLayoutParams(layoutParams);

                super.onSuccess(result);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);

            }

            public void bindNearbyGym(GymNearstInfo response) {
                // The single nearby-gym object becomes the whole gym list, so gymAdapter holds
                // exactly one item after this and the height works out to DensityUtil.a(mContext,
                // 90) times 1.
                List list = new ArrayList<>();
                list.add(response);
                gymAdapter.replaceAll(list);

                ViewGroup.LayoutParams layoutParams = mViewDataBinding.recyclerView1.getLayoutParams();
                layoutParams.height = DensityUtil.a(mContext, 90.0F) * gymAdapter.getItemCount();
                mViewDataBinding.recyclerView1.setLayoutParams(layoutParams);

                mViewDataBinding.refreshLayout.requestLayout();
                // Courses and coaches arrive nested in the same response, so both rows are rebound
                // together with the gym.
                bindCourses(response.getCourses());
                bindCoaches(response.getCoaches());
            }

            @Override
            public void onFinish() {
                // refreshLayout.b(200) runs after the parent's finish handling, for every request
                // started by loadNearbyGyms, whether from the first load, a pull or refresh.
                super.onFinish();
                mViewDataBinding.refreshLayout.b(200);
            }
        });
    }

    /**
     * replaceAll comes first so getItemCount sees the new list; for example 3 courses give three
     * times DensityUtil.a(mContext, 60), and an empty list gives a height of 0.
     */
    private void bindCourses(List<CourseHomeInfo> courses) {
        courseAdapter.replaceAll(courses);

        ViewGroup.LayoutParams layoutParams = mViewDataBinding.recyclerView2.getLayoutParams();
        layoutParams.height = DensityUtil.a(mContext, 60.0F) * courseAdapter.getItemCount();
        mViewDataBinding.recyclerView2.setLayoutParams(layoutParams);
    }

    /**
     * The coach row is horizontal, so its height is one fixed value rather than a multiple:
     * DensityUtil.a for 120 when CollectionUtils reports coaches, and for 0 otherwise.
     */
    private void bindCoaches(List<CoachInfo> coaches) {
        ptAdapter.replaceAll(coaches);

        ViewGroup.LayoutParams layoutParams = mViewDataBinding.recyclerView3.getLayoutParams();
        layoutParams.height = DensityUtil.a(mContext, CollectionUtils.isNotEmpty(coaches) ? 120.0F : 0.0F);
        mViewDataBinding.recyclerView3.setLayoutParams(layoutParams);
    }

    /**
     * Re-reads the VIP state and reloads gyms with the last held coordinates; no new location fix
     * is requested.
     */
    public void refresh() {
        updateVipTip();
        loadNearbyGyms();
    }

    public void updateVipTip() {
        UserInfo userInfo = PreferenceHelper.getValue("key_user_info", new UserInfo());
        if (TextUtils.equals(userInfo.getUserType(), "铂金vip卡")) {
            mViewDataBinding.contentVip.setVisibility(View.GONE);
        } else {
            mViewDataBinding.contentVip.setVisibility(View.VISIBLE);
        }
    }
}
