package com.telmelin.join;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telmelin.module.ApplyRecordActivity;
import com.telmelin.module.CoachInfoActivity;
import com.telmelin.module.CoachJoinStartActivity;
import com.telmelin.module.FaceActivity;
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
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Joining as a coach, each from the program's start against the backend, with a member
 * who has not applied yet logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
public class JoinJobsTest {
    private File photo;

    @Before
    public void start() throws Exception {
        Host.startBackend();
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("我的");
        photo = File.createTempFile("certificate", ".png");
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    private static String text(String id) {
        return ((TextView) Host.view(id)).getText().toString();
    }

    /** A grid's add cell, then the album; the first time the app asks for its permissions. */
    private void addPicture(String grid, int cell, boolean ask) {
        Host.tapItem(grid, cell);
        if (ask) {
            Host.allow();
            Host.tapItem(grid, cell);
        }
        Host.tapText("从手机相册选取");
        pickAndUpload();
    }

    /** Hands the picture back from the album; the person waits until it is uploaded. */
    private void pickAndUpload() {
        int before = Backend.store().files.size();
        Host.pick(photo);
        waitUntil(() -> Backend.store().files.size() > before);
        Host.settle();
    }

    /** The private coach's form: 教练入驻 -> 私人教练入驻 -> 专项私教 -> 开始入驻. */
    private static void openPrivateCoachForm() {
        Host.tap("content_coach");
        Host.tap("btn_self_coach");
        Host.tap("iv_spec");
        Host.tap("btn_next");
    }

    /** The person waits (up to ten seconds) while the app works towards what they expect to see. */
    private static void waitUntil(BooleanSupplier shown) {
        for (int i = 0; i < 10 && !shown.getAsBoolean(); i++) {
            Host.waitFor(1);
        }
    }

    /** The face screen sees a face; it uploads the photo and sends the application. */
    private static void passFaceCheck() {
        assertTrue(Host.top() instanceof FaceActivity);
        Host.camera(Host.facePicture());
        waitUntil(() -> Host.top() instanceof SubmitActivity);
        assertTrue(Host.top() instanceof SubmitActivity);
    }

    @Test
    public void aMemberChoosesHowToJoinAndTheCoachType() {
        Host.tap("content_coach");
        Host.tap("btn_team_coach");
        assertTrue(Host.top() instanceof CoachJoinStartActivity);
        assertEquals("欢迎入驻示例团操", text("tv_content"));
        Host.back();
        Host.tap("btn_self_coach");
        Host.tap("iv_spec");
        Host.tap("btn_next");
        assertTrue(Host.top() instanceof CoachInfoActivity);
        assertEquals("* 入职证明", text("tv_first_string"));
    }

    @Test
    public void theFilledFormPassesTheFaceCheckAndTheApplicationEndsOnTheSubmitScreen() {
        openPrivateCoachForm();
        addPicture("primary_recycler", 0, true);
        addPicture("secondary_recycler", 0, false);
        addPicture("tertiary_recycler", 1, false);
        // the ID's front from the card camera, its back from the album
        Host.tap("iv_positive");
        Host.tap("btn_camera");
        Host.camera(Host.facePicture());
        Host.tap("camera_btn");
        waitUntil(() -> Host.view("tv_use").isEnabled()); // the picture is saved while 正在处理 shows
        Host.tap("tv_use");
        Host.back();
        Host.tap("iv_other_side");
        Host.tap("btn_album");
        pickAndUpload();
        Host.back();
        for (String picker : new String[]{"tv_card_type_string", "tv_sex", "tv_birthday", "tv_city", "tv_year_string"}) {
            Host.tap(picker);
            Host.tap("btnSubmit");
        }
        Host.tap("tv_effect_string");
        Host.tapText("增肌");
        Host.tap("tv_confirm");
        assertTrue(Host.screenText().contains("增肌"));
        Host.type("ed_card_num", "330106199601010022");
        Host.type("ed_phone", "13900000001");
        Host.type("ed_intro", "私教五年");
        Host.type("ed_name", "林小跑");
        waitUntil(() -> Host.view("btn_next").isEnabled()); // the form checks itself after each change
        Host.type("ed_name", "");
        waitUntil(() -> !Host.view("btn_next").isEnabled());
        Host.tap("btn_next");
        assertTrue("a form without a name is not sent", Host.top() instanceof CoachInfoActivity);

        Host.type("ed_name", "林小跑");
        waitUntil(() -> Host.view("btn_next").isEnabled());
        Host.tap("btn_next");
        passFaceCheck();
        JSONObject application = Backend.store().applications.get(4L);
        assertEquals("林小跑", application.getString("realName"));
        assertEquals("2", application.getString("effects"));
        assertTrue(application.getString("frontPhoto").startsWith("http"));
        assertTrue(application.getString("realPhotos").startsWith("http"));
    }

    @Test
    public void theRecordsScreenReappliesWithTheEarlierDataLoaded() {
        // the member's earlier application was refused; the program starts knowing it
        Backend.store().users.get(4L).put("applyForCoachStatus", "未通过");
        Backend.store().applications.put(4L, JSONObject.parseObject("{realName:'林小跑', idType:0, idNumber:'330106199601010022',"
                + "frontPhoto:'/upload/id-front.png', backPhoto:'/upload/id-back.png', gender:0, birthday:'1996-03-03',"
                + "phoneNumber:'13900000001', province:'330000', city:'330100', description:'私教五年', effects:'2',"
                + "coachType1:1, coachType2:1, entirePeriod:3, entryCertificate:'/upload/entry.png',"
                + "qualifications:'/upload/certificate-1.png', portrait:'/upload/portrait.png'}"));
        Host.restart();
        Host.tapText("我的");
        Host.open("/module/apply/record", Collections.<String, String>emptyMap());
        assertTrue(Host.top() instanceof ApplyRecordActivity);
        Host.tap("btn_reapply");
        assertEquals("林小跑", text("ed_name"));
        assertEquals("杭州市", text("tv_city_content"));
        assertTrue(Host.screenText().contains("增肌"));
        Host.type("ed_intro", "私教六年");
        Host.tap("btn_next");
        // the face screen closes and asks for the camera first
        Host.allow();
        Host.tap("btn_next");
        passFaceCheck();
        JSONObject application = Backend.store().applications.get(4L);
        assertEquals("私教六年", application.getString("description"));
        assertTrue(application.getString("realPhotos").startsWith("http"));
    }
}
