/*
 * The map library's map screen part, opened through the route "/library/map" with its options as
 * extras: key_zoom_level (camera zoom), key_init_location (locate once the view is up),
 * key_custom_location_button with key_drawable_location (a location button with that image, whose
 * clicks go to OnMapCustomViewClickCallback first and locate when it does not block them).
 * It keeps the map's state: the camera position, the markers with their positions and objects,
 * and the marker clicked last. Map tiles need AMap's native renderer, so the map area is a plain
 * surface on which each marker is an icon placed by its position around the camera target; a tap
 * on an icon is a marker click and a drag on the surface moves the camera. Fixes come from
 * MapHelper's location source and are handed on with the address they carry.
 */
package com.dalbenix.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.dalbenix.base.R;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/library/map", group = "map")
public class AMapFragment extends Fragment {

    /**
     * startLocation drives onMyLocation and onLocationFail. A tap on a marker icon drives
     * onMarkerClick, after currentMarker has been set.
     */
    public interface OnMapCallback {
        void onMyLocation(double latitude, double longitude, RegeocodeAddress address);

        void onMarkerClick(Marker marker);

        void onLocationFail();
    }

    /**
     * setCamera calls onMove on every camera change. first is true for moves made in code and for
     * the first step of a drag, because dragging is still false then. onMoveFinish follows each
     * move made in code with false, and follows a drag on the finger's lift with true.
     */
    public interface OnMapMoveCallback {
        void onMove(CameraPosition cameraPosition, boolean gestureHappened, boolean first);

        void onMoveFinish(CameraPosition cameraPosition, boolean gestureHappened);
    }

    /**
     * This is consulted only for clicks on the location button.
     */
    public interface OnMapCustomViewClickCallback {
        /** Returns true to block the view's own action. */
        boolean onCustomViewClick(View view);
    }

    private OnMapCallback mapCallback;
    private OnMapMoveCallback moveCallback;
    private OnMapCustomViewClickCallback customViewClickCallback;

    /**
     * Camera moves from animateCamera are posted here, and onDestroyView removes everything still
     * queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is null before onCreateView and after onDestroyView; showMarker does nothing while it
     * is null.
     */
    private FrameLayout mapArea;
    private ImageButton locationButton;
    /** AMap's initial view until the first camera move. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    /**
     * Marker states outlive the view. onCreateView builds a new icon for each one, so markers
     * added without a view appear once one exists.
     */
    private final List<MarkerState> markers = new ArrayList<>();
    private Marker currentMarker;
    /**
     * At most one posted move is pending at a time; cancelAnimation clears both fields together.
     */
    private Runnable pendingAnimation;
    private AMap.CancelableCallback pendingCallback;
    /**
     * These hold the last touch point, so each drag step moves the camera by the distance since
     * the previous event, not since the finger went down.
     */
    private float dragX, dragY;
    /**
     * This stays false until the first ACTION_MOVE after a down. It decides the first flag passed
     * to onMove and whether the finger's lift reports onMoveFinish.
     */
    private boolean dragging;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // gives AMap's BitmapDescriptorFactory the context it reads icons with
            MapsInitializer.initialize(getContext());
        } catch (RemoteException e) {
            // Map setup failing makes the creation of the view fail.
            throw new IllegalStateException(e);
        }
        View root = inflater.inflate(R.layout.fragment_amap, container, false);
        // Missing arguments act as an empty bundle, so every option takes its default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Keeps the target, resets tilt and bearing, and takes the zoom from the arguments. The
        // default truncates the current zoom to an int, so 10 stays 10 but 10.5 would become 10.
        camera = new CameraPosition(camera.target, args.getInt("key_zoom_level", (int) camera.zoom), 0, 0);
        mapArea = root.findViewById(R.id.map_area);
        // Returning true for ACTION_DOWN is what makes the surface receive the moves that follow.
        mapArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onMapTouch(event);
            }
        });
        // placeMarker centres on mapArea's width and height, which are 0 before the first layout,
        // so each layout change places every icon again.
        mapArea.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                placeMarkers();
            }
        });
        locationButton = root.findViewById(R.id.btn_custom_location);
        if (args.getBoolean("key_custom_location_button", false)) {
            locationButton.setVisibility(View.VISIBLE);
            // 0 means no image was given, and the layout's own image is kept.
            if (args.getInt("key_drawable_location", 0) != 0) {
                locationButton.setImageResource(args.getInt("key_drawable_location"));
            }
        }
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locates when no callback is set or when the callback returns false.
                if (customViewClickCallback == null || !customViewClickCallback.onCustomViewClick(v)) {
                    startLocation();
                }
            }
        });
        // showMarker returned early for markers added while there was no view; their icons are
        // built here.
        for (MarkerState state : markers) {
            showMarker(state);
        }
        if (args.getBoolean("key_init_location", false)) {
            startLocation();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A move still posted gets onCancel before the handler queue is cleared.
        cancelAnimation();
        handler.removeCallbacksAndMessages(null);
        pendingAnimation = null;
        pendingCallback = null;
        // The icons go away with the view; the states stay for the next onCreateView.
        for (MarkerState state : markers) {
            state.view = null;
        }
        mapArea = null;
    }

    public void setOnMapCallback(OnMapCallback callback) {
        mapCallback = callback;
    }

    public void setOnMapMoveCallback(OnMapMoveCallback callback) {
        moveCallback = callback;
    }

    public void setOnMapCustomViewClickCallback(OnMapCustomViewClickCallback callback) {
        customViewClickCallback = callback;
    }

    public ImageView getLocationButton() {
        return locationButton;
    }

    /** The marker clicked last, or null when none was or it was cleared. */
    public Marker getCurrentMarker() {
        return currentMarker;
    }

    /** Asks for a fix: onMyLocation with the fix's address, or onLocationFail. */
    public void startLocation() {
        // MapHelper.startLocation passes only the listener on and does not use the context.
        MapHelper.startLocation(getContext(), new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Without a callback, a fix, and even a failure, is dropped.
                if (mapCallback == null) {
                    return;
                }
                // A null location or any error code other than success counts as a failure.
                if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    mapCallback.onLocationFail();
                    return;
                }
                // Null strings from the fix become "", township is always "", and adCode and
                // cityCode pass through unchanged.
                RegeocodeAddress address = new RegeocodeAddress();
                address.setProvince(nullToEmpty(location.getProvince()));
                address.setCity(nullToEmpty(location.getCity()));
                address.setDistrict(nullToEmpty(location.getDistrict()));
                address.setTownship("");
                address.setAdCode(location.getAdCode());
                address.setCityCode(location.getCityCode());
                address.setFormatAddress(nullToEmpty(location.getAddress()));
                mapCallback.onMyLocation(location.getLatitude(), location.getLongitude(), address);
            }
        });
    }

    public Marker addMarker(LatLng position, String title, int iconRes) {
        MarkerState state = new MarkerState();
        // The Marker wraps a dynamic IMarker proxy, so every call on it lands in state.invoke. The
        // keys stored below are the accessor names without their prefix, so "Position" answers
        // getPosition and setPosition.
        state.marker = new Marker((IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(),
                new Class<?>[]{IMarker.class}, state));
        state.values.put("Position", position);
        state.values.put("Title", title);
        state.values.put("Visible", true);
        state.iconRes = iconRes;
        markers.add(state);
        // Drawn at once if a view exists, otherwise by the next onCreateView.
        showMarker(state);
        return state.marker;
    }

    /**
     * Markers handed out earlier still answer their getters, but they are no longer drawn or
     * tracked.
     */
    public void clearMarkers() {
        for (MarkerState state : markers) {
            state.hide();
        }
        markers.clear();
        currentMarker = null;
    }

    public void moveCamera(LatLng target) {
        // A posted animateCamera move is dropped, and its callback gets onCancel.
        cancelAnimation();
        setCamera(target, false);
    }

    /** Centres the camera on target; callback.onFinish follows, or onCancel if another move comes first. */
    public void animateCamera(final LatLng target, final AMap.CancelableCallback callback) {
        // A previous move still posted is cancelled, and its callback gets onCancel.
        cancelAnimation();
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                // The pending fields are cleared first, so a cancelAnimation started from onMove
                // or onFinish does not report onCancel for this move.
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(target, false);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        // There are no frames: the camera jumps in one step on a later turn of the main thread, so
        // a moveCamera made before then cancels this move.
        handler.post(pendingAnimation);
    }

    private void cancelAnimation() {
        // onCancel is sent only while a move is still posted.
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
            if (pendingCallback != null) {
                pendingCallback.onCancel();
            }
        }
        pendingCallback = null;
    }

    private void setCamera(LatLng target, boolean gesture) {
        // Zoom is kept and tilt and bearing reset, and every icon is placed again around the new
        // target.
        camera = new CameraPosition(target, camera.zoom, 0, 0);
        placeMarkers();
        if (moveCallback != null) {
            moveCallback.onMove(camera, gesture, !gesture || !dragging);
            if (!gesture) {
                moveCallback.onMoveFinish(camera, false);
            }
        }
    }

    private boolean onMapTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragX = event.getX();
                dragY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                double scale = pixelsPerDegree();
                // Dragging right moves the camera west so the map follows the finger. At zoom 10
                // and density 2 the scale is 256·1024·2/360 ≈ 1456.4 px per degree, so 100 px to
                // the right lowers the longitude by about 0.0687°.
                double lng = camera.target.longitude - (event.getX() - dragX) / scale;
                // The vertical step is added in Mercator space and converted back, since pixels
                // are linear in projected latitude, not in latitude.
                double lat = latitude(mercator(camera.target.latitude) + (event.getY() - dragY) / scale);
                dragX = event.getX();
                dragY = event.getY();
                cancelAnimation();
                setCamera(new LatLng(lat, lng), true);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap with no move reports no onMoveFinish.
                if (dragging && moveCallback != null) {
                    moveCallback.onMoveFinish(camera, true);
                }
                dragging = false;
                return true;
            default:
                // Other actions, such as extra pointers, are not handled.
                return false;
        }
    }

    private void showMarker(final MarkerState state) {
        if (mapArea == null) {
            return;
        }
        state.view = new ImageView(getContext());
        // An icon stored by setIcon wins over the resource given to addMarker.
        BitmapDescriptor icon = (BitmapDescriptor) state.values.get("Icon");
        if (icon != null) {
            state.view.setImageBitmap(icon.getBitmap());
        } else {
            state.view.setImageResource(state.iconRes);
        }
        // getTitle goes through the proxy to the "Title" value.
        state.view.setContentDescription(state.marker.getTitle());
        state.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the callback, so getCurrentMarker returns this marker inside
                // onMarkerClick.
                currentMarker = state.marker;
                if (mapCallback != null) {
                    mapCallback.onMarkerClick(state.marker);
                }
            }
        });
        // Placement uses setX and setY, so the layout params only size the icon.
        mapArea.addView(state.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeMarker(state);
    }

    private void placeMarkers() {
        for (MarkerState state : markers) {
            placeMarker(state);
        }
    }

    /** Web Mercator around the camera target; the icon's bottom centre sits on the position. */
    private void placeMarker(MarkerState state) {
        // A marker whose icon is not shown is skipped.
        ImageView view = state.view;
        if (view == null) {
            return;
        }
        LatLng position = (LatLng) state.values.get("Position");
        double scale = pixelsPerDegree();
        // At a scale of 1456.4 px per degree, a marker 0.01° east of the target sits about 14.6 px
        // right of centre. A marker to the north has a larger Mercator value and so gets a
        // negative y, above the centre.
        float x = (float) ((position.longitude - camera.target.longitude) * scale);
        float y = (float) ((mercator(camera.target.latitude) - mercator(position.latitude)) * scale);
        // Without a drawable the offsets are 0, and the icon's top-left corner sits on the
        // position.
        int width = view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicWidth();
        int height = view.getDrawable() == null ? 0 : view.getDrawable().getIntrinsicHeight();
        view.setX(mapArea.getWidth() / 2f + x - width / 2f);
        view.setY(mapArea.getHeight() / 2f + y - height);
        // Only Boolean.TRUE shows the icon; setVisible(false) or any other value makes it GONE.
        view.setVisibility(Boolean.TRUE.equals(state.values.get("Visible")) ? View.VISIBLE : View.GONE);
    }

    private double pixelsPerDegree() {
        // A 256-px world at zoom 0 doubles with each zoom level, is scaled by display density and
        // spread over 360° of longitude. At zoom 0 and density 1 that is about 0.711 px per
        // degree.
        return 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density / 360;
    }

    private static double mercator(double latitude) {
        // Gives projected latitude in degrees: 0 maps to 0 and 45° maps to about 50.50.
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }

    private static double latitude(double mercator) {
        // The inverse of mercator: 50.50 maps back to about 45°.
        return Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(mercator))) - Math.PI / 2);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A marker's state behind AMap's Marker: what is set is read back (position, object, title,
     * icon, visibility...); setPosition, setIcon and setVisible redraw its icon and remove takes
     * it off the map.
     */
    private final class MarkerState implements InvocationHandler {
        /**
         * Keyed by accessor name without its prefix: setPosition stores "Position", and
         * getPosition or isVisible read "Position" or "Visible".
         */
        final Map<String, Object> values = new HashMap<>();
        Marker marker;
        /**
         * Null while the marker is not drawn.
         */
        ImageView view;
        /**
         * Used as the image while no "Icon" value is set.
         */
        int iconRes;

        void hide() {
            // Nulling the view afterwards makes placeMarker skip this marker.
            if (view != null && mapArea != null) {
                mapArea.removeView(view);
            }
            view = null;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            switch (name) {
                case "equals":
                case "equalsRemote":
                    // Equality and hashing go by the proxy's identity.
                    return proxy == args[0];
                case "hashCode":
                case "hashCodeRemote":
                    return System.identityHashCode(proxy);
                case "toString":
                case "getId":
                    return "Marker" + System.identityHashCode(proxy);
                case "remove":
                case "destroy":
                    // Removal hides the icon, drops the marker from the list and clears
                    // currentMarker if it was this marker. It then marks "Removed" so isRemoved
                    // answers true, and returns TRUE for the variants that return boolean.
                    hide();
                    markers.remove(this);
                    if (currentMarker == marker) {
                        currentMarker = null;
                    }
                    values.put("Removed", true);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                case "setIcon":
                    // The bitmap is drawn at once when shown. The call then falls through to the
                    // generic setter, which stores "Icon" so later redraws use it.
                    if (view != null && args[0] != null) {
                        view.setImageBitmap(((BitmapDescriptor) args[0]).getBitmap());
                    }
                    break;
                default:
                    break;
            }
            // Any one-argument setter stores its value and places the icon again, so setPosition
            // moves it and setVisible(false) hides it.
            if (name.startsWith("set") && args != null && args.length == 1) {
                values.put(name.substring(3), args[0]);
                placeMarker(this);
                return null;
            }
            Object value = null;
            if (name.startsWith("get")) {
                value = values.get(name.substring(3));
            } else if (name.startsWith("is")) {
                value = values.get(name.substring(2));
            }
            // A proxy that returns null for a primitive return type throws NullPointerException,
            // so unset boolean, float and int values answer false and 0.
            if (value == null && method.getReturnType() == boolean.class) {
                value = Boolean.FALSE;
            } else if (value == null && method.getReturnType() == float.class) {
                value = 0f;
            } else if (value == null && method.getReturnType() == int.class) {
                value = 0;
            }
            return value;
        }
    }
}
