/*
 * Receives battery and power broadcasts, keeps the latest readings in static fields and forwards
 * level and charger events to one listener. Technology, voltage and temperature are refreshed on
 * each ACTION_BATTERY_CHANGED broadcast before the listener is checked, so they update even with
 * no listener. Because the fields and the listener are static, all instances share them, and the
 * listener of the most recently constructed receiver gets every event.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;

import java.util.Objects;

public class BatteryReceiver extends BroadcastReceiver {

    /**
     * Stays 100 until the first battery-changed broadcast supplies EXTRA_LEVEL.
     */
    public static int batteryLevel = 100; // battery level
    /**
     * Level seen on the previous change; 0 until the first change, so the first reading never
     * counts as reaching full charge.
     */
    public static int lastLevel;
    public static String technology = "";
    public static int voltage;
    public static double temperature;
    public static BatteryReceiver.BatteryListener listener;

    public BatteryReceiver(BatteryReceiver.BatteryListener listener) {
        // The field is static, so this replaces the listener for every receiver instance.
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            // A null or empty technology extra becomes "Unknown".
            if(TextUtils.isEmpty(technology)){
                technology = "Unknown";
            }
            voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 325 becomes 32.5.
            temperature = (double) temp / 10;
        }
        String action = intent.getAction();
        // Stays 0 when the broadcast carries no extras.
        int batteryScale = 0;
        if (listener != null) {
            // Switching on a String throws NullPointerException if the broadcast has no action.
            switch (action) {
                case Intent.ACTION_BATTERY_CHANGED:
                    /*
                     * Retrieving the information of battery
                     */
                    if (intent.getExtras() != null) {
                        // getInt gives 0 for a missing key.
                        batteryLevel = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
                        batteryScale = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
                    }
                    // Only a move from a known level of 99 or less to exactly 100, such as 99 to
                    // 100, notifies the listener here; the other threshold branches only check the
                    // listener for null.
                    if (batteryLevel != lastLevel) {
                        if(lastLevel != 0 && lastLevel <= 99 && batteryLevel == 100){
                            listener.onLevelReached(batteryLevel);
                        }else if((lastLevel >= 51 && batteryLevel <= 50)){
                            Objects.requireNonNull(listener);
                        }else if(lastLevel >= 21 && batteryLevel <= 20){
                            Objects.requireNonNull(listener);
                        }else if(lastLevel >= 11 && batteryLevel <= 10){
                            Objects.requireNonNull(listener);
                        }else if(lastLevel != 0 && batteryLevel != 100 && lastLevel != 99){
                            Objects.requireNonNull(listener);
                        }
                        // lastLevel moves only when the level changes, so repeated broadcasts at
                        // one level leave it alone.
                        lastLevel = batteryLevel;
                    }
                    // Called on every battery-changed broadcast, even when the level did not
                    // change.
                    listener.onLevelChanged(batteryLevel, batteryScale);
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    // power disconnected
                    listener.onPowerDisconnected(lastLevel);
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    // power connected
                    listener.onPowerConnected(lastLevel);
                    break;
                case Intent.ACTION_BATTERY_LOW:
                    Objects.requireNonNull(listener);
                    break;
            }
        }

    }

    /**
     * Callbacks the receiver invokes on the main thread that delivers broadcasts; subclasses must
     * implement all four.
     */
    public static abstract class BatteryListener {
        /**
         * Called when battery % is changed
         */
        public abstract void onLevelChanged(int level,int scale);

        /**
         * Called when battery % equals 100
         */
        public abstract void onLevelReached(int level);

        /**
         * Called when power is disconnected
         */
        public abstract void onPowerDisconnected(int level);

        /**
         * Called when power is connected
         */
        public abstract void onPowerConnected(int level);
    }
}
