/*
 * Follows the private-coach flows from program start against the fake backend. They cover the
 * coach list of a gym with search and filters, a coach's detail, ordering a course through to a
 * failed WeChat payment, the ordered courses seen by buyer and coach, and rating a coach. Each
 * test starts the backend and logs in, then taps through screens by id name or visible text. texts
 * reads back what the screen shows, and the backend store is read directly to check what was
 * saved.
 */
package com.telmelin.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telmelin.module.CertificateActivity;
import com.telmelin.module.CoachCommentActivity;
import com.telmelin.module.CoachOrderDetailActivity;
import com.telmelin.module.ImageActivity;
import com.telmelin.module.SubmitActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Private coaches: the list of a gym's coaches, a coach's detail, ordering a private
 * course, the courses ordered and rating a coach, each from the program's start against the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
public class CoachJobsTest {
    @Before
    public void start() {
        // Each test starts from a fresh backend, and tearDown resets Host after it.
        Host.startBackend();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /** The texts of the shown views with this id, in screen order. */
    public static List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        collect(Host.window(), Host.view(id).getId(), out);
        return out;
    }

    /**
     * Depth-first and pre-order, so the texts come out in layout order. A view that is not VISIBLE
     * is skipped with all its children, and only TextViews (EditText included) contribute text.
     */
    private static void collect(View view, int id, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** A person's wait after typing: the screen's 500 ms text hand-over comes due. */
    static void pause() throws InterruptedException {
        // 700 ms is 200 ms past the screen's 500 ms delay. Host.settle then runs what became due,
        // so totals and toasts are up to date.
        Thread.sleep(700);
        Host.settle();
    }

    /** A paid private course of coach 1 bought by user 4, as the payment notice leaves it. */
    static JSONObject paidCourse() {
        // Lesson count 4 with 1 used, so the ordered-course list shows 3 lessons left. The order
        // is stored under id 1, where the list finds it.
        JSONObject order = new JSONObject();
        order.put("id", 1L);
        order.put("userId", 4L);
        order.put("bizOrderType", 2);
        order.put("productName", "增肌私教课");
        order.put("content", "{}");
        order.put("orderAmount", "1200.00");
        order.put("payStatus", Store.PAID);
        order.put("createdAt", System.currentTimeMillis());
        order.put("courseId", 1L);
        order.put("gymId", 1L);
        order.put("program", "1v1");
        order.put("price", "300");
        order.put("times", 4);
        order.put("usedTimes", 1);
        // Written straight into the backend store, so the test does not depend on a payment notice
        // arriving.
        Backend.store().orders.put(1L, order);
        return order;
    }

    @Test
    public void aGymsCoachesAreListedFilteredAndFollowTheGymChosen() {
        // The buyer account. 13800000001 is the coach's account, whose number the buyer's order
        // screen shows.
        Host.login("13900000001");
        Host.launchLauncher();
        Host.restart(); // a second start finds the regions the first stored, so the home tab caches the stores
        Host.tap("tv_pt");
        assertEquals("力行健身(湖滨店)", texts("tv_gym_name").get(0));
        assertEquals(Arrays.asList("阿强"), texts("tv_nick_name"));

        Host.tap("tv_gym_name");
        Host.tapText("力行健身(黄龙店)");
        // Picking the other store reloads the list, which now holds both coaches.
        assertEquals(Arrays.asList("阿强", "小美"), texts("tv_nick_name"));

        Host.tap("toolbar_right");
        Host.type("ed_search", "小美");
        Host.enter("ed_search");
        assertEquals(Arrays.asList("小美"), texts("tv_nick_name"));
        // An empty search, confirmed with enter, lifts the name filter and brings the full list
        // back.
        Host.type("ed_search", "");
        Host.enter("ed_search");
        assertEquals(Arrays.asList("阿强", "小美"), texts("tv_nick_name"));

        Host.tap("tv_select");
        Host.tapText("女");
        Host.tapText("减脂");
        Host.tap("btn_confirm");
        assertEquals(Arrays.asList("小美"), texts("tv_nick_name"));
        Host.tap("tv_select");
        // The earlier choices 女 and 减脂 carry over. Tapping 女 again drops it, 5年以上 is added, and
        // only 阿强 remains.
        Host.tapText("女"); // chosen before: a second tap leaves the sex open
        Host.tapText("减脂");
        Host.tapText("5年以上");
        Host.tap("btn_confirm");
        assertEquals(Arrays.asList("阿强"), texts("tv_nick_name"));
        Host.tap("tv_select");
        Host.tap("btn_reset"); // clears the choices, not only their highlights
        Host.tap("btn_confirm");
        assertEquals(Arrays.asList("阿强", "小美"), texts("tv_nick_name"));
    }

    @Test
    public void aCoachsDetailShowsGymsTagsClassesCommentsAndCertificates() {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tap("tv_pt");
        // The first coach in the list opens that coach's detail screen.
        Host.tapItem("refresh_layout", 0);
        String screen = Host.screenText();
        // The count in the heading must match the two certificates the certificate list holds.
        assertEquals("专业证书(2)", texts("tv_certificate").get(0));
        for (String shown : new String[]{"力行健身(黄龙店)", "力行健身(湖滨店)", "专业 1", "效果明显 1", "增肌私教课", "体态塑形课", "练了一个月明显有效果"}) {
            assertTrue(shown, screen.contains(shown));
        }

        Host.tap("tv_certificate");
        assertTrue(Host.top() instanceof CertificateActivity);
        // The list is the first child of refresh_layout, and its adapter count is the number of
        // certificates.
        assertEquals(2, ((RecyclerView) ((ViewGroup) Host.view("refresh_layout")).getChildAt(0)).getAdapter().getItemCount());
        // Tapping a certificate opens it full size in ImageActivity.
        Host.tapItem("refresh_layout", 1);
        assertTrue(Host.top() instanceof ImageActivity);
    }

    @Test
    public void aPrivateCourseIsOrderedAndStaysUnpaid() throws InterruptedException {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.restart(); // a second start finds the regions the first stored, so the home tab caches the stores
        Host.tap("tv_pt");
        Host.tapItem("refresh_layout", 0);
        Host.tapText("购买");
        assertEquals("4", texts("ed_count").get(0)); // the course's least count
        Host.tap("btn_buy");
        // Buying before choosing a store is refused with a toast.
        assertEquals("请先选择上课场地", Host.lastToast());

        Host.tap("tv_store_string");
        Host.tapText("力行健身(湖滨店)");
        Host.tapText("1V2");
        // One tap raises the count from 4 to 5. With 1V2 chosen, the total shows ¥1100 for five
        // lessons.
        Host.tap("iv_add");
        pause();
        assertEquals("总计 ¥1100", texts("tv_total_amount").get(0));
        Host.tap("btn_buy");
        Host.tap("tv_wechat");
        Host.tap("btn_pay");
        // With no WeChat app, payment fails, but the order is already saved. Its fields show the
        // 1v2 program, 5 lessons, the chosen store as gym 2, 1100.00, and an unpaid status.
        assertEquals("微信支付失败", Host.lastToast());
        JSONObject order = Backend.store().orders.get(1L);
        assertEquals("1v2", order.getString("program"));
        assertEquals(5, order.getIntValue("times"));
        assertEquals(2L, order.getLongValue("gymId"));
        assertEquals("1100.00", order.getString("orderAmount"));
        assertEquals(Store.UNPAID, order.getIntValue("payStatus"));
    }

    @Test
    public void orderedCoursesAreListedForTheBuyerAndForTheCoachWithTheOtherPartysPhone() {
        paidCourse();
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("我的");
        Host.tap("content_pt");
        assertEquals(Arrays.asList("增肌私教课"), texts("name"));
        // 4 lessons bought minus 1 used leaves 3.
        assertEquals("3节", texts("count").get(0));
        Host.tapItem("refresh_layout", 0);
        // Calling the coach shows the coach's phone number on screen.
        Host.tap("btn_call_coach");
        assertTrue(Host.screenText().contains("13800000001"));

        // Logging in as the coach and relaunching shows the same order under the coach's sales,
        // with the buyer's number.
        Host.login("13800000001");
        Host.relaunch();
        Host.tapText("我的");
        Host.tap("content_sale");
        assertEquals(Arrays.asList("增肌私教课"), texts("name"));
        Host.tapItem("refresh_layout", 0);
        assertEquals("跑步的鱼", texts("tv_coach").get(0));
        Host.tap("btn_call_student");
        assertTrue(Host.screenText().contains("13900000001"));
    }

    @Test
    public void aCoachIsRatedWithTagsAndTextOnceASatisfactionIsChosen() throws InterruptedException {
        paidCourse();
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("我的");
        Host.tap("content_pt");
        Host.tapItem("refresh_layout", 0);
        Host.tap("btn_comment");
        assertTrue(Host.top() instanceof CoachCommentActivity);
        Host.tapText("专业");
        Host.tapText("准时");
        Host.type("ed_comment_content", "动作讲解很细");
        pause();
        // Tags and text alone are not enough; the button stays disabled until a satisfaction is
        // picked.
        assertFalse(Host.view("btn_submit").isEnabled()); // no satisfaction chosen yet
        Host.swipe("ratingBar_score", 0.9f, 0.5f, 0.9f, 0.5f); // the fifth star
        Host.tap("tv_great");
        assertTrue(Host.view("btn_submit").isEnabled());
        Host.tap("btn_submit");
        assertTrue(Host.top() instanceof SubmitActivity);
        assertEquals("评价成功", texts("tv_result").get(0));
        JSONObject comment = Backend.store().courseComments.get(3L);
        // The two chosen tags are stored as their ids, joined with a comma. The satisfaction, the
        // text and coach 1 are stored with them.
        assertEquals("1,3", comment.getString("coachCommentTags"));
        assertEquals(2, comment.getIntValue("coachSatisfaction"));
        assertEquals("动作讲解很细", comment.getString("comment"));
        assertEquals(1L, comment.getLongValue("coachId"));
    }
}
