/*
 * Starts a device-risk SDK on a background thread and reports its device token to the server to
 * get back a umid. initAsync configures the SDK through AppInitializer, adds a call decorator to
 * NetworkManager, registers a token listener, sends a first report with action "pre", and only
 * then sets the initialized flag. initWhenReady hands the package name and a token to the session
 * manager, either at once or after polling that flag. reportDeviceToken fetches a token, posts it
 * with the latest SDK code, and copies a valid umid into storage, request headers and analytics.
 */
package risky

import analytics.Analytics
import android.app.Application
import android.content.Context
import com.cydanix.risky.UmidBean
import com.alrivio.core.common.api.ResponseBaseBean
import app.cytebex.TokenListener
import zalvonor.ReferrerManager
import app.log2.LogFacade
import app.client.NetworkManager
import app.queue.ThreadUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.setup.AppInitializer
import app.storage.mmkv.StorageManager
import app.util5.HolderObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object RiskyManager {
    @Volatile
    private var initialized: Boolean = false
    /**
     * Emptied under its own lock at the moment initialization finishes.
     */
    private val pendingCallbacks = mutableListOf<() -> Unit>()
    /**
     * Starts at 10001 and is replaced by whatever code onSdkError last reported; every device
     * token request sends the current value.
     */
    private var sdkCode = 10001

    /**
     * 异步初始化RiskyService
     */
    fun initAsync(application: Application) {
        // The whole setup runs off the calling thread; any Throwable is logged and swallowed,
        // which leaves initialized false.
        ThreadUtils.executeAsync {
            try {
                LogFacade.info("RiskyManager", "开始异步初始化RiskyService")
                // 初始化RiskyService
                HolderObject
                ReferrerManager.fetchReferrer()
                // The lambda fills in the configuration before initialization runs: debug is off,
                // spam scan is the only guard feature turned on, and signature verification is off
                // in both places.
                AppInitializer.initializeWith(application) {
                    debug = false
                    guardConfig.apply {
                        enableProcessProtect = false
                        enableSpamScan = true
                        enableSigningVerify = false
                    }

                    signingConfig.apply {
                        version = 2
                        key = "YOUR_SIGNING_KEY"
                        verifySign = false
                    }

                    deviceConfig.apply {
                        aliKey = "YOUR_ALIYUN_DEVICE_KEY"
                        aliMaxTokenLen = 2 * 1024
                        aliInitInternal = 1000
                        aliMaxInitCount = 20
                        aliyunOptions = (
                            mapOf(
                                "Intl" to "1",
                                "CustomUrl" to "https://ap-southeast-1-ga.device.saf.aliyuncs.com",
                                "CustomHost" to "ap-southeast-1-ga.device.saf.aliyuncs.com"
                            )
                        )
                        aliDelayTime = 3000
                    }
                }
                LogFacade.info("RiskyManager", "RiskyService异步初始化成功")
                // From now on each API request carries the risk token, the device token and the umid.
                NetworkManager.addDecorator(RiskyCallDecorator())
                // onResult tracks each token refresh along with the token itself; onSdkError keeps
                // the SDK code for later reports and tracks an "init" status.
                AppInitializer.sessionManager.setListener(
                    object : TokenListener {
                        override fun onResult(
                            success: Boolean,
                            code: Int,
                            error: String,
                            token: String,
                            cost: Int,
                            source: String
                        ) {
                            LogFacade.debug("risky-hhh", "onRefresh")
                            Analytics.getTracker().track(
                                "risky/report_status"
                            ) {
                                put("status", "onRefresh")
                                put("action", "onRefreshListener")
                                put("token", token)
                            }
                        }

                        override fun onSdkError(
                            success: Boolean,
                            code: Int,
                            sdkCode: Int,
                            error: String,
                            tryCount: Int,
                            cost: Int,
                            sdkCost: Int,
                            source: String
                        ) {
                            RiskyManager.sdkCode = sdkCode
                            LogFacade.debug("risky-hhh", "onInit")
                            Analytics.getTracker().track(
                                "risky/report_status"
                            ) {
                                put("status", "init")
                                put("action", "initListener")
                            }
                        }
                    })
                // Runs before initialized becomes true, so this first "pre" report never waits on
                // initWhenReady.
                reportDeviceToken("pre")
                // Setting the flag and draining the list under one lock means anything added to
                // the list under that lock either gets run by this drain or already sees
                // initialized as true.
                synchronized(pendingCallbacks) {
                    initialized = true
                    pendingCallbacks.forEach { it.invoke() }
                    pendingCallbacks.clear()
                }
            } catch (t: Throwable) {
                // On failure the flag never flips, so a waiting initWhenReady runs until its
                // timeout.
                LogFacade.error("RiskyManager", "RiskyService异步初始化失败，继续正常运行: $t")
            }
        }
    }

    /**
     * 实际RiskyService初始化逻辑
     */
    private fun initService(context: Context, token: String) {
        try {
            LogFacade.info("RiskyManager", "初始化设备服务, token = $token")
            // Failures are only logged; the caller gets no signal.
            AppInitializer.sessionManager.setArgs(
                mutableMapOf(
                    "package" to context.packageName,
                    "token" to token
                )
            )
        } catch (t: Throwable) {
            LogFacade.error("RiskyManager", "RiskyService.getDeviceService().initialize失败: $t")
        }
    }

    /**
     * 在initAsync完成后执行，否则等待
     */
    fun initWhenReady(context: Context, token: String) {
        // Fast path: runs synchronously on the caller's thread.
        if (initialized) {
            initService(context, token)
        } else {
            // 在协程中等待，不阻塞主线程
            GlobalScope.launch(Dispatchers.Default) {
                try {
                    // 10 * 60 * 1000 = 600,000 ms, which is at most 6,000 checks spaced 100 ms
                    // apart. initService runs as soon as the flag is seen, inside the timeout.
                    withTimeout(10 * 60 * 1000) { // 最多等10分钟（600s）
                        while (isActive && !initialized) {
                            delay(100) // 每100ms检查一次，非阻塞
                        }
                        initService(context, token)
                    }
                } catch (e: Exception) {
                    // The timeout's cancellation exception is an Exception, so it ends up here and
                    // initService is skipped.
                    LogFacade.error("RiskyManager", "等待RiskyService初始化超时或失败: $e")
                }
            }
        }
    }

    /**
     * reportCallback runs exactly once on each path shown below: an empty token, a response, or a
     * network failure.
     */
    fun reportDeviceToken(action: String = AppContext.getDefaultAction(), reportCallback: (() -> Unit)? = null) {
        ThreadUtils.executeAsync {
            Analytics.getTracker().track("risky/report_status") {
                put("action", action)
                put("status", "start")
            }
            val startTime = System.currentTimeMillis()
            val deviceToken =
                AppInitializer.sessionManager.fetchToken("upload")
            LogFacade.debug(
                "RiskyManager",
                "reportDeviceToken :: action = $action, deviceToken = ${deviceToken}"
            )
            // A null or empty token ends the report with only the "start" event tracked and no
            // request sent.
            if (deviceToken.isNullOrEmpty()) {
                reportCallback?.invoke()
                return@executeAsync
            }
            Analytics.getTracker().track("risky/report_status") {
                put("action", action)
                put("status", "getToken")
                put("time", "${System.currentTimeMillis() - startTime}")
                put("token", deviceToken)
            }
            // Sends the token, the action and the current sdkCode; the call is enqueued only when
            // it is not null.
            val call: Call<ResponseBaseBean<UmidBean>>? =
                NetworkManager.createService(DeviceTokenApi::class.java)
                    .requestDeviceToken(deviceToken, action, sdkCode)
            call?.enqueue(object : Callback<ResponseBaseBean<UmidBean>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<UmidBean>>,
                    response: Response<ResponseBaseBean<UmidBean>>
                ) {
                    // The callback runs before the umid is stored, so code inside it cannot yet
                    // see the new umid.
                    reportCallback?.invoke()
                    val data = response.body()
                    val umid = data?.data?.umid
                    // The umid is applied only when HTTP succeeds, the body code is 0 and the umid
                    // is non-blank; otherwise the previous umid stays in place.
                    if (response.isSuccessful && response.body()?.code == 0 && umid != null && !umid.isBlank()) {
                        StorageManager.getFallbackStorage().put(
                            AppContext.storageKey, umid
                        )
                        // After this, later requests and analytics events carry the new umid.
                        app.network.NetworkManager.config.appConfig.globalHeaders.umid = umid
                        Analytics.config.umid = umid
                    }
                    // "success" is tracked for any HTTP response, even one rejected by the check
                    // above. Time is elapsed milliseconds, e.g. start 1000 and now 1250 gives
                    // "250".
                    Analytics.getTracker().track("risky/report_status") {
                        put("action", action)
                        put("status", "success")
                        put("token", deviceToken)
                        put("time", "${System.currentTimeMillis() - startTime}")
                    }
                }

                // Covers transport failures only. Unlike onResponse, the callback runs after the
                // event is tracked.
                override fun onFailure(call: Call<ResponseBaseBean<UmidBean>>, t: Throwable) {
                    Analytics.getTracker().track("risky/report_status") {
                        put("action", action)
                        put("status", "fail")
                        put("token", deviceToken)
                        put("time", "${System.currentTimeMillis() - startTime}")
                    }
                    reportCallback?.invoke()
                }
            })
        }
    }
}
