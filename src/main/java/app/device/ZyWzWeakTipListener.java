/*
 * Click handler on ZyWzActivity that makes the second of three tabs the highlighted one and shows
 * the tip that belongs to it. It mirrors ZyWzPasswordTipListener with the first two tabs' roles
 * swapped, and the third tab stays plain in both. Every view is looked up from the activity's
 * fields on each click and skipped when null.
 */
package app.device;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sm.chongdele.R;
import com.sm.chongdele.fragment.ZyWzActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZyWzWeakTipListener implements View.OnClickListener {
    public final ZyWzActivity activity;

    public ZyWzWeakTipListener(ZyWzActivity zyWzActivity) {
        this.activity = zyWzActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The highlighted drawable goes to the second tab and the white one to the other two,
        // giving the opposite pattern to the first-tab listener.
        AppCompatTextView secondTab = activity.twoText;
        if (secondTab != null) {
            secondTab.setBackgroundResource(R.drawable.shape_ffaa5d_5_radios);
        }
        AppCompatTextView firstTab = activity.oneText;
        if (firstTab != null) {
            firstTab.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        AppCompatTextView thirdTab = activity.threeText;
        if (thirdTab != null) {
            thirdTab.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        TextView secondTabText = activity.twoText;
        if (secondTabText != null) {
            // White text sits on the highlighted background, and #333333 on the two white ones.
            secondTabText.setTextColor(Color.parseColor("#FFFFFF"));
        }
        TextView firstTabText = activity.oneText;
        if (firstTabText != null) {
            firstTabText.setTextColor(Color.parseColor("#333333"));
        }
        TextView thirdTabText = activity.threeText;
        if (thirdTabText != null) {
            thirdTabText.setTextColor(Color.parseColor("#333333"));
        }
        TextView tipsView = activity.contentText;
        if (tipsView != null) {
            // The tip is fixed text of two paragraphs split by a blank line, and it overwrites the
            // first tab's list.
            tipsView.setText("个人使用弱口令，就像把家门钥匙放在家门口的垫子下面，当他人拥有这把钥匙时，我们的个人安全、隐私、财物都是非常危险的。\n\n在单位信息平台使用弱口令，就如同多了一道不上锁的门，会存在单位信息系统被攻破、信息资产泄露的风险，危害单位网络安全，甚至可能导致更严重的破坏和损失。");
        }
    }
}
