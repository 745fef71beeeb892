/*
 * Callback contract mirroring the X5 WebViewClient hooks for page loading, errors, authentication,
 * key events, request interception and navigation, so one implementer receives the page-level
 * events of an X5 WebView.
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

public interface OnMyWebViewClienListener {

    /**
     * There are two error callbacks: this one carries only a code, description and URL, while the
     * later overload takes the full request and error objects.
     */
    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
    /**
     * Following the SDK convention, sslErrorHandler stays pending until proceed or cancel is
     * called on it.
     */
    void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);
    void onPageStarted(WebView webView, String url, Bitmap bitmap);
    void onPageFinished(WebView webView, String url);

    void onScaleChanged(WebView webView, float oldScale, float newScale);
    void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm);
    void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent);
    void onReceivedLoginRequest(WebView webView, String realm, String account, String args);
    /**
     * Returning true takes the key event or URL away from the WebView; false lets it handle them
     * as usual.
     */
    boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent);
    boolean shouldOverrideUrlLoading(WebView webView, String url);
    /**
     * There are three interception overloads; returning null lets the WebView fetch the resource
     * itself.
     */
    WebResourceResponse shouldInterceptRequest(WebView webView, String url);
    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest);
    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle);
    void doUpdateVisitedHistory(WebView webView, String url, boolean isReload);
    void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError);
    void onLoadResource(WebView webView, String url);
    void onFormResubmission(WebView webView, Message dontResend, Message resend);
    void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse);
    void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg);
    void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest);
    /**
     * This is the only callback here with no WebView argument.
     */
    void onDetectedBlankScreen(String s, int i);
}
