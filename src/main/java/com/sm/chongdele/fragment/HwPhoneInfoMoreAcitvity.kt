/*
 * Shows a detailed device report: model, Android release, boot time and uptime, network type,
 * Wi-Fi IP address, a subnet value, CPU ABI family, core count, total RAM, storage, charging state
 * and battery level. All values are computed once in onCreate and written straight into text views
 * looked up through AppUtils.getViewId, and any view the layout doesn't yield is skipped by the
 * safe call. The blocks are independent except RAM, which reads a MemoryInfo filled just before
 * its block. Most blocks carry their own fallback text, so a failure in one leaves the others
 * intact.
 */
package com.sm.chongdele.fragment

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sm.chongdele.R
import app.device.PhoneInfoMoreCloseListener
import app.splash.AppUtils
import app.splash.AutowiredBaseActivity
import app.battery.BatteryReceiver
import app.splash.core.device.CpuDirFilter
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Registers the screen with ARouter under this path.
 */
@Route(path= "/module_flavor/phone_info_more")
class HwPhoneInfoMoreAcitvity : AutowiredBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_hw_phone_info_more)
        findViewById<AppCompatImageView>(AppUtils.getViewId(this,"ivBack"))?.setOnClickListener(PhoneInfoMoreCloseListener(this))
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvPhoneBrand"))?.setText(android.os.Build.MODEL)
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvAndroidVer"))?.setText("Android " + android.os.Build.VERSION.RELEASE)
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvSckjsj"))?.run{
               // The boot instant is wall-clock now minus the time since boot, formatted in the
               // device's default time zone.
               var bootTime = Date(System.currentTimeMillis() - SystemClock.elapsedRealtime())
            val df =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            setText(df.format(bootTime));
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvYkjsj"))?.run{
            // Seconds, minutes and hours are peeled off by successive modulo and division: 90061 s
            // gives 1s, then 1501 min gives 1m, then 25 h gives 1h, leaving 1d, so the text is "1d
            // 1h 1m 1s".
            var uptime = SystemClock.elapsedRealtime()/1000
            var seconds = uptime%60
            uptime /= 60
            var minutes = uptime%60
            uptime /= 60
            var hours = uptime % 24;
            setText("${uptime/24}d ${hours}h ${minutes}m ${seconds}s");
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvWllx"))?.run{
            // Decision order: no connectivity service or no usable active network gives none. A
            // connected or connecting Wi-Fi wins over mobile, and only a connected or connecting
            // mobile network is classified further.
            var connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connMgr == null) {
                setText("none")
            }
            else{
                // 获取激活的网络连接信息
                var networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isAvailable()) {
                    setText("none")
                }
                else{
            // 检测wifi是否连接
                    val wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    var wifiState = wifiInfo?.getState();
                    if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                        setText("WIFI");
                    } else {
                        // 检测手机数据是否连接
                        val dataInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                        // A device with no mobile network info reports none here even though an
                        // active network exists.
                        if (dataInfo == null) setText("none")
                        else{
                            var mobileState = dataInfo.getState();
                            val subtypeName = dataInfo.subtypeName; // WCDMA 联通3G GPRS 移动2G UMTS 3G EDGE 移动2G LTE 4G
                            if (mobileState == null || !(mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                                setText("none")
                            } else { // 中国移动 联通 电信 三种3G制式
                                // The generation comes from the active network's subtype, not from
                                // dataInfo. Subtypes missing from the table fall back to matching
                                // the mobile subtype name, and anything unmatched shows as MOBILE.
                                when(networkInfo.getSubtype()){
                                    TelephonyManager.NETWORK_TYPE_NR->setText("5G") ;
                                    TelephonyManager.NETWORK_TYPE_GPRS,  // 联通2g
                                    TelephonyManager.NETWORK_TYPE_EDGE,  // 移动2g
                                    TelephonyManager.NETWORK_TYPE_CDMA,  // 电信2g
                                    TelephonyManager.NETWORK_TYPE_1xRTT,  // 电信2g
                                    TelephonyManager.NETWORK_TYPE_IDEN-> setText("2G") ;

                                    TelephonyManager.NETWORK_TYPE_UMTS,  // 3G
                                    TelephonyManager.NETWORK_TYPE_EVDO_0,  // 电信3g
                                    TelephonyManager.NETWORK_TYPE_EVDO_A,  // 电信3g
                                    TelephonyManager.NETWORK_TYPE_HSDPA,  // 3G
                                    TelephonyManager.NETWORK_TYPE_HSUPA,  // 3G
                                    TelephonyManager.NETWORK_TYPE_HSPA,  // 3G
                                    TelephonyManager.NETWORK_TYPE_EVDO_B,  // 3G
                                    TelephonyManager.NETWORK_TYPE_EHRPD,  // 3G
                                    TelephonyManager.NETWORK_TYPE_HSPAP-> setText("3G") ;   // 3G

                                    TelephonyManager.NETWORK_TYPE_LTE-> setText("4G");      // 4G
                                    else ->
                                        setText(if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                                || subtypeName.equals("WCDMA", ignoreCase = true)
                                                || subtypeName.equals("CDMA2000", ignoreCase = true)
                                            ) "3G" else "MOBILE");
                                }

                            }
                        }
                    }
                }
            }
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvIp"))?.run {
            var ip = ""
            try {
                val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // The address int holds the first octet in its lowest byte, so bytes are read from
                // low to high: 0x0100A8C0 becomes 192.168.0.1.
                val ipAddress = wifiInfo.ipAddress
                ip =
                    ((ipAddress and 0xFF).toString() + "." + (ipAddress shr 8 and 0xFF)
                            + "." + (ipAddress shr 16 and 0xFF) + "." + (ipAddress shr 24 and 0xFF))
            } catch (e: Exception) {
                // On any failure, the error text plus the exception message is shown instead of an
                // address.
                ip = " 获取IP出错!!!!请保证是WIFI,或者请重新打开网络!\n" + e.message
            }
            setText(ip)
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvZwym"))?.run{
            // The text stays get-error if no up interface has an IPv4 address or if enumeration
            // throws SocketException.
            var mask = "get-error"
            try{
                val enumeration = NetworkInterface.getNetworkInterfaces()
                // The labelled loop stops at the first IPv4 address on the first up interface, in
                // enumeration order, and passes that address's prefix length to AppUtils.intToIp.
                outer@ while (enumeration.hasMoreElements())
                {
                    val networkInterface = enumeration.nextElement()
                    if (!networkInterface.isUp)
                        continue
                    val interfaceAddresses = networkInterface.interfaceAddresses
                    for (interfaceAddress in interfaceAddresses)
                    {
                        if (interfaceAddress.address is Inet4Address)
                        {
                            mask = AppUtils.intToIp(interfaceAddress.networkPrefixLength.toInt())
                            break@outer
                        }
                    }
                }
            }catch (e:SocketException)
            {
                e.printStackTrace();
            }
            setText(mask)
        }
        //CPU架构
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvCpu"))?.run{
            var abiFamily = "x86"
            var cpuABI: String? = ""
            // cpuABI starts empty, so this branch runs every time, and armeabi is the value left
            // if the command or its output fails.
            if (TextUtils.isEmpty(cpuABI)) {
                cpuABI = "armeabi"
                try {
                    val process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi")
                    val inputStream = process.inputStream
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    // Only the first line of the property output is read. A missing line makes
                    // contains throw, the empty catch absorbs it, and armeabi stays.
                    val reportedAbi = bufferedReader.use { it.readLine() }
                    process.destroy()
                    // Any ABI containing x86 maps to x86, armeabi-v7a or arm64-v8a map to
                    // armeabi-v7a, and everything else maps to armeabi.
                    abiFamily =
                        if (reportedAbi.contains("x86")) {
                            "x86"
                        } else if (reportedAbi.contains("armeabi-v7a") ||
                            reportedAbi.contains("arm64-v8a")
                        ) {
                            "armeabi-v7a"
                        } else {
                            "armeabi"
                        }
                    cpuABI = abiFamily
                } catch (ignore: Exception) {
                }
            }

            setText(cpuABI)
        }
        //核数
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvHs"))?.run{
            var cpuNum = 1
            try {
                // Counts the entries under the CPU sysfs directory that CpuDirFilter accepts. If
                // listing fails, for example when listFiles returns null, the catch keeps the
                // default of 1.
                cpuNum = File("/sys/devices/system/cpu/").listFiles(CpuDirFilter()).size
            } catch (e: Exception) {
            }

            setText("${cpuNum}核")
        }
        // Filled once here and read by the RAM block below.
        var activityManager  = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var memoryInfo  = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        //运行内存
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvYxnc"))?.run{
            var totalMemory = memoryInfo.totalMem
            // Total bytes are converted to GiB in float with two decimals, so 8,589,934,592 bytes
            // shows as 8.00GB.
            var totalGb = "%.2f".format(totalMemory*1f/1024/1024/1024)
            setText("${totalGb}GB")
        }
        //手机储存
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvSjcc"))?.run {
            var emulatedStorage = Environment.getExternalStorageDirectory()
            var statFs = StatFs(emulatedStorage.path)

            var blockSize:Long = statFs.blockSizeLong;
            var blocks:Long = statFs.availableBlocksLong;
            // Free space keeps two decimals because the product is computed as a float.
            var freeGb = "%.2f".format(blocks.toFloat() * blockSize / 1024 / 1024 / 1024)

            var freeText = freeGb
            emulatedStorage = Environment.getExternalStorageDirectory()
            statFs = StatFs(emulatedStorage.path)
            blockSize = statFs.blockSizeLong;
            blocks = statFs.blockCountLong;
            // Total space uses Long integer division, so it is truncated to whole GiB: 63.9 GiB
            // shows as 63GB.
            val totalStorage = blockSize*blocks
            val totalText = "${totalStorage/1024/1024/1024 }GB"
            setText("${freeText}GB可用${totalText}总共")

        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvDczt"))?.run{
            setText(if(AppUtils.isCharging(this@HwPhoneInfoMoreAcitvity))"已充电" else "未充电");
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvDcdl"))?.run{
            // Shows the level last stored in BatteryReceiver's static field, which is not
            // refreshed while the screen stays open.
            setText(("${BatteryReceiver.batteryLevel}%"));
        }

    }
}
