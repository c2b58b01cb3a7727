/*
 * Setup screen that reads a "position" extra and keeps its step texts, two option layouts, finish
 * area and select/unselect icons in public fields. Its click listeners get this activity, so they
 * can reach that state through it. finished is static, so it belongs to the class rather than to
 * one screen.
 */
package com.sm.chongdele.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sm.chongdele.R;

import app.device.BatteryTipToggleListener;
import app.device.ZyLsSetCloseListener;
import app.device.ZyLsSetFinishListener;
import app.device.ZyLsSetModeListener;
import app.device.ZyLsSetSelectListener;
import app.splash.AutowiredBaseActivity;

@Route(path = "/hw_run/zy_ycb_ls_set")
public final class ZyLsSetActivity extends AutowiredBaseActivity {
    /**
     * Static, so every instance shares it and it outlives a single activity within the process.
     */
    public static boolean finished;
    /**
     * selected and active are never set here; they keep their false defaults until a listener
     * changes them.
     */
    public boolean selected;
    public boolean active;
    public int position;
    public TextView twoText;
    public TextView backText;
    public TextView contentText;
    public TextView descText;
    public LinearLayout oneLayout;
    public LinearLayout twoLayout;
    public RelativeLayout finishLayout;
    public AppCompatImageView finishIcon;
    public ImageView oneSelectIcon;
    public ImageView oneUnselectIcon;
    public ImageView twoSelectIcon;
    public ImageView twoUnselectIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zy_ls_set);
        // Defaults to 0 when the intent has no "position" extra.
        position = getIntent().getIntExtra("position", 0);
        twoText = findViewById(R.id.tv_set_step);
        backText = findViewById(R.id.tv_set_back);
        contentText = findViewById(R.id.tv_set_content);
        descText = findViewById(R.id.tv_set_desc);
        oneLayout = findViewById(R.id.ll_set_one);
        twoLayout = findViewById(R.id.ll_set_two);
        finishLayout = findViewById(R.id.rl_set_finish);
        finishIcon = findViewById(R.id.iv_set_finish);
        oneSelectIcon = findViewById(R.id.iv_one_select);
        oneUnselectIcon = findViewById(R.id.iv_one_unselect);
        twoSelectIcon = findViewById(R.id.iv_two_select);
        twoUnselectIcon = findViewById(R.id.iv_two_unselect);
        // The listeners are created only after every view field is filled, so any listener reading
        // them through this activity finds them set.
        oneLayout.setOnClickListener(new ZyLsSetSelectListener(this));
        twoLayout.setOnClickListener(new ZyLsSetModeListener(this));
        findViewById(R.id.tv_set_next).setOnClickListener(new BatteryTipToggleListener(this));
        findViewById(R.id.ivBack).setOnClickListener(new ZyLsSetFinishListener(this));
        // Uses the cached backText field, the same view as tv_set_back.
        backText.setOnClickListener(new ZyLsSetCloseListener(this));
    }
}
