/*
 * Voice settings screen. onCreate gives this activity to the listeners of the back button, the
 * start and stop toggles and nine rows, then calls initData. initData draws the screen from the
 * preferences NetworkHolder returns: each toggle icon shows selected only when its flag is 1, and
 * each tone text shows a none label for 0 and a numbered tone otherwise.
 */
package com.sm.chongdele.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sm.chongdele.R;

import app.device.HwVoiceFinishListener;
import app.device.HwVoiceType1Listener;
import app.device.HwVoiceType5Listener;
import app.device.HwVoiceType6Listener;
import app.device.HwVoiceType8Listener;
import app.device.OpenVoiceDialogAltListener;
import app.device.OpenVoiceDialogListener;
import app.device.VoiceFirstClickListener;
import app.device.VoiceFourthClickListener;
import app.device.VoiceStartToggleListener;
import app.device.VoiceStopToggleListener;
import app.device.VoiceThirdClickListener;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import app.splash.AppUtils;
import app.splash.AutowiredBaseActivity;

@Route(path = "/module_flavor/phone_voice")
public final class HwVoiceActivity extends AutowiredBaseActivity {
    /**
     * 1 means on; any other value, including the default 0, draws the unselected icon.
     */
    public int voiceStart;
    public int voiceStop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_voice);
        findViewById(R.id.ivBack).setOnClickListener(new HwVoiceFinishListener(this));
        findViewById(R.id.battery_start).setOnClickListener(new VoiceStartToggleListener(this));
        findViewById(R.id.battery_end).setOnClickListener(new VoiceStopToggleListener(this));
        findViewById(R.id.voice_row_1).setOnClickListener(new HwVoiceType1Listener(this));
        findViewById(R.id.voice_row_2).setOnClickListener(new VoiceFirstClickListener(this));
        findViewById(R.id.voice_row_3).setOnClickListener(new VoiceThirdClickListener(this));
        findViewById(R.id.voice_row_4).setOnClickListener(new VoiceFourthClickListener(this));
        findViewById(R.id.voice_row_5).setOnClickListener(new HwVoiceType5Listener(this));
        findViewById(R.id.voice_row_6).setOnClickListener(new HwVoiceType6Listener(this));
        findViewById(R.id.voice_row_7).setOnClickListener(new OpenVoiceDialogListener(this));
        findViewById(R.id.voice_row_8).setOnClickListener(new HwVoiceType8Listener(this));
        findViewById(R.id.voice_row_9).setOnClickListener(new OpenVoiceDialogAltListener(this));
        // Runs after the layout is set, because initData looks views up by id.
        initData();
    }

    /**
     * Only reads preferences and sets views, so calling it again redraws the screen from the
     * values stored now.
     */
    public void initData() {
        SharedPreferences prefs = NetworkHolder.getPrefs(AppContext.getInstance());
        voiceStart = prefs.getInt("voice_start", 0);
        voiceStop = prefs.getInt("voice_stop", 0);
        ((ImageView) findViewById(R.id.battery_start)).setImageResource(AppUtils.getDrawableOrMipmapId(this, voiceStart == 1 ? "voice_selected" : "voice_unselect"));
        ((ImageView) findViewById(R.id.battery_end)).setImageResource(AppUtils.getDrawableOrMipmapId(this, voiceStop == 1 ? "voice_selected" : "voice_unselect"));
        // The keys cross over: voice_value2 feeds the start text and voice_value1 the stop text.
        // For example, voice_value2 = 3 shows the voice_tone string formatted with 3 under start.
        int startValue = prefs.getInt("voice_value2", 0);
        int stopValue = prefs.getInt("voice_value1", 0);
        ((TextView) findViewById(R.id.tv_voice_start)).setText(startValue == 0 ? getString(R.string.voice_none) : getString(R.string.voice_tone, startValue));
        ((TextView) findViewById(R.id.tv_voice_stop)).setText(stopValue == 0 ? getString(R.string.voice_none) : getString(R.string.voice_tone, stopValue));
    }
}
