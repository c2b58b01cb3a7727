/*
 * Click handler that flips the HwVoiceActivity's voiceStop flag between 1 and 0, shows the
 * matching selected or unselected image on the battery_end view, and saves the new flag under
 * "voice_stop" in the shared preferences.
 */
package app.device;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.sm.chongdele.fragment.HwVoiceActivity;

import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import app.splash.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceStopToggleListener implements View.OnClickListener {
    public final HwVoiceActivity activity;

    public VoiceStopToggleListener(HwVoiceActivity hwVoiceActivity) {
        this.activity = hwVoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only 1 counts as on: 1 becomes 0, while 0 or any other value becomes 1. A missing
        // battery_end view only skips the image change.
        if (activity.voiceStop == 1) {
            activity.voiceStop = 0;
            ImageView batteryEndIcon = activity.findViewById(AppUtils.getViewId(activity, "battery_end"));
            if (batteryEndIcon != null) {
                batteryEndIcon.setImageResource(AppUtils.getDrawableOrMipmapId(activity, "voice_unselect"));
            }
        } else {
            activity.voiceStop = 1;
            ImageView batteryEndIcon = activity.findViewById(AppUtils.getViewId(activity, "battery_end"));
            if (batteryEndIcon != null) {
                batteryEndIcon.setImageResource(AppUtils.getDrawableOrMipmapId(activity, "voice_selected"));
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // the stored value always matches the flag just set.
        SharedPreferences.Editor editor = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        editor.putInt("voice_stop", activity.voiceStop);
        editor.apply();
    }
}
