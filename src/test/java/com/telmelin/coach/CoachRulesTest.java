/*
 * Checks the rules behind the coach list and the course order screen. Filtering by years of
 * practice must count both bounds, the sort orders must reorder the list, and the order screen
 * must enforce a course's minimum or fixed lesson count and offer only the options it has prices
 * for. Each test starts the backend, logs in and launches the program, then opens screens directly
 * by their router paths.
 */
package com.telmelin.coach;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import backend.Backend;

import static com.telmelin.coach.CoachJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the coach list and the course order rest on: years of practice with inclusive bounds,
 * the sort orders, and the count and options a course allows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a tall screen: every row of the lists shows
public class CoachRulesTest {

    /**
     * Runs before each test, so every test starts logged in on a fresh backend.
     */
    @Before
    public void start() {
        Host.startBackend();
        Host.login("13900000001");
        Host.launchLauncher();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /**
     * Opens the filter, taps one option and confirms. Tapping an option already chosen clears it,
     * which the test uses to return to any years.
     */
    private static void criteria(String option) {
        Host.tap("tv_select");
        Host.tapText(option);
        Host.tap("btn_confirm");
    }

    /**
     * Sets the wheel's position directly instead of scrolling it, then confirms with 确定, so the
     * sort is picked by its index.
     */
    private static void sort(int option) {
        Host.tap("tv_order");
        WheelView wheel = find(Host.window());
        wheel.setCurrentItem(option);
        Host.tapText("确定");
    }

    /**
     * Depth-first search for the first WheelView under the given view. It returns null if there is
     * none.
     */
    private static WheelView find(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WheelView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void yearsOfPracticeIncludeTheirBoundsAndTheSortsOrderTheList() {
        // A third coach at gym 1 with exactly 5 years of practice, the shared bound of the 3-5 and
        // 5+ ranges.
        JSONObject coach = new JSONObject();
        coach.put("id", 4L);
        coach.put("userId", 5L);
        coach.put("realName", "赵白");
        coach.put("gender", 1);
        coach.put("entirePeriod", 5);
        coach.put("effects", "5");
        coach.put("gyms", "1");
        Backend.store().coaches.put(4L, coach);
        Host.open("/module/coach/private", Collections.singletonMap("key_gym_id", "1L"));
        assertEquals(Arrays.asList("阿强", "小美", "健身小白"), texts("tv_nick_name")); // 6, 3 and 5 years

        criteria("0-3年");
        assertEquals(Arrays.asList("小美"), texts("tv_nick_name"));
        // A bound counts on both sides: 小美's 3 years falls in 0-3 and 3-5, and the new coach's 5
        // years in 3-5 and 5+.
        criteria("3-5年");
        assertEquals(Arrays.asList("小美", "健身小白"), texts("tv_nick_name"));
        criteria("5年以上");
        assertEquals(Arrays.asList("阿强", "健身小白"), texts("tv_nick_name"));
        criteria("5年以上"); // chosen again: any years
        assertEquals(Arrays.asList("阿强", "小美", "健身小白"), texts("tv_nick_name"));

        sort(3); // longest practice first
        assertEquals(Arrays.asList("阿强", "健身小白", "小美"), texts("tv_nick_name"));
        sort(2); // lowest price first: none, 200, 260
        assertEquals(Arrays.asList("健身小白", "小美", "阿强"), texts("tv_nick_name"));
    }

    @Test
    public void aCourseSoldFromACountRefusesLessAndAFixedCountCannotChange() throws InterruptedException {
        // Course 1 is sold from 4 lessons. Cutting below 4 brings up the toast and disables the
        // buy button.
        Host.open("/module/class/order", Collections.singletonMap("key_course_id", "1L"));
        Host.tap("iv_cut");
        CoachJobsTest.pause();
        assertEquals("该课程4件起售，请选择大于等于4件购买", Host.lastToast());
        assertFalse(Host.view("btn_buy").isEnabled());
        Host.back();

        // Course 3 has a fixed count of 10, so the count field and both stepper buttons are
        // disabled.
        Host.open("/module/class/order", Collections.singletonMap("key_course_id", "3L"));
        assertEquals("10", texts("ed_count").get(0)); // sold as ten lessons, no more, no less
        assertFalse(Host.view("ed_count").isEnabled());
        assertFalse(Host.view("iv_add").isEnabled());
        assertFalse(Host.view("iv_cut").isEnabled());
        Host.back();

        // Course 2 has only a 1V1 price, so 1V2 is not offered. The total starts at ¥260.
        Host.open("/module/class/order", Collections.singletonMap("key_course_id", "2L"));
        assertTrue(Host.screenText().contains("1V1"));
        assertFalse(Host.screenText().contains("1V2")); // no 1V2 price
        assertEquals("总计 ¥260", texts("tv_total_amount").get(0));
    }
}
