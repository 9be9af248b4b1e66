/*
 * Tests AMapFragment inside a bare FragmentActivity, added with a zoom level of 13 and the custom
 * location button turned on. Every map callback appends one line of text to a shared log. The
 * tests compare that log to check which callbacks fired and in what order. They cover marker taps
 * and clearing, a camera move cut short by a newer one, and locating through the DeviceLocation
 * system property, including the case where it fails.
 */
package com.dalbenix.map;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.dalbenix.base.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AMapFragmentTest {
    /**
     * Each test gets a fresh instance, so the log starts empty. The markers, location and move
     * callbacks all write into this one list.
     */
    private final List<String> calls = new ArrayList<>();
    private AMapFragment map;

    @Before
    public void setUp() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        map = new AMapFragment();
        Bundle args = new Bundle();
        args.putInt("key_zoom_level", 13);
        // With this flag set, the fragment shows its own location button, which the location test
        // expects to be VISIBLE.
        args.putBoolean("key_custom_location_button", true);
        map.setArguments(args);
        map.setOnMapCallback(new AMapFragment.OnMapCallback() {
            @Override
            public void onMyLocation(double latitude, double longitude, RegeocodeAddress address) {
                // Formats the fix as latitude,longitude, then the adcode and city. For example,
                // the property "31.23,121.47,310101,上海市,…" yields "location 31.23,121.47 310101
                // 上海市".
                calls.add("location " + latitude + "," + longitude + " " + address.getAdCode() + " " + address.getCity());
            }

            @Override
            public void onMarkerClick(Marker marker) {
                calls.add("click " + marker.getObject());
            }

            @Override
            public void onLocationFail() {
                calls.add("fail");
            }
        });
        map.setOnMapMoveCallback(new AMapFragment.OnMapMoveCallback() {
            @Override
            public void onMove(CameraPosition position, boolean gesture, boolean first) {
                // Only the target latitude is logged, which is enough to tell the two camera
                // targets (30.1 and 30.2) apart.
                calls.add("move " + position.target.latitude);
            }

            @Override
            public void onMoveFinish(CameraPosition position, boolean gesture) {
                calls.add("moved " + position.target.latitude);
            }
        });
        // commitNow adds the fragment synchronously, so getView() already returns its view when a
        // test body starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map, "map").commitNow();
    }

    @After
    public void tearDown() {
        // The property is process-wide; clearing it keeps a location set by one test from reaching
        // the next.
        System.clearProperty(DeviceLocation.PROPERTY);
    }

    @Test
    public void tappingAMarkerHandsItWithItsObjectToTheCallbackAndMakesItCurrent() {
        // The title doubles as the marker view's content description, which is how the test finds
        // the second marker to tap.
        map.addMarker(new LatLng(30.28, 120.21), "gym A", R.drawable.map_gym).setObject("A");
        Marker b = map.addMarker(new LatLng(30.29, 120.22), "gym B", R.drawable.map_gym);
        b.setObject("B");

        ArrayList<View> found = new ArrayList<>();
        // Finds the marker view by content description rather than by id, the way accessibility
        // would.
        map.getView().findViewsWithText(found, "gym B", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();

        assertEquals("[click B]", calls.toString());
        // The tapped marker becomes the current one, and the same Marker object is handed to
        // onMarkerClick with its object "B".
        assertSame(b, map.getCurrentMarker());
        assertEquals(30.29, map.getCurrentMarker().getPosition().latitude, 0);

        // Clearing removes every marker view from map_area and also drops the current marker.
        map.clearMarkers();
        assertNull(map.getCurrentMarker());
        assertEquals(0, ((ViewGroup) map.getView().findViewById(R.id.map_area)).getChildCount());
    }

    @Test
    public void aNewCameraMoveCancelsAnAnimationStillUnderWay() {
        final List<String> animations = new ArrayList<>();
        map.animateCamera(new LatLng(30.1, 120.1), callback("first", animations));
        // The second move starts before the main looper runs. The first animation is therefore
        // still pending and gets cancelled rather than finishing.
        map.animateCamera(new LatLng(30.2, 120.2), callback("second", animations));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[first cancelled, second finished]", animations.toString());
        // The first target never reaches the move callbacks; only 30.2 is reported, once as moving
        // and once as finished.
        assertEquals("[move 30.2, moved 30.2]", calls.toString());
    }

    @Test
    public void theLocationButtonLocatesUnlessItsCallbackBlocksIt() {
        System.setProperty(DeviceLocation.PROPERTY, "31.23,121.47,310101,上海市,上海市,黄浦区");
        // A one-element array lets the anonymous callback read a value that the test flips between
        // clicks.
        final boolean[] block = {true};
        map.setOnMapCustomViewClickCallback(new AMapFragment.OnMapCustomViewClickCallback() {
            @Override
            public boolean onCustomViewClick(View view) {
                calls.add("button");
                // True makes the fragment skip locating, so only "button" is logged. False lets
                // the location run and its result arrive.
                return block[0];
            }
        });
        View button = map.getLocationButton();
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[button]", calls.toString());

        block[0] = false;
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[button, button, location 31.23,121.47 310101 上海市]", calls.toString());

        // "none" is a property value with no coordinates; startLocation then ends in
        // onLocationFail, which is logged last.
        System.setProperty(DeviceLocation.PROPERTY, "none");
        map.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail", calls.get(calls.size() - 1));
    }

    /**
     * Builds a camera callback that logs its name with "finished" or "cancelled" into the given
     * list.
     */
    private static AMap.CancelableCallback callback(final String name, final List<String> log) {
        return new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                log.add(name + " finished");
            }

            @Override
            public void onCancel() {
                log.add(name + " cancelled");
            }
        };
    }
}
