/*
 * Drives a minimal BaseActivity subclass through Robolectric and records, in a RecordingModule,
 * each call the base makes into its view module. ScreenActivity supplies the layout and creates
 * the module, then calls init itself after the base onCreate. The module appends one string per
 * call to a shared list. The single test starts the screen with a title extra and checks that list
 * after setup and again after pause, stop and destroy, so the expected order is what the test
 * pins.
 */
package com.dalbenix.base.library.base;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dalbenix.base.R;
import com.dalbenix.base.databinding.ItemNoDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * A screen's view module gets the screen's extras before init, then follows the screen through
 * its lifecycle, each callback naming the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModuleLifecycleTest {

    public static class ScreenActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because views inflated there take their
            // attributes from the theme in force at that moment.
            setTheme(R.style.AppTheme);
            // By the time super.onCreate returns, the base has called bindingViewModule and
            // onBundle, so mViewModule is set and the init call below lands after the bundle
            // entry.
            super.onCreate(savedInstanceState);
            ((RecordingModule) mViewModule).init();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_no_data;
        }

        @Override
        protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
            // The cast holds because getLayoutId names item_no_data, whose generated binding class
            // is ItemNoDataBinding.
            return new RecordingModule(this, (ItemNoDataBinding) binding);
        }
    }

    public static class RecordingModule extends BaseViewModule<ScreenActivity, ItemNoDataBinding> {
        /**
         * Filled in call order and compared as a whole list, so an extra, missing or reordered
         * callback fails the test.
         */
        final List<String> events = new ArrayList<>();

        RecordingModule(ScreenActivity activity, ItemNoDataBinding binding) {
            super(activity, binding);
        }

        private void record(String event, LifecycleOwner owner) {
            // Each lifecycle callback must arrive with the same object the module keeps as
            // mPresenter, or the test fails at that call.
            assertSame(mPresenter, owner);
            events.add(event);
        }

        @Override
        public void onBundle(Bundle bundle) {
            // Reads the title extra the test puts on the launching Intent, giving the entry
            // "bundle:gym".
            events.add("bundle:" + bundle.getString("key_title"));
        }

        @Override
        public void init() {
            events.add("init");
            // Writing to a bound view here lets the test prove the binding is attached and usable
            // by the time init runs.
            mViewDataBinding.tvShow.setText("ready");
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            record("create", owner);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            record("start", owner);
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            record("resume", owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            record("pause", owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            record("stop", owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            record("destroy", owner);
        }
    }

    @Test
    public void viewModuleFollowsItsScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class).putExtra("key_title", "gym");
        // Robolectric's setup runs create, start and resume, so the first check expects bundle,
        // init, create, start and resume.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class, intent).setup();
        ScreenActivity activity = controller.get();
        RecordingModule module = (RecordingModule) activity.mViewModule;

        assertSame(activity, module.mContext);
        assertEquals("ready", module.mViewDataBinding.tvShow.getText().toString());
        assertEquals(Arrays.asList("bundle:gym", "init", "create", "start", "resume"), module.events);

        // Each step adds exactly one entry, in the order the activity passes through them.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("bundle:gym", "init", "create", "start", "resume", "pause", "stop", "destroy"),
                module.events);
    }
}
