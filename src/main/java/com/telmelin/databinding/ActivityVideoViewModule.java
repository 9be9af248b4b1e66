/*
 * Drives a screen that shows a web video page in a WebView, inside a pull-to-refresh layout and
 * under a title bar. onBundle reads the title, the toolbar flag and the start URL from the bundle,
 * takes the WebView from the binding and configures its settings and client. init then wires the
 * toolbar button that switches orientation and loads the start URL, so onBundle must run first.
 * The WebView client keeps http and https navigation inside the view, shows a loading dialog from
 * page start to page finish, and after each finish injects scripts that drive the page's player.
 * handleBack, saveWebState and restoreWebState are the hooks the owning activity calls for back
 * presses and state saving.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caimuhao.rxpicker.utils.DensityUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.linsh.utilseverywhere.ObjectUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.R;
import com.telmelin.module.VideoActivity;
import com.telmelin.utils.BusinessHelper;
import com.telmelin.utils.NormalConfigHelper;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.dialog.LoadingDialog;
import com.dalbenix.common.dialog.ConfirmDialogFragment;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ActivityVideoViewModule extends BaseViewModule<VideoActivity, ActivityVideoBinding> {


    /**
     * Assigned from the binding in onBundle and null until then, which is why the save and restore
     * hooks check it before use.
     */
    private WebView webView;
    /**
     * Start URL from the bundle. init loads it, and handleBack compares against it to decide
     * whether to close the screen instead of going back.
     */
    private String contentUrl;
    private LoadingDialog loadingDialog;
    /**
     * Holds the last app-scheme URL that shouldOverrideUrlLoading declined to load.
     */
    private String bilibiliUrl;

    @Override
    @SuppressLint("CheckResult")
    public void init() {
        Logger.d("video", "init");
        // Starts hidden. Within this class, only the app-scheme branch of shouldOverrideUrlLoading
        // sets the WebView visible again.
        webView.setVisibility(View.INVISIBLE);
        mViewDataBinding.titleBar.toolbarRightImage.setImageResource(R.drawable.store_share);
        // Toggles between landscape full-height and portrait 200dp player
        RxView.clicks(mViewDataBinding.titleBar.toolbarRight).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Any orientation other than an exact landscape request, including portrait or
                // unspecified, switches to landscape. Only a landscape request switches back to
                // portrait.
                if (mPresenter.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    mPresenter.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    // Resizing the refresh layout sets how much of the screen the page area takes:
                    // the full parent height in landscape, and a fixed height computed from 200 in
                    // portrait.
                    ViewGroup.LayoutParams params = mViewDataBinding.refreshLayout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mViewDataBinding.refreshLayout.setLayoutParams(params);
                } else {
                    mPresenter.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ViewGroup.LayoutParams params = mViewDataBinding.refreshLayout.getLayoutParams();
                    params.height = DensityUtil.a(mContext, 200.0f);
                    mViewDataBinding.refreshLayout.setLayoutParams(params);
                }
            }
        });

        // Relies on onBundle having assigned both webView and contentUrl. A missing content key
        // leaves contentUrl null, and that null is passed to loadUrl unchanged.
        loadPage(contentUrl);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
    }

    public ActivityVideoViewModule(VideoActivity mPresenter, ActivityVideoBinding dataBinding) {
        super(mPresenter, dataBinding);
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        webView = mViewDataBinding.web;
        // Bundle.getBoolean yields false when the key is absent, so the title bar stays visible by
        // default.
        boolean hideToolbar = bundle.getBoolean("key_toolbar_hide");
        if (hideToolbar) {
            mViewDataBinding.titleBar.getRoot().setVisibility(View.GONE);
        }
        String title = bundle.getString("key_title");
        mViewDataBinding.titleBar.toolbarTitle.setText(title);
        // Null when the key is missing; nothing checks it before init loads it.
        contentUrl = bundle.getString("key_content");
        // Must follow the webView assignment above, because configureWebView works on that field.
        configureWebView();

    }

    @SuppressLint("JavascriptInterface")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(false);

        settings.setSupportZoom(false);
        mViewDataBinding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Logger.d("video", "reload");
                // Hides the page before reloading. The reload fires onPageStarted and
                // onPageFinished again, so the loading dialog and the injected scripts run again.
                webView.setVisibility(View.INVISIBLE);
                webView.reload();
                mViewDataBinding.refreshLayout.b(300);
            }
        });

        // These calls run after the earlier ones on the same settings object, so their values win.
        // Zoom and the built-in zoom controls end up enabled, and the last setCacheMode below
        // leaves LOAD_NO_CACHE in force.
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        //是否支持js
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //是否支持js打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启在WebView中使用javascript调用地图定位
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //设置webView推荐使用的窗口
        settings.setUseWideViewPort(true);
        //设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        // 设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Built before the WebView client below is installed. The user can cancel it or dismiss it
        // with an outside touch before the page finishes.
        loadingDialog = LoadingDialog.getBuilder(mContext).setCancelable(true).
                setCancelOutside(true).create();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            @SuppressLint("CheckResult")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("video", url);
                // http and https links are loaded into this same WebView. Because the method
                // returns true in every case, any other scheme is neither opened here nor left to
                // the WebView's default handling.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    // Registers the Java logger under the name local_obj. A WebView exposes an
                    // added interface to pages only from the next page load on.
                    webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
                } else if (url.startsWith("bilibili://")) {
                    // App-scheme links are not followed; the page is shown again shortly after
                    bilibiliUrl = url;
                    Flowable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long o) throws Exception {
                            webView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Guarded for null, although configureWebView creates the dialog before this
                // client is installed.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

            }

            @Override
            @SuppressLint({"CheckResult", "JavascriptInterface"})
            public void onPageFinished(WebView view, String url) {

                // Pairs with the show in onPageStarted. Every finished load, including reloads,
                // dismisses the dialog.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                super.onPageFinished(view, url);
                // Adjusts the embedded player once the page has settled
                Flowable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    @SuppressLint("JavascriptInterface")
                    public void accept(Long aLong) throws Exception {

                        if (mPresenter.isFinishing()) {
                            return;
                        }
                        Logger.d("chromium", "time for one second");
                        // Adds the logger under the name localTest. The first script makes sure
                        // window.localTest exists; the second calls its showSource, which reaches
                        // InJavaScriptLocalObj.showSource only if the bridge is present in the
                        // page.
                        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "localTest");
                        webView.loadUrl("javascript:window.localTest = window.localTest||{};console.log(window.localTest);");
                        webView.loadUrl("javascript:window.localTest.showSource(\"test for web\");");
                        // These scripts assume the loaded page defines window.player.player with
                        // the methods named here, and a jQuery-style $ function.
                        webView.loadUrl("javascript:window.player.player.to_wide_screen()");
                        webView.loadUrl("javascript:window.player.player.start_video()");
                        webView.loadUrl("javascript:window.player.player.stage.visible(0)");
                        webView.loadUrl("javascript:window.player.player.danmaku.visible(0)");
                        webView.loadUrl("javascript:$(\".right .btn-comment\").remove()");
                        // Saves the first video_media_ended listener callback and installs a
                        // wrapper that calls it and then removes the finish overlay element. The
                        // page's own end-of-video handling still runs first.
                        webView.loadUrl("javascript:funOld=window.player.eventBus.listeners.video_media_ended[0].callback;" +
                                "function funNew(){" +
                                "funOld();" +
                                "$(\".index__finishLayer__src-videoPage-player-\").remove()" +
                                "}" +
                                "window.player.eventBus.listeners.video_media_ended[0].callback=funNew;");
                    }
                });
            }
        });
    }

    private void loadPage(String content) {
        Logger.d("video", content);
        webView.loadUrl(content);

    }

    /**
     * Goes back through WebView history until the current URL equals the start URL, then finishes
     * the activity even if history remains. Example: start page, then page B; the first back
     * returns to the start page and the second finishes. With no history at all, it finishes at
     * once.
     */
    public void handleBack() {
        String url = webView.getUrl();
        Logger.d("video", url);
        if (webView.canGoBack() && !TextUtils.equals(url, contentUrl)) {
            webView.goBack();
        } else {
            mPresenter.finish();
        }
    }

    public void saveWebState(Bundle outState) {
        Logger.d("video", "onSaveInstanceState:" + ObjectUtils.a(outState));
        if (webView != null) {
            // Keeps the WebView's back-forward list across activity recreation; restoreWebState
            // expects a bundle filled here.
            webView.saveState(outState);
        }
    }

    public void restoreWebState(Bundle savedInstanceState) {
        Logger.d("video", "onRestoreInstanceState:" + ObjectUtils.a(savedInstanceState));
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }



    /**
     * Bridge object exposed to page scripts. On API 17 and later, only methods annotated with
     * JavascriptInterface can be called from the page.
     */
    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            Logger.d("video", html);
        }
    }

    /**
     * Consumer that takes a URL string, asks the user in a confirm dialog whether to open it in an
     * external client app, and on confirmation starts an ACTION_VIEW intent for it. viewModule must
     * be set before accept runs, because every step reads the presenter and context through it.
     */
    static class OpenInClientConsumer implements Consumer {
        ActivityVideoViewModule viewModule;

        @Override
        public void accept(Object o) throws Exception {
            // Throws ClassCastException if the emitted item is not a String.
            promptOpenInClient((String) o);
        }

        public void promptOpenInClient(final String url) {
            BusinessHelper.showStyledConfirmDialog(viewModule.mPresenter.getSupportFragmentManager(), NormalConfigHelper.createTextStyle(viewModule.mContext).text(""), NormalConfigHelper.createTextStyle(viewModule.mContext).text("是否跳转到哔哩哔哩客户端查看").textColor(ResourcesUtils.getColor(viewModule.mContext, R.color.color_333333)).textSize(18), new ConfirmDialogFragment.Confirm() {
                @Override
                public void onConfirm() {

                    // Android throws ActivityNotFoundException if no installed app handles the URL's
                    // scheme; it is caught here.
                    try {
                        viewModule.mPresenter.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No app can open the link; nothing to open.
                    }
                }
            });
        }
    }
}
