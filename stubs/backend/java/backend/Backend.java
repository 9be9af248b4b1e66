/*
 * Stands in for the app's server, which can't be had: a small HTTP backend on a loopback port
 * (JDK com.sun.net.httpserver) that answers the endpoints of com.telmelin.model.service in the
 * envelope ResultCallback parses: {code: 1, success: true, message, data | items, totalCount}.
 * A failure is {code: 0, success: false, message}; a call that needs a user and has no valid
 * "Authorization: Bearer <token>" gets HTTP 401 with {code: 401, success: false, message}.
 * Start: Backend.start(0) gives "http://127.0.0.1:<port>"; point RequestUrl.setBaseUrl at it.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** One endpoint: reads the request, returns the envelope, or throws Fail. */
    interface Handler {
        JSONObject handle(Req r);
    }

    /** A refused call; code 401 is also sent as HTTP 401. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(0, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        UserApi.register(ROUTES);
        GymApi.register(ROUTES);
        CoachApi.register(ROUTES);
        OrderApi.register(ROUTES);
    }

    private static HttpServer server;
    private static Store store;

    private Backend() {
    }

    /** Starts a fresh server (new data from the seed file) on 127.0.0.1:port, 0 = any free port. */
    public static synchronized String start(int port) {
        stop();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        store = Store.load(url);
        server.createContext("/", Backend::serve);
        server.start();
        return url;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The data of the running server (tests may read it or change it directly). */
    public static Store store() {
        return store;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend listening on " + url);
    }

    private static void serve(HttpExchange ex) throws IOException {
        Store s = store;
        int status = 200;
        JSONObject env;
        try {
            synchronized (s) {
                String path = ex.getRequestURI().getPath();
                Object[] file = s.file(path);
                if (file != null) {
                    send(ex, 200, (String) file[0], (byte[]) file[1]);
                    return;
                }
                Handler h = ROUTES.get(path);
                if (h == null) {
                    status = 404;
                    env = fail(404, "接口不存在: " + path);
                } else {
                    env = h.handle(new Req(ex, s));
                }
            }
        } catch (Fail f) {
            status = f.code == 401 ? 401 : 200;
            env = fail(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            env = fail(500, "服务器错误");
        }
        send(ex, status, "application/json;charset=utf-8", JSON.toJSONString(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static JSONObject ok(Object data) {
        JSONObject env = fail(1, "成功");
        env.put("success", true);
        if (data != null) env.put("data", data);
        return env;
    }

    static JSONObject items(List<?> items, int totalCount) {
        JSONObject env = ok(null);
        env.put("items", items);
        env.put("totalCount", totalCount);
        return env;
    }

    static JSONObject items(List<?> items) {
        return items(items, items.size());
    }

    private static JSONObject fail(int code, String message) {
        JSONObject env = new JSONObject();
        env.put("code", code);
        env.put("success", false);
        env.put("message", message);
        return env;
    }

    /** The parsed request: form fields (query, urlencoded or multipart), uploaded files, token. */
    static final class Req {
        final Store s;
        final Map<String, String> form = new HashMap<>();
        /** Each file: {fieldName, fileName, contentType, bytes}. */
        final List<Object[]> files = new ArrayList<>();
        private final String token;

        Req(HttpExchange ex, Store s) throws IOException {
            this.s = s;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = Store.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** A form value; absent, empty or the text "null" (OKGoHelper.formData of a null) give "". */
        String str(String key) {
            String v = form.get(key);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        long lng(String key) {
            String v = str(key);
            try {
                return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数有误: " + key);
            }
        }

        int num(String key) {
            return (int) lng(key);
        }

        double dbl(String key) {
            String v = str(key);
            try {
                return v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail("参数有误: " + key);
            }
        }

        /** The logged-in user, or HTTP 401. */
        JSONObject user() {
            Long id = token == null ? null : s.tokens.get(token);
            if (id == null || s.users.get(id) == null) throw new Fail(401, "请先登录");
            return s.users.get(id);
        }

        String token() {
            return token;
        }

        private void parseQuery(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                form.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }

        private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
        private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
        private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delim, start);
                int head = indexOf(body, headEnd, start);
                if (next < 0 || head < 0 || head > next) break;
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
                Matcher name = NAME.matcher(headers);
                Matcher fileName = FILE_NAME.matcher(headers);
                if (name.find()) {
                    if (fileName.find()) {
                        Matcher type = PART_TYPE.matcher(headers);
                        files.add(new Object[]{name.group(1), fileName.group(1),
                                type.find() ? type.group(1) : "application/octet-stream", content});
                    } else {
                        form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
