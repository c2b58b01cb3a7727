package app.device;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.sm.chongdele.R;
import com.sm.chongdele.fragment.ZyLsSetActivity;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for the finish step of the charging-tip setup. The first click saves the chosen
 * tip and shows the summary screen, and the second click closes the activity.
 */
public final class BatteryTipToggleListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public BatteryTipToggleListener(ZyLsSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            ZyLsSetActivity zyLsSetActivity = this.activity;
            // Read only to mirror the generated lambda shape. The value is unused.
            boolean z = ZyLsSetActivity.finished;
            Intrinsics.checkNotNullParameter(zyLsSetActivity, "this$0");
            // The selected flag makes this a two-step button. Once it is true, every later click
            // falls through to finishing the activity.
            if (!zyLsSetActivity.selected) {
                zyLsSetActivity.selected = true;
                TextView textView = zyLsSetActivity.twoText;
                if (textView != null) {
                    textView.setText("3");
                }
                LinearLayout linearLayout = zyLsSetActivity.oneLayout;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                LinearLayout linearLayout2 = zyLsSetActivity.twoLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout = zyLsSetActivity.finishLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                AppCompatImageView appCompatImageView = zyLsSetActivity.finishIcon;
                if (appCompatImageView != null) {
                    appCompatImageView.setBackgroundResource(R.drawable.hw_back_set);
                }
                TextView textView2 = zyLsSetActivity.backText;
                if (textView2 != null) {
                    textView2.setText("重新设置");
                }
                TextView textView3 = zyLsSetActivity.contentText;
                if (textView3 != null) {
                    textView3.setText("完成设置");
                }
                TextView textView4 = zyLsSetActivity.descText;
                if (textView4 != null) {
                    textView4.setText("");
                }
                // The saved settings live in a single JSON string under one key, so both tip types
                // share one stored record.
                SharedPreferences sharedPreferences = NetworkHolder.getPrefs(AppContext.getInstance());
                String str = "BATTERY_SONG_DATE";
                String string = sharedPreferences.getString(str, "");
                // When the key is missing or empty, a fresh object is used, which keeps the parse
                // from throwing on first use.
                JSONObject jSONObject = !TextUtils.isEmpty(string) ? new JSONObject(string) : new JSONObject();
                // Defaults are seeded only on first write, so a later save keeps the other tip's
                // flag and position.
                if (TextUtils.isEmpty(string)) {
                    jSONObject.put("isOpenCdKSTip", false);
                    jSONObject.put("isOpenCDWCCmTip", false);
                    jSONObject.put("cdKSTipMusicPosition", 0);
                    jSONObject.put("cdWCTipMusicPosition", 0);
                }
                // The active flag picks which tip is enabled. The other tip's stored values are
                // left as they were.
                if (zyLsSetActivity.active) {
                    jSONObject.put("isOpenCdKSTip", true);
                    jSONObject.put("cdKSTipMusicPosition", zyLsSetActivity.position);
                } else {
                    jSONObject.put("isOpenCDWCCmTip", true);
                    jSONObject.put("cdWCTipMusicPosition", zyLsSetActivity.position);
                }
                Log.d("ZySportFragment", Intrinsics.stringPlus("saveDate保存的数据", jSONObject));
                SharedPreferences.Editor edit = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
                Intrinsics.checkNotNullExpressionValue(edit, "editor");
                edit.putString(str, jSONObject.toString());
                edit.apply();
                return;
            }
            // A static flag, so it outlives this activity instance for any code that reads it
            // later.
            ZyLsSetActivity.finished = true;
            zyLsSetActivity.finish();
        } catch (JSONException e) {
            // A JSONException only comes from put or parse here. It is rethrown unchecked, so the
            // click crashes instead of being swallowed.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
