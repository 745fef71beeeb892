/*
 * Checks, under Robolectric, that WebView events reach the listener through MyWebViewClient and
 * MyWebChromeClient, and that the listener's answers travel back. One dynamic proxy implements
 * both listener interfaces. It logs each method name followed by its arguments into calls, and
 * returns whatever answers holds for that name. The X5 WebView is driven through its inner
 * android.webkit.WebView, whose shadow produces the callbacks.
 */
package com.obrevio.x5web_assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class X5ListenersTest {
    private static final String URL = "https://example.org/";
    private final List<Object> calls = new ArrayList<>();
    /**
     * Keyed by method name; a name with no entry yields null. For a method returning primitive
     * boolean, null makes the proxy throw NullPointerException, so such methods need an entry
     * before they are called.
     */
    private final Map<String, Object> answers = new HashMap<>();
    private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OnMyWebViewClienListener.class, OnMyWebChromeClientListener.class},
            (proxy, method, args) -> {
                calls.add(method.getName());
                calls.addAll(Arrays.asList(args));
                // Settles the dialog the way a real listener would; without this, the JsResult
                // receiver in answersReachWebView never runs and confirmed[0] stays false.
                if (method.getName().equals("onJsConfirm")) {
                    ((JsResult) args[3]).confirm();
                }
                return answers.get(method.getName());
            });
    private final WebView x5 = new WebView(RuntimeEnvironment.getApplication());

    @Before
    public void setClients() {
        x5.setWebViewClient(new MyWebViewClient((OnMyWebViewClienListener) listener));
        x5.setWebChromeClient(new MyWebChromeClient((OnMyWebChromeClientListener) listener));
    }

    @Test
    public void pageLoadReachesListener() {
        // Must come before loadUrl so that the shadow emits start, progress and finish callbacks
        // for the load.
        shadowOf((android.webkit.WebView) x5.getView()).performSuccessfulPageLoadClientCallbacks();
        x5.loadUrl(URL);
        // Runs the callbacks posted to the main looper; without this, calls would still be empty
        // at the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // Expected order: progress 10, page start with a null favicon bitmap, progress 40, 80 and
        // 100, then page finish.
        assertEquals(Arrays.asList("onProgressChanged", x5, 10, "onPageStarted", x5, URL, null,
                "onProgressChanged", x5, 40, "onProgressChanged", x5, 80,
                "onProgressChanged", x5, 100, "onPageFinished", x5, URL), calls);
    }

    @Test
    public void answersReachWebView() throws Exception {
        android.webkit.WebView view = (android.webkit.WebView) x5.getView();
        // These are the android-side clients installed on the inner view. Calling them exercises
        // the whole path through the X5 wrapping into MyWebViewClient and MyWebChromeClient.
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        android.webkit.WebChromeClient chrome = shadowOf(view).getWebChromeClient();

        answers.put("shouldOverrideUrlLoading", true);
        assertTrue(client.shouldOverrideUrlLoading(view, URL));

        answers.put("shouldInterceptRequest", new WebResourceResponse("text/plain", "UTF-8",
                new ByteArrayInputStream("hi".getBytes())));
        // The two bytes "hi" stored in answers come back through X5 and MyWebViewClient as the
        // response body.
        assertEquals("hi", new String(client.shouldInterceptRequest(view, URL).getData().readAllBytes()));

        boolean[] confirmed = new boolean[1];
        // The lambda stores the dialog's final result, so the assertion after the call sees
        // whether the proxy's confirm() reached this JsResult.
        android.webkit.JsResult result = new android.webkit.JsResult(r -> confirmed[0] = r.getResult());
        answers.put("onJsConfirm", true);
        assertTrue(chrome.onJsConfirm(view, URL, "ok?", result));
        assertTrue(confirmed[0]);
        answers.put("onJsAlert", false);
        // A false answer is passed back unchanged rather than replaced by a default.
        assertFalse(chrome.onJsAlert(view, URL, "hi", result));
    }
}
