/*
 * End-to-end course flows for one coach: listing, publishing, editing, the detail page leading to
 * buying, a failed load, and the form's validation. setUp starts the backend, logs in, launches
 * the app, and restarts it once so the stores are cached before any test taps. Shared helpers rows
 * and text come from GymJobsTest. Each flow asserts both what the screen shows and what
 * Backend.store().courses holds. submitEnabled waits before reading the button, because the form
 * validates after a delay.
 */
package com.telmelin.gym;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telmelin.module.ClassDetailActivity;
import com.telmelin.module.ClassInfoActivity;
import com.telmelin.module.ClassListActivity;
import com.telmelin.module.ClassPrivateOrderActivity;
import com.telmelin.module.MainActivity;
import com.telmelin.module.SubmitActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import backend.Backend;

import static com.telmelin.gym.GymJobsTest.rows;
import static com.telmelin.gym.GymJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Courses, each from the program's start against the backend, as the coach 13800000001
 * (王强, courses 1 and 2, at 力行健身 黄龙店 and 湖滨店): the list, publishing, editing, the detail
 * and on to buying; and the form's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
public class CourseJobsTest {

    /**
     * Base URL of the started backend, used to build the poster URL seeded in the edit test.
     */
    private String backendUrl;

    @Before
    public void start() {
        backendUrl = Host.startBackend();
        Host.login("13800000001");
        Host.launchLauncher();
        Host.restart(); // a second start finds the regions the first stored, so the home tab caches the stores
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Opens the coach's course list from the Mine tab and fails right away if another screen came
     * up.
     */
    private static void openMyCourses() {
        Host.tapText("我的");
        Host.tap("content_class");
        assertTrue(Host.top() instanceof ClassListActivity);
    }

    private static boolean submitEnabled() {
        Host.waitFor(1); // the form checks itself half a second after each change
        return Host.view("btn_submit").isEnabled();
    }

    @Test
    public void aCoachListsTheirCourses() {
        openMyCourses();
        // Two rows: only the logged-in coach's courses, though the store holds four.
        assertEquals(2, rows("refresh_layout"));
        String screen = Host.screenText();
        assertTrue(screen.contains("增肌私教课") && screen.contains("体态塑形课"));
        assertFalse(screen.contains("减脂瑜伽课")); // 李美's
    }

    @Test
    public void aCoachPublishesACourse() throws Exception {
        openMyCourses();
        Host.tap("btn_new_class");
        Host.type("ed_name", "燃脂私教课");
        Host.type("ed_subtitle", "八节一期");
        Host.tap("tv_type_string");
        // Host.wheel picks the value in the picker wheel, and btnSubmit confirms that picker.
        Host.wheel("正式课");
        Host.tap("btnSubmit");
        Host.type("ed_capacity", "8");
        Host.tapText("1V2");
        // ed_contact and ed_address hold the 1V1 and 1V2 prices: they are stored below as v1Price
        // and v2Price.
        Host.type("ed_contact", "320");
        Host.type("ed_address", "240");
        Host.type("ed_intro", "高强度间歇训练");
        Host.type("ed_suitable", "想减脂的学员");
        Host.type("ed_price", "60");
        Host.type("ed_advice", "课前热身十分钟");
        Host.tap("tv_store_string"); // the coach's own stores
        Host.tapText("力行健身(黄龙店)");
        Host.tap("toolbar_right");
        assertTrue(Host.screenText(), Host.screenText().contains("力行健身(黄龙店)"));
        Host.tap("tv_start_string");
        Host.tap("btnSubmit"); // today
        Host.tap("tv_end_string");
        Host.wheel("2099");
        Host.tap("btnSubmit");

        File photo = File.createTempFile("poster", ".png");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        Host.tapText("图片"); // the poster slot
        Host.allow();
        Host.tapText("图片"); // the poster slot
        Host.tapText("从手机相册选取");
        Host.pick(photo);

        assertTrue(submitEnabled());
        Host.tap("btn_submit");

        assertTrue(Host.top() instanceof SubmitActivity);
        assertEquals("发布成功", text("tv_result"));
        // The new course follows the four seeded ones, so it is stored as id 5. ed_capacity
        // becomes minPurchaseTimes, and the one picked store becomes gyms "1".
        JSONObject course = Backend.store().courses.get(5L);
        assertEquals("燃脂私教课", course.getString("title"));
        assertEquals("320", course.getString("v1Price"));
        assertEquals("240", course.getString("v2Price"));
        assertEquals(8, course.getIntValue("minPurchaseTimes"));
        assertEquals("1", course.getString("gyms"));
        assertTrue(course.getString("poster").startsWith("http"));
        assertTrue(course.getString("endDate").startsWith("2099-"));

        // Back from the result screen lands on the main screen, and the reopened list now shows
        // three courses.
        Host.back();
        assertTrue(Host.top() instanceof MainActivity);
        openMyCourses();
        assertEquals(3, rows("refresh_layout"));
        assertTrue(Host.screenText().contains("燃脂私教课"));
    }

    @Test
    public void aCoachEditsACourseFromTheList() {
        String poster = backendUrl + "/upload/poster-1.png";
        // The poster is put in the store before the form loads, so the edit can be checked to keep
        // it when no new image is picked.
        Backend.store().courses.get(1L).put("poster", poster);
        openMyCourses();
        Host.tapText("增肌私教课");
        assertTrue(Host.top() instanceof ClassDetailActivity);
        Host.tap("toolbar_right"); // 编辑
        assertTrue(Host.top() instanceof ClassInfoActivity);
        assertEquals("增肌私教课", text("ed_name"));
        assertEquals("300", text("ed_contact"));

        Host.type("ed_name", "增肌进阶课");
        Host.type("ed_contact", "350");
        assertTrue(submitEnabled());
        Host.tap("btn_submit");
        assertTrue(Host.top() instanceof SubmitActivity);
        JSONObject course = Backend.store().courses.get(1L);
        assertEquals("增肌进阶课", course.getString("title"));
        assertEquals("350", course.getString("v1Price"));
        assertEquals("1,2", course.getString("gyms"));
        assertEquals(poster, course.getString("poster")); // no new image picked: the poster stays
        // Still four courses: saving an edit updates course 1 and does not create a new one.
        assertEquals(4, Backend.store().courses.size());
    }

    @Test
    public void aCourseFromTheHomeTabShowsItsDetailAndLeadsToBuying() {
        Host.tapText("增肌私教课");
        assertTrue(Host.top() instanceof ClassDetailActivity);
        assertEquals("增肌私教课", text("tv_name"));
        assertEquals("¥300/节", text("tv_price")); // 1V1 before 1V2
        assertEquals("4件起售", text("tv_rule"));
        String screen = Host.screenText();
        assertTrue(screen.contains("力行健身(黄龙店)") && screen.contains("力行健身(湖滨店)"));
        assertTrue(screen.contains("练了一个月明显有效果")); // a comment
        Host.tap("btn_buy");
        assertTrue(Host.top() instanceof ClassPrivateOrderActivity);
    }

    @Test
    public void aCourseThatFailsToLoadOffersNoContactAndNoBuying() {
        // No course has id 999, so the detail fails to load. The contact tap then shows a toast,
        // and the buy tap stays on this screen.
        Host.open("/module/class/detail", Collections.singletonMap("key_course_id", "999L"));
        assertTrue(Host.top() instanceof ClassDetailActivity);
        Host.tap("tv_contact");
        assertEquals("暂无联系方式", Host.lastToast());
        Host.tap("btn_buy");
        assertTrue(Host.top() instanceof ClassDetailActivity);
    }

    @Test
    public void theFormRefusesMissingFieldsAndAnEndBeforeTheStart() {
        openMyCourses();
        Host.tap("btn_new_class");
        assertFalse(submitEnabled()); // no type yet
        Host.tap("tv_type_string");
        Host.wheel("体验课");
        Host.tap("btnSubmit");
        assertEquals("1", text("ed_capacity")); // a trial is one session, one seat
        assertFalse(Host.view("ed_capacity").isEnabled());
        // Leaves the new-course form so the existing course can be opened from the list.
        Host.back();

        Host.tapText("增肌私教课");
        Host.tap("toolbar_right");
        assertTrue(submitEnabled()); // the course as it was posted passes
        Host.type("ed_price", "");
        assertFalse(submitEnabled()); // a regular course needs its training count
        Host.type("ed_price", "60");
        Host.type("ed_contact", "");
        assertFalse(submitEnabled()); // 1V1 is on, its price is missing
        Host.type("ed_contact", "300");

        Host.tap("tv_end_string");
        // Picks an end year before the course's start. The button stays enabled, so the check runs
        // on tap: it shows a toast, stays on the form, and leaves the stored end date unchanged.
        Host.wheel("2024");
        Host.tap("btnSubmit");
        Host.tap("btn_submit");
        assertEquals("结束时间不能早于开始时间", Host.lastToast());
        assertTrue(Host.top() instanceof ClassInfoActivity);
        assertEquals("2030-12-31", Backend.store().courses.get(1L).getString("endDate"));
    }
}
