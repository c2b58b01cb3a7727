/*
 * WebViewClient that keeps link navigation inside the same WebView. Both overrides load the
 * requested URL into the view and return true, so the WebView does not load the link itself and
 * the system does not hand it to another app.
 */
package app.device;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

public final class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest) {
        // The request-based override serves newer API levels and the string one older ones. A null
        // view is skipped, but true is still returned.
        if (webView != null) {
            String url = null;
            if (webResourceRequest != null) {
                Uri uri = webResourceRequest.getUrl();
                if (uri != null) {
                    url = uri.toString();
                }
            }
            webView.loadUrl(url);
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
        return true;
    }
}
