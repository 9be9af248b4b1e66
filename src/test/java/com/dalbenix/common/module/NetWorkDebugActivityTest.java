/*
 * Checks the network debug screen end to end: a recorded request is handed to the screen through
 * its router path, and its URL and raw result must show unchanged. The star and delete icons are
 * exercised, then the base-URL button's input dialog changes the URL that RequestUrl serves. The
 * base URL is global state, so setUp saves it and tearDown restores it around each test.
 */
package com.dalbenix.common.module;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenix.common.DialogTestSupport;
import com.dalbenix.common.R;
import com.dalbenix.common.model.bean.NetWorkDebugInfo;
import com.dalbenix.common.model.net.RequestUrl;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.dalbenix.common.DialogTestSupport.click;
import static com.dalbenix.common.DialogTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetWorkDebugActivityTest {
    /**
     * The base URL as it stood before the test, kept so tearDown can put it back after the test
     * has pointed RequestUrl at port 9000.
     */
    private String baseUrl;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Read before anything else runs, so the saved value is the real starting URL and not one
        // left over from the test itself.
        baseUrl = RequestUrl.getBaseUrl();
        // Paired with DialogTestSupport.stop in tearDown, so every test runs between one start and
        // one stop.
        DialogTestSupport.start();
    }

    @After
    public void tearDown() {
        // Restores the URL changed through RequestUrl's static setter, so later tests in the same
        // run see the original base URL again.
        RequestUrl.setBaseUrl(baseUrl);
        DialogTestSupport.stop();
    }

    @Test
    public void listsTheRecordedRequestsAndChangesTheBaseUrl() {
        ArrayList<NetWorkDebugInfo> records = new ArrayList<>();
        // The inner JSON is escaped twice, so resultSource holds the literal text {"code":1},
        // which tv_result must show as it is.
        records.add(new Gson().fromJson("{\"url\":\"http://127.0.0.1:8080/api/gym/list\",\"requestType\":\"get\","
                + "\"resultSource\":\"{\\\"code\\\":1}\"}", NetWorkDebugInfo.class));
        // Under Robolectric the navigation does not bring up the screen; the started Intent is
        // only recorded, and the next lines read it back and check its target.
        ARouter.getInstance().build("/common/net/debug")
                .withSerializable("key_network_debug_list", records).navigation();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetWorkDebugActivity.class.getName(), started.getComponent().getClassName());

        // Building the activity from the captured Intent is what hands the serialized record list
        // to the screen.
        NetWorkDebugActivity activity = Robolectric.buildActivity(NetWorkDebugActivity.class, started).setup().get();
        // Lets queued work run, so the record's views are filled in before they are read.
        idle();
        assertEquals("http://127.0.0.1:8080/api/gym/list", ((TextView) activity.findViewById(R.id.tv_url)).getText().toString());
        assertEquals("{\"code\":1}", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        // the delete icon leaves the debug flag alone; the star flips it and turns orange
        ImageView star = activity.findViewById(R.id.iv_collect);
        // Delete is clicked before the star to show that it leaves the gray star in place; only
        // the star click turns it orange.
        click(activity.findViewById(R.id.iv_delete));
        assertEquals(R.drawable.icon_common_gray_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        click(star);
        assertEquals(R.drawable.icon_common_orange_star, shadowOf(star.getDrawable()).getCreatedFromResId());
        Button baseUrlButton = activity.findViewById(R.id.btn_base_url);
        assertEquals(baseUrl, baseUrlButton.getText().toString());

        click(baseUrlButton);
        // "common" is the tag under which the base-URL button adds its input dialog; the field
        // starts out holding the current base URL.
        DialogFragment input = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("common");
        EditText edit = input.getDialog().findViewById(R.id.ed_content);
        assertEquals(baseUrl, edit.getText().toString());
        edit.setText("http://127.0.0.1:9000/api/");
        // Confirming must both store the new URL in RequestUrl and relabel the button, so both are
        // asserted.
        click(input.getDialog().findViewById(R.id.btn_confirm));

        assertEquals("http://127.0.0.1:9000/api/", RequestUrl.getBaseUrl());
        assertEquals("http://127.0.0.1:9000/api/", baseUrlButton.getText().toString());
    }
}
