package app.device;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sm.chongdele.R;
import com.sm.chongdele.fragment.ZyWzActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the first tab: highlights oneText and fills the content with the password-type
 * explanation.
 */
public final class ZyWzPasswordTipListener implements View.OnClickListener {
    public final ZyWzActivity activity;

    public ZyWzPasswordTipListener(ZyWzActivity zyWzActivity) {
        this.activity = zyWzActivity;
    }

    @Override
    public final void onClick(View view) {
        ZyWzActivity zyWzActivity = this.activity;
        int i = ZyWzActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(zyWzActivity, "this$0");
        // Each of the three tabs gets both a background and a text colour, and the other two are
        // reset. A change must keep all six setters consistent.
        AppCompatTextView appCompatTextView = zyWzActivity.oneText;
        if (appCompatTextView != null) {
            appCompatTextView.setBackgroundResource(R.drawable.shape_ffaa5d_5_radios);
        }
        AppCompatTextView appCompatTextView2 = zyWzActivity.twoText;
        if (appCompatTextView2 != null) {
            appCompatTextView2.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        AppCompatTextView appCompatTextView3 = zyWzActivity.threeText;
        if (appCompatTextView3 != null) {
            appCompatTextView3.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        // White text on the highlighted tab and dark text on the others, matching the backgrounds
        // above.
        TextView textView = zyWzActivity.oneText;
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        TextView textView2 = zyWzActivity.twoText;
        if (textView2 != null) {
            textView2.setTextColor(Color.parseColor("#333333"));
        }
        TextView textView3 = zyWzActivity.threeText;
        if (textView3 != null) {
            textView3.setTextColor(Color.parseColor("#333333"));
        }
        TextView textView4 = zyWzActivity.contentText;
        if (textView4 != null) {
            // The text is fixed inside the code rather than taken from resources, so translating
            // it means editing this line.
            textView4.setText("1、默认密码：如系统初始密码、出厂设置的密码等。\n\n2、常见的简单密码：为了方便使用设置如“123456”、“abc”等连续字符串作为密码。\n\n3、与个人基础信息有关的密码：具有特殊含义的英文字符缩写和数字串，如自己及亲属的名字拼音、手机号、出生日期、邮箱号、QQ号等，这些密码极易被人联想、破解，安全系数极低。\n\n除了以上提到的常见弱口令，还存在更多其他形式的弱口令。这些弱口令往往是导致网络安全事件的主要因素之一。");
        }
    }
}
