/*
 * Drives the interest-selection step of registration. init injects the routed services, binds
 * itself and an ExerciseAdapter to the layout, and loads the exercise list, giving each item a
 * cycling icon. toggleExercise keeps the chosen items and rewrites the comma-joined id string on
 * the RegisterRequest received in onBundle. The confirm click submits that request, stores the
 * returned access token, opens the home route and posts a sticky event.
 */
package com.telmelin.databinding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.telmelin.R;
import com.telmelin.adapter.ExerciseAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.request.RegisterRequest;
import com.telmelin.model.response.ExerciseInfo;
import com.telmelin.model.response.TokenInfo;
import com.telmelin.model.service.ExerciseService;
import com.telmelin.model.service.UserService;
import com.telmelin.module.InterestActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.library.eventbus.EventBusHelper;
import com.dalbenix.base.library.eventbus.EventBusMessage;

import java.util.ArrayList;
import java.util.List;

public class ActivityInterestViewModule extends BaseViewModule<InterestActivity, ActivityInterestBinding> implements View.OnClickListener {
    /**
     * Both services stay null until ARouter's inject in init fills them.
     */
    @Autowired
    ExerciseService exerciseService;
    @Autowired
    UserService userService;
    private RegisterRequest registerRequest;
    /**
     * Holds only the selected items. The loaded list lives in the adapter.
     */
    private List<ExerciseInfo> exerciseInfos;
    private ExerciseAdapter adapter;
    //图标资源id
    private int iconResIds[] = {
            R.drawable.icon_loseweight,
            R.drawable.icon_muscle, R.drawable.icon_run,
            R.drawable.icon_ball, R.drawable.icon_yoga,
            R.drawable.icon_posture, R.drawable.icon_dance,
            R.drawable.icon_exercise,
            R.drawable.iconn_boxing, R.drawable.icon_swim,
            R.drawable.icon_outdoors, R.drawable.icon_keepyoung
    };

    public ActivityInterestViewModule(InterestActivity mPresenter, ActivityInterestBinding mViewDataBinding) {
        super(mPresenter, mViewDataBinding);
    }

    @Override
    public void init() {
        // Injection must come before loadExercises, because that call uses exerciseService.
        ARouter.getInstance().inject(this);
        exerciseInfos = new ArrayList<>();
        mViewDataBinding.btnConfirm.setBackground(NormalConfigHelper
                .createShapeBuilder(mContext)
                .build());
        mViewDataBinding.setViewModule(this);
        // The adapter starts empty and receives its items in the loadExercises callback.
        adapter = new ExerciseAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(adapter);
        loadExercises();
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        // The request may be absent. toggleExercise checks it for null before writing to it.
        registerRequest = (RegisterRequest) bundle.getSerializable("key_register_request");
    }

    public void loadExercises() {
        exerciseService.exerciseList(new ResultCallback<ExerciseInfo>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<ExerciseInfo> exerciseInfos) {
                //给每一个设置了一个src
                for (int i = 0; i < exerciseInfos.size(); i++) {
                    ExerciseInfo info = exerciseInfos.get(i);
                    // With 14 items, index 12 gets 12 % 12 = 0, the first icon, and index 13 gets
                    // the second.
                    info.setResId(iconResIds[i % iconResIds.length]);
                }
                adapter.replaceAll(exerciseInfos);
            }
        });
    }

    public void toggleExercise(ExerciseInfo exerciseInfo) {
        // The branch follows the item's current select state. A selected item is appended, so
        // calling this twice while selected stores it twice. Otherwise the first equal entry is
        // removed.
        if (exerciseInfo.isSelect()) {
            exerciseInfos.add(exerciseInfo);
        } else {
            exerciseInfos.remove(exerciseInfo);
        }
        if (null != registerRequest) {
            // The ids are joined in selection order. Selecting ids 3 and then 7 gives "3,7", and
            // an empty selection gives "".
            StringBuilder builder = new StringBuilder();
            int size = exerciseInfos.size();
            for (int i = 0; i < size; i++) {
                builder.append(exerciseInfos.get(i).getId());
                if (i!=size-1){
                    builder.append(",");
                }
            }
            registerRequest.setExerciseType(builder.toString());
        }
        // The adapter is refreshed even when there is no request, so selection changes always
        // redraw.
        adapter.refresh();
    }

    @Override
    public void onClick(View view) {
        // The click is dropped whenever ClickUtils.a() returns true.
        if (ClickUtils.a()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_confirm:
                userService.register(registerRequest, new ResultCallback<TokenInfo>(mContext) {
                    @Override
                    public void onReturnModel(TokenInfo o) {
                        handleRegisterSuccess(o);
                    }

                    //注册成功
                    public void handleRegisterSuccess(TokenInfo tokenInfo) {
                        // The token is saved before navigating home, and the event is posted
                        // sticky so a subscriber that registers later still receives it.
                        BusinessHelper.saveLoginToken(tokenInfo.getAccessToken());

                        ARouter.getInstance().build("/module/home").navigation();

                        EventBusHelper.postSticky(EventBusMessage.assembleMessage("key_binding_gym_dialog",""));
                    }
                });
                break;

        }
    }
}
