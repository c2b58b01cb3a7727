package app.device;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * Keeps all navigation inside the same WebView instead of handing links to another app.
 */
public final class UrlOverrideWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest) {
        if (webView != null) {
            String str = null;
            if (webResourceRequest != null) {
                Uri url = webResourceRequest.getUrl();
                if (url != null) {
                    str = url.toString();
                }
            }
            // If the request or its URL is null, a null string is passed to loadUrl.
            webView.loadUrl(str);
        }
        // Returning true tells the WebView the load was handled here, and this also holds when
        // webView is null.
        return true;
    }

    /**
     * Older string-based overload, kept for platforms that still call it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable String str) {
        if (webView != null) {
            webView.loadUrl(str);
        }
        return true;
    }
}
