/*
 * Shows a one-screen device summary: model, Android release, battery temperature, voltage and
 * technology, storage use, screen diagonal and resolution. Every value is written once in onCreate
 * into a view found through AppUtils.getViewId, and the safe call skips any view the layout
 * doesn't yield. Battery values come from static fields on BatteryReceiver, so they show whatever
 * that receiver last stored. The screen diagonal is cached in ScreenInfo.screenInches and is
 * computed only while that value is 0.0.
 */
package com.sm.chongdele.fragment

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sm.chongdele.R
import com.zm.lib_base.MyApplication
import app.device.PhoneInfoCloseListener
import app.device.PhoneInfoMoreClickListener
import app.splash.AppUtils
import app.splash.AutowiredBaseActivity
import app.battery.BatteryReceiver
import app.splash.core.device.ScreenInfo
import java.math.BigDecimal

/**
 * Registers the screen with ARouter under this path so it can be opened by path rather than by
 * class.
 */
@Route(path= "/module_flavor/phone_info")
class HwPhoneInfoActivity : AutowiredBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_hw_phone_info)
        // The back icon closes through PhoneInfoCloseListener, and the detail icon uses the shared
        // PhoneInfoMoreClickListener instance.
        findViewById<AppCompatImageView>(AppUtils.getViewId(this,"ivBack"))?.setOnClickListener(PhoneInfoCloseListener(this))
        findViewById<AppCompatImageView>(AppUtils.getViewId(this,"ivDetail"))?.setOnClickListener(PhoneInfoMoreClickListener.instance)
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvPhoneBrand"))?.setText(android.os.Build.MODEL)
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvAndroidVer"))?.setText("Android " + android.os.Build.VERSION.RELEASE)
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvBatteryTemp"))?.setText("${BatteryReceiver.temperature}°")
        // Dividing by 1000.0 forces floating-point output, so a stored 3850 shows as 3.85V.
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvBatteryVoltage"))?.setText("${BatteryReceiver.voltage/1000.0}V")
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvBatteryBrand"))?.setText(BatteryReceiver.technology)
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvYync"))?.run {
            var emulatedStorage = Environment.getExternalStorageDirectory()
            var statFs = StatFs(emulatedStorage.path)

            var totalBlocks = statFs.blockCountLong;
            var availableBlocks = statFs.availableBlocksLong;
            // The used share is one minus the available fraction: 250 available blocks out of 1000
            // gives (1 - 0.25) * 100 = 75.00%.
            var usedPercent = "%.2f".format((1f - availableBlocks.toFloat() / totalBlocks) * 100)
            setText("$usedPercent%")
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvSykj"))?.run {
            var emulatedStorage = Environment.getExternalStorageDirectory()
            var statFs = StatFs(emulatedStorage.path)
            var blockSize = statFs.blockSizeLong;
            var availableBlocks = statFs.availableBlocksLong;
            // The float conversion makes the product and the divisions float arithmetic, so
            // 2,000,000 blocks of 4096 bytes shows as about 7.63GB.
            var freeGb = "%.2f".format(availableBlocks.toFloat() * blockSize / 1024 / 1024 / 1024)
            setText("${freeGb}GB")
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvPmcc"))?.run {
            var inches:Double = ScreenInfo.screenInches
            // 0.0 marks the cached diagonal as not yet computed, and later openings reuse any
            // value already set.
            if(inches == 0.0) {
                try{
                    //计算屏幕尺寸（英寸）
                    val display = this@HwPhoneInfoActivity.windowManager.defaultDisplay
                    val mDisplayMetrics = DisplayMetrics()
                    display.getMetrics(mDisplayMetrics)
                    val mDisplayXdpi = mDisplayMetrics.xdpi
                    val mDisplayYdpi = mDisplayMetrics.ydpi
                    val realScreenSize = Point()
                    display.getRealSize(realScreenSize)
                    // Inches per axis are real pixels divided by that axis's density, and the
                    // diagonal follows by Pythagoras: 1080 and 2400 px at 400 dpi give 2.7 and
                    // 6.0, so sqrt(43.29) ≈ 6.58, stored as 6.6 after half-up rounding.
                    val mXinch = realScreenSize.x / mDisplayXdpi
                    val mYinch = realScreenSize.y / mDisplayYdpi
                    val diagonalInches = Math.sqrt((mXinch * mXinch + mYinch * mYinch).toDouble())
                    ScreenInfo.screenInches = BigDecimal(diagonalInches).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // The value is re-read from the cache, so if an exception was thrown the text
                // stays 0.0.
                inches = ScreenInfo.screenInches
            }
            setText(inches?.toString())
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvCpu"))?.run{
            setText("${AppUtils.randomInt(20,80)}%")
        }
        findViewById<AppCompatTextView>(AppUtils.getViewId(this,"tvPmfbl"))?.run{
            setText(StringBuilder().run {
                // Width comes from the application's display metrics, or 0 if they are null, while
                // height comes from the default display's real size, giving text such as
                // 1080*2400.
                append(MyApplication.instance.resources?.displayMetrics?.widthPixels ?: 0).append('*')
                append((MyApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.run {
                        val point = Point()
                        this.getRealSize(point)
                        point.y
                    }
                )
                toString()
            })
        }
    }
}
