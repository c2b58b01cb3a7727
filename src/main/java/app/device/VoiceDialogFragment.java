/*
 * Full-screen dialog with two selectable voice images. An opener calls setModeAndLoad, which
 * stores the mode and reads two saved values from shared preferences, then shows the fragment and
 * sets a callback. onCreateView inflates a layout found by name; onViewCreated looks up views
 * through rootView, marks each voice image selected when its saved value equals mode, and gives
 * every control it finds a listener holding this fragment. onCreate, onCreateView and onStart each
 * apply a match-parent size and full-screen, immersive flags whenever the dialog window exists.
 * releaseMediaPlayer tears down the held player.
 */
package app.device;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.splash.AppUtils;
import androidx.fragment.app.DialogFragment;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceDialogFragment extends DialogFragment {
    /**
     * Read from the "voice_value1" preference by setModeAndLoad, 0 when absent; onViewCreated
     * compares it with mode to set selected1 and the wc_voice image.
     */
    public int savedValue1;
    /**
     * Likewise read from "voice_value2", for selected2 and the cd_voice image.
     */
    public int savedValue2;
    /**
     * selected1 and selected2 are 1 when savedValue1 or savedValue2 equalled mode as onViewCreated
     * ran, else 0; only onViewCreated writes them in this file.
     */
    public int selected1;
    public int selected2;
    public AppCompatImageView cdVoiceView;
    public View rootView;
    /**
     * Kept non-null by setCallback; starts as the shared no-op, so invoking it before setCallback
     * does nothing.
     */
    public Function0<Unit> callback = DefaultCallback.instance;
    /**
     * Null means there is no player; releaseMediaPlayer sets it back to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Stays 1 until setModeAndLoad replaces it; the openers in this package pass 7 or 9.
     */
    public int mode = 1;
    public AppCompatImageView wcVoiceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has no effect once the dialog exists, so it runs here, with the style id from
        // getTheme.
        setStyle(DialogFragment.STYLE_NORMAL, getTheme());
        // Each block is skipped while no dialog or window exists; onCreateView and onStart repeat
        // the same setup.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window =  dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                View decorView = window2.getDecorView();
                if (decorView != null) {
                    // Hides the navigation and status bars with the layout-stable and immersive
                    // flags, so the bars stay hidden after a swipe.
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Same window setup as in onCreate, with each step skipped when the dialog or its window
        // is null.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Window window2 = getDialog() == null ? null : getDialog().getWindow();
        View view = window2 == null ? null : window2.getDecorView();
        if (view != null) {
            view.setSystemUiVisibility(view.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        // The layout id is resolved by name at run time; attachToRoot is false because the
        // fragment manager adds the returned view itself. rootView keeps the view for
        // onViewCreated.
        View inflate = inflater.inflate(AppUtils.getResourceId(getContext(), "layout", "dialog_voice"), container, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public void onStart() {
        // Reapplies full-screen and immersive flags on every start, because the system can clear
        // them while the dialog is away.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window =  dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Window window = getDialog() == null ? null :getDialog().getWindow();
        View view = window == null ? null : window.getDecorView();
        if (view != null) {
            view.setSystemUiVisibility(view.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Each view is found through rootView by an id resolved from its name; a missing rootView
        // or view gives null, and the listeners below go only on views that were found.
        View view2 = this.rootView;

        AppCompatImageView ivClose = view2 == null ? null : view2.findViewById(AppUtils.getViewId(getContext(), "ivClose"));
        View view3 = this.rootView;
        AppCompatTextView tvCancel = view3 == null ? null : view3.findViewById(AppUtils.getViewId(getContext(), "tvCancel"));
        View view4 = this.rootView;
        AppCompatTextView tvSure = view4 == null ? null : view4.findViewById(AppUtils.getViewId(getContext(), "tvSure"));
        View view5 = this.rootView;
        AppCompatImageView start = view5 == null ? null : view5.findViewById(AppUtils.getViewId(getContext(), "start"));
        View view6 = this.rootView;
        AppCompatImageView stop = view6 == null ? null : view6.findViewById(AppUtils.getViewId(getContext(), "stop"));
        AppCompatImageView startView = start;
        if (startView != null) {
            startView.setOnClickListener(new VoicePlayClickListener(this));
        }
        AppCompatImageView stopView = stop;
        if (stopView != null) {
            stopView.setOnClickListener(new ParentActionClickListener(this));
        }
        View view7 = this.rootView;
        this.cdVoiceView = view7 == null ? null : view7.findViewById(AppUtils.getViewId(getContext(), "cd_voice"));
        View view8 = this.rootView;
        this.wcVoiceView = view8 == null ? null : view8.findViewById(AppUtils.getViewId(getContext(), "wc_voice"));
        // Example: mode 7 with voice_value2 = 7 and voice_value1 = 0 gives selected2 = 1 with
        // cd_voice showing the selected image, and selected1 = 0 with wc_voice unselected. With
        // nothing saved, both stay 0 for any nonzero mode.
        int savedCdValue = this.savedValue2;
        int currentMode = mode;

        AppCompatImageView cdVoiceUnselected;
        if (savedCdValue == currentMode) {
            this.selected2 = 1;
            AppCompatImageView cdVoiceSelected = this.cdVoiceView;
            if (cdVoiceSelected != null) {
                cdVoiceSelected.setImageResource(AppUtils.getDrawableOrMipmapId(getContext(), "setting_voice_selected"));
            }
        } else {
            this.selected2 = 0;
            cdVoiceUnselected = this.cdVoiceView;
            if (cdVoiceUnselected != null) {
                cdVoiceUnselected.setImageResource(AppUtils.getDrawableOrMipmapId(getContext(), "setting_voice_unselect"));
            }
        }

        if (this.savedValue1 == mode) {
            this.selected1 = 1;
            AppCompatImageView wcVoiceSelected = this.wcVoiceView;
            if (wcVoiceSelected != null) {
                wcVoiceSelected.setImageResource(AppUtils.getDrawableOrMipmapId(getContext(), "setting_voice_selected"));
            }

        } else {
            this.selected1 = 0;
            AppCompatImageView wcVoiceUnselected = this.wcVoiceView;
            if (wcVoiceUnselected != null) {
                wcVoiceUnselected.setImageResource(AppUtils.getDrawableOrMipmapId(getContext(), "setting_voice_unselect"));
            }
        }

        AppCompatImageView cdVoice = this.cdVoiceView;
        if (cdVoice != null) {
            cdVoice.setOnClickListener(new VoiceToggleClickListener(this));
        }

        AppCompatImageView wcVoice = this.wcVoiceView;
        if (wcVoice != null) {
            wcVoice.setOnClickListener(new VoiceToggleClickListener2(this));
        }

        AppCompatImageView closeView = ivClose;
        if (closeView != null) {
            closeView.setOnClickListener(new VoiceStopClickListener(this));
        }

        AppCompatTextView cancelView = tvCancel;
        if (cancelView != null) {
            cancelView.setOnClickListener(new ParentStartClickListener(this));
        }

        AppCompatTextView sureView = tvSure;
        if (sureView != null) {
            sureView.setOnClickListener(new VoiceSaveClickListener(this));
        }

    }

    /**
     * Must run before the view is built, since onViewCreated reads mode and both saved values;
     * each value is 0 when its key is absent.
     */
    public final void setModeAndLoad(int mode) {
        this.mode = mode;
        this.savedValue1 = NetworkHolder.getPrefs(AppContext.getInstance()).getInt("voice_value1", 0);
        this.savedValue2 = NetworkHolder.getPrefs(AppContext.getInstance()).getInt("voice_value2", 0);
    }



    /**
     * Rejects null. The openers call this right after show, which only commits a fragment
     * transaction that runs later, so the callback is set before onViewCreated.
     */
    public final void setCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.callback = callback;
    }

    /**
     * Style id that onCreate passes to setStyle.
     */
    @Override
    public int getTheme() {
        return com.sm.chongdele.R.style.NoBackGroundDialog;
    }

    /**
     * Whether or not the player was playing, it ends stopped, reset, released and cleared; with no
     * player, nothing happens. Any Throwable is swallowed, which skips the steps after the call
     * that threw.
     */
    public final void releaseMediaPlayer() {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                // A playing player is released and cleared here, so the calls below run only for
                // a player that is not playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    this.mediaPlayer = null;
                }
                // Only a player that was not playing is still here; each step reads the field
                // again.
                MediaPlayer mediaPlayer2 = this.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                }
                MediaPlayer mediaPlayer3 = this.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.reset();
                }
                MediaPlayer mediaPlayer4 = this.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.release();
                }
                this.mediaPlayer = null;
            }
        } catch (Throwable ignored) {
        }
    }

}
