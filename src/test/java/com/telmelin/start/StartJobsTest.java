/*
 * Covers the program's start and its main tabs through Host against the backend: where a launch
 * lands with and without a login, what the home, find and mine tabs load, an update offer, an
 * opened push and the in-development screen. Each test starts the program itself, since some need
 * the backend without a login or with the store changed first; startLoggedIn is the common start.
 * Teardown clears the device-location system property as well as Host, so a location set by one
 * test does not reach the next.
 */
package com.telmelin.start;

import android.content.Intent;
import android.os.Environment;

import com.dalbenix.map.DeviceLocation;
import com.telmelin.module.InDevelopmentActivity;
import com.telmelin.module.LoginActivity;
import com.telmelin.module.MainActivity;
import com.telmelin.module.RegisterActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The jobs of the program's start and main tabs, each from the launcher against the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
public class StartJobsTest {

    @After
    public void tearDown() {
        // Clears the location that the home test sets, so later tests do not inherit it.
        System.clearProperty(DeviceLocation.PROPERTY);
        Host.reset();
    }

    private static void startLoggedIn() {
        Host.startBackend();
        // Logs in before the launch, so the launcher opens the main tabs rather than the register
        // screen.
        Host.login("13800000001");
        Host.launchLauncher();
    }

    @Test
    public void loggedOutStartShowsRegisterScreen() {
        Host.startBackend();
        Host.launchLauncher();
        // Without a login the launch lands on the register screen; the screen text is the failure
        // message.
        assertTrue(Host.screenText(), Host.top() instanceof RegisterActivity);
    }

    @Test
    public void homeListsNearestGymWithItsCoursesAndCoaches() {
        startLoggedIn();
        String home = Host.screenText();
        // screenText shows an id in brackets and then its text, so each check ties a text to the
        // view that shows it.
        assertTrue(home, home.contains("[tv_name] 力行健身(湖滨店)"));
        assertTrue(home, home.contains("[tv_title] 增肌私教课"));
        assertTrue(home, home.contains("[name] 阿强"));
        // elsewhere, another gym is the nearest
        System.setProperty(DeviceLocation.PROPERTY, "39.93,116.45,110105,北京市,北京市,朝阳区");
        Host.relaunch();
        home = Host.screenText();
        assertTrue(home, home.contains("[tv_name] 力行健身(三里屯店)"));
        assertFalse(home, home.contains("增肌私教课"));
    }

    @Test
    public void tabsSwitch() {
        startLoggedIn();
        Host.tap("tv_all_gym"); // 全部门店 opens 发现, which loads its gyms
        String all = Host.screenText();
        assertTrue(all, all.contains("[tv_map] 地图") && all.contains("力行健身(黄龙店)"));
        Host.tapText("首页");
        Host.tapText("发现");
        assertTrue(Host.screenText(), Host.screenText().contains("[tv_map] 地图"));
        Host.tapText("我的");
        assertTrue(Host.screenText(), Host.screenText().contains("[tv_nick_name] 阿强"));
        Host.tapText("首页");
        assertTrue(Host.screenText(), Host.screenText().contains("[tv_gym] 附近门店"));
    }

    @Test
    public void findSearchListsMatchingGymsOrNone() {
        startLoggedIn();
        Host.tapText("发现");
        // A one-character search lists only the gyms whose names contain it; a search with no
        // match leaves no tv_name on screen.
        Host.type("ed_search", "滨");
        Host.enter("ed_search");
        String found = Host.screenText();
        assertTrue(found, found.contains("力行健身(湖滨店)") && found.contains("力行健身(滨江店)"));
        assertFalse(found, found.contains("力行健身(黄龙店)"));
        Host.type("ed_search", "游泳馆");
        Host.enter("ed_search");
        assertFalse(Host.screenText(), Host.screenText().contains("[tv_name]"));

        Host.tapText("首页"); // the home tab's search leads to 发现 with the matches
        Host.type("ed_search", "滨");
        Host.enter("ed_search");
        found = Host.screenText();
        assertTrue(found, found.contains("[tv_map] 地图") && found.contains("力行健身(滨江店)"));
        assertFalse(found, found.contains("力行健身(黄龙店)"));
        Backend.stop(); // a pull to refresh whose reload fails still ends
        Host.swipe("refresh_layout", 0.5f, 0.1f, 0.5f, 0.9f);
        Host.settle(); // the finish comes 200 ms after the failure
        // A translation of 0 means the refresh has ended and the list is back in place.
        assertEquals(0f, Host.view("recycler_view").getTranslationY(), 0);
    }

    @Test
    public void mineTabShowsUserFromServerAfterRestart() {
        Host.startBackend();
        Host.login("13800000001");
        // The nickname changes only in the store, so the mine tab can show it only by asking the
        // server after the restart.
        Backend.store().users.get(1L).put("nickname", "强哥");
        Host.restart(); // the saved login holds in the program started anew
        Host.tapText("我的");
        assertTrue(Host.screenText(), Host.screenText().contains("[tv_nick_name] 强哥"));
    }

    @Test
    public void newerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
        Host.startBackend();
        Host.login("13800000001");
        // Makes the upgrade server reachable before the launch, so the launch finds a newer
        // version and shows the update dialog.
        Host.reachUpgradeServer();
        Host.launchLauncher();
        assertTrue(Host.screenText(), Host.screenText().contains("新版本升级"));
        assertTrue(Host.screenText(), Host.screenText().contains("1. 新增私教课程预约"));
        Host.tap("btn_update");
        Host.settle();
        // The install intent is the last one sent out of the program; it views the downloaded file
        // as an Android package.
        Intent install = Host.lastExternal();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "download/com.telmelin.apk");
        // The downloaded file holds exactly the bytes the backend serves.
        assertEquals("placeholder APK bytes of the backend stand-in", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void openedPushOpensLoginOnlyWhenLoggedOut() {
        Host.startBackend();
        Host.launchLauncher();
        // The push payload nests an id as a JSON string under data. When logged out, opening it
        // leads to login; when logged in, the main tabs stay on top.
        Host.openPush("{\"data\":\"{\\\"id\\\":1}\"}");
        assertTrue(Host.screenText(), Host.top() instanceof LoginActivity);

        Host.login("13800000001");
        Host.relaunch();
        Host.openPush("{\"data\":\"{\\\"id\\\":1}\"}");
        assertTrue(Host.screenText(), Host.top() instanceof MainActivity);
    }

    @Test
    public void inDevelopmentPageOpensFromItsRows() {
        startLoggedIn();
        // The home tab's train row and the mine tab's course row open the same in-development
        // screen.
        Host.tap("tv_train");
        assertTrue(Host.top() instanceof InDevelopmentActivity);
        assertTrue(Host.screenText(), Host.screenText().contains("功能开发中，敬请期待"));
        Host.back();
        assertTrue(Host.top() instanceof MainActivity); // the route's screen closes back to the tabs
        Host.tapText("我的");
        Host.tap("content_course");
        assertTrue(Host.top() instanceof InDevelopmentActivity);
    }
}
