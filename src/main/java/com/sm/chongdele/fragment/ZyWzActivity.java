/*
 * Screen with three tabs and a content text, all kept in fields so the listeners built with this
 * activity can reach them. After wiring, it clicks the first tab in code, so the screen opens in
 * that tab's state.
 */
package com.sm.chongdele.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sm.chongdele.R;

import app.device.ZyWzColorClickListener;
import app.device.ZyWzFinishListener;
import app.device.ZyWzPasswordTipListener;
import app.device.ZyWzWeakTipListener;
import app.splash.AutowiredBaseActivity;

@Route(path = "/hw_run/zy_uds_wz")
public final class ZyWzActivity extends AutowiredBaseActivity {
    public AppCompatTextView oneText;
    public AppCompatTextView twoText;
    public AppCompatTextView threeText;
    public TextView contentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zy_wz);
        oneText = findViewById(R.id.tv_wz_one);
        twoText = findViewById(R.id.tv_wz_two);
        threeText = findViewById(R.id.tv_wz_three);
        contentText = findViewById(R.id.tv_wz_content);
        oneText.setOnClickListener(new ZyWzPasswordTipListener(this));
        twoText.setOnClickListener(new ZyWzWeakTipListener(this));
        threeText.setOnClickListener(new ZyWzColorClickListener(this));
        findViewById(R.id.ivBack).setOnClickListener(new ZyWzFinishListener(this));
        // performClick runs the listener at once, so it must come after oneText's
        // setOnClickListener; earlier, it would do nothing.
        oneText.performClick();
    }
}
