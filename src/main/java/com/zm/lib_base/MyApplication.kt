/*
 * Application start. instance is set first; then the router, context holders and preferences are
 * set up before the device registration. The same params map and action go to registerDevice and,
 * inside DeviceCallArgs, to the UdiResponseHandler. DeviceRegistrationTest shows a failed
 * registration being sent again later.
 */
package com.zm.lib_base

import android.app.Application
import android.util.Log
import app.device2.AppConfig
import app.device2.DeviceCallArgs
import app.device2.DeviceIdStore
import app.device2.DeviceRegistrar
import app.device2.PrefsMigrator
import app.device2.UdiResponseHandler
import app.host.AppGlobals
import app.host.HostUpdater
import app.net.intercept.TokenHeaderInterceptor
import app.network.config.AppContext
import app.network.config.NetworkHolder
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the router, hands the application context to the parts that read it, registers the
 * device and refreshes the hosts off the main thread.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before any other step, so code run during the rest of onCreate can read
        // MyApplication.instance.
        instance = this
        ARouter.init(this)
        AppGlobals.appContext = this
        DeviceRegistrar.appContext = this
        PrefsMigrator.prefs = NetworkHolder.getPrefs(AppContext.getInstance())
        val config = AppConfig(AppConfig.AppConfigBuilder("", "", "", "", "", "", true, true))
        DeviceRegistrar.appConfig = config
        val params = hashMapOf("qid" to config.qid, "appId" to config.appId)
        val action = object : DeviceRegistrar.Action {
            override fun run() {
                // Logs whatever DeviceIdStore returns when the registration action runs.
                Log.d("LazyNetTag", "udi=${DeviceIdStore.getDeviceId()}")
            }
        }
        DeviceRegistrar.registerDevice(params, action, UdiResponseHandler(action, DeviceCallArgs(params, action)))
        // Runs on a plain new thread, so onCreate doesn't wait for it. HostUpdaterTest takes the
        // AppGlobals write lock to wait for this refresh.
        Thread(HostUpdater(listOf(TokenHeaderInterceptor()))).start()
    }

    companion object {
        /**
         * lateinit: reading it before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }
}
