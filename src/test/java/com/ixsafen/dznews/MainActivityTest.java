/*
 * Robolectric checks on MainActivity and the WapView it shows. Each test launches the activity
 * with a VIEW intent for URL. It then reaches the WapView, its BaseLocalWebView, that view's
 * shadow and the installed WebViewClient, and calls the client's callbacks directly. The tests
 * cover the client message sent after page loads, which links stay inside, the back and refresh
 * buttons, the bottom bar on scroll, SSL errors and closing through DZApp.finishAll.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.view.WapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.uibase.control.webview.BaseLocalWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String URL = "https://news.example.com/index.html";

    /**
     * setup runs create, start and resume, so onCreate has already loaded the intent's data
     * string.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse(URL))).setup().get();
    /**
     * onCreate passes the WapView to setContentView, which makes it the content frame's first
     * child.
     */
    private final WapView wapView = (WapView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    private final BaseLocalWebView webView = wapView.getWebView();
    private final ShadowWebView page = shadowOf(webView);
    private final WebViewClient client = page.getWebViewClient();

    @Test
    public void loadsTheUrlAndGivesOnlyItsHostTheClientMessage() {
        assertEquals(URL, page.getLastLoadedUrl());
        GlobalCache cache = DataManager.getInstance(activity).getGlobalCache();
        // These are set after launch, so the message must be built from the cache when
        // onPageFinished runs.
        cache.Token = "token";
        cache.AppKey = "key";
        // A finished page on another host gets no script: the last loaded URL is still the start
        // URL.
        client.onPageFinished(webView, "https://other.example.org/");
        assertEquals(URL, page.getLastLoadedUrl());
        client.onPageFinished(webView, "https://news.example.com/a.html");
        // The script passes one comma-joined string: Token, 162, 1, AppKey and the push client id,
        // for example 'token,162,1,key,<id>'.
        assertEquals("javascript:getClientMsg('token,162,1,key," + PushManager.getInstance().getClientid(activity) + "')",
                page.getLastLoadedUrl());
    }

    @Test
    public void opensOnlyItsHostsWebLinksInside() {
        // A tel: link is claimed, returning true, and is not loaded into the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        assertEquals(URL, page.getLastLoadedUrl());
        // The start URL used https, so accepting http here shows that the host alone decides.
        client.shouldOverrideUrlLoading(webView, "http://news.example.com/b.html");
        assertEquals("http://news.example.com/b.html", page.getLastLoadedUrl());
        client.shouldOverrideUrlLoading(webView, "https://other.example.org/");
        assertEquals("http://news.example.com/b.html", page.getLastLoadedUrl());
        // The other host's link goes to a new activity, with the link as its data.
        assertEquals("https://other.example.org/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAndRefreshActOnThePage() {
        // Forced to true so that the back click has history to go back through.
        page.setCanGoBack(true);
        activity.findViewById(R.id.wapBack).performClick();
        activity.findViewById(R.id.wapRefresh).performClick();
        // Exactly one call each: each click reaches the web view once.
        assertEquals(1, page.getGoBackInvocations());
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void scrollingSlidesTheBottomBarUnlessItIsHidden() {
        View bottom = activity.findViewById(R.id.bottomView);
        // Scrolling down to 100 hides the bar, and scrolling back up to 20 shows it again.
        scrollTo(100);
        assertEquals(View.GONE, bottom.getVisibility());
        scrollTo(20);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // After isShowBottom(false) the bar stays hidden, even on a return to the top.
        wapView.isShowBottom(false);
        scrollTo(100);
        scrollTo(0);
        assertEquals(View.GONE, bottom.getVisibility());
    }

    private void scrollTo(int y) {
        webView.scrollTo(0, y);
        // Advances the paused main looper by one second so that delayed visibility changes have
        // run before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void sslErrorCancelsAndFinishAllClosesTheScreen() {
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        // A null SslError is enough, since only the handler is checked; cancel means the page is
        // not loaded.
        client.onReceivedSslError(webView, handler, null);
        assertTrue(shadowOf(handler).wasCancelCalled());
        ((DZApp) activity.getApplication()).finishAll();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
