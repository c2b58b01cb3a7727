package app.device;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sm.chongdele.R;
import com.sm.chongdele.fragment.ZyWzActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the second tab: highlights twoText and fills the content with the weak-password risk text.
 */
public final class ZyWzWeakTipListener implements View.OnClickListener {
    public final ZyWzActivity activity;

    public ZyWzWeakTipListener(ZyWzActivity zyWzActivity) {
        this.activity = zyWzActivity;
    }

    @Override
    public final void onClick(View view) {
        ZyWzActivity zyWzActivity = this.activity;
        int i = ZyWzActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(zyWzActivity, "this$0");
        // Mirrors ZyWzPasswordTipListener with twoText highlighted. The colours and drawables must
        // stay in sync across all tab listeners.
        AppCompatTextView appCompatTextView = zyWzActivity.twoText;
        if (appCompatTextView != null) {
            appCompatTextView.setBackgroundResource(R.drawable.shape_ffaa5d_5_radios);
        }
        AppCompatTextView appCompatTextView2 = zyWzActivity.oneText;
        if (appCompatTextView2 != null) {
            appCompatTextView2.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        AppCompatTextView appCompatTextView3 = zyWzActivity.threeText;
        if (appCompatTextView3 != null) {
            appCompatTextView3.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        // White text goes on the highlighted tab and dark text on the others, so the text stays
        // readable on each background.
        TextView textView = zyWzActivity.twoText;
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        TextView textView2 = zyWzActivity.oneText;
        if (textView2 != null) {
            textView2.setTextColor(Color.parseColor("#333333"));
        }
        TextView textView3 = zyWzActivity.threeText;
        if (textView3 != null) {
            textView3.setTextColor(Color.parseColor("#333333"));
        }
        TextView textView4 = zyWzActivity.contentText;
        if (textView4 != null) {
            // The text is fixed inside the code rather than taken from string resources.
            textView4.setText("个人使用弱口令，就像把家门钥匙放在家门口的垫子下面，当他人拥有这把钥匙时，我们的个人安全、隐私、财物都是非常危险的。\n\n在单位信息平台使用弱口令，就如同多了一道不上锁的门，会存在单位信息系统被攻破、信息资产泄露的风险，危害单位网络安全，甚至可能导致更严重的破坏和损失。");
        }
    }
}
