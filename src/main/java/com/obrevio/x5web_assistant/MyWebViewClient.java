package com.obrevio.x5web_assistant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyWebViewClient extends WebViewClient {
    private final OnMyWebViewClienListener listener;

    public MyWebViewClient(OnMyWebViewClienListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        listener.onReceivedError(webView, i, s, s1);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        listener.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        listener.onPageStarted(webView, s, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        listener.onPageFinished(webView, s);
    }

    @Override
    public void onScaleChanged(WebView webView, float f, float f1) {
        listener.onScaleChanged(webView, f, f1);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
        listener.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        listener.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
        listener.onReceivedLoginRequest(webView, s, s1, s2);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        return listener.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        return listener.shouldOverrideUrlLoading(webView, s);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        return listener.shouldInterceptRequest(webView, s);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return listener.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
        return listener.shouldInterceptRequest(webView, webResourceRequest, bundle);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
        listener.doUpdateVisitedHistory(webView, s, b);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        listener.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        listener.onLoadResource(webView, s);
    }

    @Override
    public void onFormResubmission(WebView webView, Message message, Message message1) {
        listener.onFormResubmission(webView, message, message1);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        listener.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message1) {
        listener.onTooManyRedirects(webView, message, message1);
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        listener.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onDetectedBlankScreen(String s, int i) {
        listener.onDetectedBlankScreen(s, i);
    }
}
