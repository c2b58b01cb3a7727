/*
 * Lists nine tone rows in a vertical RecyclerView. Each row is a YcbLsEntity labelled with
 * voice_tone for 1 to 9, created with false and 2. The adapter's start action is a
 * ZyLsPlayTrackFunction bound to this activity, and its add action is the shared
 * PositionLogFunction.
 */
package com.sm.chongdele.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sm.chongdele.R;

import app.device.PositionLogFunction;
import app.device.ZyLsCloseListener;
import app.device.ZyLsPlayTrackFunction;
import app.splash.AutowiredBaseActivity;
import app.ycb.model.YcbLsEntity;
import app.ycb.ui.YcbListAdapter;

@Route(path = "/hw_run/zy_ycb_ls")
public final class ZyLsActivity extends AutowiredBaseActivity {
    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zy_ls);
        findViewById(R.id.ivBack).setOnClickListener(new ZyLsCloseListener(this));
        YcbListAdapter adapter = new YcbListAdapter();
        // Runs from 1 to 9 inclusive, giving nine items labelled with the voice_tone string for 1
        // through 9.
        for (int i = 1; i <= 9; i++) {
            adapter.items.add(new YcbLsEntity(getString(R.string.voice_tone, i), false, 2));
        }
        // Both actions are set before setAdapter.
        adapter.startAction = new ZyLsPlayTrackFunction(this);
        adapter.addAction = PositionLogFunction.INSTANCE;
        RecyclerView list = findViewById(R.id.rv_ls);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
