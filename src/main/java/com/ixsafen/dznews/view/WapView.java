/*
 * Compound view that wraps a BaseLocalWebView with back and refresh buttons and a bottom bar that
 * slides away when the user scrolls down. It stores the host of the loaded page in pageHost. Links
 * on that host stay in the view, and other http links are sent out as an ACTION_VIEW intent. Only
 * pages on that host receive a client-information string through the JavaScript function
 * getClientMsg. Scroll events start two animations whose listeners keep isShow in step, and
 * isShowBottom can switch this behaviour off.
 */
package com.ixsafen.dznews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.JavaScriptInterface;
import com.ixsafen.dznews.R;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.uibase.control.webview.BaseLocalWebView;

public class WapView extends RelativeLayout implements View.OnClickListener {

    private BaseLocalWebView webView;
    private View back;
    private View refresh;
    private View bottomView;

    private Context mContext;
    /**
     * Becomes true when the hide animation starts and false when the show animation starts, so
     * true means the bar is hidden or on its way out.
     */
    private boolean isShow = false;
    /**
     * When false, the scroll listener ignores scrolling and the bar stays gone.
     */
    private boolean enableShow = true;
    /**
     * Host that counts as the view's own site; set by loadUrl or by the first page to finish
     * loading.
     */
    private String pageHost;

    public WapView(Context context) {
        super(context);
        initView(context);
    }

    public WapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.wapview_layout,
                null);
        addView(view);
        back = findViewById(R.id.wapBack);
        back.setOnClickListener(this);
        refresh = findViewById(R.id.wapRefresh);
        refresh.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        webView = findViewById(R.id.webView);
        // Pages can call the bridge as jsInterface; it is added before any URL is loaded.
        webView.addJavascriptInterface(new JavaScriptInterface(getContext()), "jsInterface");
        webView.setIScrollChangeListener(new BaseLocalWebView.IScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (enableShow) {
                    // Changes of 40 pixels or less are ignored: scrolling from 100 to 50 shows a
                    // hidden bar, from 50 to 120 hides a shown one, and from 100 to 70 does
                    // nothing.
                    if (oldt > t && (oldt - t) > 40) {
                        if (isShow) {
                            bottomView.startAnimation(animBottomIn);
                        }
                    } else if (oldt < t && (t - oldt) > 40) {
                        if (!isShow) {
                            bottomView.startAnimation(animBottomOut);
                        }
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL stops the WebView from loading anything by itself,
                // so non-http schemes are simply dropped.
                if (url.startsWith("http")) {
                    if (isPageHost(getHost(url))) {
                        webView.loadUrl(url);
                    } else {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                String finishedHost = getHost(url);
                // Covers pages loaded without loadUrl by adopting the host of the first page that
                // finishes.
                if (pageHost == null) {
                    pageHost = finishedHost;
                }
                // Pages on other hosts skip the injection below, so the token and the push client
                // id reach only pages on pageHost.
                if (!isPageHost(finishedHost)) {
                    super.onPageFinished(webView, url);
                    return;
                }
                GlobalCache globalCache = DataManager.getInstance(getContext()).getGlobalCache();
                // Appending an empty string turns a null into the text null; e.g. token abc, app
                // key k and no push client id give abc,162,1,k,null.
                String uuid = globalCache.Token + "";
                String clientType = "162";
                String orgId = "1";
                String appkey = globalCache.AppKey + "";
                String userId = PushManager.getInstance().getClientid(getContext()) + "";
                String clientMsg = uuid + "," + clientType + "," + orgId + "," + appkey + "," + userId;
                WapView.this.webView.loadUrl("javascript:getClientMsg('" + clientMsg + "')");
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时停止加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Stops loading and clears the view's content after the default error handling.
                view.stopLoading();
                view.clearView();
            }

        });
        animBottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        animBottomOut.setFillAfter(true);//动画停留在最后一帧
        animBottomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShow = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE at the end takes the hidden bar out of layout and touch handling,
                // on top of holding the last animation frame.
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        animBottomIn.setFillAfter(true);//动画停留在最后一帧
        animBottomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShow = false;
                // The bar is made visible first; otherwise the slide-in would animate a view that
                // cannot be seen.
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void loadUrl(String url) {
        // The host is recorded before loading, so the callbacks for this URL already treat it as
        // the view's own site.
        pageHost = getHost(url);
        webView.loadUrl(url);
    }

    private static String getHost(String url) {
        if (url == null) {
            return null;
        }
        // A null URL, or a URL without a host, gives null, which isPageHost never matches.
        return Uri.parse(url).getHost();
    }

    private boolean isPageHost(String host) {
        return pageHost != null && pageHost.equalsIgnoreCase(host);
    }

    private Animation animBottomIn;
    private Animation animBottomOut;

    public void isShowBottom(boolean enableShow) {
        this.enableShow = enableShow;
        // Disabling hides the bar at once; enabling again does not make it visible until the
        // scroll animations play.
        if (!this.enableShow) {
            bottomView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        // Back moves through the WebView history; refresh calls the refresh method of
        // BaseLocalWebView.
        if (view == back) {
            webView.goBack();
        } else if (view == refresh) {
            webView.refresh();
        }
    }

    /**
     * 获取WebView
     *
     * @return
     */
    public BaseLocalWebView getWebView() {
        return webView;
    }
}
