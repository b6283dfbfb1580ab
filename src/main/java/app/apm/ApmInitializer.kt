/*
 * Sets up analytics and performance monitoring during app start. initialize reads the user id,
 * starts Analytics and LogUploader, then fills Analytics.configure inside the callback that
 * ConfigManager's load receives. Remote configuration supplies the endpoint, sampling and upload
 * flags, with defaults for anything missing. AppTimeRecorder marks each step under the
 * "AppLifecycle.onCreate" label, and the device ABI is then reported as a custom property.
 */
package app.apm

import analytics.Analytics
import android.content.Context
import android.os.Build
import app.auth5.AuthManager
import com.cydanix.MainActivity
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.log2.LogFacade
import risky.AppContext
import app.storage.mmkv.StorageManager
import app.util.AppTimeRecorder
import apm.LogUploader

object ApmInitializer {
    private val TAG: String = this.javaClass.getSimpleName()

    /**
     * Analytics.init and LogUploader.initialize are called before the configure block is handed to
     * load, so configuration applies to already-initialized components.
     */
    fun initialize(context: Context) {
        AppTimeRecorder.measureDuration("AppLifecycle.onCreate", "ApmInitializer.initialize")
        LogFacade.i(TAG, "init ::")
        // Read once, before the callback, so the callback uses the id current at this call; null
        // becomes an empty string when userId is set.
        val uid: String? = AuthManager.getUserId()
        AppTimeRecorder
            .measureDuration("AppLifecycle.onCreate", "ApmInitializer.initialize.MemberModule.getUid")
        Analytics.init(context)
        LogUploader.initialize(context)
        // configuration may be null, and every field taken from it uses a safe-call chain with a
        // fallback, so a null configuration yields defaults: the built-in endpoint, HTTP DNS
        // switch on, empty event rates and WSS latency upload off at rate 0.
        ConfigManager.getActiveConfigPref().load { configuration ->
            Analytics.configure {
                AppTimeRecorder.measureDuration(
                    "AppLifecycle.onCreate",
                    "ApmInitializer.initialize.configStart"
                )
                debug = false
                channel = ChannelManager.getChannel()
                codeTag = "sampleapp-6.6.902"
                // Fixed here, while the last line of initialize reports the device's actual ABI
                // separately.
                abi = "arm64"
                userId = uid ?: ""
                AppTimeRecorder.measureDuration(
                    "AppLifecycle.onCreate",
                    "ApmInitializer.initialize.config.userId"
                )
                // Taken from fallback storage under the key AppContext supplies, with an empty
                // string when absent.
                umid = StorageManager.getFallbackStorage()
                    .getString(AppContext.getUmidKey(), "")
                AppTimeRecorder.measureDuration(
                    "AppLifecycle.onCreate",
                    "ApmInitializer.initialize.config.Prefs.app.getString"
                )
                appType = ""
                endpoint =
                    configuration?.aliyunConfig?.aliyun_endpoint ?: "https://log-global.aliyuncs.com"
                AppTimeRecorder.measureDuration(
                    "AppLifecycle.onCreate",
                    "ApmInitializer.initialize.config.ConfigUtils.getConfig().get.endpoint"
                )
                slsHttpDnsSwitch = configuration?.aliyunConfig?.slsHttpDnsSwitch ?: true
                AppTimeRecorder.measureDuration(
                    "AppLifecycle.onCreate",
                    "ApmInitializer.initialize.config.ConfigUtils.getConfig().get.slsHttpDnsSwitch"
                )
                // A null iso_code becomes an empty countryCode.
                val isoCode = AuthManager.getMemberManager().getCurrentMember().iso_code
                countryCode = isoCode ?: ""
                AppTimeRecorder.measureDuration("AppLifecycle.onCreate", "ApmInitializer.initialize.config1")
                uploader {
                    tokenServerUrl = "https://api.app-backend.example/v6/aliyun/sts"
                    initialDelay = 3000L
                    interval = 30000L
                }
                AppTimeRecorder.measureDuration("AppLifecycle.onCreate", "ApmInitializer.initialize.config2")
                // Every collector that sets enableUpload sets it to false, except
                // wssMsgLatencyConfig, whose flag comes from remote configuration.
                collect {
                    startupConfig {
                        launchActivity = MainActivity::class.java.getName()
                        mainActivity = MainActivity::class.java.getName()
                        enableUpload = false
                    }

                    okHttpConfig {
                        enableUpload = false
                        useIncludeRule = true
                        includes = hashSetOf("https://api.app-backend.example/")
                    }

                    blockConfig {
                        // blockConfig uses a 5000 ms threshold, fifty times functionConfig's 100
                        // ms.
                        minBlockMills = 5000L
                    }

                    functionConfig {
                        minBlockMills = 100L
                        enableUpload = false
                    }

                    dbConfig {
                        minTime = 20L
                        // Only these four tables are listed, with a minTime of 20.
                        tables = hashSetOf("msg", "conversation", "member", "sync_result")
                        enableUpload = false
                    }

                    eventConfig {
                        enableUpload = false
                        eventUploadRate = configuration?.apmConfig?.event_upload_rate ?: emptyMap()
                    }

                    wssMsgLatencyConfig {
                        enableUpload = configuration?.wss_remote_setting?.wss_msg_latency_enable ?: false
                        sampleRate = configuration?.wss_remote_setting?.wss_msg_latency_sample_rate ?: 0f
                    }
                }
                AppTimeRecorder.measureDuration("AppLifecycle.onCreate", "ApmInitializer.initialize.config3")
            }
        }
        // Reports whether the device supports 64-bit ARM
        val abis: Array<String?> = Build.SUPPORTED_ABIS
        // Any "arm64-v8a" entry in the supported list gives "arm64": for example, ["arm64-v8a",
        // "armeabi-v7a"] gives arm64, and ["armeabi-v7a"] or a list without it gives arm32.
        Analytics.setCustomProperty("device_abi", if (abis.contains("arm64-v8a")) "arm64" else "arm32")
    }
}
