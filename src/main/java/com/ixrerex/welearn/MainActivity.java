/*
 * Routes the app's own top-level page loads for sub-paths to bundled per-route index.html assets.
 * After the bridge is set up, it installs a BridgeWebViewClient subclass on the bridge's WebView.
 * Matching requests are answered from assets with the bridge's JavaScript injected, and all others
 * go to the default client.
 */
package com.ixrerex.welearn;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.BridgeWebViewClient;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a bridge there is no WebView to hook, so setup stops here.
        if (this.bridge == null) {
            return;
        }

        this.bridge.getWebView().setWebViewClient(new BridgeWebViewClient(bridge) {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                Uri local = Uri.parse(MainActivity.this.bridge.getLocalUrl());
                String path = url.getPath();
                // Serve the bundled index.html of a sub-route for local top-level page loads
                if (request.isForMainFrame() && "GET".equals(request.getMethod()) && local.getScheme().equals(url.getScheme())
                        && local.getAuthority().equals(url.getAuthority()) && path != null && !"/".equals(path) && path.matches("/[a-zA-Z0-9_/-]+")) {
                    // For example, "/lessons/intro" maps to "public/lessons/intro/index.html" and
                    // "/lessons/" maps to "public/lessons/index.html"; the pattern forbids dots,
                    // so "/app.js" never reaches this line.
                    String newPath = "public" + path + (path.endsWith("/") ? "" : "/") + "index.html";

                    try {
                        InputStream is = getAssets().open(newPath);
                        // The asset stream is wrapped so the page receives the bridge's injected
                        // JavaScript.
                        return new WebResourceResponse("text/html", "UTF-8", MainActivity.this.bridge.getLocalServer().getJavaScriptInjectedStream(is));
                    } catch (IOException e) {
                        // No such asset; fall back to the default handling
                    }
                }

                // Non-matching requests, and matching ones whose asset is missing, use the default
                // handling.
                return super.shouldInterceptRequest(view, request);
            }
        });
    }
}
