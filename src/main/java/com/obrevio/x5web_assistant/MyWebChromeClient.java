/*
 * Forwards the X5 WebView's chrome callbacks to the one listener given at construction: JavaScript
 * alert and confirm dialogs, full-screen custom views, and load progress. Each override passes its
 * arguments on unchanged. The two dialog hooks return the listener's boolean as their answer to
 * the WebView.
 */
package com.obrevio.x5web_assistant;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class MyWebChromeClient extends WebChromeClient {
    /**
     * Required for every callback; a null listener makes the first forwarded call throw
     * NullPointerException.
     */
    private final OnMyWebChromeClientListener listener;

    public MyWebChromeClient(OnMyWebChromeClientListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Returning true tells the WebView that the listener handles the dialog and will settle
        // jsResult itself.
        return listener.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        return listener.onJsConfirm(webView, url, message, jsResult);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        listener.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        listener.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // newProgress is passed as given; the Robolectric tests in this document see 10, 40, 80
        // and 100 for one page load.
        listener.onProgressChanged(webView, newProgress);
    }
}
