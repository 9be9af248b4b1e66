/*
 * Shows a page in the activity's WebView chosen by bundle extras: inline HTML text, a network URL,
 * an asset file or a file path. Alternatively, it hands the URL to an external viewer and
 * finishes. onBundle must run before init, because it assigns webView, which init then configures
 * along with pull-to-refresh. For network pages, a WebViewClient shows a loading dialog, sends
 * payment-app URLs to external activities and counts in-page navigations. goBack uses that count,
 * and onResume uses firstUrl to reload after returning from a payment app.
 */
package com.telmelin.databinding;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telmelin.module.HtmlActivity;
import com.dalbenix.base.library.base.BaseViewModule;
import com.dalbenix.base.tools.Toasty;
import com.dalbenix.base.tools.log.Logger;
import com.dalbenix.base.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityHtmlViewModule extends BaseViewModule<HtmlActivity, ActivityHtmlBinding> {

    private WebView webView;
    private LoadingDialog loadingDialog;
    /**
     * Taken from "key_html_from": text, network, asset or sdcard. Any other value loads nothing.
     */
    private String htmlFrom;
    private String content;
    private String initialUrl;
    /**
     * The URL seen when navigationCount reaches 1 after a reset; onResume reloads it after a
     * payment app was launched.
     */
    private String firstUrl;
    /**
     * Set when a payment URL was handed to another app, and consumed once on the next resume.
     */
    private boolean pendingLoad;
    /**
     * Counts navigations since the last visit to initialUrl. A value of zero makes goBack finish
     * the activity.
     */
    private int navigationCount;

    public ActivityHtmlViewModule(HtmlActivity presenter, ActivityHtmlBinding viewDataBinding) {
        super(presenter, viewDataBinding);
    }

    @Override
    public void init() {
        // Requires onBundle to have already assigned webView from the binding.
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

        navigationCount = 0;
        mViewDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling to refresh reloads whatever page is currently shown.
                webView.reload();
                mViewDataBinding.refreshLayout.b(300);
            }
        });
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        // firstUrl is reloaded once per payment launch. The nonzero count then keeps goBack
        // stepping back inside the WebView rather than finishing.
        if (pendingLoad) {
            pendingLoad = false;
            webView.loadUrl(firstUrl);

            navigationCount = 100;
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        super.onBundle(bundle);
        webView = mViewDataBinding.webView;

        // When the extra is true, the whole included title bar is hidden.
        if (bundle.getBoolean("key_toolbar_hide")) {
            mViewDataBinding.titleBar.getRoot().setVisibility(View.GONE);
        }

        String title = bundle.getString("key_title");
        mViewDataBinding.titleBar.toolbarTitle.setText(title);

        htmlFrom = bundle.getString("key_html_from");
        content = bundle.getString("key_content");

        String openType = bundle.getString("key_html_open_type");
        // Only "androidChrome" acts here: it opens content as a URI with ACTION_VIEW, finishes the
        // activity and returns before any loading. "custom", "userChrome" and an absent value all
        // fall through to the htmlFrom switch.
        if (!TextUtils.isEmpty(openType)) {
            switch (openType) {
                case "custom":
                    break;
                case "androidChrome":
                    Uri issueUrl = Uri.parse(content);
                    Intent intent = new Intent(Intent.ACTION_VIEW, issueUrl);
                    mPresenter.startActivity(intent);
                    mPresenter.finish();
                    return;

                case "userChrome":
                    break;
            }
        }

        switch (htmlFrom) {
            case "text":
                // 加载文字（html格式的）
                loadHtmlText(content);
                break;
            case "network":
                // 加载网页
                loadNetworkPage(content);
                break;
            case "asset":
                // 加载asset中的网页
                loadAssetPage(content);
                break;
            case "sdcard":
                // 加载sdcard中的网页
                loadSdcardPage(content);
                break;
        }
    }

    private void loadHtmlText(String content) {
        // content is passed as page data in text/html with UTF-8, not as a URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    private void loadAssetPage(String content) {
        webView.loadUrl("file:///android_asset/" + content);
    }

    private void loadSdcardPage(String content) {
        webView.loadUrl("file://" + content);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadNetworkPage(String content) {
        // Each network load resets the counter and records initialUrl as the point that resets it.
        navigationCount = 0;
        initialUrl = content;

        webView.getSettings().setBuiltInZoomControls(false);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置不阻止图片显示(false)
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置允许访问文件数据
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSaveFormData(false);
        //设置网页图片显示
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSupportZoom(false);

        // 加载对话框
        loadingDialog = LoadingDialog.getBuilder(mContext)
                .setCancelable(true)
                .setCancelOutside(true)
                .create();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // For example, visiting initialUrl resets the count to 0 and then raises it to 1,
                // making firstUrl equal initialUrl. The next link raises it to 2, and returning to
                // initialUrl resets it again.
                if (url.equals(initialUrl)) {
                    navigationCount = 0;
                }
                navigationCount++;
                if (navigationCount == 1) {
                    firstUrl = url;
                }

                Logger.d("dev", url);
                boolean result;
                // Payment schemes open as external activities, and pendingLoad makes onResume
                // reload firstUrl. If starting the app fails, a toast is shown, and the URL is
                // still not loaded in the WebView.
                if (url.startsWith("alipay:") || url.startsWith("alipays:") || url.startsWith("weixin://wap/pay?")) {
                    try {
                        mPresenter.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        pendingLoad = true;
                    } catch (Exception e) {
                        Toasty.center(mContext, "无法启动客户端").show();
                        Logger.e(e);
                    }
                    result = true;
                } else {
                    result = false;
                }
                if (result) {
                    return true;
                } else {
                    // Any other URL is loaded here with an extra Referer header, and true is
                    // returned.
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://referer.example/");
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The null check matters because only loadNetworkPage creates the dialog; it is
                // shown on each page start and dismissed on each finish.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(content);
    }

    public void goBack() {
        // With no WebView history, or with a count of 0, back finishes the activity.
        if (webView.canGoBack()) {
            if (navigationCount != 0) {
                // The count drops on each in-page back step. Starting from 2, two presses step
                // back and the third finishes.
                navigationCount--;
                String url = webView.getUrl();
                // Checks the query part after the first '?' for a parameter value equal to
                // "do=order_info". A match loads initialUrl and resets the count instead of taking
                // a normal back step.
                String[] split = url.split("\\?");
                boolean goBackInitialPage = false;
                if (split.length > 1) {
                    String paramString = split[1];
                    String[] params = paramString.split("&");
                    ArrayList<String> values = new ArrayList<>();
                    for (String param : params) {
                        String value = param.substring(param.indexOf('=') + 1);
                        values.add(value);
                    }
                    for (String value : values) {
                        if ("do=order_info".equals(value)) {
                            goBackInitialPage = true;
                            break;
                        }
                    }
                }

                if (goBackInitialPage) {
                    webView.loadUrl(initialUrl);
                    navigationCount = 0;
                } else {
                    webView.goBack();
                }
            } else {
                mPresenter.finish();
            }
        } else {
            mPresenter.finish();
        }
    }
}
