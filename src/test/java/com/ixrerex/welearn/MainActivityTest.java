/*
 * Boots MainActivity under Robolectric, takes the WebView it shows and calls that WebView's
 * registered WebViewClient directly with hand-built requests, checking which URLs the app answers
 * itself. A null response means the WebView is left to load the request normally. A non-null
 * response is read back as a string so its body can be compared.
 */
package com.ixrerex.welearn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets a freshly set-up activity; the
     * cast fails unless the content view is a WebView.
     */
    private final WebView webView = (WebView) shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getContentView();

    private String page(String method, String url, boolean mainFrame) throws Exception {
        WebResourceResponse response = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return method; }
            public java.util.Map<String, String> getRequestHeaders() { return null; }
        });
        // The body bytes are decoded with the platform default charset.
        return response == null ? null : new String(response.getData().readAllBytes());
    }

    @Test
    public void launchLoadsTheLocalIndexPage() throws Exception {
        assertEquals("https://localhost", shadowOf(webView).getLastLoadedUrl());
        assertTrue(page("GET", "https://localhost/", true).contains("<head><script>"));
    }

    @Test
    public void subRouteServesItsPageWithTheBridgeScript() throws Exception {
        assertEquals("<head><script>window.Capacitor = {};</script></head>Lesson 2\n", page("GET", "https://localhost/lesson/2", true));
    }

    @Test
    public void otherRequestsTakeTheDefaultRoute() throws Exception {
        assertNull(page("GET", "https://localhost/lesson/3", true));
        assertNull(page("GET", "https://localhost/v1.0", true));
        assertNull(page("GET", "https://example.com/lesson/2", true));
        // POST and subframe requests must be passed through even for a path that is otherwise
        // served.
        assertNull(page("POST", "https://localhost/lesson/2", true));
        assertNull(page("GET", "https://localhost/lesson/2", false));
    }
}
