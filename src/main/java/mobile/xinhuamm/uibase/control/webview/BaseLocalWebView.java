/*
 * WebView that turns on JavaScript when built and forwards every scroll change to at most one
 * listener, after the WebView's own handling; refresh simply reloads the current page.
 */
package mobile.xinhuamm.uibase.control.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseLocalWebView extends WebView {

    public interface IScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private IScrollChangeListener mScrollChangeListener;

    public BaseLocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Holds one listener only: a new call replaces the old one, and null stops forwarding.
     */
    public void setIScrollChangeListener(IScrollChangeListener listener) {
        this.mScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's scroll state is updated before the listener sees the
        // offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener != null) {
            mScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void refresh() {
        reload();
    }
}
