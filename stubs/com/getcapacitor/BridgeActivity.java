// Stand-in for Capacitor's BridgeActivity.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BridgeActivity extends Activity {
    protected Bridge bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare WebView becomes the whole content view here; Capacitor's BridgeActivity inflates
        // its own layout and builds the bridge, plugins and config through Bridge.Builder.
        WebView webView = new WebView(this);
        setContentView(webView);
        bridge = new Bridge(webView);
        webView.setWebViewClient(new BridgeWebViewClient(bridge));
        webView.loadUrl(bridge.getLocalUrl());
    }
}
