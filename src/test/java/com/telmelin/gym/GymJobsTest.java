/*
 * End-to-end gym flows: the detail and facilities, dialing, the map with its marker card, binding
 * a gym, the store picker by district and city, an empty search, ordering by distance, and paging.
 * Each test starts the backend, logs in, and drives the app through Host by id or visible text. It
 * checks the screen text, the last external Intent or toast, and the store. Some tests move the
 * device through the DeviceLocation system property. tearDown clears that property and resets
 * Host, so a moved location never leaks into the next test.
 */
package com.telmelin.gym;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalbenix.map.DeviceLocation;
import com.telmelin.module.BindingGymActivity;
import com.telmelin.module.CoachPrivateActivity;
import com.telmelin.module.GymDetailActivity;
import com.telmelin.module.MapActivity;
import com.telmelin.module.StoreListActivity;
import com.telmelin.support.Host;
import com.telmelin.utils.BusinessHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Gyms, each from the program's start against the backend: detail and facilities,
 * calling, the map, binding a gym, the store picker, an empty search; and the rules beneath.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GymJobsTest {

    @Before
    public void start() {
        Host.startBackend();
    }

    @After
    public void tearDown() {
        System.clearProperty(DeviceLocation.PROPERTY);
        Host.reset();
    }

    /** The rows of the list with this id, or of the list inside it. */
    static int rows(String id) {
        // Same lookup as in EntryJobsTest: the view itself if it is a RecyclerView, otherwise its
        // first child. Returns the adapter's item count.
        View list = Host.view(id);
        return (list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) ((ViewGroup) list).getChildAt(0))
                .getAdapter().getItemCount();
    }

    /**
     * The view must be a TextView, otherwise the cast fails.
     */
    static String text(String id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    @Test
    public void aGymFromTheHomeTabShowsItsDetailAndFacilities() {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("力行健身(湖滨店)");
        assertTrue(Host.top() instanceof GymDetailActivity);
        assertEquals("力行健身(湖滨店)", text("tv_name"));
        assertEquals("4.0", text("tv_score"));
        String screen = Host.screenText();
        assertTrue(screen.contains("杭州市上城区延安路98号"));
        assertTrue(screen.contains("增肌私教课")); // its course
        assertTrue(screen.contains("阿强")); // its coach

        Host.tap("tv_facilities");
        screen = Host.screenText();
        // Screen text lists a view's id in brackets before its text, so this matches the
        // facility's name with its count on the following line.
        assertTrue(screen.contains("力量器械\n[tv_count] (40)"));
        assertFalse(screen.contains("游泳池")); // another gym's
    }

    @Test
    public void callingAGymAsksOnceForThePermissionThenDials() {
        // The flag is static and survives between tests in the same JVM, so it is reset here to
        // make this test see the first request.
        BusinessHelper.callPermissionRequested = false;
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("力行健身(湖滨店)");
        Host.tap("tv_call");
        // The first tap only asks for the permission; the tap after allow() sends an ACTION_DIAL
        // Intent with the gym's number.
        Host.allow();
        Host.tap("tv_call");
        Intent dial = Host.lastExternal();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880002", dial.getDataString());
    }

    @Test
    public void theMapShowsEveryGymAndAMarkersCardOpensItsDetail() {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("发现");
        Host.tap("iv_map");
        assertTrue(Host.top() instanceof MapActivity);
        // One child in the map area for each gym in the store.
        assertEquals(Backend.store().gyms.size(), ((ViewGroup) Host.view("map_area")).getChildCount());

        Host.tapText("力行健身(运河店)");
        assertEquals("距离查询位置5.8km", text("tv_distance"));
        Host.tap("btn_navi"); // navigation goes to a map app, from the device's position to the gym
        assertEquals(Intent.ACTION_VIEW, Host.lastExternal().getAction());
        assertTrue(Host.lastExternal().getDataString().contains(Uri.encode("力行健身(运河店)")));
        Host.tap("btn_entry");
        assertTrue(Host.top() instanceof GymDetailActivity);
        assertEquals("力行健身(运河店)", text("tv_name"));
    }

    @Test
    public void aUserWithoutAGymSearchesAndBindsOne() {
        Host.login("13900000002");
        Host.launchLauncher();
        Host.tapText("我的");
        Host.tap("content_binding_gym");
        Host.tap("btn_confirm"); // 去绑定
        assertTrue(Host.top() instanceof BindingGymActivity);

        Host.type("ed_search", "不存在的店");
        // Enter runs the search. A term that matches nothing leaves zero rows, and a district name
        // then finds one store.
        Host.enter("ed_search");
        assertEquals(0, rows("recycler_view")); // no match: the list stays empty
        Host.type("ed_search", "滨江");
        Host.enter("ed_search");
        assertEquals(1, rows("recycler_view"));
        assertTrue(Host.screenText().contains("[tv_type] 滨江区")); // the row's type line is its district
        Host.swipe("refresh_layout", 0.5f, 0.1f, 0.5f, 0.9f); // pull to refresh: the reload ends it
        Host.settle(); // 500 ms after the reply
        assertEquals(1, rows("recycler_view"));
        // Translation back at zero shows the pull-to-refresh gesture fully ended after the reload.
        assertEquals(0f, Host.view("recycler_view").getTranslationY(), 0);
        Host.tapText("力行健身(滨江店)");
        Host.tap("btn_confirm"); // 立即绑定
        assertEquals("绑定成功", Host.lastToast());
        // The logged-in user is user 5; binding to the store with id 3 sets that user's gymId.
        assertEquals(3L, Backend.store().users.get(5L).getLongValue("gymId"));
        assertFalse(Host.top() instanceof BindingGymActivity);
    }

    @Test
    public void aUserBoundAlreadyIsRefused() {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.open("/module/binding/gym", Collections.<String, String>emptyMap());
        Host.tapText("力行健身(滨江店)");
        Host.tap("btn_confirm");
        assertEquals("绑定失败", Host.lastToast());
        // User 4 already has gym 1. The bind is refused, gymId stays 1, and the screen stays open.
        assertEquals(1L, Backend.store().users.get(4L).getLongValue("gymId"));
        assertTrue(Host.top() instanceof BindingGymActivity);
    }

    @Test
    public void aStorePickedByDistrictGoesBackToTheCaller() {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.restart(); // a second start finds the regions the first stored, so the home tab caches the stores
        Host.tap("tv_pt");
        assertTrue(Host.top() instanceof CoachPrivateActivity);
        Host.tap("tv_gym_name");
        assertTrue(Host.top() instanceof StoreListActivity);
        Host.tapText("滨江区");
        assertEquals(1, rows("refresh_layout"));
        Host.tapText("力行健身(滨江店)");
        assertTrue(Host.top() instanceof CoachPrivateActivity);
        assertEquals("力行健身(滨江店)", text("tv_gym_name"));
        // Picking a store returns to the calling screen with that store's name and its coach.
        assertTrue(Host.screenText().contains("小美")); // the coach of that gym
    }

    @Test
    public void theStoreListHoldsTheGymsOfTheUsersCity() {
        // Moves the device to another city through the system property that DeviceLocation reads.
        // The picker then starts on that city, whose single store is listed.
        System.setProperty(DeviceLocation.PROPERTY, "29.87,121.55,330203,浙江省,宁波市,海曙区");
        Host.login("13900000001");
        Host.launchLauncher();
        Host.restart(); // a second start finds the regions the first stored, so the home tab caches the stores
        Host.tap("tv_pt");
        Host.tap("tv_gym_name");
        assertEquals(1, rows("refresh_layout")); // 全宁波市
        assertTrue(Host.screenText().contains("力行健身(天一店)"));
    }

    @Test
    public void gymsComeNearestFirst() {
        Host.login("13900000001");
        Host.launchLauncher();
        assertTrue(Host.screenText().contains("[tv_name] 力行健身(湖滨店)"));
        Host.tapText("发现");
        String screen = Host.screenText();
        // Position in the screen text gives the list order, so each store must appear before the
        // next farther one.
        assertTrue(screen.indexOf("湖滨店") < screen.indexOf("运河店") && screen.indexOf("运河店") < screen.indexOf("黄龙店"));

        // Moving the device next to another store and restarting puts that store first on the home
        // tab.
        System.setProperty(DeviceLocation.PROPERTY, "30.27,120.13,330106,浙江省,杭州市,西湖区"); // at 黄龙店
        Host.restart();
        assertTrue(Host.screenText().contains("[tv_name] 力行健身(黄龙店)"));
    }

    @Test
    public void theStoreListShowsTenAtATimeAndFiltersByDistrict() {
        for (long id = 8; id <= 18; id++) { // eleven more stores in 余杭区
            JSONObject gym = (JSONObject) Backend.store().gyms.get(4L).clone();
            gym.put("id", id);
            gym.put("fullName", "力行健身(余杭" + id + "店)");
            Backend.store().gyms.put(id, gym);
        }
        Host.login("13900000001");
        Host.launchLauncher();
        Host.restart(); // a second start finds the regions the first stored, so the home tab caches the stores
        Host.tap("tv_pt");
        Host.tap("tv_gym_name");
        // The first page holds ten of the city's sixteen stores, and the two pulls up load the
        // remaining six.
        assertEquals(10, rows("refresh_layout")); // 全杭州市: the first ten of sixteen
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f);
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f);
        assertEquals(16, rows("refresh_layout"));
        Host.tapText("余杭区");
        // Choosing a district restarts paging at a first page of ten. A district with one store
        // shows just that row.
        assertEquals(10, rows("refresh_layout"));
        Host.tapText("上城区");
        assertEquals(1, rows("refresh_layout"));
    }
}
