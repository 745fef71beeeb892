/*
 * Loads the same addresses through two routes and prints their event traces side by side. One
 * route is an X5 WebView wired to MyWebViewClient and MyWebChromeClient with a printing proxy
 * listener. The other is a plain android WebView attached to an SGWebClient whose overridden hooks
 * print. Both views have Robolectric's successful-load callbacks turned on. The main looper is
 * idled after each pair of loads, so each address's events print before the next address starts.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.obrevio.x5web_assistant.MyWebChromeClient;
import com.obrevio.x5web_assistant.MyWebViewClient;
import com.obrevio.x5web_assistant.OnMyWebChromeClientListener;
import com.obrevio.x5web_assistant.OnMyWebViewClienListener;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Proxy;

import jp.altevik.SGWebClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the host: loads each address of -Durl in an X5 WebView and in a WebView with SGWebClient. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object listener = Proxy.newProxyInstance(Example.class.getClassLoader(),
                new Class<?>[] {OnMyWebViewClienListener.class, OnMyWebChromeClientListener.class},
                (proxy, method, args) -> {
                    // args[1] is the url for page callbacks and the progress value for
                    // onProgressChanged.
                    System.out.println("X5 listener: " + method.getName() + " " + args[1]);
                    // A boolean result must be a real false, because null for a primitive return
                    // makes the proxy throw. Null for other results means no response is supplied,
                    // so the WebView handles the request normally.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        WebView x5 = new WebView(activity);
        x5.setWebViewClient(new MyWebViewClient((OnMyWebViewClienListener) listener));
        x5.setWebChromeClient(new MyWebChromeClient((OnMyWebChromeClientListener) listener));

        // Stands in for the host's native library: prints the events that reach it.
        SGWebClient sgWebClient = new SGWebClient() {
            @Override public void _onPageStarted(android.webkit.WebView webView, String url, Bitmap bitmap) {
                System.out.println("native side: onPageStarted " + url);
            }
            @Override public void _onPageFinished(android.webkit.WebView webView, String url) {
                System.out.println("native side: onPageFinished " + url);
            }
        };
        android.webkit.WebView webView = new android.webkit.WebView(activity);
        // Registers SGWebClient's client on webView, so the view's callbacks reach the hooks
        // above.
        sgWebClient.setWebView(webView);

        shadowOf((android.webkit.WebView) x5.getView()).performSuccessfulPageLoadClientCallbacks();
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        for (String url : System.getProperty("url", "https://example.org/").split(",")) {
            x5.loadUrl(url);
            webView.loadUrl(url);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
