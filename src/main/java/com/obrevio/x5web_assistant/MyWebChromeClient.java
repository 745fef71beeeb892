package com.obrevio.x5web_assistant;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class MyWebChromeClient extends WebChromeClient {
    private final OnMyWebChromeClientListener listener;

    public MyWebChromeClient(OnMyWebChromeClientListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
        return listener.onJsAlert(webView, s, s1, jsResult);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
        return listener.onJsConfirm(webView, s, s1, jsResult);
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback paramCustomViewCallback) {
        listener.onShowCustomView(view, paramCustomViewCallback);
    }

    @Override
    public void onHideCustomView() {
        listener.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        listener.onProgressChanged(webView, i);
    }
}
