// Stand-in for Capacitor's WebViewLocalServer.
package com.getcapacitor;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.res.AssetManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class WebViewLocalServer {
    private final AssetManager assets;

    WebViewLocalServer(AssetManager assets) {
        this.assets = assets;
    }

    WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (!request.getUrl().toString().startsWith(Bridge.LOCAL_URL + "/")) {
            return null;
        }
        String path = request.getUrl().getPath();
        // An extensionless path such as /lesson/2 is looked up here as a literal asset file with
        // no index.html fallback, unlike Capacitor's server, which by default serves index.html
        // for such routes.
        path = "public" + path + (path.endsWith("/") ? "index.html" : "");
        String mimeType = URLConnection.guessContentTypeFromName(path);
        try {
            InputStream is = assets.open(path);
            return new WebResourceResponse(mimeType, "UTF-8", "text/html".equals(mimeType) ? getJavaScriptInjectedStream(is) : is);
        } catch (IOException e) {
            return null;
        }
    }

    public InputStream getJavaScriptInjectedStream(InputStream original) throws IOException {
        String html = new String(original.readAllBytes(), UTF_8);
        // The stub injects only an empty window.Capacitor object, right after the first "<head>"
        // ($0 is the matched text), whereas Capacitor injects its full bridge scripts.
        return new ByteArrayInputStream(html.replaceFirst("<head>", "$0<script>window.Capacitor = {};</script>").getBytes(UTF_8));
    }
}
