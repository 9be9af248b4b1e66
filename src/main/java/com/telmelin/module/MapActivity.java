/*
 * Shows a map of gyms around either the device's position or a place picked in a search. onCreate
 * builds an AMapFragment through ARouter, adds it to the container and then installs three
 * callbacks. The custom location button restarts locating. The move listener swaps that button's
 * icon when the user drags the map. The map callback turns each position fix into a search
 * location for the view module before asking it to load gyms. Marker taps highlight one gym marker
 * at a time, tracked in selectedMarker, while GpsHelper's switch callback and the search-pick
 * EventBus message feed the same locate-then-load path.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.telmelin.R;
import com.telmelin.databinding.ActivityMapBinding;
import com.telmelin.databinding.ActivityMapViewModule;
import com.telmelin.model.bean.MapMarkerInfoDto;
import com.telmelin.model.bean.MapSearchInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.GpsHelper;
import com.dalbenix.base.tools.PhoneUtil;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.map.AMapFragment;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/map")
public class MapActivity extends BaseActivity
        implements GpsHelper.GpsCallback {
    /**
     * Created in onCreate with this activity as its GpsCallback, so turning GPS on reaches
     * gpsSwitchState; it is released in onDestroy.
     */
    private GpsHelper gpsHelper;
    /**
     * Obtained from the "/library/map" ARouter route rather than a constructor, so the cast relies
     * on that route producing an AMapFragment.
     */
    private AMapFragment mapFragment;
    private boolean locationReady = false;
    private LatLng location;
    /**
     * Holds the formatted address with the province, city, district and township text removed; it
     * is set only when a fix arrives while GPS is on.
     */
    private String address;
    /**
     * The gym marker currently drawn with the highlighted icon; it is compared by reference so
     * that tapping the same marker again keeps it highlighted.
     */
    private Marker selectedMarker = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding dataBinding) {
        return createViewModule((ActivityMapBinding) dataBinding);
    }

    protected ActivityMapViewModule createViewModule(ActivityMapBinding dataBinding) {
        return new ActivityMapViewModule(this, dataBinding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so that search events stop reaching a destroyed
        // activity.
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        gpsHelper = new GpsHelper(mContext, this);
        // Map options travel as route extras: zoom level 13, rotation, compass and scale controls
        // off, locating on start, and a custom location button whose clicks reach the callback
        // below.
        mapFragment = (AMapFragment) ARouter.getInstance().build("/library/map", "map")
                .withInt("key_drawable_location", R.drawable.map_mylocation)
                .withInt("key_location_type", 1)
                .withInt("key_zoom_level", 13)
                .withBoolean("key_rotate_gestures", false)
                .withBoolean("key_compass", false)
                .withBoolean("key_scale_controls", false)
                .withBoolean("key_init_location", true)
                .withBoolean("key_custom_location_button", true)
                .navigation();
        // The commit is asynchronous, so the callbacks set below are already on the fragment
        // object by the time it is attached.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container_map, mapFragment, "map")
                .commit();
        mapFragment.setOnMapCustomViewClickCallback(new AMapFragment.OnMapCustomViewClickCallback() {
            @Override
            public boolean onCustomViewClick(View view) {
                // Only the custom location button is handled here: it restarts locating and
                // returns true, and every other view returns false.
                boolean block = false;
                if (view.getId() == R.id.btn_custom_location) {
                    Marker selectedMarker = mapFragment.getCurrentMarker();
                    if (selectedMarker != null && selectedMarker.getObject() != null) {
                    }
                    mapFragment.startLocation();
                    block = true;
                }
                return block;
            }
        });
        mapFragment.setOnMapMoveCallback(new AMapFragment.OnMapMoveCallback() {
            @Override
            public void onMoveFinish(CameraPosition cameraPosition, boolean gestureHappened) {
                Logger.d("onMoveFinish");
            }

            @Override
            public void onMove(CameraPosition cameraPosition, boolean gestureHappened, boolean first) {
                Logger.d("isMove:" + gestureHappened);
                // Only user gestures switch the button icon, so camera moves made in code leave it
                // alone; onMyLocation switches it back when a fix lands.
                if (gestureHappened) {
                    mapFragment.getLocationButton().setImageResource(R.drawable.icon_blocation);
                }
            }
        });
        mapFragment.setOnMapCallback(new AMapFragment.OnMapCallback() {
            @Override
            public void onMyLocation(double latitude, double longitude, RegeocodeAddress address) {
                ((ActivityMapViewModule) mViewModule).setCenterOnLocation(false);
                // The fix is used only while GPS is on; otherwise the fixed default below replaces
                // it even though a fix came in.
                if (PhoneUtil.isOpenGPS(mContext)) {
                    Logger.d("dev", "location:" + JSON.toJSONString(address));
                    // Each administrative part is stripped wherever it occurs, e.g.
                    // "ProvCityDistTownRoad 5" becomes "Road 5"; String.replace throws if any part
                    // is null.
                    MapActivity.this.address = address.getFormatAddress()
                            .replace(address.getProvince(), "")
                            .replace(address.getCity(), "")
                            .replace(address.getDistrict(), "")
                            .replace(address.getTownship(), "");
                    mapFragment.moveCamera(new LatLng(latitude, longitude));
                    location = new LatLng(latitude, longitude);
                    // Restores the icon that the drag listener swapped out.
                    mapFragment.getLocationButton().setImageResource(R.drawable.icon_alocation);
                    ((ActivityMapViewModule) mViewModule).setSearchLocation(latitude, longitude, address.getAdCode(), address.getCity());
                    ((ActivityMapViewModule) mViewModule).loadGyms();
                } else {
                    // GPS is off: fall back to a fixed default position
                    ((ActivityMapViewModule) mViewModule).setSearchLocation(30.28167631, 120.21145821, "330100", "杭州");
                    // This local shadows the field, so on this path the stored location keeps its
                    // previous value.
                    LatLng location = new LatLng(30.28167631, 120.21145821);
                    mapFragment.moveCamera(location);
                    ((ActivityMapViewModule) mViewModule).loadGyms();
                }
                Logger.e("test", "onMyLocation");
            }

            @Override
            public void onMarkerClick(final Marker marker) {
                // The marker's data is read only once the camera finishes centring on it; if the
                // animation is cancelled, nothing is highlighted or shown.
                mapFragment.animateCamera(marker.getPosition(), new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        MapMarkerInfoDto info = (MapMarkerInfoDto) marker.getObject();
                        if (info != null) {
                            // Only markers of type 2048 are highlighted and opened; markers of
                            // other types and markers without data are ignored.
                            if (info.getType() == 2048) {
                                // The previous marker gets its plain icon back before the new one
                                // is highlighted, so at most one marker shows the highlighted
                                // icon.
                                if (selectedMarker != null && selectedMarker != marker) {
                                    selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_gym));
                                }
                                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_gymclick));
                                selectedMarker = marker;
                                ((ActivityMapViewModule) mViewModule).showGymById(info.getId());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            // Reached when no fix is obtained at all; the view module then applies its own
            // default.
            @Override
            public void onLocationFail() {
                ((ActivityMapViewModule) mViewModule).useDefaultLocation();
            }
        });
        ((ActivityMapViewModule) mViewModule).init();
    }

    @Override
    public void gpsSwitchState(boolean openGPS) {
        // Only a switch to on matters: locating restarts and leads back into onMyLocation.
        if (openGPS) {
            mapFragment.startLocation();
        }
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public AMapFragment getMapFragment() {
        return mapFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gpsHelper.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe
    @Override
    public void onSubscriberEvent(EventBusMessage event) {
        switch (event.getMessageTag()) {
            // The search location, the centred flag and the gym load are applied only after the
            // camera reaches the picked place; a cancelled animation drops the pick.
            case "key_pick_map_search":
                final MapSearchInfo searchInfo = (MapSearchInfo) event.getMessageBody();
                mapFragment.animateCamera(new LatLng(searchInfo.getLatitude(), searchInfo.getLongitude()), new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        ((ActivityMapViewModule) mViewModule).setSearchLocation(searchInfo.getLatitude(),
                                searchInfo.getLongitude(), searchInfo.getAdcode(),
                                searchInfo.getCity());
                        ((ActivityMapViewModule) mViewModule).setCenterOnLocation(true);
                        ((ActivityMapViewModule) mViewModule).loadGyms();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }
}
