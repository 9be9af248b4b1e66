/*
 * Hosts the interest screen, in which the user toggles exercises. It binds activity_interest to an
 * ActivityInterestViewModule, registers on EventBus before init and unregisters in onDestroy. In
 * between, each key_exercise_select message hands its ExerciseInfo to the view module's
 * toggleExercise. Messages with any other tag are ignored.
 */
package com.telmelin.module;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telmelin.R;
import com.telmelin.databinding.ActivityInterestBinding;
import com.telmelin.databinding.ActivityInterestViewModule;
import com.telmelin.model.response.ExerciseInfo;
import com.dalbenix.base.library.base.BaseActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;
import com.dalbenix.base.tools.ResourcesUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module/start/interest")
public class InterestActivity extends BaseActivity {

    @Override
    protected BaseViewModule bindingViewModule(ViewDataBinding binding) {
        return createInterestViewModule((ActivityInterestBinding) binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before init, so messages posted from then on, including while init
        // runs, reach this activity.
        EventBusHelper.register(this);
        setStatusBar(ResourcesUtils.getColor(mContext, R.color.white));
        setTitle("");
        ((ActivityInterestViewModule) mViewModule).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only after super.onDestroy, so messages still arrive until the base
        // teardown has finished.
        EventBusHelper.unregister(this);
    }

    protected ActivityInterestViewModule createInterestViewModule(ActivityInterestBinding binding) {
        return new ActivityInterestViewModule(this, binding);
    }

    @Override
    @Subscribe
    public void onSubscriberEvent(EventBusMessage event) {
        // Tags are matched as strings; any tag other than key_exercise_select falls to default and
        // does nothing.
        switch (event.getMessageTag()) {
            case "key_exercise_select":
                // For this tag the body must be an ExerciseInfo, otherwise the cast throws
                // ClassCastException.
                ExerciseInfo info = (ExerciseInfo) event.getMessageBody();
                ((ActivityInterestViewModule) mViewModule).toggleExercise(info);
                break;
            default:
                break;
        }
    }
}
