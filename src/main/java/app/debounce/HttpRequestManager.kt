/*
 * Merges concurrent calls into one shared request and caches its result for cacheDurationMillis.
 * The cache and pending request are shared regardless of requestParam. A caller locks the mutex
 * and then does one of three things: returns a fresh cached value, joins the pending Deferred, or
 * starts an async job on Dispatchers.IO and records it as pending. The caller always releases the
 * mutex before awaiting. The job stores the result with its timestamp and clears the pending
 * marker, each under the same mutex.
 */
package app.debounce

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.logging.LogProvider

internal class HttpRequestManager<REQUEST, RESPONSE>(
    private val cacheDurationMillis: Long,
    private val requestBlock: suspend (REQUEST) -> RESPONSE
) {
    companion object {
        private const val TAG = "HttpRequestM"
    }

    // 互斥锁，保证并发安全
    private val mutex = Mutex()

    // 正在进行的请求
    private var pendingRequest: Deferred<RESPONSE>? = null

    // 缓存相关
    private var cachedResult: RESPONSE? = null
    private var cacheTimestamp = 0L


    suspend fun getResult(requestParam: REQUEST): RESPONSE {
        val currentTime = System.currentTimeMillis()
        mutex.lock()
        // Tracks who owns the unlock. The pending branch unlocks on its own, and the finally block
        // would otherwise unlock a second time, which makes Mutex throw IllegalStateException.
        var locked = true
        LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 请求锁-1,")
        // A cache hit needs age <= cacheDurationMillis. With a duration of 5000 and a value stored
        // at 10000, a call at 15000 hits and a call at 15001 misses. The early return still passes
        // through the finally block, which unlocks.
        val request = try {
            // 检查缓存
            cachedResult?.let { result ->
                if (currentTime - cacheTimestamp <= cacheDurationMillis) {
                    LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam:缓存有效，返回缓存:resultHash=${result.hashCode()}")
                    LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-1-1")
                    return result
                }
            }

            // 检查是否有正在进行的请求
            pendingRequest?.let { existingRequest ->
                LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 有正在进行中的请求，直接等它结果")
                LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-1-2")
                // 先释放锁，再等待已有请求的结果
                locked = false
                // The lock must be free while waiting, because the job needs the mutex to publish
                // its result and clear pendingRequest.
                mutex.unlock()
                val result = existingRequest.await()
                LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-1-2后，获取到结果:resultHash=${result.hashCode()}")
                return result
            }

            LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 创建新请求-begin")
            // 创建新的请求
            val newRequest = CoroutineScope(Dispatchers.IO).async {
                // The launching caller still holds the lock here, so the job's withLock blocks
                // waiting until that caller's finally block releases it.
                try {
                    LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 请求-begin")
                    val result = requestBlock(requestParam)
                    LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 请求-end,resultHash=${result.hashCode()}")
                    // The cache is written only on success. If the request throws, the exception
                    // skips this step, and every caller awaiting the job receives it.
                    return@async mutex.withLock {
                        LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 请求锁-2")
                        cachedResult = result
                        cacheTimestamp = System.currentTimeMillis()
                        LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-2")
                        result
                    }
                } finally {
                    // 清除正在进行的请求标记
                    mutex.withLock {
                        LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 请求锁-3")
                        // This runs on success and on failure, so a later call can start a new
                        // request.
                        pendingRequest = null
                        LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-3")
                    }
                }
            }
            LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 创建新请求-end")
            // This is set before the unlock in the finally block, so callers queued on the mutex
            // join this job.
            pendingRequest = newRequest
            newRequest
        } finally {
            LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-1-3?--mutex.isLocked=${mutex.isLocked}")
            if (locked) {
                LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-1-3")
                mutex.unlock()
                LogProvider.getLogger()?.d(TAG, "getResult:requestParam=$requestParam: 释放锁-1-3-end")
            }
        }
        // 锁释放后再等待新请求的结果
        return request.await()
    }
}
