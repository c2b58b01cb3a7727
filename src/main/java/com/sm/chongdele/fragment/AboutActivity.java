/*
 * Shows the about screen, reachable through the ARouter path on its @Route. The name and version
 * text come from AppConfig's lazy delegates, and the back button and the two agreement links get
 * listeners.
 */
package com.sm.chongdele.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sm.chongdele.R;

import app.device.AboutCloseClickListener;
import app.device.SecretAgreementClickListener;
import app.device.UserAgreementClickListener;
import app.network.config.AppConfig;
import app.splash.AutowiredBaseActivity;

@Route(path = "/hw_run/about_us")
public final class AboutActivity extends AutowiredBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_about);
        findViewById(R.id.iv_about_back).setOnClickListener(new AboutCloseClickListener(this));
        ((TextView) findViewById(R.id.tv_about_name)).setText((String) AppConfig.appName$delegate.getValue());
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.about_version, AppConfig.appVersion$delegate.getValue()));
        // Both agreement listeners are shared INSTANCE objects, not new ones per screen.
        findViewById(R.id.tv_about_user_agreement).setOnClickListener(UserAgreementClickListener.INSTANCE);
        findViewById(R.id.tv_about_private_agreement).setOnClickListener(SecretAgreementClickListener.INSTANCE);
    }
}
