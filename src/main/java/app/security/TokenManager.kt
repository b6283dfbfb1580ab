/*
 * Obtains and caches a session token from SecurityDevice for TokenProvider callers. setArgs starts
 * initialisation on a cached thread pool, while fetchToken and requireTokenWithTimeout return the
 * cached token when it is valid or else run initialisation and wait for it. initSdk holds initLock
 * so that one thread initialises at a time. It calls SDK init until the callback stores the
 * success code, and after that only refreshes the session. refreshSession holds refreshLock while
 * it reads the session and stores it through setToken. Results and errors are reported to the
 * listener set by setListener.
 */
package app.security

import android.content.Context
import android.os.SystemClock
import app.apk.Logger
import app.cytebex.DeviceConfig
import app.cytebex.TokenListener
import app.cytebex.TokenProvider
import app.result.ResultCode
import app.setup.SdkDefaults
import net.security.device.api.SecurityDevice
import java.util.concurrent.Executors
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

/**
 * Description:  token管理器
 */
class TokenManager(val context: Context, val config: DeviceConfig) : TokenProvider {
    private val tag = TokenManager::class.java.simpleName
    /**
     * Runs initSdk for both setArgs and requireTokenWithTimeout, creating threads as needed.
     */
    val executor = Executors.newCachedThreadPool()

    // 最大初始化循环次数
    private val maxInitCount: Int = config.aliMaxInitCount

    // 最大的Token长度,如果超过则不能使用
    private val maxTokenLength: Int = config.aliMaxTokenLen

    /**
     * init回调后获取token前的延迟(毫秒)
     */
    private val tokenDelay: Long = config.aliDelayTime

    private var initLock: ReentrantLock = ReentrantLock()

    /**
     * 需要2次之间的信号量
     */
    private var initSemaphore: Semaphore = Semaphore(1)

    /**
     * Counts init attempts. setArgs refuses to start once the count reaches maxInitCount, and
     * initSdk resets it to 0 only after a valid token is obtained.
     */
    @Volatile
    private var initCount = 0

    /**
     * SDK初始化回调的状态码，10000 为成功；初始值 10001，非 10000 时执行SDK初始化
     */
    @Volatile
    private var initCode = 10001

    /**
     * Stays empty until refreshSession gets a non-blank session. It is volatile so callers on
     * other threads see the latest value without taking a lock.
     */
    @Volatile
    private var token: String = ""

    private val refreshLock = ReentrantLock()

    /**
     * 上次刷新时间
     */
    private var lastRefreshTime: Long = 0

    private var listener: TokenListener? = null

    override val version: String
        get() {
            return if (10000 == initCode && !token.isBlank()) {
                token
            } else {
                token
            }
        }

    override fun setListener(listener: TokenListener) {
        this.listener = listener
    }

    /**
     * A timeout of 0 makes requireTokenWithTimeout block until initSdk finishes.
     */
    override fun fetchToken(source: String): String = requireTokenWithTimeout(0, source)

    // 初始化
    override fun setArgs(args: MutableMap<String, String>) {
        if (getKey().isBlank()) {
            SdkDefaults.logConfig
            Logger.log(tag, "initialize :: error, empty key")
            return
        }
        // The counter is only reset after success, so repeated failures stop inits started by
        // setArgs; requireTokenWithTimeout does not check this limit.
        if (initCount >= maxInitCount) {
            SdkDefaults.logConfig
            Logger.log(tag, "initialize :: error, reach max init limit")
            return
        }
        executor.execute {
            initSdk("init")
        }
    }

    fun getKey(): String {
        return config.aliKey
    }

    private fun initSdk(fromTag: String?): ResultCode {
        val beforeInitTime = SystemClock.elapsedRealtime()
        // Fast path without the lock: a valid cached token means no init or refresh is needed.
        if (isTokenValid(token)) {
            return ResultCode.UNNECESSARY
        }

        // Waits at most 1000 ms plus tokenDelay for another thread's init to finish; for example,
        // a tokenDelay of 500 allows 1500 ms before TIMEOUT is returned.
        if (initLock.tryLock(1000 + tokenDelay, TimeUnit.MILLISECONDS)) {
            // Checked again under the lock because the thread that held it may have just stored a
            // valid token.
            if (isTokenValid(token)) {
                initLock.unlock()
                SdkDefaults.logConfig
                return ResultCode.UNNECESSARY
            }
            try {
                SdkDefaults.logConfig
                // SDK init runs until the callback stores the success code 10000. After that,
                // later calls only refresh the session.
                if (10000 != initCode) {
                    initCount++
                    val start = SystemClock.elapsedRealtime()
                    // Takes the single permit, waiting up to 3 s, so the wait below can block
                    // until the callback releases it; result records whether the callback must
                    // release it.
                    val result = initSemaphore.tryAcquire(3, TimeUnit.SECONDS)
                    // 初始化设备，传入 Context、App Key 和配置项
                    SecurityDevice.getInstance().initWithOptions(context, getKey(), config.aliyunOptions.toMap()) { code ->
                        initCode = code
                        val initCost = SystemClock.elapsedRealtime() - beforeInitTime
                        val sdkCost = SystemClock.elapsedRealtime() - start

                        // The sleep and the refresh happen before the permit is released, so they
                        // lengthen the wait below.
                        if (tokenDelay > 0) {
                            Thread.sleep(tokenDelay)
                        }
                        refreshSession(fromTag, listener)

                        SdkDefaults.logConfig
                        // A blank token is never valid, so the reported text is reach_max_count
                        // whenever the token is blank; any non-blank token reports an empty text.
                        val logCode = if (isTokenValid(token)) "success" else "reach_max_count"
                        listener?.onSdkError(
                            true, ResultCode.SUCCESS.value, code,
                            if (!token.isBlank()) "" else logCode, initCount, initCost.toInt(), sdkCost.toInt(), fromTag.orEmpty())

                        if (result) {
                            initSemaphore.release()
                        }
                    }
                    // Blocks up to 10 s until the callback releases the permit, then returns it at
                    // once so the next init can take it. On timeout it only logs and carries on.
                    if (initSemaphore.tryAcquire(10, TimeUnit.SECONDS)) {
                        initSemaphore.release()
                    } else {
                        Logger.log(tag, "initSdkInternal :: wait timeout for semaphore")
                    }
                } else {
                    refreshSession(fromTag, listener)
                }

                SdkDefaults.logConfig
                // A valid token resets the attempt counter so that setArgs may start init again
                // later.
                if (isTokenValid(token)) {
                    initCount = 0
                }
            } catch (e: Exception) {
                SdkDefaults.logConfig
                Logger.log(tag, "initSdkInternal :: error, exp = " + e.message)
                listener?.onSdkError(false, ResultCode.EXCEPTION.value, 0,
                    "exp:" + e.message, initCount, (SystemClock.elapsedRealtime() - beforeInitTime).toInt(), 0, fromTag.orEmpty())

                e.printStackTrace()
            }

            // Placed after the try/catch, so the lock is also released when an Exception was
            // caught.
            initLock.unlock()
            return ResultCode.SUCCESS
        }
        SdkDefaults.logConfig
        Logger.log(tag, "initSdkInternal :: lock failed, source = $fromTag")
        return ResultCode.TIMEOUT
    }

    private fun isTokenValid(token: String): Boolean {
        // A token is valid when it is non-blank and no longer than maxTokenLength; with a limit of
        // 10, an 11-character token counts as invalid and triggers init again.
        return !token.isBlank() && token.length <= maxTokenLength
    }

    /**
     * 获取sessionID
     * @return  cost time
     */
    private fun refreshSession(fromTag: String?, customListener: TokenListener?): Long {
        var result = 0L
        // Waits up to 3 s for a refresh already in progress. On timeout it reports TIMEOUT with
        // the current token and returns 0.
        if (refreshLock.tryLock(3, TimeUnit.SECONDS)) {
            try {
                val refreshStart = SystemClock.elapsedRealtime()
                val response = SecurityDevice.getInstance().session
                val code = response?.code
                val session = response?.session
                result = SystemClock.elapsedRealtime() - refreshStart
                // A null or blank session leaves the previous token in place.
                if (session != null && !session.isBlank()) {
                    setToken(session)
                }
                SdkDefaults.logConfig
                // Success is reported only when the code equals 10000; a null response reports the
                // UNKNOWN code and an empty session.
                customListener?.onResult(code == 10000, code ?: ResultCode.UNKNOWN.value, "", session
                    ?: "", result.toInt(), fromTag.orEmpty())
            } catch (exp: Exception) {
                SdkDefaults.logConfig
                Logger.log(tag, "refreshInternal :: error, exp = " + exp.message)
                exp.printStackTrace()
                customListener?.onResult(false, ResultCode.EXCEPTION.value, "exp:" + exp.message, token, 0, "refreshInternal")
            }
            refreshLock.unlock()
        } else {
            customListener?.onResult(false, ResultCode.TIMEOUT.value, "timeout", token, 0, "refreshInternal")
            SdkDefaults.logConfig
        }
        return result
    }

    private fun setToken(token: String) {
        this.token = token
        // elapsedRealtime counts time since boot, not wall-clock time.
        lastRefreshTime = SystemClock.elapsedRealtime()
    }

    fun requireTokenWithTimeout(timeout: Long, source: String): String {
        return if (isTokenValid(token)) {
            SdkDefaults.logConfig
            token
        } else {
            SdkDefaults.logConfig
            // Init runs on the pool so the caller's wait can be bounded by the timeout; initSdk
            // may keep running after that wait ends.
            val future = executor.submit {
                initSdk("requireToken")
            }
            try {
                if (timeout > 0) {
                    future[timeout, TimeUnit.MILLISECONDS]
                } else {
                    future.get()
                }
            } catch (e: Exception) {
                listener?.onError(ResultCode.EXCEPTION.value, "future_exp:" + e.message, "require_token", source)
            }
            // Returned even when it is blank or over the length limit after a timeout or failure,
            // so callers get whatever is cached.
            token
        }
    }
}
