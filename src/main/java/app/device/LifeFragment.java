/*
 * Fragment that shows a single web page with no toolbar. onCreateView inflates a layout holding a
 * toolbar and a WebView. onViewCreated hides the toolbar, turns on JavaScript and DOM storage,
 * loads the url field, and then installs a LifeWebViewClient so later link navigations stay in the
 * same WebView. The url field is read only once, in onViewCreated, so a different address must be
 * assigned before the view is created.
 */
package app.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sm.chongdele.R;

import kotlin.jvm.internal.Intrinsics;

public final class LifeFragment extends Fragment {
    public String url = "https://h5.site.example/pages/life";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_secrets, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getView returns the view that onCreateView just produced, so it is non-null here. Each
        // view is looked up again by id rather than kept in a field.
        View view2 = getView();
        ((Toolbar) (view2 == null ? null : view2.findViewById(R.id.tb_title))).setVisibility(View.GONE);
        View view3 = getView();
        WebSettings settings = ((WebView) (view3 == null ? null : view3.findViewById(R.id.wb_main))).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "wb_main.settings");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        View view4 = getView();
        ((WebView) (view4 == null ? null : view4.findViewById(R.id.wb_main))).loadUrl(this.url);
        View view5 = getView();
        ((WebView) (view5 != null ? view5.findViewById(R.id.wb_main) : null)).setWebViewClient(new LifeWebViewClient());
    }
}
