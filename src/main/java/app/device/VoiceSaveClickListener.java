/*
 * Saves the voice dialog's choices when its save button is clicked. Both selected values go into
 * shared preferences, together with on/off flags derived from them. Then the dialog's callback
 * runs and the dialog closes.
 */
package app.device;

import android.content.SharedPreferences;
import android.view.View;

import app.network.config.AppContext;
import app.network.config.NetworkHolder;

public final class VoiceSaveClickListener implements View.OnClickListener {
    public VoiceSaveClickListener(VoiceDialogFragment dialog) {
        this.parent = dialog;
    }

    public final VoiceDialogFragment parent;

    @Override
    public final void onClick(View view) {
        VoiceDialogFragment dialog = this.parent;

        // 根据选择的状态保存值到SharedPreferences
        SharedPreferences.Editor editor = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
        // Each key gets its own editor and apply, so the writes are queued asynchronously in call
        // order instead of being committed together.
        editor.putInt("voice_value1", dialog.savedValue1);
        editor.apply();

        SharedPreferences.Editor editor2 = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
        editor2.putInt("voice_value2", dialog.savedValue2);
        editor2.apply();

        // voice_stop is derived from savedValue1: any nonzero value, such as 3, stores 1, and 0
        // stores 0. voice_start follows savedValue2 the same way.
        if (dialog.savedValue1!= 0){
            SharedPreferences.Editor editor3 = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
            editor3.putInt("voice_stop", 1);
            editor3.apply();
        }else{
            SharedPreferences.Editor editor3 = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
            editor3.putInt("voice_stop", 0);
            editor3.apply();
        }
        if (dialog.savedValue2!= 0){
            SharedPreferences.Editor editor4 = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
            editor4.putInt("voice_start", 1);
            editor4.apply();
        }else{
            SharedPreferences.Editor editor4 = NetworkHolder.getPrefs(AppContext.getInstance()).edit();
            editor4.putInt("voice_start", 0);
            editor4.apply();
        }
        // The callback runs before dismiss, so the owner refreshes while the dialog is still attached.
        dialog.callback.invoke();
        dialog.dismiss();
    }
}
