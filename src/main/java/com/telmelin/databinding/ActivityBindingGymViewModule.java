/*
 * Lists gyms near a stored location, filtered by the search box, and binds the user to one gym
 * after confirmation. init injects GymService and reads the saved coordinates. loadGyms then
 * queries the service with longitude, latitude and the current search text and replaces the
 * adapter contents. Reloads come from the keyboard's editor action, from the search text becoming
 * empty, and from the refresh layout's b callback. bindGym asks for confirmation, calls
 * bindUserGym and closes the activity when the returned status is true.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.linsh.utilseverywhere.ClickUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telmelin.R;
import com.telmelin.adapter.GymAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.BindingGymInfo;
import com.telmelin.model.response.GymInfo;
import com.telmelin.model.service.GymService;
import com.telmelin.module.BindingGymActivity;
import com.telmelin.utils.BusinessHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.common.dialog.ConfirmDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ActivityBindingGymViewModule extends BaseViewModule<BindingGymActivity, ActivityBindingGymBinding>
        implements View.OnClickListener {

    /**
     * The ARouter injection at the start of init resolves this from the "/api/gym" route. loadGyms
     * dereferences it, so injection must come before the first load.
     */
    @Autowired
    GymService gymService;

    /**
     * These are fallback coordinates. init replaces them with any values stored under key_latitude
     * and key_longitude.
     */
    private double latitude = 30.28167631;

    private double longitude = 120.21145821;

    private GymAdapter gymAdapter;

    public ActivityBindingGymViewModule(BindingGymActivity activity, ActivityBindingGymBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        // Must stay ahead of loadGyms below, because loadGyms calls gymService directly.
        ARouter.getInstance().inject(this);
        // The field's current value is passed as the default, so a missing preference keeps the
        // built-in coordinates.
        latitude = PreferenceHelper.getValue("key_latitude", latitude);
        longitude = PreferenceHelper.getValue("key_longitude", longitude);
        // Created before the first loadGyms, whose callback writes into gymAdapter, even though
        // the binding only receives it further down.
        gymAdapter = new GymAdapter(null, mPresenter);

        loadGyms();
        mViewDataBinding.searchBar.edSearch.setSingleLine();
        mViewDataBinding.searchBar.edSearch.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        mViewDataBinding.searchBar.edSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, not only IME_ACTION_SEARCH, reloads the list. Returning true marks
        // the action as handled.
        mViewDataBinding.searchBar.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                loadGyms();
                return true;
            }
        });
        // reload the full list shortly after the search text is cleared
        RxTextView.textChanges(mViewDataBinding.searchBar.edSearch).skipInitialValue().debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        reloadIfEmpty(charSequence);
                    }

                    // Only empty text does anything here. The reload is posted to a Handler on the
                    // activity's main looper after 50 ms, so loadGyms runs on the main thread.
                    public void reloadIfEmpty(CharSequence charSequence) {
                        if (TextUtils.isEmpty(charSequence)){
                            new Handler(mPresenter.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadGyms();
                                }
                            }, 50);
                        }
                    }
                });
        mViewDataBinding.setAdapter(gymAdapter);
        mViewDataBinding.setClickListener(this);
        // The a callback only acts on the layout with 500. The b callback reloads through
        // loadGyms, which ends the refresh when its request finishes.
        mViewDataBinding.refreshLayout.a(new OnRefreshLoadMoreListener() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.c(500);
            }

            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                loadGyms();
            }
        });
    }

    public void loadGyms() {
        // Longitude is passed before latitude. The keyword is read from the edit text at call
        // time, so every trigger sends the text as it is at that moment.
        gymService.gymList(longitude, latitude, mViewDataBinding.searchBar.edSearch.getText().toString(), new ResultCallback<GymInfo>(mContext) {
            @Override
            public void onReturnArray(@NonNull List<GymInfo> items) {
                // Results replace the adapter contents rather than being appended, so a reload
                // never duplicates rows.
                gymAdapter.replaceAll(items);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mViewDataBinding.refreshLayout.b(500);
            }
        });
    }

    public void bindGym(GymInfo gymInfo) {
        // The id is read before the dialog opens, so the confirm callback acts on the gym chosen
        // at that moment.
        long gymId = gymInfo.getId();
        BusinessHelper.showConfirmBindDialog(mPresenter.getSupportFragmentManager(), new ConfirmDialogFragment.Confirm() {
            @Override
            public void onConfirm() {
                // The callback's type argument tells ResultCallback to parse the data as
                // BindingGymInfo.
                gymService.bindUserGym(gymId, new ResultCallback<BindingGymInfo>(ActivityBindingGymViewModule.this.mContext) {
                    @Override
                    public void onReturnModel(BindingGymInfo returnModel) {
                        handleBindResult(returnModel);
                    }

                    public void handleBindResult(BindingGymInfo returnModel) {
                        // On true status a toast is shown and the activity finishes. Otherwise
                        // only a failure toast appears and the list stays open for another choice.
                        if (returnModel.isStatus()) {
                            Toasty.center(ActivityBindingGymViewModule.this.mContext, "绑定成功").show();
                            mPresenter.finish();
                        } else {
                            Toasty.center(ActivityBindingGymViewModule.this.mContext, "绑定失败").show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks for which ClickUtils.a() returns true are ignored.
        if (ClickUtils.a()) return;
        switch (v.getId()) {
            // iv_other_side acts as a back button through onBackPressed.
            case R.id.iv_other_side:
                mPresenter.onBackPressed();
                break;
        }
    }
}
