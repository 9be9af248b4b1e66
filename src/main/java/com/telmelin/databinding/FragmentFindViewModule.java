/*
 * Drives the find screen's gym list for a FindFragment. init must run first: it injects
 * gymService, creates the adapter, hands it and this click handler to the binding, and wires every
 * trigger to loadGyms. Those triggers are pull-to-refresh, the keyboard's search action, the
 * search text becoming empty, and searchWithKeyword. loadGyms reads a saved position and the
 * current search text, queries gymService, and replaces the adapter's contents with the returned
 * list.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.adapter.GymAdapter;
import com.telmelin.model.net.ResultCallback;
import com.telmelin.model.response.GymInfo;
import com.telmelin.model.service.GymService;
import com.telmelin.module.fragment.FindFragment;
import com.telmelin.utils.ArouteStartHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.PreferenceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FragmentFindViewModule extends BaseViewModule<FindFragment, FragmentFindBinding> implements View.OnClickListener {

    /**
     * Null until init calls ARouter's inject; loadGyms called before that throws
     * NullPointerException.
     */
    @Autowired
    GymService gymService;

    private GymAdapter adapter;


    public FragmentFindViewModule(FindFragment presenter, FragmentFindBinding v) {
        super(presenter, v);
    }

    @SuppressLint("CheckResult")
    @Override
    public void init() {
        ARouter.getInstance().inject(this);
        // Created with null data; its contents come only from loadGyms through replaceAll.
        adapter = new GymAdapter(null, mPresenter);
        mViewDataBinding.setAdapter(adapter);
        mViewDataBinding.setClickListener(this);
        mViewDataBinding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Every refresh reloads with the text currently in the search box, not the full
                // list.
                loadGyms();
            }
        });

        /**
         * 监听软键盘搜索
         */
        mViewDataBinding.searchBar.edSearch.setSingleLine();
        mViewDataBinding.searchBar.edSearch.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        mViewDataBinding.searchBar.edSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Every editor action reloads, whatever keyCode or event arrives; returning true consumes
        // it.
        mViewDataBinding.searchBar.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                loadGyms();
                return true;
            }
        });

        // reload the full list once the search text has been cleared
        RxTextView.textChanges(mViewDataBinding.searchBar.edSearch).skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Exception {
                        // Non-empty text does not trigger a query here; it waits for the search
                        // action or searchWithKeyword.
                        if (TextUtils.isEmpty(text)) {
                            loadGyms();
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // When ClickUtils.a() returns true, the click is dropped before any routing.
        if (ClickUtils.a()) {
            return;
        }
        switch (v.getId()) {
            // The icon and the label share one case, so both open the "/module/map" route.
            case R.id.iv_map:
            case R.id.tv_map:
                ArouteStartHelper.navigateTo("/module/map");
                break;
            default:
                break;
        }
    }

    public void searchWithKeyword(String str) {
        // The text must be set first, because loadGyms reads the keyword back from the same field.
        mViewDataBinding.searchBar.edSearch.setText(str);
        loadGyms();
    }

    public void loadGyms() {
        // fall back to a fixed position when no location has been saved
        double lat = PreferenceHelper.getValue("key_latitude", 30.28167631).doubleValue();
        double lon = PreferenceHelper.getValue("key_longitude", 120.21145821).doubleValue();
        // The service takes longitude before latitude, so the order differs from the reads above;
        // an empty box sends an empty keyword.
        gymService.gymList(lon, lat, mViewDataBinding.searchBar.edSearch.getText().toString(),
                new ResultCallback<GymInfo>(mContext, true) {
                    @Override
                    public void onReturnArray(@NonNull List<GymInfo> data) {
                        adapter.replaceAll(data);
                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh on every outcome, a failure or a non-array result too.
                        super.onFinish();
                        mViewDataBinding.refreshLayout.b(200);
                    }
                });
    }
}
