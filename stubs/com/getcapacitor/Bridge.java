// Stand-in for Capacitor's Bridge.
package com.getcapacitor;

import android.webkit.WebView;

public class Bridge {
    static final String LOCAL_URL = "https://localhost";
    private final WebView webView;
    private final WebViewLocalServer localServer;

    Bridge(WebView webView) {
        this.webView = webView;
        this.localServer = new WebViewLocalServer(webView.getContext().getAssets());
    }

    public WebView getWebView() {
        return webView;
    }

    public String getLocalUrl() {
        // Always returns this fixed URL, whereas Capacitor builds it from the app's configured
        // scheme and hostname.
        return LOCAL_URL;
    }

    public WebViewLocalServer getLocalServer() {
        return localServer;
    }
}
