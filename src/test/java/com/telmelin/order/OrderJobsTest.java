/*
 * Drives the order, payment and membership screens through Host the way a user would, against a
 * backend whose Store the tests seed beforehand and inspect afterwards. Each test begins with the
 * backend started, a phone number logged in and the launcher launched, and Host.reset runs after
 * it. The static helpers are shared with OrderRulesTest: order writes an order straight into
 * Store.orders, openOrders walks the mine tab to the order list, and rows counts what that list's
 * adapter holds. Most tests check both the screen and the store, so what is shown and what the
 * backend kept must agree.
 */
package com.telmelin.order;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.telmelin.module.OrderDetailActivity;
import com.telmelin.module.VipActivity;
import com.telmelin.support.Host;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import backend.Backend;
import backend.Store;

import static com.telmelin.coach.CoachJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Orders, payment and membership cards, each from the program's start against the
 * backend. No payment ever arrives: orders stay unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
public class OrderJobsTest {

    /**
     * Starts the backend first, then logs in and launches, so each test begins on the launched
     * program with that user's session.
     */
    @Before
    public void start() {
        Host.startBackend();
        Host.login("13900000001");
        Host.launchLauncher();
    }

    @After
    public void tearDown() {
        // Runs after every test, also one that failed, so the reset is never skipped.
        Host.reset();
    }

    /** An order of user 4 as the backend keeps it: a month card (type 1) or a private course (type 2). */
    static JSONObject order(long id, int type, int status) {
        // Fields follow the type: type 1 gets the card's name, content and cardId 2, and any other
        // type gets the course's, whose content is a JSON string with the gym and start date that
        // the rows and detail show. For example, order(12, 2, PAID) stores a paid course order
        // with courseId 1.
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("userId", 4L);
        o.put("bizOrderType", type);
        o.put("productName", type == 1 ? "月卡" : "增肌私教课");
        o.put("content", type == 1 ? "会员卡:月卡" : "{\"gymName\":\"力行健身(黄龙店)\",\"beginTime\":\"2025-01-01\"}");
        o.put("orderAmount", "299.00");
        o.put("payStatus", status);
        o.put("createdAt", System.currentTimeMillis());
        o.put(type == 1 ? "cardId" : "courseId", type == 1 ? 2L : 1L);
        // Writes into the store directly, with no request, and returns the same object, so a test
        // can change it later behind the screen's back, as the cancel test does.
        Backend.store().orders.put(id, o);
        return o;
    }

    static int rows() {
        // Counts the adapter's items rather than the views on screen, so rows scrolled out of
        // sight still count; the list must be the first child of refresh_layout.
        return ((RecyclerView) ((ViewGroup) Host.view("refresh_layout")).getChildAt(0)).getAdapter().getItemCount();
    }

    static void openOrders() {
        // Reaches the order list the way a user does: the mine tab, then its order row.
        Host.tapText("我的");
        Host.tap("content_order");
    }

    @Test
    public void ordersAreListedByStatusTabPageByPage() {
        // Seeds twelve orders: ids 3, 6, 9 and 12 are paid (four) and the other eight are unpaid,
        // and only id 12 is a course.
        for (long id = 1; id <= 12; id++) {
            order(id, id == 12 ? 2 : 1, id % 3 == 0 ? Store.PAID : Store.UNPAID);
        }
        openOrders();
        // The first page holds ten of the twelve, and the course order, seeded last with the
        // highest id, heads it.
        assertEquals(10, rows());
        assertEquals("增肌私教课", texts("name").get(0));
        Host.tapText("待支付");
        // Eight unpaid and four paid, as traced from the seeding above; each fits on one page.
        assertEquals(8, rows());
        Host.tapText("已支付");
        assertEquals(4, rows());
        Host.tapText("全部");
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f); // to the end of the page
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f); // pulled up past it: the next page
        // All twelve are listed once the second page has loaded.
        assertEquals(12, rows());
    }

    @Test
    public void anOrderOpensInItsDetail() {
        // A paid course order, whose JSON content holds the gym and the start date checked on the
        // detail screen.
        order(1, 2, Store.PAID);
        openOrders();
        Host.tapText("增肌私教课");
        assertTrue(Host.top() instanceof OrderDetailActivity);
        String screen = Host.screenText();
        // Each expected text is also the assertion's message, so a failure names the text that is
        // missing.
        for (String shown : new String[]{"增肌私教课", "力行健身(黄龙店)", "2025-01-01", "¥299.00"}) {
            assertTrue(shown, screen.contains(shown));
        }
        assertFalse(Host.view("btn_pay").isShown()); // paid: nothing left to do
    }

    @Test
    public void anUnpaidOrderIsCancelledAndListedSo() {
        order(1, 1, Store.UNPAID);
        openOrders();
        Host.tap("cancel_button");
        // The row now reads 已取消 and loses its cancel button, and the store holds CANCELLED, so the
        // screen and the backend are checked together.
        assertEquals(Arrays.asList("已取消"), texts("type"));
        assertFalse(Host.view("cancel_button").isShown());
        assertEquals(Store.CANCELLED, Backend.store().orders.get(1L).getIntValue("payStatus"));
    }

    @Test
    public void anOrderPaidAgainStaysUnpaid() {
        order(1, 2, Store.UNPAID);
        openOrders();
        Host.tap("pay_button");
        assertEquals("¥299.00", texts("tv_amount").get(0));
        Host.tap("tv_wechat");
        Host.tap("btn_pay");
        assertEquals("微信支付失败", Host.lastToast()); // no WeChat on the device
        // Clears the recorded toasts, so the next check can only pass on a toast raised by the
        // WeChat result below.
        ShadowToast.reset();
        // Feeds a WeChat payment result with the common error code; it ends in the same failure
        // toast, and the order stays unpaid in the list and in the store.
        Host.weChatPays(BaseResp.ErrCode.ERR_COMM);
        assertEquals("微信支付失败", Host.lastToast());
        assertEquals(Arrays.asList("待支付"), texts("type"));
        assertEquals(Store.UNPAID, Backend.store().orders.get(1L).getIntValue("payStatus"));
    }

    @Test
    public void anOrderTheServerNoLongerLetsCancelEndsInItsMessage() {
        JSONObject order = order(1, 1, Store.UNPAID);
        openOrders();
        // Marks the stored order paid behind the list, which still shows it unpaid with its cancel
        // button.
        order.put("payStatus", Store.PAID); // paid meanwhile
        Host.tap("cancel_button");
        // The server's refusal reaches the user as its message, and the order keeps the state the
        // server set.
        assertEquals("订单已支付，不能再取消或支付", Host.lastToast());
        assertEquals(Store.PAID, order.getIntValue("payStatus"));
    }

    @Test
    public void membershipCardsAreListedAndOrdered() {
        Host.tapText("我的");
        Host.tap("btn_vip");
        assertTrue(Host.screenText().contains("体验卡"));
        assertFalse(Host.view("btn_confirm").isEnabled()); // no card chosen yet
        Host.tapText("体验卡");
        Host.tap("btn_confirm");
        // The trial card is paid at once: the membership screen closes and the store's first order
        // is paid.
        assertEquals("体验卡开通成功！", Host.lastToast());
        assertFalse(Host.top() instanceof VipActivity);
        assertEquals(Store.PAID, Backend.store().orders.get(1L).getIntValue("payStatus"));

        Host.tapText("首页"); // a member's own tab no longer offers 开通会员; the home tab does
        Host.tap("btn_vip");
        Host.tapText("次卡");
        Host.tap("view_pay_second_item");
        Host.tap("btn_confirm");
        // The count card with its second item leads to the payment screen with ¥359.00 as the
        // amount.
        assertEquals("¥359.00", texts("tv_amount").get(0));
        Host.tap("btn_pay"); // Alipay, which answers unpaid
        // The second order carries the count in its product name, stays unpaid, and leaves the
        // membership screen on top.
        JSONObject order = Backend.store().orders.get(2L);
        assertEquals("次卡 20次", order.getString("productName"));
        assertEquals(Store.UNPAID, order.getIntValue("payStatus"));
        assertTrue(Host.top() instanceof VipActivity);
    }

    @Test
    public void membershipRulesAreReadAndClosed() {
        Host.tapText("我的");
        Host.tap("btn_vip");
        Host.tap("tv_rules");
        assertTrue(Host.view("tv_item1").isShown());
        Host.tap("content"); // the rules' panel stays
        assertTrue(Host.view("tv_item1").isShown());
        // Back closes only the rules panel: the membership screen stays on top and the rules'
        // first item is gone from the screen text.
        Host.back();
        assertTrue(Host.top() instanceof VipActivity);
        assertFalse(Host.screenText().contains("[tv_item1]"));
    }

    @Test
    public void theMemberQrCodeChangesWhenRefreshed() {
        // Opens the QR dialog by its route with the content to encode, then compares the bitmaps
        // from before and after a refresh pixel by pixel through sameAs.
        Host.open("/normal/vip/qrcode@dialog", Collections.singletonMap("key_content", "member:4"));
        Bitmap first = ((BitmapDrawable) ((ImageView) Host.view("iv_qrcode")).getDrawable()).getBitmap();
        assertNotNull(first);
        Host.tap("tv_refresh");
        Bitmap second = ((BitmapDrawable) ((ImageView) Host.view("iv_qrcode")).getDrawable()).getBitmap();
        assertFalse(first.sameAs(second));
    }
}
