/*
 * Click handler on ZyLsSetActivity that runs in two stages, with the activity's selected flag
 * deciding which stage runs. While selected is false, a click puts the screen into its finished
 * state and saves the chosen tip into shared preferences. Once selected is true, a click closes
 * the activity instead. The activity's active flag chooses which of two tip settings gets written,
 * and its position field supplies the stored music position. All settings live as one JSON string
 * under BATTERY_SONG_DATE, which is read, updated and written back in full on each save.
 */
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

public final class BatteryTipToggleListener implements View.OnClickListener {
    public final ZyLsSetActivity activity;

    public BatteryTipToggleListener(ZyLsSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Setting selected to true here is what sends the next click down the finish branch at
            // the bottom.
            if (!activity.selected) {
                activity.selected = true;
                TextView twoText = activity.twoText;
                if (twoText != null) {
                    // Each view field is null-checked before use. The step label shows 3, both
                    // option layouts are hidden and the finish layout shown, the back and title
                    // labels are replaced, and the description is cleared.
                    twoText.setText("3");
                }
                LinearLayout oneLayout = activity.oneLayout;
                if (oneLayout != null) {
                    oneLayout.setVisibility(View.GONE);
                }
                LinearLayout twoLayout = activity.twoLayout;
                if (twoLayout != null) {
                    twoLayout.setVisibility(View.GONE);
                }
                RelativeLayout finishLayout = activity.finishLayout;
                if (finishLayout != null) {
                    finishLayout.setVisibility(View.VISIBLE);
                }
                AppCompatImageView finishIcon = activity.finishIcon;
                if (finishIcon != null) {
                    finishIcon.setBackgroundResource(R.drawable.hw_back_set);
                }
                TextView backText = activity.backText;
                if (backText != null) {
                    backText.setText("重新设置");
                }
                TextView contentText = activity.contentText;
                if (contentText != null) {
                    contentText.setText("完成设置");
                }
                TextView descText = activity.descText;
                if (descText != null) {
                    descText.setText("");
                }
                SharedPreferences sharedPreferences = NetworkHolder.getPrefs(AppContext.getInstance());
                String key = "BATTERY_SONG_DATE";
                String savedJson = sharedPreferences.getString(key, "");
                // A missing or empty stored value gives a fresh object. A stored value is parsed,
                // and malformed JSON raises JSONException, which is passed on by the catch below.
                JSONObject settings = !TextUtils.isEmpty(savedJson) ? new JSONObject(savedJson) : new JSONObject();
                // A fresh object is seeded with both tips off and both positions 0, so a first
                // save writes all four keys even though only one pair is set next.
                if (TextUtils.isEmpty(savedJson)) {
                    settings.put("isOpenCdKSTip", false);
                    settings.put("isOpenCDWCCmTip", false);
                    settings.put("cdKSTipMusicPosition", 0);
                    settings.put("cdWCTipMusicPosition", 0);
                }
                // The pair for the other tip keeps its earlier values. For example, active false
                // with position 2 stores isOpenCDWCCmTip true and cdWCTipMusicPosition 2.
                if (activity.active) {
                    settings.put("isOpenCdKSTip", true);
                    settings.put("cdKSTipMusicPosition", activity.position);
                } else {
                    settings.put("isOpenCDWCCmTip", true);
                    settings.put("cdWCTipMusicPosition", activity.position);
                }
                Log.d("ZySportFragment", Intrinsics.stringPlus("saveDate保存的数据", settings));
                SharedPreferences.Editor editor = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                // apply() writes asynchronously. The return keeps this stage from also finishing
                // the activity.
                editor.putString(key, settings.toString());
                editor.apply();
                return;
            }
            // finished is a static field, so it is set on the class rather than on this activity
            // before the activity closes.
            ZyLsSetActivity.finished = true;
            activity.finish();
        } catch (JSONException e) {
            // Only the JSON parsing and put calls throw JSONException, and sneakyThrow passes it
            // on unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception leaves unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
