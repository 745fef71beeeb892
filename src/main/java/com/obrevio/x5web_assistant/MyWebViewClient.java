/*
 * Relays each X5 WebViewClient callback it overrides to the one listener given at construction.
 * These cover load and HTTP errors, SSL, HTTP-auth and client-certificate challenges, page start
 * and finish, URL and key overrides, request interception, history, form resubmission, redirects
 * and blank-screen detection. No override calls the superclass, so the base class's own handling
 * never runs and the listener's action is the whole behaviour. Boolean and WebResourceResponse
 * results come back from the listener unchanged and go straight to the WebView.
 */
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
    /**
     * Shared by every override; a null listener makes the first callback throw
     * NullPointerException.
     */
    private final OnMyWebViewClienListener listener;

    public MyWebViewClient(OnMyWebViewClienListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // This legacy overload carries an int code and the failing URL. The request/error overload
        // further down is forwarded too, so the listener must implement both.
        listener.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Because super is not called, whether the connection proceeds or is cancelled through
        // sslErrorHandler is left entirely to the listener.
        listener.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        listener.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        listener.onPageFinished(webView, url);
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        listener.onScaleChanged(webView, oldScale, newScale);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        // As with SSL, the listener alone decides what to do with httpAuthHandler, since the base
        // handling is skipped.
        listener.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        listener.onUnhandledKeyEvent(webView, keyEvent);
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        listener.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        // True from the listener means the WebView does not act on keyEvent itself.
        return listener.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // True from the listener means the WebView does not load url; false lets it load normally.
        return listener.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // All three shouldInterceptRequest overloads forward to the listener overload with the
        // same parameters. A null result lets the WebView fetch the resource itself. A non-null
        // response is served instead, as X5ListenersTest checks with a "hi" body.
        return listener.shouldInterceptRequest(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return listener.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
        // The extra Bundle is passed through untouched; the listener must implement this overload
        // as well.
        return listener.shouldInterceptRequest(webView, webResourceRequest, bundle);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        listener.doUpdateVisitedHistory(webView, url, isReload);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        listener.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        listener.onLoadResource(webView, url);
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        // The listener receives both Messages and settles the resubmission by sending one of them;
        // if it sends neither, no choice is made.
        listener.onFormResubmission(webView, dontResend, resend);
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        listener.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        // As with form resubmission, the listener chooses between cancelMsg and continueMsg.
        listener.onTooManyRedirects(webView, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        listener.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override
    public void onDetectedBlankScreen(String s, int i) {
        // Both arguments are passed on exactly as the engine supplies them.
        listener.onDetectedBlankScreen(s, i);
    }
}
