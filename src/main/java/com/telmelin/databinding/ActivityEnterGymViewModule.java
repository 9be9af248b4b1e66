/*
 * Drives the screen listing the gyms a coach has entered. It loads the coach's gyms into a
 * ModifyStoreAdapter, lets the user remove one, and appends newly chosen gyms after opening a
 * multi-select store list. init must run first, because it injects coachService and gymService and
 * creates storeAdapter, which loadGyms, removeGym, onClick and enterGyms all use. The adapter's
 * list is changed only inside ResultCallback overrides, so it changes only after a request
 * returns. enterGyms expects the same comma-separated id format that onClick sends as
 * key_selected_store.
 */
package com.telmelin.databinding;

import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.linsh.utilseverywhere.ClickUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.adapter.ModifyStoreAdapter;
import com.telmelin.model.net.ResponseResult;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.GymListByAdcode;
import com.telmelin.model.response.GymSimpleInfoForCoach;
import com.telmelin.model.service.CoachService;
import com.telmelin.model.service.GymService;
import com.telmelin.module.EnterGymActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入门店
 */
public class ActivityEnterGymViewModule extends BaseViewModule<EnterGymActivity, ActivityEnterGymBinding> implements View.OnClickListener {
    /**
     * Set by ARouter.getInstance().inject(this) in init from the /api/coach route, and null until
     * then.
     */
    @Autowired
    CoachService coachService;
    @Autowired
    GymService gymService;
    /**
     * Created in init and shared by every request callback, which all edit its GymListByAdcode
     * items.
     */
    private ModifyStoreAdapter storeAdapter;

    public ActivityEnterGymViewModule(EnterGymActivity presenter, ActivityEnterGymBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        // This must come before the first loadGyms call below, which dereferences coachService.
        ARouter.getInstance().inject(this);
        mViewDataBinding.setViewModule(this);

        mViewDataBinding.viewBg.setBackground(
                NormalConfigHelper.createShapeBuilder(mContext)
                        .build());

        // The adapter starts with null items, and the list is filled only when the first loadGyms
        // request returns.
        storeAdapter = new ModifyStoreAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(storeAdapter);

        // Pull-to-refresh reloads the whole list from the server through loadGyms.
        mViewDataBinding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadGyms();
            }
        });
        loadGyms();
    }

    private void loadGyms() {
        // Each returned GymSimpleInfoForCoach is copied into a GymListByAdcode, mapping gymId to
        // id and gymName to fullName. replaceAll then swaps in the new list, so an empty response
        // clears the screen.
        coachService.listGyms(new ResultCallback<GymSimpleInfoForCoach>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<GymSimpleInfoForCoach> data) {
                List<GymListByAdcode> items = new ArrayList<>();
                for (GymSimpleInfoForCoach item : data) {
                    GymListByAdcode gym = new GymListByAdcode();
                    gym.setLatitude(item.getLatitude());
                    gym.setLongitude(item.getLongitude());
                    gym.setId(item.getGymId());
                    gym.setFullName(item.getGymName());
                    gym.setAddress(item.getAddress());
                    items.add(gym);
                }
                storeAdapter.replaceAll(items);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewDataBinding.refreshLayout.b(500);
            }
        });
    }

    /**
     * position must be a valid index into storeAdapter's items, and the gym id is sent as a
     * decimal string. The row is dropped locally only when the server reports success.
     */
    public void removeGym(final int position) {
        final GymListByAdcode gym = (GymListByAdcode) storeAdapter.getItem(position);
        coachService.outGym(String.valueOf(gym.getId()), new ResultCallback<ResponseResult>(mContext) {
            @Override
            public void onRequestSuccess() {
                storeAdapter.getItems().remove(gym);
                storeAdapter.refresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.a()) {
            switch (v.getId()) {
                case R.id.btn_new:
                    // Joins the ids already shown, so rows with ids 3 and 7 give "3,7". The store
                    // list opens with multi-select on and these ids pre-selected, and 32 is the
                    // request code passed with mPresenter.
                    String storeIds = BusinessHelper.joinWithSelector(storeAdapter.getItems(), ",", new BusinessHelper.FieldSelect<GymListByAdcode>() {
                        @Override
                        public String select(GymListByAdcode item) {
                            return String.valueOf(item.getId());
                        }
                    });
                    ARouter.getInstance()
                            .build("/module/store/list")
                            .withBoolean("key_MultiSelect", true)
                            .withString("key_selected_store", storeIds)
                            .navigation(mPresenter, 32);
                    break;
            }
        }
    }

    /**
     * Takes ids such as "3,7". After the server accepts them, the matching gyms are found in the
     * list from BusinessHelper.getGymList and appended. Each part must be a decimal integer, or
     * parseInt throws inside the callback.
     */
    public void enterGyms(final String ids) {
        coachService.enterGym(ids, new ResultCallback<ResponseResult>(mContext) {
            @Override
            public void onRequestSuccess() {
                super.onRequestSuccess();
                List<GymListByAdcode> gyms = BusinessHelper.getGymList(gymService, mContext);
                List<GymListByAdcode> entryGyms = new ArrayList<>();
                String[] ents = ids.split(",");
                List<Integer> idList = new ArrayList<>();
                for (String id : ents) {
                    idList.add(Integer.parseInt(id));
                }
                // Every gym matching each requested id is moved from gyms to entryGyms. Stepping i
                // back after the remove keeps the scan from skipping the next element. For ids
                // "3,3", the first 3 moves gym 3 and the second finds nothing, so gym 3 is added
                // once. Ids with no match are dropped.
                for (Integer id : idList) {
                    int gymId = id;
                    for (int i = 0; i < gyms.size(); i++) {
                        GymListByAdcode gym = gyms.get(i);
                        if (gymId == gym.getId()) {
                            entryGyms.add(gym);
                            gyms.remove(i);
                            i--;
                        }
                    }
                }
                // New gyms go after the rows already shown, with no check against them here.
                storeAdapter.addAll(entryGyms);
            }
        });
    }
}
