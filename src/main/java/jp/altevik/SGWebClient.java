/*
 * Bridges the platform WebViewClient callbacks of an Android WebView to native code. setWebView
 * installs the instance as the view's client, and from then on each callback records its WebView
 * and selected arguments in fields; the getters return whatever the latest callback stored. Fields
 * are assigned before the native method runs, so getters called during that native call already
 * see this event's values. The boolean hooks return the native method's answer rather than the
 * base result.
 */
package jp.altevik;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Each override stores the WebView and some arguments in fields, calls the base method, then hands
 * the event to a native counterpart. Fields keep the latest value until a later callback of the
 * same kind overwrites them and are never cleared. The SSL and HTTP auth hooks skip the base
 * method, which would cancel their handler before the native side decides.
 */
public class SGWebClient extends WebViewClient {
    /**
     * Assigned by every override, so it holds the view of the most recent callback of any kind; it
     * is null until the first callback, since setWebView does not store it.
     */
    private WebView mWebView;
    /**
     * mMessage1 holds dontResend and mMessage2 holds resend from onFormResubmission.
     */
    private Message mMessage1;
    private Message mMessage2;

    private Bitmap mBitmap;

    private HttpAuthHandler mHttpAuthHandler;
    private SslErrorHandler mSslErrorHandler;
    private SslError mSslError;
    /**
     * Shared by onUnhandledKeyEvent and shouldOverrideKeyEvent, so it holds whichever of the two
     * ran last.
     */
    private KeyEvent mKeyEvent;

    public WebView getWebView() { return mWebView; }
    /**
     * hashCode is not overridden in this class, so this gives the object's identity hash as an
     * int.
     */
    public int getHash() { return hashCode(); }
    public Message getMessage1() { return mMessage1; }
    public Message getMessage2() { return mMessage2; }
    public Bitmap getBitmap() { return mBitmap; }
    public HttpAuthHandler getHttpAuthHandler() { return mHttpAuthHandler; }
    public SslErrorHandler getSslErrorHandler() { return mSslErrorHandler; }
    public SslError getSslError() { return mSslError; }
    public KeyEvent getKeyEvent() { return mKeyEvent; }

    public void setWebView(WebView webView) {
        webView.setWebViewClient(this);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        mWebView = webView;
        super.doUpdateVisitedHistory(webView, url, isReload);
        _doUpdateVisitedHistory(webView, url, isReload);
    }
    /**
     * Each native declaration needs an implementation registered or loaded before its callback
     * fires; otherwise the call throws UnsatisfiedLinkError.
     */
    public native void _doUpdateVisitedHistory(WebView webView, String url, boolean isReload);

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        mWebView = webView;
        mMessage1 = dontResend;
        mMessage2 = resend;
        // The base method sends dontResend by default, so the native side receives a message that
        // has already been dispatched.
        super.onFormResubmission(webView, dontResend, resend);
        _onFormResubmission(webView, dontResend, resend);
    }
    public native void _onFormResubmission(WebView webView, Message dontResend, Message resend);

    @Override
    public void onLoadResource(WebView webView, String url) {
        mWebView = webView;
        super.onLoadResource(webView, url);
        _onLoadResource(webView, url);
    }
    public native void _onLoadResource(WebView webView, String url);

    @Override
    public void onPageFinished(WebView webView, String url) {
        mWebView = webView;
        super.onPageFinished(webView, url);
        _onPageFinished(webView, url);
    }
    public native void _onPageFinished(WebView webView, String url);

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        mWebView = webView;
        // Only onPageStarted updates mBitmap, which holds the favicon argument.
        mBitmap = bitmap;
        super.onPageStarted(webView, url, bitmap);
        _onPageStarted(webView, url, bitmap);
    }
    public native void _onPageStarted(WebView webView, String url, Bitmap bitmap);

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        mWebView = webView;
        super.onReceivedError(webView, errorCode, description, failingUrl);
        _onReceivedError(webView, errorCode, description, failingUrl);
    }
    public native void _onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        mWebView = webView;
        mHttpAuthHandler = httpAuthHandler;
        // The auth handler follows the same contract: proceed with credentials or cancel, and it
        // is reachable via getHttpAuthHandler.
        _onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }
    public native void _onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm);

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        mWebView = webView;
        mSslErrorHandler = sslErrorHandler;
        mSslError = sslError;
        // Under the platform contract the load waits until proceed or cancel is called on
        // sslErrorHandler, which the native side can reach through getSslErrorHandler.
        _onReceivedSslError(webView, sslErrorHandler, sslError);
    }
    public native void _onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        mWebView = webView;
        super.onScaleChanged(webView, oldScale, newScale);
        _onScaleChanged(webView, oldScale, newScale);
    }
    public native void _onScaleChanged(WebView webView, float oldScale, float newScale);

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        mWebView = webView;
        mKeyEvent = keyEvent;
        super.onUnhandledKeyEvent(webView, keyEvent);
        _onUnhandledKeyEvent(webView, keyEvent);
    }
    public native void _onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent);

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        mWebView = webView;
        mKeyEvent = keyEvent;
        // The base result is discarded; only the native answer decides whether the WebView handles
        // the key.
        super.shouldOverrideKeyEvent(webView, keyEvent);
        return _shouldOverrideKeyEvent(webView, keyEvent);
    }
    public native boolean _shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent);

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Like the SSL and HTTP auth hooks, the base method is not called here.
        mWebView = webView;
        // Returning true stops the WebView from loading url; false lets it load normally.
        return _shouldOverrideUrlLoading(webView, url);
    }
    public native boolean _shouldOverrideUrlLoading(WebView webView, String url);

}
