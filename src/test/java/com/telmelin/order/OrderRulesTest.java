/*
 * Checks what order rows and the order detail offer in each pay state, on a screen tall enough
 * that all seeded rows are laid out and read by texts. It reuses OrderJobsTest's order seeding and
 * route to the list, with the same start and reset around each test.
 */
package com.telmelin.order;

import com.telmelin.module.OrderActivity;
import com.telmelin.support.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.Backend;
import backend.Store;

import static com.telmelin.coach.CoachJobsTest.texts;
import static com.telmelin.order.OrderJobsTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order-state rules: what a row and the detail offer by pay state, and how a row shows its content by type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp") // a tall screen: every row shows
public class OrderRulesTest {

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

    @Test
    public void rowsOfferCancelAndPayOnlyWhileUnpaidAndShowTheirContentByType() {
        // One order per pay state. The list shows them by descending id, so each list below reads
        // ids 3, 2, 1.
        order(1, 1, Store.UNPAID);
        order(2, 2, Store.PAID);
        order(3, 1, Store.CANCELLED);
        OrderJobsTest.openOrders();
        assertEquals(Arrays.asList("已取消", "已支付", "待支付"), texts("type"));
        // Each button appears on a single row: the unpaid one.
        assertEquals(Arrays.asList("取消订单"), texts("cancel_button"));
        assertEquals(Arrays.asList("立即支付"), texts("pay_button"));
        // Card orders show 会员卡 with the card's name; the course shows its gym taken from the JSON
        // content, and only the course has a start date.
        assertEquals(Arrays.asList("会员卡:", "健身房:", "会员卡:"), texts("first_title"));
        assertEquals(Arrays.asList("月卡", "力行健身(黄龙店)", "月卡"), texts("first_value"));
        assertEquals(Arrays.asList("2025-01-01"), texts("second_value")); // only a course has a start
    }

    @Test
    public void theDetailRefusesAnUnknownWayToPayAndClosesOnCancel() {
        order(1, 1, Store.UNPAID);
        OrderJobsTest.openOrders();
        Host.tapText("月卡");
        Host.tap("btn_pay");
        // tv_loan picks a way to pay that the detail does not support, so paying with it is
        // refused with a toast.
        Host.tap("tv_loan");
        Host.tap("btn_pay");
        assertEquals("暂不支持该种支付方式", Host.lastToast());
        // Back leaves the payment choice; cancelling on the detail then returns to the list and
        // marks the order cancelled there and in the store.
        Host.back();
        Host.tap("btn_cancel");
        assertTrue(Host.top() instanceof OrderActivity);
        assertEquals(Arrays.asList("已取消"), texts("type"));
        assertEquals(Store.CANCELLED, Backend.store().orders.get(1L).getIntValue("payStatus"));
    }
}
