package com.telmelin.support;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalbenix.zxing.util.QrCodeUtil;
import com.google.zxing.camera.CameraManager;
import com.linsh.utilseverywhere.ClickUtils;
import com.lzy.okgo.OkGo;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.RequestUrl;
import com.tencent.bugly.beta.Beta;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a device under Robolectric: starts the backend from stubs/backend and points
 * the app at it, creates the activities and services the code starts, finishes and destroys the
 * ones it finishes (handing results back), and waits for background work. Job tests and the
 * README's runner (HostRunner) go through the program with it.
 */
public final class Host {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final List<Intent> requests = new ArrayList<>();
    private static final List<Integer> requestCodes = new ArrayList<>();
    private static final List<Intent> external = new ArrayList<>();
    private static final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /** The screen of a common phone (Robolectric's default, 320x470 dp, is smaller than the app's forms). */
    public static final String PHONE = "w360dp-h640dp";

    private Host() {
    }

    /** Starts a fresh backend on a free loopback port and points the app's services at it. */
    public static String startBackend() {
        String url = Backend.start(0);
        RequestUrl.setBaseUrl(url);
        resetClickGuard(); // a test before may have clicked at a later time of the clock that starts anew
        // A test before that did not end its program leaves ARouter set up for its Application,
        // which the app's ARouter.init then keeps: set it up for this one, as a new process does.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        return url;
    }

    /**
     * Lets Bugly's upgrade check (its stand-in) reach the backend, which publishes a version newer
     * than the app's; without this no upgrade server answers. Takes effect at the next check.
     */
    public static void reachUpgradeServer() {
        System.setProperty(Beta.SERVER_PROPERTY, RequestUrl.getBaseUrl());
    }

    /**
     * Logs the user with this phone number in over the backend's own endpoints (code sent, read
     * from the backend as the SMS would show it, login) and saves the token the way the app does.
     */
    public static void login(String phone) {
        try {
            post("/platform/vcode/send", new FormBody.Builder().add("phoneNumber", phone).add("verifyType", "1").build());
            JSONObject sms = Backend.store().codes.get(phone);
            JSONObject answer = post("/platform/security/login", new FormBody.Builder().add("account", phone)
                    .add("code", sms.getString("code")).add("loginType", "2").add("terminateType", "1")
                    .add("smsRequestId", sms.getString("requestId")).build());
            BusinessHelper.saveLoginToken(answer.getJSONObject("data").getString("accessToken"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject post(String path, FormBody body) throws IOException {
        Request request = new Request.Builder().url(RequestUrl.buildUrl(path)).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = JSON.parseObject(response.body().string());
            if (!json.getBooleanValue("success")) {
                throw new IllegalStateException(path + ": " + json.getString("message"));
            }
            return json;
        }
    }

    /** Closes every activity this host created and stops the backend; ARouter's state is dropped. */
    public static void reset() {
        closeAll();
        dropMemory();
        Backend.stop();
        ARouter.getInstance().destroy();
        CameraManager.setPicture(null);
        DeviceCamera.scene = null;
        System.clearProperty(Beta.SERVER_PROPERTY);
        // FileProvider keeps each authority's roots, folders of this test's storage, for the process
        try {
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the program and starts it again: what it held in memory (screens, OkGo's common
     * headers) is gone, what it stored (preferences) stays; the Application starts anew.
     */
    public static Activity restart() {
        closeAll();
        dropMemory();
        RuntimeEnvironment.getApplication().onCreate();
        return launchLauncher();
    }

    private static void dropMemory() {
        try {
            java.lang.reflect.Field headers = OkGo.class.getDeclaredField("mCommonHeaders");
            headers.setAccessible(true);
            headers.set(OkGo.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        resetClickGuard();
    }

    /** Forgets the click guard's last click, read against a clock that starts anew with each test. */
    private static void resetClickGuard() {
        try {
            java.lang.reflect.Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, -1000L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the manifest's launcher activity the way the device's home screen does. */
    public static Activity launchLauncher() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(intent);
    }

    /** Closes every open activity and starts the launcher again, as when the user reopens the app. */
    public static Activity relaunch() {
        closeAll();
        return launchLauncher();
    }

    private static void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            destroy(stack.get(i));
        }
        stack.clear();
        requests.clear();
        requestCodes.clear();
        external.clear();
        for (ServiceController<? extends Service> service : services) {
            service.destroy();
        }
        services.clear();
    }

    public static Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static Activity launch(Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return top();
    }

    /**
     * Opens a route through ARouter with string extras (a value like 12L is a long), as a tap in the
     * app would; ROUTE@GROUP names a group other than the path's first part, as the dialogs' "dialog".
     */
    public static Object open(String route, Map<String, String> extras) {
        String[] pathGroup = route.split("@", 2);
        Postcard postcard = pathGroup.length > 1 ? ARouter.getInstance().build(pathGroup[0], pathGroup[1])
                : ARouter.getInstance().build(route);
        for (Map.Entry<String, String> e : extras.entrySet()) {
            if (e.getValue().matches("-?\\d+L")) { // 12L: a long extra
                postcard.withLong(e.getKey(), Long.parseLong(e.getValue().replace("L", "")));
            } else {
                postcard.withString(e.getKey(), e.getValue());
            }
        }
        Object result = postcard.navigation(top());
        if (result instanceof android.support.v4.app.DialogFragment) { // a dialog's route: shown as the app shows it
            ((android.support.v4.app.DialogFragment) result).show(((android.support.v4.app.FragmentActivity) top()).getSupportFragmentManager(), route);
        }
        settle();
        return result;
    }

    /** The activity on top, or null when none is open. */
    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs what the app has queued until nothing moves: main-thread messages, HTTP calls in
     * flight, activities and services started, activities finished (their results go to the one
     * below, which resumes).
     */
    public static void settle() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 30000;
        long limit = deadline + 90000;
        int quiet = 0;
        // A second passes, as between a person's steps: work the app put off (a code field's
        // 500 ms hand-over, a tab's restyle) comes due, and click guards see a new click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            boolean moved = false;
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started;
            while ((started = app.getNextStartedActivityForResult()) != null) {
                app.getNextStartedActivity();
                start(started.intent, started.requestCode);
                moved = true;
            }
            Intent service;
            while ((service = app.getNextStartedService()) != null) {
                runService(service);
                moved = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finish(i);
                    moved = true;
                }
            }
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                moved = true;
            }
            for (ServiceController<? extends Service> running : services) {
                if (running.get() instanceof IntentService && !shadowOf(running.get()).isStoppedBySelf()) {
                    moved = true; // its work thread is still at it
                }
            }
            if (moved || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = 0;
                // a slow step (a screen's first inflation on a busy machine) is no hang
                deadline = Math.min(limit, Math.max(deadline, System.currentTimeMillis() + 10000));
            } else {
                quiet++;
            }
            sleep(moved ? 10 : 40);
        }
    }

    private static void start(Intent intent, int requestCode) {
        Class<?> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException | NullPointerException e) {
            external.add(intent); // an intent for another app (dialer, picker, browser): it stays recorded
            return;
        }
        if (!Activity.class.isAssignableFrom(cls)) {
            return;
        }
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) { // one that finished in onCreate is never paused
            stack.get(stack.size() - 1).pause().stop();
        }
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
        stack.add(controller);
        requests.add(intent);
        requestCodes.add(requestCode);
        controller.setup();
    }

    private static void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent request = requests.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity child = controller.get();
        boolean wasTop = index == stack.size();
        destroy(controller);
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(child);
                shadowOf(below.get()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.restart().start().resume();
        }
    }

    private static void destroy(ActivityController<? extends Activity> controller) {
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            controller.destroy();
        }
    }

    private static void runService(Intent intent) {
        try {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            if (Service.class.isAssignableFrom(cls)) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> serviceClass = (Class<? extends Service>) cls;
                services.add(Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1));
            }
        } catch (ClassNotFoundException | NullPointerException ignored) {
            // not one of the app's services
        }
    }

    /** The topmost window's root: the newest dialog still showing, else the top activity's. */
    public static View window() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (onTop(dialog) && dialog.getWindow() != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        Activity top = top();
        return top == null ? null : top.getWindow().getDecorView();
    }

    /** A dialog showing over the top screen (one left by a closed or covered screen is not seen). */
    private static boolean onTop(Dialog dialog) {
        Context owner = dialog.getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return dialog.isShowing() && (!(owner instanceof Activity) || owner == top());
    }

    /** The shown view with the id named (e.g. "btn_login"), searched in the topmost window first. */
    public static View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id named " + idName);
        }
        View found = window() == null ? null : find(window(), id);
        if (found == null && top() != null) {
            found = find(top().getWindow().getDecorView(), id);
        }
        if (found == null) {
            throw new IllegalStateException("no view " + idName + " on the screen\n" + screenText());
        }
        return found;
    }

    private static View find(View view, int id) {
        if (offPage(view)) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A page of a pager other than the one it shows (the main tabs keep all three pages). */
    private static boolean offPage(View view) {
        return view.getParent() instanceof android.support.v4.view.ViewPager
                && view.getLeft() != ((View) view.getParent()).getScrollX();
    }

    /** Taps the view; a disabled one takes no tap, as on a device. */
    public static void tap(String idName) {
        pause();
        View v = view(idName);
        if (!v.isShown()) { // a person can't tap a view that is hidden
            throw new IllegalStateException(idName + " is not shown");
        }
        if (v.isEnabled()) {
            v.performClick();
        }
        settle();
    }

    /** A person's pause before a tap: the device clock moves on (click guards see two taps, not a double tap). */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // RxView's throttleFirst times clicks on the real clock: real time passes too.
        sleep(Math.max(0, lastTap + 600 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
    }

    private static long lastTap;

    /**
     * Holds a picture before the device's cameras (the QR scanner's and the camera screens'),
     * null takes it away; the cameras see it from the next frame on.
     */
    public static void camera(Bitmap picture) {
        CameraManager.setPicture(picture);
        DeviceCamera.scene = picture;
        settle();
    }

    /** A sheet of paper with a QR code holding this text. */
    public static Bitmap qrPicture(String text) {
        try {
            return scene(Color.WHITE, QrCodeUtil.createQrCode(text, 300));
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A person facing the camera: a dark face in the middle of a light room. */
    public static Bitmap facePicture() {
        int[] face = new int[300 * 300];
        java.util.Arrays.fill(face, Color.rgb(90, 60, 40));
        return scene(Color.rgb(235, 235, 235), Bitmap.createBitmap(face, 300, 300, Bitmap.Config.ARGB_8888));
    }

    private static Bitmap scene(int background, Bitmap middle) {
        int[] pixels = new int[480 * 640];
        java.util.Arrays.fill(pixels, background);
        int w = middle.getWidth();
        middle.getPixels(pixels, (640 - middle.getHeight()) / 2 * 480 + (480 - w) / 2, 480, 0, 0, w, middle.getHeight());
        return Bitmap.createBitmap(pixels, 480, 640, Bitmap.Config.ARGB_8888);
    }

    /** The person waits this long (real time) while the app works on, e.g. looking into a camera. */
    public static void waitFor(int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Taps row N (from 0) of the list with this id, or of the first list inside that view. */
    public static void tapItem(String idName, int index) {
        View list = view(idName);
        while (!(list instanceof RecyclerView)) {
            list = ((ViewGroup) list).getChildAt(0);
        }
        pause();
        ((RecyclerView) list).findViewHolderForAdapterPosition(index).itemView.performClick();
        settle();
    }

    /**
     * A finger put down and lifted on the view (a star of a rating bar, a pull on a list): from
     * (x0, y0) to (x1, y1), each a fraction of the view's width or height.
     */
    public static void swipe(String idName, float x0, float y0, float x1, float y1) {
        pause();
        View v = view(idName);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = i / 10f;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action,
                    v.getWidth() * (x0 + (x1 - x0) * f), v.getHeight() * (y0 + (y1 - y0) * f), 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /**
     * Taps the shown view whose text (or an image's description) is exactly this (rows built in code,
     * e.g. a sheet's items or the bottom bar's tabs, have no id); the tap goes to the nearest view that handles clicks.
     */
    public static void tapText(String text) {
        List<View> found = new ArrayList<>();
        collectByText(window(), text, found);
        if (found.isEmpty()) {
            throw new IllegalStateException("no view reading " + text + " on the screen\n" + screenText());
        }
        View target = found.get(0);
        pause();
        while (!target.performClick() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        settle();
    }

    /** Turns the shown picker wheel that lists this text to it, as a finger does (the wheel's listener hears it). */
    public static void wheel(String text) {
        if (!turnWheel(window(), text)) {
            throw new IllegalStateException("no wheel listing " + text + " on the screen");
        }
        settle();
    }

    private static boolean turnWheel(View view, String text) {
        if (view instanceof android.widget.NumberPicker && view.isShown()) {
            android.widget.NumberPicker wheel = (android.widget.NumberPicker) view;
            int index = wheel.getDisplayedValues() == null ? -1 : java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
            if (index >= 0) {
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, wheel.getMinValue() + index),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (turnWheel(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void collectByText(View view, String text, List<View> out) {
        if (view == null || view.getVisibility() != View.VISIBLE || offPage(view)) {
            return;
        }
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (shown != null && text.contentEquals(shown)) { // an image by its description (a map marker)
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectByText(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    /** The person allows the permissions the top screen asks for (the system's permission dialog). */
    public static void allow() {
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        settle();
    }

    /** The person opens a push notification: JPush's broadcast for it, with its extra JSON. */
    public static void openPush(String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        settle();
    }

    /**
     * WeChat hands its answer to the payment under way (errCode 0 paid, -1 failed, -2 cancelled) to
     * the app's entry activity, in the intent its SDK delivers.
     */
    public static void weChatPays(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdk = 0x25050001;
        launch(new Intent(RuntimeEnvironment.getApplication(), com.dalbenix.third.app.wxapi.WXPayEntryActivity.class)
                .putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX));
    }

    /** The newest intent sent to another app (a picker, the camera, a browser), or null. */
    public static Intent lastExternal() {
        return external.isEmpty() ? null : external.get(external.size() - 1);
    }

    /** Hands the file back to the newest request to another app, as a picker that chose it does. */
    public static void pick(File file) {
        shadowOf(top()).receiveResult(lastExternal(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
        settle();
    }

    /** The keyboard's action key (search, done...) pressed in the text field. */
    public static void enter(String idName) {
        TextView field = (TextView) view(idName);
        field.onEditorAction(field.getImeActionId() != 0 ? field.getImeActionId()
                : field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    public static void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle();
    }

    /** The device's back key, sent to the topmost window. */
    public static void back() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (onTop(dialogs.get(i))) {
                dialogs.get(i).onBackPressed();
                settle();
                return;
            }
        }
        if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** The text of the newest toast, custom toast views included; null when none was shown. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(toast.getView(), texts);
            return String.join(" ", texts);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of the topmost window, one per line, with the view's id name if it has one. */
    public static String screenText() {
        View root = window();
        if (root == null) {
            return "(no screen)";
        }
        List<String> lines = new ArrayList<>();
        collectLines(root, lines);
        Activity top = top();
        String title = top == null ? "" : top.getClass().getSimpleName();
        return "== " + title + " ==\n" + String.join("\n", lines);
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void collectLines(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || offPage(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add((view.getId() > 0 ? "[" + idName(view) + "] " : "") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLines(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /** Draws the topmost window into a PNG file (needs Robolectric's native graphics mode). */
    public static void screenshot(File png) throws IOException {
        View root = window();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
