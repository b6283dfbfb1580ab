package com.alrivio.base.security

import android.content.Context
import androidx.annotation.Keep
import app.log2.LogFacade
import relinker.ReLinker

/**
 * Native 签名库 (SO) 调用封装
 *
 * 功能：
 * - signV1: 基础签名
 * - signV2: 增强签名，额外包含 query 与 Body
 * - getKeyIds: 获取支持的 key_id 列表
 */
@Keep
object NativeSignature {
    private const val TAG = "NativeSignature"

    /**
     * SO 加载状态
     */
    @Volatile
    private var isLoaded = false

    /**
     * Application Context（用于 ReLinker）
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * 错误上报回调（埋点）
     * 参数: eventId, eventData (Map<String, String>)
     */
    var reporter: ((eventId: String, eventData: Map<String, String>) -> Unit)? = null

    /**
     * 初始化 ApplicationContext
     * @param context Application Context，用于 ReLinker 加载 so
     */
    @JvmStatic
    fun init(context: Context) {
        // Only the application context is kept, so this long-lived object holds no Activity.
        appContext = context.applicationContext
    }

    /**
     * 延迟加载 so 库（线程安全）
     *
     * 使用策略：
     * 1. 优先使用 ReLinker
     * 2. 降级到 System.loadLibrary（没有 Context 时）
     * 3. 首次调用时才加载
     * 4. 加载失败时返回 false，后续调用会重新尝试加载
     * 5. 失败时自动通过 reporter 上报埋点
     *
     * @return true 表示加载成功，false 表示加载失败
     */
    @JvmStatic
    fun ensureLoaded(): Boolean {
        // Reads the volatile flag without locking; the repeated check inside the lock means only
        // one thread ever loads the library.
        if (isLoaded) return true

        return synchronized(this) {
            if (isLoaded) return true

            val startTime = System.currentTimeMillis()
            return try {
                // 优先使用 ReLinker（如果有 Context）
                val context = appContext
                // Without init(), loading falls back to System.loadLibrary; the reported
                // use_relinker field shows which path was taken.
                if (context != null) {
                    ReLinker.loadLibrary(context, "native_sign")
                } else {
                    // 降级使用原生方法
                    System.loadLibrary("native_sign")
                }
                // Set only after loading returns without throwing, so a failed load leaves it
                // false and the next call tries again.
                isLoaded = true
                LogFacade.info(
                    TAG,
                    "native_sign library loaded successfully,duration=${System.currentTimeMillis() - startTime}"
                )
                true
            } catch (e: UnsatisfiedLinkError) {
                LogFacade.error(TAG, "Failed to load native_sign library: ${e.message}")
                reporter?.invoke(
                    "/sign/native/load/so/error1",
                    hashMapOf<String, String>(
                        "error_msg" to (e.message ?: ""),
                        "use_relinker" to (appContext != null).toString(),
                        "duration" to (System.currentTimeMillis() - startTime).toString()
                    )
                )
                false
            } catch (e: Exception) {
                LogFacade.error(TAG, "Unexpected error loading native_sign library: ${e.message}")
                reporter?.invoke(
                    "/sign/native/load/so/error2",
                    hashMapOf<String, String>(
                        "error_msg" to (e.message ?: ""),
                        "use_relinker" to (appContext != null).toString(),
                        "duration" to (System.currentTimeMillis() - startTime).toString()
                    )
                )
                false
            }
        }
    }

    /**
     * V1 签名接口 - 基础签名
     *
     * @param method HTTP 方法
     * @param path 请求路径
     * @param headers 原始 Headers 字符串
     * @param keyId 密钥编号
     * @return 签名结果，失败返回空字符串
     */
    @JvmStatic
    fun signV1(method: String?, path: String?, headers: String?, keyId: String?): String {
        // Failure yields an empty string instead of throwing; callers must treat "" as no
        // signature.
        if (!ensureLoaded()) {
            LogFacade.error(TAG, "signV1: native library not loaded")
            return ""
        }

        return try {
            // Null arguments become empty strings because the external signature takes non-null
            // Strings.
            nativeSignV1(
                method.orEmpty(),
                path.orEmpty(),
                headers.orEmpty(),
                keyId.orEmpty()
            )
        } catch (e: Exception) {
            // Only Exception is caught here; an Error raised by the native call propagates to the
            // caller.
            LogFacade.error(TAG, "signV1 error: ${e.message}")
            ""
        }
    }

    /**
     * V2 签名接口 - 增强签名（额外包含 query 与 Body）
     *
     * @param method HTTP 方法
     * @param path 请求路径
     * @param query URL 查询参数
     * @param body 请求体
     * @param headers 原始 Headers 字符串
     * @param keyId 密钥编号
     * @return 签名结果，失败返回空字符串
     */
    @JvmStatic
    fun signV2(
        method: String?,
        path: String?,
        query: String?,
        body: String?,
        headers: String?,
        keyId: String?
    ): String {
        if (!ensureLoaded()) {
            LogFacade.error(TAG, "signV2: native library not loaded")
            return ""
        }

        return try {
            nativeSignV2(
                method.orEmpty(),
                path.orEmpty(),
                query.orEmpty(),
                body.orEmpty(),
                headers.orEmpty(),
                keyId.orEmpty()
            )
        } catch (e: Exception) {
            LogFacade.error(TAG, "signV2 error: ${e.message}")
            ""
        }
    }

    /**
     * 获取支持的 key_id 列表
     *
     * @return 支持的 key_id 字符串数组，失败返回空数组
     */
    @JvmStatic
    fun getKeyIds(): Array<String> {
        if (!ensureLoaded()) {
            LogFacade.error(TAG, "getKeyIds: native library not loaded")
            return emptyArray()
        }

        return try {
            // On failure callers get an empty array, never null.
            nativeGetKeyIds()
        } catch (e: Exception) {
            LogFacade.error(TAG, "getKeyIds error: ${e.message}")
            emptyArray()
        }
    }

    /**
     * 检查 so 库是否已加载
     */
    @JvmStatic
    fun isLibraryLoaded(): Boolean = isLoaded

    // ==================== Native Methods ====================

    /**
     * V1 签名 JNI 方法
     */
    private external fun nativeSignV1(
        method: String,
        path: String,
        headers: String,
        keyId: String
    ): String

    /**
     * V2 签名 JNI 方法
     */
    private external fun nativeSignV2(
        method: String,
        path: String,
        query: String,
        body: String,
        headers: String,
        keyId: String
    ): String

    /**
     * 获取 Key ID 数组 JNI 方法
     */
    private external fun nativeGetKeyIds(): Array<String>
}
