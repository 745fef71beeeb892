/*
 * Checks that SGWebClient, once setWebView is called, installs a client on the view that routes
 * WebView callbacks to its underscore-prefixed hooks and returns their answers. NativeSide
 * overrides those hooks and records page events and form-resubmission messages in calls. Its other
 * hooks answer true or do nothing. Since the test handlers record "cancel" calls, the final
 * assertion shows the SSL and HTTP-auth handlers are left alone.
 */
package jp.altevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SGWebClientTest {
    /** Stands in for the host's native library: records what reaches the native hooks. */
    static class NativeSide extends SGWebClient {
        final List<Object> calls = new ArrayList<>();

        @Override public void _onPageStarted(WebView webView, String url, Bitmap bitmap) {
            calls.addAll(Arrays.asList("started", webView, url));
        }
        @Override public void _onPageFinished(WebView webView, String url) {
            calls.addAll(Arrays.asList("finished", webView, url));
        }
        @Override public void _onFormResubmission(WebView webView, Message dontResend, Message resend) {
            // Records what getMessage1 and getMessage2 return; the second test expects these to be
            // the dontResend and resend messages passed to onFormResubmission, in that order.
            calls.addAll(Arrays.asList(getMessage1(), getMessage2()));
        }
        /**
         * Returning true lets the test see the hook's answer arrive at the WebView through the
         * held client.
         */
        @Override public boolean _shouldOverrideUrlLoading(WebView webView, String url) { return true; }
        @Override public boolean _shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) { return true; }
        /**
         * Empty bodies: neither handler is cancelled here, so no "cancelled" entry should appear
         * in calls.
         */
        @Override public void _onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) { }
        @Override public void _onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) { }
    }

    private final NativeSide client = new NativeSide();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    @Test
    public void pageLoadReachesNativeSide() {
        client.setWebView(webView);
        // Enables the shadow's start and finish callbacks; it must precede loadUrl.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl("https://example.org/");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("started", webView, "https://example.org/",
                "finished", webView, "https://example.org/"), client.calls);
        // getWebView returns the same view instance that setWebView received.
        assertSame(webView, client.getWebView());
    }

    @Test
    public void nativeAnswersAndGettersReachTheWebView() {
        client.setWebView(webView);
        // The client SGWebClient registered; calling it stands in for the WebView firing
        // callbacks.
        WebViewClient held = shadowOf(webView).getWebViewClient();
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(held.shouldOverrideUrlLoading(webView, "https://example.org/"));
        assertTrue(held.shouldOverrideKeyEvent(webView, key));

        Message dontResend = Message.obtain(new Handler(Looper.getMainLooper()));
        Message resend = Message.obtain();
        held.onFormResubmission(webView, dontResend, resend);
        // The SslError argument is null; the hook above ignores it.
        held.onReceivedSslError(webView, new SslErrorHandler() {
            @Override public void cancel() { client.calls.add("cancelled"); } }, null);
        held.onReceivedHttpAuthRequest(webView, new HttpAuthHandler() {
            @Override public void cancel() { client.calls.add("cancelled"); } }, "example.org", "realm");
        // Only the two messages are present, so neither anonymous handler's cancel ran.
        assertEquals(Arrays.asList(dontResend, resend), client.calls);
    }
}
