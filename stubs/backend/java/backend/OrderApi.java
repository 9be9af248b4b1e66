/*
 * Stands in for the app's server: membership cards for sale, card and course orders, the order
 * list and detail, and cancelling. Payment providers are devices here: an order is answered with
 * signed Alipay / WeChat pay parameters and stays unpaid ("待支付"), since no payment notice can
 * arrive (a test may set an order's payStatus to Store.PAID itself). The free trial card
 * (saleType 0) needs no payment and is paid at once, once per user.
 */
package backend;

import backend.Backend.Fail;
import backend.Backend.Handler;
import backend.Backend.Req;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

final class OrderApi {
    private OrderApi() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("/platform/card/getCardInfoForSale", r -> Backend.ok(r.s.seed.getJSONObject("cards")));
        routes.put("/platform/order/orderCard", r -> {
            JSONObject u = r.user();
            if (r.lng("orderId") > 0) return Backend.ok(pay(r, unpaid(r, ownOrder(r))));
            JSONObject card = Store.found(r.s.card(r.lng("cardId")), "会员卡不存在");
            String name = card.getString("cardName");
            if (card.getIntValue("saleType") == 0) {
                for (JSONObject o : r.s.orders.values()) {
                    if (o.getLongValue("userId") == u.getLongValue("id") && o.getLongValue("cardId") == card.getLongValue("cardId")
                            && o.getIntValue("payStatus") != Store.CANCELLED) throw new Fail("体验卡只能开通一次");
                }
                JSONObject o = order(r, u, 1, name, "会员卡:" + name, BigDecimal.ZERO);
                o.put("cardId", card.getLongValue("cardId"));
                o.put("payStatus", Store.PAID);
                return Backend.ok(orderInfoId(o));
            }
            BigDecimal amount = new BigDecimal(card.getString("price"));
            long option = r.lng("instalmentIdOrTimesId");
            if (option > 0) {
                JSONObject cards = r.s.seed.getJSONObject("cards");
                boolean times = card.getIntValue("timesOrNot") == 1;
                JSONArray list = cards.getJSONArray(times ? "forSaleMemberCardTimesList" : "forSaleMemberCardInstalmentList");
                JSONObject item = Store.byId(list, times ? "timesId" : "instalmentId", option);
                if (item == null || item.getLongValue("cardId") != card.getLongValue("cardId")) throw new Fail("购买选项不存在");
                amount = new BigDecimal(item.getString("price"));
                name += times ? " " + item.getIntValue("timesNumber") + "次" : " 分" + item.getIntValue("instalmentCount") + "期";
            }
            checkPayWay(r);
            JSONObject o = order(r, u, 1, name, "会员卡:" + name, amount);
            o.put("cardId", card.getLongValue("cardId"));
            return Backend.ok(pay(r, o));
        });
        routes.put("/platform/order/orderCourse", r -> {
            JSONObject u = r.user();
            if (r.lng("orderId") > 0) return Backend.ok(pay(r, unpaid(r, ownOrder(r))));
            JSONObject course = Store.found(r.s.courses.get(r.lng("courseId")), "课程不存在");
            JSONObject gym = r.s.gyms.get(r.lng("gymId"));
            if (gym == null || !Store.ids(course.getString("gyms")).contains(gym.getLong("id"))) throw new Fail("请先选择上课场地");
            String program = "1v2".equalsIgnoreCase(r.str("program")) ? "1v2" : "1v1";
            String price = course.getString(program.equals("1v2") ? "v2Price" : "v1Price");
            if (!Store.positive(price)) throw new Fail("该课程不提供" + program.toUpperCase() + "上课方式");
            int times = r.num("times"), min = course.getIntValue("minPurchaseTimes"), max = course.getIntValue("maxPurchaseTimes");
            if (times < 1 || course.getIntValue("courseType2") == 1 && times < min) {
                throw new Fail(String.format("该课程%s节起售", Math.max(min, 1)));
            }
            if (max > 0 && times > max) throw new Fail(String.format("该课程最多购买%s节", max));
            checkPayWay(r);
            BigDecimal amount = new BigDecimal(price).multiply(BigDecimal.valueOf(times));
            JSONObject content = new JSONObject();
            content.put("poster", course.getString("poster"));
            content.put("beginTime", course.getString("beginDate"));
            content.put("gymName", gym.getString("fullName"));
            content.put("totalPay", amount.toPlainString());
            JSONObject o = order(r, u, 2, course.getString("title"), content.toJSONString(), amount);
            o.put("courseId", course.getLongValue("id"));
            o.put("gymId", gym.getLongValue("id"));
            o.put("program", program);
            o.put("price", price);
            o.put("times", times);
            o.put("usedTimes", 0);
            return Backend.ok(pay(r, o));
        });
        routes.put("/platform/order/getOrderInfoListPage", r -> {
            long userId = r.user().getLongValue("id");
            int type = r.num("type");
            return Store.page(Store.where(r.s.orders.values(), o -> o.getLongValue("userId") == userId
                    && (type == 0 || o.getIntValue("payStatus") == type - 1)), r.lng("preMinId"), r.s::orderInfo);
        });
        routes.put("/platform/order/getOrderInfo", r -> Backend.ok(r.s.orderInfo(ownOrder(r))));
        routes.put("/platform/order/cancelOrder", r -> {
            unpaid(r, ownOrder(r)).put("payStatus", Store.CANCELLED);
            return Backend.ok(null);
        });
    }

    private static JSONObject ownOrder(Req r) {
        JSONObject o = r.s.orders.get(r.lng("orderId"));
        if (o == null || o.getLongValue("userId") != r.user().getLongValue("id")) throw new Fail("订单不存在");
        return o;
    }

    /** Only an unpaid order can still be paid or cancelled. */
    private static JSONObject unpaid(Req r, JSONObject o) {
        int status = o.getIntValue("payStatus");
        if (status == Store.PAID) throw new Fail("订单已支付，不能再取消或支付");
        if (status == Store.CANCELLED) throw new Fail("订单已取消");
        return o;
    }

    private static void checkPayWay(Req r) {
        if (r.num("payWay") != 1 && r.num("payWay") != 2) throw new Fail("暂不支持该种支付方式");
    }

    private static JSONObject order(Req r, JSONObject u, int bizOrderType, String productName, String content, BigDecimal amount) {
        JSONObject o = new JSONObject();
        o.put("id", Store.nextId(r.s.orders));
        o.put("userId", u.getLongValue("id"));
        o.put("bizOrderType", bizOrderType);
        o.put("productName", productName);
        o.put("content", content);
        o.put("orderAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.put("payStatus", Store.UNPAID);
        o.put("createdAt", System.currentTimeMillis());
        r.s.orders.put(o.getLong("id"), o);
        return o;
    }

    private static JSONObject orderInfoId(JSONObject o) {
        JSONObject v = new JSONObject();
        v.put("orderId", o.getLongValue("id"));
        return v;
    }

    /** OrderResultInfo: the order id and the pay parameters of the chosen way (1 Alipay, 2 WeChat). */
    private static JSONObject pay(Req r, JSONObject o) {
        checkPayWay(r);
        JSONObject pay = r.s.seed.getJSONObject("payment");
        JSONObject v = orderInfoId(o);
        String tradeNo = "T" + o.getLongValue("createdAt") + o.getLongValue("id");
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> p = new TreeMap<>();
        if (r.num("payWay") == 1) {
            JSONObject biz = new JSONObject();
            biz.put("out_trade_no", tradeNo);
            biz.put("total_amount", o.getString("orderAmount"));
            biz.put("subject", o.getString("productName"));
            p.put("app_id", pay.getString("alipayAppId"));
            p.put("method", "alipay.trade.app.pay");
            p.put("charset", "utf-8");
            p.put("timestamp", Store.time(System.currentTimeMillis()));
            p.put("biz_content", biz.toJSONString());
            StringBuilder info = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                info.append(e.getKey()).append('=').append(encode(e.getValue())).append('&');
            }
            // Alipay's app pay protocol signs the sorted parameters with RSA or RSA2 and names the
            // method in a sign_type field. This stub instead signs with an MD5 over the unencoded
            // pairs plus the seed's signKey, and sends no sign_type, so the result only has the
            // shape of a real order string.
            v.put("alipayOrderInfo", info + "sign=" + sign(p, pay));
        } else {
            p.put("appid", pay.getString("wechatAppId"));
            p.put("partnerid", pay.getString("wechatPartnerId"));
            // In WeChat Pay the prepay id is returned by WeChat's unified order call. Here it is
            // made locally from an MD5 of the trade number and a random token, so it names no
            // order that WeChat holds.
            p.put("prepayid", "wx" + Store.md5(tradeNo + r.s.newToken()).substring(0, 30));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", r.s.newToken());
            p.put("timestamp", now);
            v.put("partnerId", p.get("partnerid"));
            v.put("prepayId", p.get("prepayid"));
            v.put("packages", p.get("package"));
            v.put("nonceStr", p.get("noncestr"));
            v.put("timeStamp", now);
            v.put("paySign", sign(p, pay).toUpperCase());
        }
        return v;
    }

    private static String sign(Map<String, String> sorted, JSONObject pay) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        return Store.md5(sb + "key=" + pay.getString("signKey"));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
