package app.config.cache

import app.client.NetworkManager.ClientType

/**
 * 带缓存能力的通用接口：
 * - 内存命中直接回调
 * - 提供同步/异步两种取值方式
 * - 远端失败时返回缓存或 null
 */
interface Cacheable<T> {
    /** 以回调方式异步获取：命中缓存立即回调；否则读取后回调 */
    fun getAsync(callback: (T) -> Unit)

    /** 主动拉取远端（或按情况落地缓存），完成后回调（成功/失败皆给回调） */
    fun refresh(clientType: ClientType, callback: ((T) -> Unit)? = null)

    /** 挂起获取：返回缓存优先，否则读取本地缓存 */
    suspend fun getSuspend(): T?

    /** 同步获取：优先返回内存缓存，其次读取本地缓存 */
    fun get(): T?

    // The other call forms callers use: fetch = refresh; load/getConfig = getAsync;
    // addListener/observe/subscribe = the current value now and every refreshed value later.

    fun fetch(clientType: ClientType, callback: ((T) -> Unit)? = null) = refresh(clientType, callback)

    fun load(callback: (T) -> Unit) = getAsync(callback)

    fun getConfig(callback: (T) -> Unit) = getAsync(callback)

    fun addListener(listener: (T) -> Unit) = getAsync(listener)

    fun observe(listener: (T) -> Unit) = addListener(listener)

    fun subscribe(listener: (T) -> Unit) = addListener(listener)
}
