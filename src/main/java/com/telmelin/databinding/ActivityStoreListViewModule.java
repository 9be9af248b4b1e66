/*
 * Drives the gym picker screen. It reads its options from the launch bundle, builds region tabs
 * from the region service, and pages through a gym list ten entries at a time, filtered by the
 * selected region's code. The list comes from BusinessHelper.getGymList with already-chosen ids
 * removed, or in coach mode from coachService. In coach mode stores stays null, so search is
 * skipped and loadMoreStores only calls refreshLayout.a. onBundle must set the flags before init
 * reads them. Tab selection, the refresh listener and search all go through loadStores or
 * loadMoreStores, which share stores, currentCode, rootCode and loadedIndex, and a pick goes back
 * to the caller under key_store_info.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmelin.R;
import com.telmelin.adapter.CityAdapter;
import com.telmelin.adapter.SelectStoreAdapter;
import com.telmelin.adapter.StoreAdapter;
import com.telmelin.model.dto.AreaDto;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.model.response.GymSimpleInfoForCoach;
import com.telmelin.model.response.RegionInfo;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.GymService;
import com.telmelin.model.service.RegionService;
import com.telmelin.module.StoreListActivity;
import com.telmelin.utils.AMapUtils;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.telmelin.utils.TabLayoutCommonAdapter;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.TabLayoutTools;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityStoreListViewModule extends BaseViewModule<StoreListActivity, ActivityStoreListBinding> implements TabLayout.OnTabSelectedListener {

    private CityAdapter cityAdapter;
    private SelectStoreAdapter selectStoreAdapter;
    private StoreAdapter storeAdapter;
    /**
     * Read from key_boolean in onBundle with a default of true; decides whether the region tabs
     * are visible.
     */
    private boolean showTabs;
    /**
     * When true, taps toggle stores into selectStoreAdapter and the confirm button returns them
     * all; when false, the first tap returns one store and finishes.
     */
    private boolean multiSelect;
    /**
     * Ids parsed from the comma list in key_selected_store; in the non-coach path these stores are
     * dropped from stores so they cannot be picked again.
     */
    private List<Long> selectedStoreIds;
    /**
     * Set from key_coach_select_store; when true the list is fetched from coachService instead of
     * the local gym list.
     */
    private boolean coachSelectStore;
    /**
     * Full gym list in the non-coach path; it stays null in coach mode, and that null is how
     * loadStores and loadMoreStores tell the two modes apart.
     */
    private List<GymListByAdcode> stores;
    /**
     * Position in stores of the last store put on screen, not a count; loadMoreStores resumes
     * scanning at loadedIndex + 1.
     */
    private int loadedIndex;
    @Autowired
    GymService gymService;
    @Autowired
    RegionService regionService;
    @Autowired
    CoachService coachService;
    /**
     * Filled in the same order as the tab titles, so a tab position indexes straight into this
     * list.
     */
    private List<RegionInfo> regions;
    /**
     * Region code the list is filtered by; it starts as the first tab's code and changes on every
     * tab selection.
     */
    private String currentCode;

    public ActivityStoreListViewModule(StoreListActivity storeListActivity, ActivityStoreListBinding activityStoreListBinding) {
        super(storeListActivity, activityStoreListBinding);
    }

    /**
     * Code of the first-tab region; while currentCode equals it, stores are matched on city,
     * otherwise on county.
     */
    private String rootCode;

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        // regionService and the other @Autowired fields are used below, so they must be assigned
        // by this point; the companion $$ARouter$$Autowired class's inject method is what assigns
        // them.
        ARouter.getInstance().inject(this);
        if (!coachSelectStore) {
            //获取门店列表
            stores = BusinessHelper.getGymList(gymService, mContext);
            // Removes already-selected ids in place, and i-- re-checks the index after a removal
            // shifts later items left. Example: ids [5, 7, 9] with 7 selected: at i = 1 the 7 is
            // removed, i drops to 0, and the next pass checks 9 at index 1.
            for (int i = 0; i < stores.size(); i++) {
                GymListByAdcode gymListByAdcode = stores.get(i);
                if (selectedStoreIds != null && selectedStoreIds.contains(gymListByAdcode.getId())) {
                    stores.remove(i);
                    i--;
                }
            }
        } else {
            // Coach mode: stores is still null here, so loadStores takes the coachService branch.
            loadStores();
        }
        ((LinearLayoutManager) mViewDataBinding.recyclerOne.getLayoutManager()).setOrientation(0);
        ((LinearLayoutManager) mViewDataBinding.recyclerTwo.getLayoutManager()).setOrientation(0);
        // The region code saved under key_code is passed to regionCityList, with an empty string
        // as the fallback.
        String code = PreferenceHelper.getValue("key_code", "");
        regionService.regionCityList(code, new ResultCallback<RegionInfo>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<RegionInfo> regionInfos) {
                regions = new ArrayList<>();
                List<String> tabs = new ArrayList<>();
                List<RegionInfo> infos = AMapUtils.getRootRegions();
                List<String> stringList = new ArrayList<>();
                for (RegionInfo info : infos) {
                    stringList.add(info.getCode());
                }
                for (RegionInfo info : regionInfos) {
                    // A region whose parent is not a root region becomes an ordinary tab in
                    // arrival order. A region whose parent is a root region goes first, labelled 全
                    // plus its name ("All …"), and becomes both currentCode and rootCode, so the
                    // first tab lists stores by city. If several such regions arrive, the last one
                    // ends up first and sets the codes.
                    if (!stringList.contains(info.getParentCode())) {
                        tabs.add(info.getName());
                        regions.add(info);
                    } else {
                        currentCode = info.getCode();
                        rootCode = currentCode;
                        regions.add(0, info);
                        tabs.add(0, String.format("全%s", info.getName()));
                    }
                }
                TabLayoutCommonAdapter.setupWrappedTabs(mViewDataBinding.tabLayout, tabs, ResourcesUtils.getColor(mContext, R.color.color_333333), ResourcesUtils.getColor(mContext, R.color.color_ff5000));
                // Runs only after the codes are known, because loadStores filters on them.
                loadStores();
            }
        });
        mViewDataBinding.tabLayout.addOnTabSelectedListener(this);
        // 8 dp converted to pixels by DensityUtil and passed to TabLayoutTools.setIndicator as
        // both values.
        int selectIndicatorHeight = DensityUtil.a(mContext, 8.0F);
        TabLayoutTools.setIndicator(mViewDataBinding.tabLayout, selectIndicatorHeight, selectIndicatorHeight);
        mViewDataBinding.tabLayout.setSelectedTabIndicatorColor(ResourcesUtils.getColor(mContext, R.color.color_ff5000));
        // Starts with no items; clickStore adds and removes the selections.
        selectStoreAdapter = new SelectStoreAdapter(null, mPresenter);
        mViewDataBinding.setRecyclerTwoAdapter(selectStoreAdapter);
        if (showTabs) {
            mViewDataBinding.tabLayout.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.tabLayout.setVisibility(View.GONE);
        }
        mViewDataBinding.searchEdit.setBackground(NormalConfigHelper.createShapeBuilder(mContext)
                .a((float) DensityUtil.a(mContext, 2.0F))
                .a(ResourcesUtils.getColor(mContext, R.color.color_f5f5f5))
                .a());
        mViewDataBinding.searchImage.setColorFilter(ResourcesUtils.getColor(mContext, R.color.color_999999));
        mViewDataBinding.searchEdit.setHint("搜索健身房");
        if (multiSelect) {
            mViewDataBinding.toolbarRight.setVisibility(View.VISIBLE);
            mViewDataBinding.toolbarRightText.setText("确认");
            mViewDataBinding.toolbarRightText.setTextColor(ResourcesUtils.getColor(mContext, R.color.color_333333));
        } else {
            mViewDataBinding.toolbarRight.setVisibility(View.GONE);
        }
        storeAdapter = new StoreAdapter(null, mPresenter).setSelectMode(multiSelect);

        mViewDataBinding.setRecyclerThreeAdapter(storeAdapter);
        // The listener's a callback appends the next page, and its b callback reloads the first
        // page for the current region.
        mViewDataBinding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                loadMoreStores();
            }

            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                loadStores();
            }
        });
        //点击返回按钮
        RxView.clicks(mViewDataBinding.backImage).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            // Registered through RxView with a 500 ms argument; hands the back button to the
            // activity's onBackPressed.
            @Override
            public void accept(Object o) {
                mPresenter.onBackPressed();
            }
        });
        //点击确认按钮
        RxView.clicks(mViewDataBinding.toolbarRight).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Joins the ids of all selected stores with commas and drops the trailing comma,
                // so ids 3 and 8 give "3,8". With nothing selected the builder stays empty, and a
                // toast asks for at least one store instead of returning.
                StringBuilder stringBuilder = new StringBuilder();

                for (GymListByAdcode gymListByAdcode : (List<GymListByAdcode>) selectStoreAdapter.getItems()) {
                    stringBuilder.append(gymListByAdcode.getId()).append(",");
                }
                if (stringBuilder.length() > 0) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    Intent intent = new Intent();
                    // The multi-select result is a String of ids under key_store_info, while
                    // clickStore in single-select mode puts the id value itself under the same
                    // key.
                    intent.putExtra("key_store_info", stringBuilder.toString());
                    mPresenter.setResult(Activity.RESULT_OK, intent);
                    mPresenter.finish();
                } else {
                    Toasty.center(mContext, "请至少选中一个门店").show();
                }
            }
        });

        mViewDataBinding.searchEdit.setSingleLine();
        mViewDataBinding.searchEdit.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        mViewDataBinding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewDataBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                CharSequence s = v.getText();
                // Search needs the local list; in coach mode stores is null and the action is
                // consumed with no change.
                if (stores != null) {
                    List<GymListByAdcode> ds = new ArrayList<>();
                    if (stores.size() <= 10) {
                        mViewDataBinding.refreshLayout.a(0, true, true);
                    }
                    int length = Math.min(stores.size(), 10);
                    // Scans the whole stores list rather than only the current region, and keeps
                    // the first 10 whose full name contains the query. An empty query matches
                    // every name, since String.contains of an empty sequence is true.
                    for (int i = 0; ds.size() < 10 && i < stores.size(); i++) {
                        GymListByAdcode gymListByAdcode = stores.get(i);
                        if (gymListByAdcode.getFullName().contains(s)) {
                            ds.add(gymListByAdcode);
                        }
                    }
                    // loadedIndex becomes min(size, 10) whatever matched. For example, 30 stores
                    // give loadedIndex 10, so a later loadMoreStores scans from index 11.
                    loadedIndex = length;
                    storeAdapter.replaceAll(ds);
                    mViewDataBinding.refreshLayout.b(500);
                    // An empty query passes true to refreshLayout.b, and any other text passes
                    // false.
                    if (TextUtils.isEmpty(s)) {
                        mViewDataBinding.refreshLayout.b(true);
                    } else {
                        mViewDataBinding.refreshLayout.b(false);
                    }
                }
                // Returning true marks the editor action as handled for every action id.
                return true;
            }
        });
    }

    /**
     * Rebuilds the first page from stores: up to 10 matches for currentCode, by city on the root
     * tab and by county on the others, replacing the adapter contents. Without a local list it
     * fetches coachService.listGyms instead.
     */
    private void loadStores() {
        if (stores != null) {
            List<GymListByAdcode> gymList = new ArrayList<>();
            loadedIndex = 0;
            for (int i = 0; i < stores.size(); i++) {
                if (gymList.size() >= 10) {
                    break;
                }
                GymListByAdcode gymListByAdcode = stores.get(i);
                if (TextUtils.equals(rootCode, currentCode) && TextUtils.equals(currentCode, gymListByAdcode.getCity())) {
                    gymList.add(gymListByAdcode);
                    // Records the position in stores of this match so paging can resume after it.
                    loadedIndex = i;
                } else if (!TextUtils.equals(rootCode, currentCode) && TextUtils.equals(currentCode, gymListByAdcode.getCounty())) {
                    gymList.add(gymListByAdcode);
                    loadedIndex = i;
                }
            }
            storeAdapter.replaceAll(gymList);
            // Example: 25 stores with the tenth match at index 14 leave 10 entries after it, so
            // b(500) is called; when no entry follows the last match, a(0, true, true) is called.
            if (stores.size() - loadedIndex <= 1) {
                mViewDataBinding.refreshLayout.a(0, true, true);

            } else {
                mViewDataBinding.refreshLayout.b(500);
            }
        }else {
            coachService.listGyms(new ResultCallback<GymSimpleInfoForCoach>(mContext) {
                @Override
                public void onReturnArray(@NonNull List<GymSimpleInfoForCoach> gymSimpleInfoForCoaches) {
                    // Copies location, id, name and address into GymListByAdcode objects; an
                    // already-selected gym keeps its selected object. City and county are left
                    // unset, and the whole result is shown at once with no paging.
                    List<GymListByAdcode> gymList = new ArrayList<>();
                    for (GymSimpleInfoForCoach gymSimpleInfoForCoach : gymSimpleInfoForCoaches) {
                        GymListByAdcode gymListByAdcode = new GymListByAdcode();
                        gymListByAdcode.setLatitude(gymSimpleInfoForCoach.getLatitude());
                        gymListByAdcode.setLongitude(gymSimpleInfoForCoach.getLongitude());
                        gymListByAdcode.setId(gymSimpleInfoForCoach.getGymId());
                        gymListByAdcode.setFullName(gymSimpleInfoForCoach.getGymName());
                        gymListByAdcode.setAddress(gymSimpleInfoForCoach.getAddress());
                        for (GymListByAdcode selected : (List<GymListByAdcode>) selectStoreAdapter.getItems()) {
                            if (selected.getId() == gymListByAdcode.getId()) {
                                gymListByAdcode = selected;
                                break;
                            }
                        }
                        gymList.add(gymListByAdcode);
                    }
                    storeAdapter.replaceAll(gymList);

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mViewDataBinding.refreshLayout.b(500);
                }
            });
        }

    }

    /**
     * Appends the next page of up to 10 region matches, scanning from loadedIndex + 1 and moving
     * loadedIndex forward. The size check runs before the scan: 25 stores with loadedIndex 14 give
     * 25 <= 24 false, so c(500) is called.
     */
    private void loadMoreStores() {

        if (stores != null) {
            if (stores.size() <= loadedIndex + 10) {
                mViewDataBinding.refreshLayout.a(0, true, true);
            } else {
                mViewDataBinding.refreshLayout.c(500);
            }
            List<GymListByAdcode> gymList = new ArrayList<>();

            for (int i = loadedIndex + 1; i < stores.size(); i++) {
                if (gymList.size() >= 10) {
                    break;
                }
                GymListByAdcode gymListByAdcode = stores.get(i);
                if (TextUtils.equals(rootCode, currentCode) && TextUtils.equals(currentCode, gymListByAdcode.getCity())) {
                    gymList.add(gymListByAdcode);
                    loadedIndex = i;
                } else if (!TextUtils.equals(rootCode, currentCode) && TextUtils.equals(currentCode, gymListByAdcode.getCounty())) {
                    gymList.add(gymListByAdcode);
                    loadedIndex = i;
                }
            }
            storeAdapter.addAll(gymList);

        } else {
            // Coach mode has no local list, so there is nothing more to page through.
            mViewDataBinding.refreshLayout.a(0, true, true);

        }
    }


    /**
     * Clears the select flag on every AreaDto in cityAdapter, sets it on the item at position,
     * refreshes the adapter and reloads the first page.
     */
    public void selectArea(int position) {
        for (int i = 0; i < cityAdapter.getItemCount(); i++) {
            ((AreaDto) cityAdapter.getItem(i)).setSelect(false);
        }
        ((AreaDto) cityAdapter.getItem(position)).setSelect(true);
        cityAdapter.refresh();
        //加载商铺
        loadStores();
    }

    /**
     * In multi-select mode a tap toggles the store's select flag and mirrors it in
     * selectStoreAdapter. The selected row is shown while it has items and hidden when the last
     * one is removed. Otherwise the tapped store's id is returned at once.
     */
    public void clickStore(int position) {
        Logger.e("clickStore:" + position);
        if (multiSelect) {
            GymListByAdcode gymListByAdcode = (GymListByAdcode) storeAdapter.getItem(position);
            gymListByAdcode.setSelect(!gymListByAdcode.isSelect());
            if (gymListByAdcode.isSelect()) {
                mViewDataBinding.selectText.setVisibility(View.VISIBLE);
                mViewDataBinding.recyclerTwo.setVisibility(View.VISIBLE);
                selectStoreAdapter.add(gymListByAdcode);
            } else {
                // Looks up the same instance with indexOf so the removal and notifyItemRemoved use
                // its current row.
                int index = selectStoreAdapter.getItems().indexOf(gymListByAdcode);
                selectStoreAdapter.getItems().remove(index);
                selectStoreAdapter.notifyItemRemoved(index);
                if (selectStoreAdapter.getItemCount() == 0) {
                    mViewDataBinding.selectText.setVisibility(View.GONE);
                    mViewDataBinding.recyclerTwo.setVisibility(View.GONE);
                }
            }
            // Redraws the tapped row so its new select state shows.
            storeAdapter.notifyItemChanged(position);
        } else {
            GymListByAdcode gymListByAdcode = (GymListByAdcode) storeAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("key_store_info", gymListByAdcode.getId());
            mPresenter.setResult(Activity.RESULT_OK, intent);
            mPresenter.finish();
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        // A missing key_boolean shows the tabs, since the default is true.
        showTabs = bundle.getBoolean("key_boolean", true);
        multiSelect = bundle.getBoolean("key_MultiSelect");
        String selectedStores = bundle.getString("key_selected_store");
        selectedStoreIds = new ArrayList<>();
        // Splits on commas and parses each piece with Long.parseLong, which throws
        // NumberFormatException on a non-numeric piece. For example, "3,8" gives [3, 8], while an
        // empty or missing value leaves the list empty.
        if (!TextUtils.isEmpty(selectedStores)) {
            String[] split = selectedStores.split(",");
            for (String store : split) {
                selectedStoreIds.add(Long.parseLong(store));
            }
        }
        String title = bundle.getString("key_title");
        // A non-empty title hides the search icon and field and shows the title text instead.
        if (!TextUtils.isEmpty(title)) {
            mViewDataBinding.searchImage.setVisibility(View.GONE);
            mViewDataBinding.searchEdit.setVisibility(View.GONE);
            mViewDataBinding.titleText.setText(title);
        }
        coachSelectStore = bundle.getBoolean("key_coach_select_store");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        List<RegionInfo> infos = AMapUtils.getRootRegions();
        List<String> stringList = new ArrayList<>();
        for (RegionInfo info : infos) {
            stringList.add(info.getCode());
        }
        // Tab positions line up with regions because both lists were filled in the same order, so
        // currentCode becomes that region's code before the first page is reloaded.
        int position = tab.getPosition();
        currentCode = regions.get(position).getCode();
        loadStores();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
