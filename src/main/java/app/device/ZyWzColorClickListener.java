/*
 * Click handler for a ZyWzActivity that marks the third of three tab labels as chosen. The third
 * gets the shape_ffaa5d_5_radios background and white text. The first and second get the white
 * rounded background and #333333 text. The content view then gets a fixed block of tips text.
 * Every view is read from the activity's fields at click time and skipped when null, so the
 * handler also works before those fields are bound. Each click resets all three tabs, so repeated
 * clicks leave the same state.
 */
package app.device;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sm.chongdele.R;
import com.sm.chongdele.fragment.ZyWzActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZyWzColorClickListener implements View.OnClickListener {
    public final ZyWzActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Backgrounds are set for all three tabs first and text colors second. The order matters
        // only for readability, since each call touches a different property.
        AppCompatTextView thirdTab = activity.threeText;
        if (thirdTab != null) {
            thirdTab.setBackgroundResource(R.drawable.shape_ffaa5d_5_radios);
        }
        AppCompatTextView firstTab = activity.oneText;
        if (firstTab != null) {
            firstTab.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        AppCompatTextView secondTab = activity.twoText;
        if (secondTab != null) {
            secondTab.setBackgroundResource(R.drawable.shape_white_5_radios);
        }
        // These are the same three field objects as above, now typed as TextView for the color
        // step.
        TextView thirdTabText = activity.threeText;
        if (thirdTabText != null) {
            // Color.parseColor turns #RRGGBB into an opaque ARGB int; for example, #333333 becomes
            // 0xFF333333 and #FFFFFF becomes 0xFFFFFFFF.
            thirdTabText.setTextColor(Color.parseColor("#FFFFFF"));
        }
        TextView firstTabText = activity.oneText;
        if (firstTabText != null) {
            firstTabText.setTextColor(Color.parseColor("#333333"));
        }
        TextView secondTabText = activity.twoText;
        if (secondTabText != null) {
            secondTabText.setTextColor(Color.parseColor("#333333"));
        }
        TextView tipsView = activity.contentText;
        if (tipsView != null) {
            // The text is replaced in full on every click, with blank lines (\n\n) between its
            // numbered paragraphs.
            tipsView.setText("1\u3001\u4f7f\u7528\u5bc6\u7801\u957f\u5ea6\u4e0d\u5c11\u4e8e8\u4f4d\uff0c\u5c3d\u91cf\u4f7f\u7528\u5927\u5199\u5b57\u6bcd(A-Z)\u3001\u5c0f\u5199\u5b57\u6bcd(a-z)\u3001\u6570\u5b57(0-9)\u3001\u7279\u6b8a\u5b57\u7b26\u7b49\u590d\u6742\u7ec4\u5408\uff1b\n\n2\u3001\u4e0d\u4e3a\u8fde\u7eed\u7684\u6570\u5b57\u3001\u5b57\u7b26\u4e32\uff1b\n\n3\u3001\u4e0d\u4f7f\u7528\u4e0e\u672c\u4eba\u6709\u5173\u7684\u5e38\u7528\u57fa\u7840\u4fe1\u606f\uff1b\n\n4\u3001\u63d0\u793a\u5f31\u53e3\u4ee4\u98ce\u9669\u65f6\u53ca\u65f6\u4fee\u6539\u3002");
        }
    }

    public ZyWzColorClickListener(ZyWzActivity zyWzActivity) {
        this.activity = zyWzActivity;
    }
}
