/*
 * Keeps at most one RTC engine per provider, ZEGO or AGORA, creating each lazily in getInstance
 * and remembering the last provider asked for so getSharedInstance can return that engine.
 * initialize holds the application weakly, applies the Config block and registers this object for
 * activity lifecycle callbacks. Its foreground and background hooks resume or pause video on
 * whichever engines exist. login records the uid for engines made later and pushes it to existing
 * ones. Config should be set before the first getInstance, since an engine receives
 * config.rtcConfig only when it is built.
 */
package com.alrivio.core.rtc

import android.app.Application
import android.content.Context
import app.lifecycle.ForegroundActivityCallbacks
import app.live.model.RtcProvider
import app.queue.ThreadUtils
import app.rtc.EngineEventDispatcher
import com.alrivio.core.rtc.service.IRtcService
import com.alrivio.core.rtc.service.RtcServiceImpl
import java.lang.ref.WeakReference
import app.rtc3.RtcConfig
import rtc.log.RtcLogger

object RtcService : ForegroundActivityCallbacks() {

    private val TAG = RtcService::class.java.simpleName

    /**
     * Each sound ID is paired with the asset path declared in the same order below.
     */
    const val LAUGHTER_ID = 10002
    const val APPLAUSE_ID = 10003
    const val LAUGHTER_PATH = "/assets/laughter.mp3"
    const val APPLAUSE_PATH = "/assets/applause.mp3"

    /**
     * Holds a provider value string set by getInstance; it stays null until the first getInstance
     * call.
     */
    var currentRtc: String? = null

    private var mContextRef: WeakReference<Context>? = null

    data class Config(
        var debug: Boolean = false,
        var enableTrace: Boolean = false,
        var agoraAppId: String = "",
        var zegoAppId: String = "",
        var zegoSign: String = "",
        var rtcConfig: RtcConfig = RtcConfig()
    )

    /**
     * Never replaced, only changed in place by config().
     */
    internal var config = Config()

    @Volatile
    private var agoraInstance: IRtcService? = null

    @Volatile
    private var zegoInstance: IRtcService? = null

    private var rtcServiceType: RtcProvider = RtcProvider.AGORA

    /**
     * One dispatcher, passed to every engine created here for both providers.
     */
    private val mHandler = EngineEventDispatcher()

    //当前登录的uid
    private var mUid: String = ""

    /**
     * Each call registers this object again, so calling it twice would run the foreground and
     * background hooks once per registration.
     */
    fun initialize(application: Application, init: Config.() -> Unit) {
        this.mContextRef = WeakReference(application)
        config(init)
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    @JvmOverloads
    fun getInstance(context: Context, rtc: String, uid: Int = 0): IRtcService? {

        // Any value other than the ZEGO string counts as AGORA, so rtc = "other" sets currentRtc
        // to the AGORA value and returns the Agora engine.
        currentRtc = if (RtcProvider.ZEGO.value == rtc) rtc else RtcProvider.AGORA.value

        if (RtcProvider.ZEGO.value == rtc) {
            if (zegoInstance == null) {
                RtcLogger.getLogger().info(TAG, "getInstance :: create ZEGO engine")
                // The context is used only at creation; later calls with another context get the
                // existing engine.
                zegoInstance = RtcServiceImpl(context, mHandler, RtcProvider.ZEGO,
                    config.rtcConfig)
                zegoInstance?.uid = mUid
            }
            rtcServiceType = RtcProvider.ZEGO
            return zegoInstance
        } else {
            if (agoraInstance == null) {
                RtcLogger.getLogger().info(TAG, "getInstance :: create AGORA engine")
                agoraInstance = RtcServiceImpl(context, mHandler, RtcProvider.AGORA,
                    config.rtcConfig)
                agoraInstance?.uid = mUid
            }
            rtcServiceType = RtcProvider.AGORA
            return agoraInstance
        }
    }

    /**
     * Returns null before any getInstance call, and after destroy until getInstance runs again,
     * because destroy leaves currentRtc set but clears both engines.
     */
    @JvmStatic
    fun getSharedInstance(): IRtcService? {
        return when (currentRtc) {
            RtcProvider.ZEGO.value -> {
                zegoInstance
            }
            RtcProvider.AGORA.value -> {
                agoraInstance
            }
            else -> {
                null
            }
        }
    }

    @JvmStatic
    fun login(uid: String) {
        RtcLogger.getLogger().info(TAG, "login :: uid = $uid")
        // Stored so that engines created after login also get this uid in getInstance.
        mUid = uid
        zegoInstance?.uid = uid
        agoraInstance?.uid = uid
    }

    fun config(init: Config.() -> Unit): Config {
        // Applies the block to the existing Config rather than a new one, so fields the block does
        // not set keep their earlier values.
        config.apply { init() }
        return config
    }

    @JvmStatic
    fun destroy(source: String) {
        RtcLogger.getLogger().infoAndSave(TAG, "destroy ::", true)
        // Engines are detached at once and destroyed asynchronously; later getInstance
        // calls create new ones.
        val agora = agoraInstance
        // Local copies let the background task destroy the old engines after the fields have been
        // cleared.
        val zego = zegoInstance
        agoraInstance = null
        zegoInstance = null
        ThreadUtils.executeAsync {
            agora?.destroy()
            zego?.destroy()
        }
    }

    /**
     * Null before initialize, or once the weakly held context has been collected.
     */
    val context: Context?
        get() = mContextRef?.get()

    override fun onAppForeground() {
        // The flag is read on every call, so a config change takes effect at the next foreground
        // event; engines that do not exist are skipped.
        if (config.rtcConfig.enableCustomVideoCapture) {
            agoraInstance?.camera?.resume()
            zegoInstance?.camera?.resume()
        } else {
            agoraInstance?.videoSource?.onStart()
            zegoInstance?.videoSource?.onStart()
        }
    }

    override fun onAppBackground() {
        // Mirrors onAppForeground: pauses the camera or stops the video source on each existing
        // engine.
        if (config.rtcConfig.enableCustomVideoCapture) {
            agoraInstance?.camera?.pause()
            zegoInstance?.camera?.pause()
        } else {
            agoraInstance?.videoSource?.onStop()
            zegoInstance?.videoSource?.onStop()
        }
    }
}
