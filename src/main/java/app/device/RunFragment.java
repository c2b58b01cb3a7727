/*
 * Drives the run screen. onCreateView inflates the layout. onViewCreated binds the views, builds
 * the launch layout, registers a battery and connectivity receiver that reports to a
 * PowerStateListener bound to this fragment, samples the charging state and wires the navigation
 * clicks. onDestroyView unregisters that same receiver, so registration follows the view
 * lifecycle. playBatteryTone reads tone settings stored as JSON in shared preferences and plays
 * the matching asset, releasing any earlier player in the player field before it builds a new one.
 */
package app.device;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.splash.AppUtils;
import app.battery.BatteryReceiver;
import app.network.config.AppContext;
import app.network.config.NetworkHolder;
import com.sm.chongdele.R;
import com.sm.chongdele.layout.LaunchLayout;
import com.zm.lib_base.MyApplication;

import org.json.JSONObject;

public final class RunFragment extends androidx.fragment.app.Fragment {

    /**
     * The player started by the latest playBatteryTone call, or null; the next call stops and
     * releases it before creating another.
     */
    public MediaPlayer player;

    /**
     * Registered in onViewCreated, and onDestroyView unregisters this same reference.
     */
    public BatteryReceiver receiver;

    public LaunchLayout launchLayout;
    public AppCompatTextView dcjkText;
    public AppCompatImageView moreIcon;
    public LinearLayout lsLayout;
    public AppCompatImageView lsIcon;
    public AppCompatImageView topIcon;

    /**
     * Sampled through AppUtils.isCharging when the view is created.
     */
    public boolean charging;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hw_run_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
            // Every view is optional, because each later use checks for null; a layout missing one
            // of these ids still loads.
            launchLayout = view.findViewById(R.id.view_layout);
            dcjkText = view.findViewById(R.id.tv_dcjk);
            moreIcon = view.findViewById(R.id.iv_more);
            lsLayout = view.findViewById(R.id.ll_ls);
            lsIcon = view.findViewById(R.id.iv_ls);
            topIcon = view.findViewById(R.id.iv_top);
            if (launchLayout != null) {
                launchLayout.buildLayout();
            }
            // 注册电量变化广播
            IntentFilter intentFilter = new IntentFilter();
            // Besides battery level and plug events, the filter takes connectivity changes, so the
            // one receiver also hears network changes.
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
            intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The PowerStateListener gets this fragment, so the receiver's callbacks can act on
            // it.
            receiver = new BatteryReceiver(new PowerStateListener(this));
            // Registered on the fragment's context; it stays live until onDestroyView.
            getContext().registerReceiver(receiver, intentFilter);

            // 显示结果
            charging = AppUtils.isCharging(getContext());
            System.out.println("isCharge："+charging);

        // The navigation listeners are shared singletons and keep no per-view state.
        if (dcjkText != null) {
            dcjkText.setOnClickListener(PhoneHealthClickListener.INSTANCE);
        }
        if (moreIcon != null) {
            moreIcon.setOnClickListener(PhoneInfoClickListener.INSTANCE);
        }
        if (lsIcon != null) {
            lsIcon.setOnClickListener(ZyYcbListClickListener.INSTANCE);
        }
        if (lsLayout != null) {
            lsLayout.setOnClickListener(YcbListClickListener.INSTANCE);
        }
        if (topIcon != null) {
            topIcon.setOnClickListener(ZyUdsClickListener.INSTANCE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销电量变化广播
        getContext().unregisterReceiver(receiver);
    }

    /**
     * toneType 1 picks the start-of-charge tone, 2 the finished tone; any other value plays
     * nothing.
     */
    public final void playBatteryTone(int toneType){
        // 0 means no tone; a positive n selects the asset voice<n>.mp3.
        int song = 0;
        // A player that is still playing gets stop, reset and release here and is cleared, so the
        // same three calls below run only for a player that is not playing.
        try{
            if (player != null) {
                if (player.isPlaying()){
                    player.stop();
                    player.reset();
                    player.release();
                    player = null;
                }
                // 释放 MediaPlayer 资源
                if (player != null) {
                    player.stop(); // 停止播放
                }
                if (player != null) {
                    player.reset(); // 重置 MediaPlayer
                }
                if (player != null) {
                    player.release(); // 释放资源
                }
                // Errors thrown while stopping or releasing are swallowed by the empty catch, so a
                // failing cleanup never blocks the new tone.
                player = null; // 设置为 null
            }
        }catch (Throwable e){
        }

        try {
            // 获取本地存储的充电提示音数据
            String localData = NetworkHolder.getPrefs(AppContext.getInstance()).getString("BATTERY_SONG_DATE", "");
            Log.d("ZyRunFragment", "充电提示音类型type="+toneType+"\n"+
                    "本地充电数据="+localData);
            // A missing or empty preference means no settings were saved, and nothing plays.
            if (!TextUtils.isEmpty(localData)) {
                // All four keys must be present. getBoolean and getInt throw JSONException for a
                // missing key, and the catch below rethrows it.
                JSONObject object = new JSONObject(localData);
                boolean isOpenCdKSTip = object.getBoolean("isOpenCdKSTip");
                boolean isOpenCDWCCmTip = object.getBoolean("isOpenCDWCCmTip");
                int cdKSTipMusicPosition = object.getInt("cdKSTipMusicPosition");
                int cdWCTipMusicPosition = object.getInt("cdWCTipMusicPosition");
                if (toneType==1){
                    if (isOpenCdKSTip){
                        // Stored positions start at zero while file numbers start at 1, so
                        // position 2 gives song 3 and voice3.mp3 plays.
                        song = cdKSTipMusicPosition + 1 ;
                    }
                }else if (toneType==2){
                    if (isOpenCDWCCmTip){
                        song = cdWCTipMusicPosition + 1 ;
                    }
                }
                Log.d("ZyRunFragment", "本地充电数据="+isOpenCdKSTip+"==="+cdKSTipMusicPosition);
                // song stays 0 when toneType is neither 1 nor 2, or when that tone's switch is
                // off.
                if (song!=0){
                    // 创建 MediaPlayer 对象
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    // The descriptor is opened from the application's assets and closed once the
                    // player holds its source.
                    AssetFileDescriptor afd = MyApplication.Companion.getInstance().getAssets().openFd("voice"+song+".mp3");
                    // The offset and length bound this asset inside the packed application file,
                    // so only its bytes are read.
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    afd.close();
                    // 设置音频流类型
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // 设置是否循环播放
                    mediaPlayer.setLooping(false);
                    // The new player is stored before prepare, so the next call's cleanup sees it
                    // even if prepare or start fails.
                    player = mediaPlayer;
                    player.setOnErrorListener(MediaErrorListener.INSTANCE);
                    // 准备播放
                    player.prepare();
                    // 开始播放
                    player.start();
                }
            }
        } catch (Throwable e) {
            // Any failure, such as an IOException from openFd or a JSONException, leaves unchecked
            // with its original type, even though the method declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException. The method
        // never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
