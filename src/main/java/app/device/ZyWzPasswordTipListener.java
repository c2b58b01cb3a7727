/*
 * Click handler on ZyWzActivity that selects the first of three tabs and shows its tip text. The
 * first tab gets the highlighted background and white text, and the other two get the white
 * background and dark text. contentText is then filled with a fixed list of common weak-password
 * kinds. ZyWzWeakTipListener does the same for the second tab, so each click leaves one tab
 * highlighted.
 */
package app.device;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sm.chongdele.R;
import com.sm.chongdele.fragment.ZyWzActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ZyWzPasswordTipListener implements View.OnClickListener {
    public final ZyWzActivity activity;

    public ZyWzPasswordTipListener(ZyWzActivity zyWzActivity) {
        this.activity = zyWzActivity;
    }

    @Override
    public final void onClick(View view) {
        ZyWzActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Backgrounds and text colors are set in two separate passes over the same three fields.
        // Each field is null-checked on its own, so a missing view skips only its own update.
        AppCompatTextView firstTab = activity.oneText;
        if (firstTab != null) {
            firstTab.setBackgroundResource(R.drawable.shape_ffaa5d_5_radios);
        }
        AppCompatTextView secondTab = activity.twoText;
        if (secondTab != null) {
            secondTab.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        AppCompatTextView thirdTab = activity.threeText;
        if (thirdTab != null) {
            thirdTab.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        TextView firstTabText = activity.oneText;
        if (firstTabText != null) {
            // parseColor reads #RRGGBB. #FFFFFF is white on the highlighted tab, and #333333 is a
            // dark gray on the other two.
            firstTabText.setTextColor(Color.parseColor("#FFFFFF"));
        }
        TextView secondTabText = activity.twoText;
        if (secondTabText != null) {
            secondTabText.setTextColor(Color.parseColor("#333333"));
        }
        TextView thirdTabText = activity.threeText;
        if (thirdTabText != null) {
            thirdTabText.setTextColor(Color.parseColor("#333333"));
        }
        TextView tipsView = activity.contentText;
        if (tipsView != null) {
            // The fixed text separates its points with blank lines and replaces whatever tip was
            // shown before.
            tipsView.setText("1、默认密码：如系统初始密码、出厂设置的密码等。\n\n2、常见的简单密码：为了方便使用设置如“123456”、“abc”等连续字符串作为密码。\n\n3、与个人基础信息有关的密码：具有特殊含义的英文字符缩写和数字串，如自己及亲属的名字拼音、手机号、出生日期、邮箱号、QQ号等，这些密码极易被人联想、破解，安全系数极低。\n\n除了以上提到的常见弱口令，还存在更多其他形式的弱口令。这些弱口令往往是导致网络安全事件的主要因素之一。");
        }
    }
}
