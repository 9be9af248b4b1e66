/*
 * Runs the map screen, which shows nearby gyms as markers and a search bar for places. Text typed
 * in the search box is sent to MapHelper for input tips, with cityCode limiting the search. The
 * tips return through onGetInputtips and fill the search result list. setSearchLocation stores a
 * chosen point, and loadGyms then fetches gyms around the stored coordinates through GymService
 * and replaces the map markers. A MapDialog bottom sheet shows one gym and passes touches outside
 * itself to the activity. It is rebuilt whenever it is dismissed.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.linsh.utilseverywhere.ClickUtils;
import com.linsh.utilseverywhere.ViewUtils;
import com.telmelin.R;
import com.telmelin.adapter.MapSearchAdapter;
import com.telmelin.model.bean.MapMarkerInfoDto;
import com.telmelin.model.bean.MapSearchInfo;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.GymInfo;
import com.telmelin.model.service.GymService;
import com.telmelin.module.MapActivity;
import com.telmelin.module.dialog.MapDialog;
import com.telmelin.module.dialog.OutSideTouchBottomSheetDialog;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PhoneUtil;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.CleanableEditText;
import com.dalbenix.map.AMapFragment;
import com.dalbenix.map.MapHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityMapViewModule extends BaseViewModule<MapActivity, ActivityMapBinding> implements View.OnClickListener, Inputtips.InputtipsListener {

    private MapDialog mapDialog;
    /**
     * Filled by ARouter.inject in init from the "/api/gym" route, so loadGyms may run only after
     * init.
     */
    @Autowired
    GymService gymService;
    /**
     * Holds the result of the last loadGyms call, and showGymById searches only this list.
     */
    private List<GymInfo> gyms;
    /**
     * These coordinates are used until setSearchLocation replaces them; useDefaultLocation's
     * camera point uses the same values.
     */
    private double longitude=120.21145821,latitude=30.28167631;
    private String cityCode;
    private String locationName;
    /**
     * One-shot flag: the next showGymMarkers adds a location marker and clears it.
     */
    private boolean centerOnLocation = false;
    private MapSearchAdapter searchAdapter;

    public ActivityMapViewModule(MapActivity activity, ActivityMapBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        // Injection comes first because the gym service it fills is used by loadGyms.
        ARouter.getInstance().inject(this);
        //设置点击的监听
        mViewDataBinding.setClickListener(this);

        searchAdapter = new MapSearchAdapter(null,mPresenter);
        mViewDataBinding.setAdapter(searchAdapter);
        // The dialog must exist before the touch listener below can call mapDialog.isShowing().
        initDialog();
        CleanableEditText searchInput =  mViewDataBinding.searchBar.edSearch;
        searchInput.setHint("输入关键字搜索");
        searchInput.setSingleLine();
        searchInput.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action starts a search, whatever its actionId. cityCode stays null
                // until setSearchLocation is called, and the results arrive in onGetInputtips on
                // this object.
                MapHelper.searchInputTips(mContext, searchInput.getText().toString(), cityCode, false, ActivityMapViewModule.this);
                return true;
            }
        });
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the search box closes an open dialog and puts a new one in its place.
                // It always returns false, so the text field still gets the touch and can take
                // focus.
                if(mapDialog.isShowing()){
                    mapDialog.dismiss();
                    initDialog();
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Acts only when PhoneUtil.isOpenGPS is false. The camera moves to the fixed point, while
     * loadGyms queries the current longitude and latitude fields, which match that point only if
     * setSearchLocation has not changed them.
     */
    public void useDefaultLocation(){
        if(!PhoneUtil.isOpenGPS(mContext)){
            //手动使用默认地址
            LatLng latLng = new LatLng(30.28167631,120.21145821);
            mPresenter.getMapFragment().moveCamera(latLng);
            loadGyms();
        }
    }

    /**
     * Only stores the values; nothing is fetched or drawn until loadGyms runs.
     */
    public void setSearchLocation(double latitude, double longitude, String concretenessName, String adcode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationName = concretenessName;
        this.cityCode = adcode;
    }

    public void loadGyms() {
        mViewDataBinding.searchResultList.setVisibility(View.GONE);
        String keyword = mViewDataBinding.searchBar.edSearch.getText().toString();
        // The service takes longitude before latitude, the reverse of LatLng's order.
        gymService.gymList(longitude,latitude, "", new ResultCallback<GymInfo>(mContext,true) {
            @Override
            public void onReturnArray(@NonNull List<GymInfo> data) {
                // A dialog that is open when new data arrives is closed and replaced, so it never
                // shows a gym from the old list.
                if(mapDialog.isShowing()){
                    mapDialog.dismiss();
                    initDialog();
                }
                gyms = data;
                showGymMarkers(gyms);
            }
        });
    }

    private void showGymMarkers(List<GymInfo>list) {
        AMapFragment aMapFragment = mPresenter.getMapFragment();
        if(list!=null) {
            // Existing markers are cleared first, so each load replaces the set rather than adding
            // to it.
            aMapFragment.clearMarkers();
        }
        for (GymInfo info : list) {
            if(info!=null) {
                // Gym markers carry a MapMarkerInfoDto built from 2048 and the gym id; null
                // entries are skipped.
                aMapFragment.addMarker(new LatLng(info.getLatitude(), info.getLongitude()), String.valueOf(info.getFullName()), R.drawable.map_gym)
                        .setObject(new MapMarkerInfoDto(2048, info.getId()));
            }
        }
        if(centerOnLocation) {
            // The location marker carries 1024 and −1 rather than a gym id, and is drawn at the
            // stored coordinates.
            aMapFragment.addMarker(new LatLng(latitude, longitude), "", R.drawable.icon_location2)
                    .setObject(new MapMarkerInfoDto(1024, -1L));
            // Cleared right away, so later loads omit the marker until setCenterOnLocation(true)
            // is called again.
            centerOnLocation = false;
        }
    }

    public void setCenterOnLocation(boolean centerOnLocation) {
        this.centerOnLocation = centerOnLocation;
    }

    @Override
    public void onClick(View v) {
        // No action is taken when ClickUtils.a() returns true.
        if(ClickUtils.a()){
            return;
        }
        switch (v.getId()) {
            // Only the back control is handled; clicks from any other id fall through.
            case R.id.iv_other_side:
                mPresenter.onBackPressed();
                break;
        }
    }

    /**
     * Replaces the field without dismissing the old dialog, so callers dismiss the old one first,
     * as the touch listener and loadGyms do.
     */
    private void initDialog(){
        mapDialog = new MapDialog(mContext);
        int height = DensityUtil.b(mContext);

        // 将对话框外的触摸事件转交给Activity处理
        OutSideTouchBottomSheetDialog.EasyTouchEventOutGoing eventOutGoing = new OutSideTouchBottomSheetDialog.EasyTouchEventOutGoing(height){
            @Override
            public boolean handleTouch(@NonNull MotionEvent event) {
                // The y value is shifted by ViewUtils.b's result for the dialog's decor view
                // before the activity receives it; for example, y 100 with a value of 60 is sent
                // as 160, while x stays the same.
                int statusBarHeight = ViewUtils.b(mapDialog.getWindow().getDecorView());
                float x = event.getX();
                float y = event.getY();
                event.setLocation(x, statusBarHeight + y);
                return mPresenter.dispatchTouchEvent(event);
            }
        };

        mapDialog.setTouchEventOutGoing(eventOutGoing);
    }

    /**
     * A linear scan in which the last match wins; when no gym has this id, nothing is shown.
     */
    public void showGymById(long gymId){
        GymInfo gymInfo = null;
        for (GymInfo info : gyms) {
            if(gymId==info.getId()){
                gymInfo =info;
            }
        }
        if(gymInfo!=null){
            mapDialog.showGymInfo(gymInfo);
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only rCode 1000 fills the list; any other code is just logged, and the old results stay.
        if (rCode == 1000) {
            showSearchTips(tipList);
        } else {
            Logger.e("搜索出现错误,ErrorCode:" + rCode);
        }
    }

    private void showSearchTips(List<Tip> tipList) {
        mViewDataBinding.searchResultList.setVisibility(View.VISIBLE);
        List<MapSearchInfo> infos = new ArrayList<>();
        // Tips without a point are dropped: five tips of which two lack coordinates give three
        // rows, and replaceAll swaps out the whole list.
        for (Tip t : tipList) {
            MapSearchInfo info = new MapSearchInfo();
            info.setSearchName(t.getName());
            info.setConcretenessName(t.getDistrict());
            info.setAdcode(t.getAdcode());
            LatLonPoint point = t.getPoint();
            if(point!=null){
                info.setLatitude(point.getLatitude());
                info.setLongitude(point.getLongitude());
                infos.add(info);
            }
        }
        searchAdapter.replaceAll(infos);
    }

}
