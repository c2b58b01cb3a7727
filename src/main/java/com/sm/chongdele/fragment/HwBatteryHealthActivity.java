/*
 * Battery health screen that snapshots the current battery level and wires the back and scan
 * buttons to listeners holding this activity.
 */
package com.sm.chongdele.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sm.chongdele.R;

import app.battery.BatteryReceiver;
import app.device.BatteryHealthScanClickListener;
import app.device.FinishClickListener;
import app.splash.AutowiredBaseActivity;

@Route(path = "/hw_run/phone_health")
public final class HwBatteryHealthActivity extends AutowiredBaseActivity {
    public int batteryCapacity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_battery_health);
        // Read once when the screen is created, so a later change in BatteryReceiver.batteryLevel
        // isn't reflected here.
        batteryCapacity = BatteryReceiver.batteryLevel;
        findViewById(R.id.ivBack).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.tvScan).setOnClickListener(new BatteryHealthScanClickListener(this));
    }
}
