/*
 * Tests the Backend over real HTTP. Each test starts it before and stops it after, and keeps the
 * returned base URL. The helper call performs one HttpURLConnection exchange, and post wraps it
 * for form requests answered with JSON. login goes through the code flow: it asks for a
 * verification code, reads that code from Backend.store() rather than any message, and exchanges
 * it for an access token. post then sends the token as a Bearer header.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Rules of the backend stand-in that the app's own service tests can't reach. */
public class BackendRulesTest {
    /**
     * The base URL returned by Backend.start; every request path is appended to it.
     */
    private String base;

    @Before
    public void start() {
        base = Backend.start(0);
    }

    @After
    public void stop() {
        // Stops the Backend after every test, so each test runs against its own start.
        Backend.stop();
    }

    /** Each file of one multipart upload is served back byte for byte at the URL returned for it. */
    @Test
    public void uploadedFilesAreServedBackExactly() throws IOException {
        // Holds all 256 byte values, so any text decoding of the upload would change at least one
        // byte.
        byte[] first = new byte[256];
        for (int i = 0; i < first.length; i++) first[i] = (byte) i;
        // CR LF and a line that looks like a delimiter sit inside the data. Only a split on the
        // declared boundary keeps them in the file.
        byte[] second = "\r\n--not-a-boundary\r\n".getBytes(StandardCharsets.UTF_8);
        // Declared again in the Content-Type header; the parts below are delimited by "--" plus
        // this value.
        String boundary = "b0undary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] file : new byte[][]{first, second}) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.jpg\"\r\n"
                    + "Content-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            body.write(file);
            // This CR LF belongs to the next delimiter, not to the file, so the bytes served back
            // must not include it.
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing delimiter ends with "--" after the boundary.
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        JSONObject result = JSON.parseObject(new String(call(base + "/platform/upload/fileUpload", null,
                "multipart/form-data; boundary=" + boundary, body.toByteArray()), StandardCharsets.UTF_8));

        // Two parts give two items, in upload order, which the next two checks rely on.
        assertEquals(2, result.getJSONArray("items").size());
        // call with no body sends a GET without a token, so the URL must work on its own.
        assertArrayEquals(first, call(result.getJSONArray("items").getJSONObject(0).getString("url"), null, null, null));
        assertArrayEquals(second, call(result.getJSONArray("items").getJSONObject(1).getString("url"), null, null, null));
    }

    /**
     * Orders stay unpaid (no payment provider); once an order is paid, the card makes the user a
     * member, the course shows in the buyer's and the coach's sold lists, and neither can be cancelled.
     */
    @Test
    public void paidOrdersMakeMembershipAndSoldCourses() throws IOException {
        String member = login("13900000002");
        String coach = login("13800000001");
        // The card order; its id is kept so the test can mark it paid and later try to cancel it.
        long cardOrder = post("/platform/order/orderCard", member, "cardId=2&payWay=1").getJSONObject("data").getLongValue("orderId");
        long courseOrder = post("/platform/order/orderCourse", member, "courseId=1&gymId=2&program=1v1&times=4&payWay=2")
                .getJSONObject("data").getLongValue("orderId");
        // An unpaid card order leaves the user type unchanged.
        assertEquals("普通会员", post("/platform/user/info", member, "").getJSONObject("data").getString("userType"));
        // Nothing bought is listed while the course order is unpaid.
        assertEquals(0, post("/platform/course/getCoursePageByCustomerId", member, "preMinId=0").getJSONArray("items").size());

        // Payment is marked by writing payStatus into the store's order map directly.
        Backend.store().orders.get(cardOrder).put("payStatus", Store.PAID);
        Backend.store().orders.get(courseOrder).put("payStatus", Store.PAID);

        assertEquals("月卡", post("/platform/user/info", member, "").getJSONObject("data").getString("userType"));
        JSONObject bought = post("/platform/course/getCoursePageByCustomerId", member, "preMinId=0").getJSONArray("items").getJSONObject(0);
        // totalPrice comes back as two-decimal text for the order placed with times=4.
        assertEquals("1200.00", bought.getString("totalPrice"));
        assertEquals(4, bought.getIntValue("totalTimes"));
        // The coach logged in above sees the sale, and the sale's id equals the course order's id.
        assertEquals(courseOrder, post("/platform/course/getCoursePageByCoachId", coach, "preMinId=0")
                .getJSONArray("items").getJSONObject(0).getLongValue("id"));
        assertEquals(0, post("/platform/order/cancelOrder", member, "orderId=" + cardOrder).getIntValue("code"));
    }

    /**
     * Sending the code must come first, because the store's codes map only holds the phone's code
     * after it.
     */
    private String login(String phone) throws IOException {
        post("/platform/vcode/send", null, "phoneNumber=" + phone + "&verifyType=2");
        String code = Backend.store().codes.get(phone).getString("code");
        // loginType=2 pairs with the code just read, and the result is the bearer token used by
        // post.
        return post("/platform/security/login", null, "account=" + phone + "&code=" + code + "&loginType=2")
                .getJSONObject("data").getString("accessToken");
    }

    /**
     * The form must already be URL-encoded; values are not escaped here, so an & or = inside a
     * value would split it.
     */
    private JSONObject post(String path, String token, String form) throws IOException {
        byte[] body = form.getBytes(StandardCharsets.UTF_8);
        return JSON.parseObject(new String(call(base + path, token, "application/x-www-form-urlencoded", body), StandardCharsets.UTF_8));
    }

    private static byte[] call(String url, String token, String type, byte[] body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // Without a body the connection stays a GET and sends no Content-Type.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
        }
        // For status 400 and above the error stream is read, so error answers still come back as
        // bytes to parse.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return Store.readAll(in);
        }
    }
}
