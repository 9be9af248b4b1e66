/*
 * End-to-end flows for gym entry, a coach's gyms, comments and workout records, driven through
 * Host. Each test starts the backend, logs in as a seeded user, launches the app, then taps, types
 * and swipes by view id or visible text. Assertions read both what the screen shows and what
 * Backend.store() holds afterwards. Several tests clone seeded rows into the store before opening
 * a list, so paging past the first ten can be seen. tearDown resets Host after every test, so no
 * state carries over to the next.
 */
package com.telmelin.entry;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telmelin.model.bean.ImageInfo;
import com.telmelin.module.BodybuildingRecordActivity;
import com.telmelin.module.CommentActivity;
import com.telmelin.module.CommentsActivity;
import com.telmelin.module.ImageActivity;
import com.telmelin.module.QRScanActivity;
import com.telmelin.module.EnterGymActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Gym entry, a coach's gyms and workout records, each from the program's start against
 * the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.PHONE)
public class EntryJobsTest {

    /**
     * Base URL returned by startBackend; upload URLs seeded and expected in the assertions are
     * built from it.
     */
    private String server;

    @Before
    public void start() {
        server = Host.startBackend();
    }

    @After
    public void tearDown() {
        Host.reset();
    }

    /** The rows of the list with this id, or of the list inside it. */
    static int rows(String id) {
        // If the view with this id is itself a RecyclerView, its adapter is read; otherwise its
        // first child must be the RecyclerView, as inside a refresh layout. The count is of
        // adapter items, not of rows on screen.
        View list = Host.view(id);
        return (list instanceof RecyclerView ? (RecyclerView) list : (RecyclerView) ((ViewGroup) list).getChildAt(0))
                .getAdapter().getItemCount();
    }

    @Test
    public void theScannerShowsTheTextOfAGymsQrCode() {
        Host.launchLauncher();
        Host.open("/module/qr/scan", Collections.<String, String>emptyMap());
        Host.allow(); // the first visit asks for the camera and closes
        // After allow() the camera permission is granted, so this second visit stays open.
        Host.open("/module/qr/scan", Collections.<String, String>emptyMap());
        assertTrue(Host.top() instanceof QRScanActivity);
        // The scanner reports the decoded text as a toast, so the toast must equal the code's text
        // exactly.
        Host.camera(Host.qrPicture("gym:2"));
        assertEquals("gym:2", Host.lastToast());
    }

    @Test
    public void checkInIsStoredAndShownInTheWorkoutRecordsPageByPage() {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.open("/module/entry", Collections.singletonMap("key_gym_id", "2L"));
        Host.tap("btn_start");
        // The check-in is expected as record 1, owned by the logged-in user 4.
        JSONObject record = Backend.store().records.get(1L);
        assertEquals(4L, record.getLongValue("userId"));
        assertEquals("力行健身(湖滨店)", record.getString("gymName"));

        // Ten clones with ids 2 to 11 make eleven records: the first page shows 10, and the pull
        // past the end loads the eleventh.
        for (long id = 2; id <= 11; id++) {
            JSONObject older = (JSONObject) record.clone();
            older.put("id", id);
            Backend.store().records.put(id, older);
        }
        Host.tapText("我的");
        Host.tap("content_motion");
        assertTrue(Host.top() instanceof BodybuildingRecordActivity);
        assertEquals(10, rows("refresh_layout"));
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f); // to the end of the list
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f); // pulled up past it
        assertEquals(11, rows("refresh_layout"));
    }

    @Test
    public void aCoachListsTheGymsAddsOneFromTheStoreListAndRemovesOne() {
        Host.login("13800000001");
        Host.launchLauncher();
        Host.restart(); // a second start finds the regions the first stored, so the home tab caches the stores
        Host.tapText("我的");
        Host.tap("content_enter");
        assertTrue(Host.top() instanceof EnterGymActivity);
        assertEquals(2, rows("refresh_layout"));
        assertTrue(Host.screenText().contains("力行健身(湖滨店)"));

        Host.tap("btn_new");
        Host.tapText("力行健身(滨江店)");
        Host.tap("toolbar_right");
        assertTrue(Host.top() instanceof EnterGymActivity);
        // Adding the picked store extends the coach's gyms string to "1,2,3"; the deletion below
        // brings it back to "2,3" and the list back to two rows.
        assertEquals("1,2,3", Backend.store().coaches.get(1L).getString("gyms"));
        assertTrue(Host.screenText().contains("力行健身(滨江店)"));

        Host.tap("delete_button");
        assertEquals("2,3", Backend.store().coaches.get(1L).getString("gyms"));
        assertEquals(2, rows("refresh_layout"));
    }

    @Test
    public void aGymsCommentsArePagedAndAPhotoOpensFullScreen() {
        // Clones comment 3 as ids 6 to 15. Each gets its own text, and only id 15 gets a picture,
        // so exactly one row offers a photo to open.
        for (long id = 6; id <= 15; id++) {
            JSONObject c = (JSONObject) Backend.store().comments.get(3L).clone();
            c.put("id", id);
            c.put("comment", "评价" + id);
            c.put("pics", id == 15 ? server + "/upload/p/15.png" : "");
            Backend.store().comments.put(id, c);
        }
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("力行健身(湖滨店)");
        Host.tap("tv_all_evaluate");
        assertTrue(Host.top() instanceof CommentsActivity);
        assertEquals(10, rows("refresh_layout"));
        assertTrue(Host.screenText().contains("评价15"));
        // up to the end (rows grow as their pictures arrive), then past it: the next page
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f);
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f);
        Host.swipe("refresh_layout", 0.5f, 0.9f, 0.5f, 0.1f);
        assertEquals(11, rows("refresh_layout"));

        // Two downward swipes return toward the top, where the only row with a picture is shown.
        Host.swipe("refresh_layout", 0.5f, 0.1f, 0.5f, 0.9f);
        Host.swipe("refresh_layout", 0.5f, 0.1f, 0.5f, 0.9f);
        Host.tap("iv_comment");
        assertTrue(Host.top() instanceof ImageActivity);
        assertEquals("查看图片", ((TextView) Host.view("toolbar_title")).getText().toString());
        assertEquals(server + "/upload/p/15.png", ((ImageInfo) Host.top().getIntent().getSerializableExtra("key_dto")).getUrl());
    }

    @Test
    public void aCommentNeedsTextAndIsListedWithItsStarsAndPhoto() throws Exception {
        Host.login("13900000001");
        Host.launchLauncher();
        Host.tapText("力行健身(湖滨店)");
        Host.tap("tv_evaluate");
        assertTrue(Host.top() instanceof CommentActivity);
        // A swipe with equal start and end points acts as a tap at that fraction of the bar's
        // width. As the stored values below show, 0.7 gives 4 stars and 0.9 gives 5.
        Host.swipe("total_rating_bar", 0.7f, 0.5f, 0.7f, 0.5f);
        Host.swipe("service_rating_bar", 0.9f, 0.5f, 0.9f, 0.5f);
        Host.tap("btn_submit");
        assertEquals("请输入评论内容", Host.lastToast());
        // With no text the comment is refused, and the store still holds only its seeded five.
        assertEquals(5, Backend.store().comments.size());

        File photo = File.createTempFile("photo", ".png");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // The first tap on the picture slot asks for storage permission; the tap after allow()
        // opens the picker.
        Host.tapItem("recycler_view", 0);
        Host.allow();
        Host.tapItem("recycler_view", 0);
        Host.tapText("从手机相册选取");
        Host.pick(photo);
        // The picked photo adds a row to the picture list, giving two.
        assertEquals(2, rows("recycler_view"));
        Host.type("comment_edit", "教练很耐心");
        Host.tap("btn_submit");
        // The new comment follows the five seeded ones, so it is stored as id 6.
        JSONObject comment = Backend.store().comments.get(6L);
        assertEquals(4, comment.getIntValue("totalStars"));
        assertEquals(5, comment.getIntValue("serviceStars"));
        assertTrue(comment.getString("pics").startsWith(server + "/upload/"));

        Host.tap("tv_all_evaluate");
        assertTrue(Host.screenText().contains("教练很耐心"));
    }
}
