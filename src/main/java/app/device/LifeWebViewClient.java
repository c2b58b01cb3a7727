package app.device;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every navigation inside the same WebView rather than handing it to another app.
 */
public final class LifeWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (view != null) {
            String str = null;
            if (request != null) {
                Uri url = request.getUrl();
                if (url != null) {
                    str = url.toString();
                }
            }
            // A request with no URL passes null to loadUrl.
            view.loadUrl(str);
        }
        // Returning true means the original load is cancelled in favour of the loadUrl above.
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
