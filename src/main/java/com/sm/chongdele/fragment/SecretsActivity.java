/*
 * Shows a web page in a WebView. The URL comes from the "url" intent extra, and JavaScript, DOM
 * storage and mixed content are all enabled. Page navigation goes through a
 * UrlOverrideWebViewClient, and the toolbar's navigation icon is wired to SecretsCloseListener.
 */
package com.sm.chongdele.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sm.chongdele.R;

import app.device.SecretsCloseListener;
import app.device.UrlOverrideWebViewClient;
import app.splash.AutowiredBaseActivity;

/**
 * DeviceRegistrationTest opens this path with ARouter and withString("url", ...), which is how the
 * extra arrives.
 */
@Route(path = "/hw_run/wb_secret")
public final class SecretsActivity extends AutowiredBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_secrets);
        ((Toolbar) findViewById(R.id.tb_title)).setNavigationOnClickListener(new SecretsCloseListener(this));
        WebView webView = findViewById(R.id.wb_main);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        // getStringExtra gives null when no "url" extra was put on the intent.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
