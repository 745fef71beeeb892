/*
 * Callback contract for JavaScript alert and confirm dialogs, full-screen custom views and page
 * load progress of an X5 WebView.
 */
package com.obrevio.x5web_assistant;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

public interface OnMyWebChromeClientListener {
    boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult);
    boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult);

    void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback);
    void onHideCustomView();
    /**
     * newProgress follows the SDK scale of 0 to 100.
     */
    void onProgressChanged(WebView webView, int newProgress);
}
