/*
 * Opens each dialog of the common library by its ARouter path and group, as the app does, shows it
 * on a Robolectric host activity and drives it through its views. Results come back either through
 * a callback set before showing or as event-bus messages, which the Messages recorder collects by
 * tag. setUp starts ARouter and resets the click guard before each test; tearDown unregisters the
 * recorder and shuts ARouter down. Clicks go through DialogTestSupport.click so each passes the
 * double-tap guard and its effects run before the next assertion.
 */
package com.dalbenix.common.dialog;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.common.DialogTestSupport;
import com.dalbenix.common.DialogTestSupport.HostActivity;
import com.dalbenix.common.DialogTestSupport.Messages;
import com.dalbenix.common.OnSelectListener;
import com.dalbenix.common.R;
import com.dalbenix.common.model.bean.KeyValueInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dalbenix.common.DialogTestSupport.click;
import static com.dalbenix.common.DialogTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The common dialogs, each opened through its route as the app opens them, show what they are
 * given and hand back what the user chose or typed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
    /**
     * Recreated in setUp for every test, so no dialog or recorded message leaks between tests.
     */
    private HostActivity activity;
    private Messages messages;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // ARouter must be started before any navigation call in the test, and the guard reset
        // before the first click.
        DialogTestSupport.start();
        activity = DialogTestSupport.host();
        messages = DialogTestSupport.listen();
    }

    @After
    public void tearDown() {
        // Unregistered first, so a later test's messages never land in this recorder.
        EventBusHelper.unregister(messages);
        DialogTestSupport.stop();
    }

    /**
     * Takes the fragment as a generic type so the call can wrap a navigation result and hand back
     * the same instance, already typed.
     */
    private <T> T open(T dialog) {
        ((android.support.v4.app.DialogFragment) dialog).show(activity.getSupportFragmentManager(), "dialog");
        // Lets the dialog create and bind its views, so getDialog and findViewById work in the
        // assertions that follow.
        idle();
        return dialog;
    }

    private static String text(android.support.v4.app.DialogFragment dialog, int id) {
        // Fails with a cast error if the id names a view that is not a TextView.
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private static View row(android.support.v4.app.DialogFragment dialog, int position) {
        // Searches from the dialog window's decor view, since the list sits inside the dialog
        // rather than the host activity.
        RecyclerView list = findList(dialog.getDialog().getWindow().getDecorView());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // must idle before asking for a row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first, parent before children, returning the first RecyclerView found, or null when
     * the tree holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void confirmDialogShowsItsTextsAndReportsTheChosenButton() {
        final List<String> chosen = new ArrayList<>();
        // navigation returns the fragment registered for this path in the common group, with each
        // withString extra passed to it as an argument.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) ARouter.getInstance().build("/zxl/normal/confirm", "common")
                .withString("dialog_fragment_title", "绑定健身房会员")
                .withString("dialog_fragment_text", "优先推送绑定健身房的内容")
                .withString("dialog_fragment_cancel", "不绑定")
                .withString("dialog_fragment_confirm", "去绑定").navigation();
        // Set before open so the dialog has it from the moment its buttons are wired.
        dialog.setCallback(new ConfirmDialogFragment.Callback() {
            @Override
            public void onConfirm() {
                chosen.add("confirm");
            }

            @Override
            public void onCancel() {
                chosen.add("cancel");
            }
        });
        open(dialog);

        assertEquals("绑定健身房会员", text(dialog, R.id.tv_title));
        assertEquals("优先推送绑定健身房的内容", text(dialog, R.id.tv_detail));
        assertEquals("不绑定", text(dialog, R.id.btn_cancel));
        assertEquals("去绑定", text(dialog, R.id.btn_confirm));
        click(dialog.getDialog().findViewById(R.id.btn_confirm));
        // Only confirm was recorded, so the cancel callback never fired.
        assertEquals(Arrays.asList("confirm"), chosen);
        // Clicking a button also dismisses the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void confirmDialogWithoutCallbackPostsTheCancelTagAndHidesAnEmptyTitle() {
        ConfirmDialogFragment dialog = open((ConfirmDialogFragment) ARouter.getInstance().build("/zxl/normal/confirm", "common")
                .withString("dialog_fragment_text", "退出登录？")
                .withString("dialog_confirm_cancel", "logout_cancel").navigation());

        // No title extra was given, so the title view is hidden rather than shown empty.
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tv_title).getVisibility());
        click(dialog.getDialog().findViewById(R.id.btn_cancel));
        // With no callback set, cancel posts a message under the tag passed as
        // dialog_confirm_cancel, with an empty body.
        assertEquals("", messages.last("logout_cancel").getMessageBody());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void alertDialogShowsItsTextAndReportsTheButton() {
        AlertDialogFragment dialog = open((AlertDialogFragment) ARouter.getInstance().build("/zxl/normal/alert", "common")
                .withString("dialog_fragment_title", "提示")
                .withString("dialog_fragment_confirm", "知道了").navigation());

        assertEquals("提示", text(dialog, R.id.tv_title));
        // The detail view is hidden because no text extra was given.
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tv_detail).getVisibility());
        assertEquals("知道了", text(dialog, R.id.btn_confirm));
        click(dialog.getDialog().findViewById(R.id.btn_confirm));
        // The alert posts under a fixed tag instead of one passed in its extras.
        assertTrue(messages.last("dialog_alert_click") != null);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void textInputDialogReturnsWhatWasTyped() {
        TextInputDialogFragment dialog = open((TextInputDialogFragment) ARouter.getInstance().build("/zxl/input/text", "common")
                .withString("dialog_fragment_title", "昵称")
                .withString("dialog_fragment_text", "Tom")
                .withString("dialog_confirm_confirm", "nick_name").navigation());

        EditText edit = dialog.getDialog().findViewById(R.id.ed_content);
        // The text extra pre-fills the field.
        assertEquals("Tom", edit.getText().toString());
        edit.setText("Jerry");
        click(dialog.getDialog().findViewById(R.id.btn_confirm));
        // Confirm posts the field's current text under the tag passed as dialog_confirm_confirm.
        assertEquals("Jerry", messages.last("nick_name").getMessageBody());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void textInputDialogHandsAnEmptyEntryToItsCallback() {
        final List<String> typed = new ArrayList<>();
        TextInputDialogFragment dialog = (TextInputDialogFragment) ARouter.getInstance().build("/zxl/input/text", "common")
                .withString("dialog_fragment_title", "输入地址").navigation();
        dialog.setCallback(new TextInputDialogFragment.Callback() {
            @Override
            public void onConfirm(String text) {
                typed.add(text);
            }
        });
        open(dialog);

        click(dialog.getDialog().findViewById(R.id.btn_confirm));
        // An untouched field reaches the callback as an empty string, not null.
        assertEquals(Arrays.asList(""), typed);
        assertNull(messages.last("undefined"));
    }

    @Test
    public void numberInputDialogReturnsTheTypedNumberCappedAtItsMaximum() {
        final List<String> confirmed = new ArrayList<>();
        NumberInputDialogFragment dialog = (NumberInputDialogFragment) ARouter.getInstance().build("/zxl/input/number", "common")
                .withInt("dialog_fragment_input_min", 1)
                .withInt("dialog_fragment_input_max", 100)
                .withString("dialog_fragment_title", "数量").navigation();
        dialog.setCallback(new NumberInputDialogFragment.InputCallback() {
            @Override
            public void onConfirm(String value) {
                confirmed.add(value);
            }
        });
        open(dialog);
        View view = dialog.getDialog().getWindow().getDecorView();

        // The min and max extras label the two bound buttons.
        assertEquals("100", ((Button) view.findViewById(R.id.btn_max)).getText().toString());
        assertEquals("1", ((Button) view.findViewById(R.id.btn_min)).getText().toString());
        click(view.findViewById(R.id.btn_1));
        click(view.findViewById(R.id.btn_2));
        // The title and the current value are shown in one view, joined by a newline.
        assertEquals("数量\n12", text(dialog, R.id.tv_values));
        // Deleting every digit leaves 0 rather than an empty entry.
        click(view.findViewById(R.id.btn_delete));
        click(view.findViewById(R.id.btn_delete));
        assertEquals("数量\n0", text(dialog, R.id.tv_values));
        // Minus stops at the minimum.
        click(view.findViewById(R.id.btn_min));
        click(view.findViewById(R.id.btn_cut));
        assertEquals("数量\n1", text(dialog, R.id.tv_values));
        // Typing 999 after the 1 would make 1999; the display reads 100, so input above the
        // maximum is capped to it.
        click(view.findViewById(R.id.btn_9));
        click(view.findViewById(R.id.btn_9));
        click(view.findViewById(R.id.btn_9));
        assertEquals("数量\n100", text(dialog, R.id.tv_values));
        click(view.findViewById(R.id.btn_next));
        // Next hands the shown value to the callback as text.
        assertEquals(Arrays.asList("100"), confirmed);
    }

    @Test
    public void stringListDialogShowsOneTabPerNameAndReportsThePick() {
        final List<String> picked = new ArrayList<>();
        // Two names in the bundle give two tabs, one per name.
        StringListDialogFragment dialog = (StringListDialogFragment) ARouter.getInstance().build("/zxl/list/string", "common")
                .withSerializable("dialog_list_bundle", new OnSelectListener.ListBundle()
                        .withNames(Arrays.asList("http://a.example/api/", "http://b.example/api/")))
                .navigation();
        dialog.setOnSelectListener(new StringListDialogFragment.OnlySelect() {
            @Override
            public void onSelect(OnSelectListener.Selector selector) {
                picked.add(selector.getText());
            }
        });
        open(dialog);

        TabLayout tabs = dialog.getDialog().findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        // Selecting the second tab and then idling lets the list rebind, so its first row now
        // shows the second name.
        tabs.getTabAt(1).select();
        idle();
        View row = row(dialog, 0);
        // The row's first child is the label that carries the name and takes the click.
        TextView label = (TextView) ((ViewGroup) row).getChildAt(0);
        assertEquals("http://b.example/api/", label.getText().toString());
        click(label);
        assertEquals(Arrays.asList("http://b.example/api/"), picked);
        // After the pick the dialog holds exactly one selected item.
        assertEquals(1, dialog.getSelectedItems().size());
    }

    @Test
    public void keyValueDialogWritesTheTypedValuesBackOnConfirm() {
        // Insertion order is kept, so name is row 0 and age is row 1.
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("name", "Tom");
        extras.put("age", 3);
        KeyValueInfo info = KeyValueDialogFragment.toKeyValueInfo(extras);
        KeyValueDialogFragment dialog = open((KeyValueDialogFragment) ARouter.getInstance().build("/zxl/list/keyvalue", "common")
                .withSerializable("dialog_list_bundle", info).navigation());

        View ageRow = row(dialog, 1);
        assertEquals("age", ((EditText) ageRow.findViewById(R.id.ed_key)).getText().toString());
        // The type button shows the value's simple class name, here Integer for 3.
        assertEquals("Integer", ((Button) ageRow.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) ageRow.findViewById(R.id.ed_value)).setText("5");
        // Confirm arrives as a bus message rather than a button click; the typed "5" is parsed by
        // the row's Integer type and written into the very map passed to toKeyValueInfo.
        EventBusHelper.post(EventBusMessage.assembleMessage("dialog_confirm_confirm", ""));
        assertEquals(5, extras.get("age"));
        // A row whose value was not edited keeps its original value.
        assertEquals("Tom", extras.get("name"));

        EventBusHelper.post(EventBusMessage.assembleMessage("dialog_confirm_cancel", ""));
        // A cancel message posted on the bus closes the dialog; idling lets the dismissal run
        // before the check.
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void imageSelectDialogReportsThePositionOfTheTappedImage() {
        ImageSelecterDialogFragment dialog = open((ImageSelecterDialogFragment) ARouter.getInstance().build("/zxl/select/image", "common")
                .withIntegerArrayList("dialog_fragment_image_list", new ArrayList<>(Arrays.asList(
                        R.drawable.icon_common_gray_star, R.drawable.icon_common_orange_star)))
                .withString("dialog_select_select", "pick_icon").navigation());

        click(row(dialog, 1).findViewById(R.id.iv_item));
        // Tapping the cell at position 1 posts that position as the body, under the tag passed as
        // dialog_select_select.
        assertEquals(1, messages.last("pick_icon").getMessageBody());
        assertFalse(dialog.isAdded());
    }
}
