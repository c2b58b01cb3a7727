/*
 * WebViewClient that keeps navigation inside the WebView. Both overloads, the request-based one
 * and the older string-based one, load the requested address into the same view and return true,
 * so the system never hands the link to another app.
 */
package app.device;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LifeWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (view != null) {
            // url stays null when the request or its Uri is null.
            String url = null;
            if (request != null) {
                Uri uri = request.getUrl();
                if (uri != null) {
                    url = uri.toString();
                }
            }
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view != null) {
            view.loadUrl(url);
        }
        return true;
    }
}
