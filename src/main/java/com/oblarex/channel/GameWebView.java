/*
 * WebView that hosts the game page and links it to native code. The constructor enables JavaScript
 * and storage, exposes WebInteractive to page scripts as "android", and installs a URL filter for
 * the pay flow. WebInteractive forwards each script call to the OnJsInterface given by
 * setOnJsInterface, which must be set before the page calls the bridge. The filter saves the pay
 * page address in mWechatUrl and sends it as the Referer when a tenpay page loads next.
 */
package com.oblarex.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class GameWebView extends WebView {

    private String mGameUrl;
    private Context mContext;
    private Activity mActivity;
    /**
     * The same object as this; the WebViewClient below reloads tenpay pages through it.
     */
    private GameWebView mWebView;

    /**
     * Stays null until a pay page URL has passed the filter; a tenpay load before that puts a null
     * Referer value into the header map.
     */
    private String mWechatUrl;
    private OnJsInterface mOnJsInterface;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setGameURL(String url) {
        mGameUrl = url;
    }

    public void setOnJsInterface(OnJsInterface onJsInterface) {
        this.mOnJsInterface = onJsInterface;
    }

    public interface OnJsInterface {
        void doCreateRole(String data);

        void doEnterGame(String data);

        void doUpdateRole(String data);

        void doPay(String data);
    }

    public GameWebView(Context context) {
        this(context, null);
    }

    public GameWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mWebView = this;
        WebSettings webSettings = getSettings();

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size by 8 over the current setting; for example, a setting of 8
        // becomes 16.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // One private app directory, "web_view", serves as both the database path and the app
        // cache path.
        String dir = mContext.getDir("web_view", Context.MODE_PRIVATE).getAbsolutePath();
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        setVerticalScrollbarOverlay(true);
        // Page scripts reach WebInteractive as window.android, for example android.dopay(json);
        // only methods marked @JavascriptInterface can be called.
        addJavascriptInterface(new WebInteractive(), "android");

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Logger.d("url:" + url);
                // 记录支付页地址，作为微信支付请求的Referer
                if (url.startsWith("http://pay.studio.example")) {
                    mWechatUrl = url;
                    // Returning false lets the WebView load the pay page itself after its address
                    // is saved.
                    return false;
                }
                if (url.startsWith("weixin:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                } else if (url.startsWith("https://wx.tenpay.com")) {
                    // The tenpay page is loaded again through loadUrl with the saved pay page
                    // address as the Referer header; the true returned below cancels the default
                    // load, which would carry no such header.
                    Map<String, String> header = new HashMap<>();
                    Logger.d("wexinUrl=" + mWechatUrl);
                    header.put("Referer", mWechatUrl);
                    try {
                        mWebView.loadUrl(url, header);
                    } catch (Exception e) {
                        Logger.d("调起本地微信错误!");
                    }
                }
                // The pay page loads in the WebView. weixin: links go to the system, tenpay pages
                // are reloaded with the saved Referer, and every other link is dropped.
                return true;
            }
        });
    }

    /**
     * Bridge whose methods run on the WebView's JavaScript thread, not the main thread. Each
     * method logs the raw string and passes it on unchanged, so an OnJsInterface that touches
     * views must post to the main thread.
     */
    public class WebInteractive {

        @JavascriptInterface
        public void docreaterole(String param) {
            Logger.d("docreaterole: " + param);
            // mOnJsInterface must be set before the page calls in; otherwise this throws
            // NullPointerException.
            mOnJsInterface.doCreateRole(param);
        }

        @JavascriptInterface
        public void dopay(String param) {
            Logger.d("dopay: " + param);
            mOnJsInterface.doPay(param);
        }

        @JavascriptInterface
        public void doupdaterole(String param) {
            Logger.d("doupdaterole: " + param);
            // The script name doupdaterole maps to the interface method doUpdateRole.
            mOnJsInterface.doUpdateRole(param);
        }

        @JavascriptInterface
        public void entergame(String param) {
            Logger.d("entergame: " + param);
            mOnJsInterface.doEnterGame(param);
        }

    }
}
