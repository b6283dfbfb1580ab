/*
 * Keeps one config value in memory, backed by its JSON stored under key, while subclasses supply
 * the remote load. get fills the memory copy from the store once, under a lock. getSuspend runs
 * get on the IO dispatcher, and getAsync answers from memory or launches on the main scope.
 * refresh stores and publishes a non-null successful result to the callback and every listener;
 * otherwise it hands back the current copy.
 */
package app.config.cache

import app.client.NetworkManager.ClientType
import app.util5.JsonUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import storage.KeyValueStore

/**
 * 通用远端配置缓存获取抽象：
 * - 通过内存/本地/远端三级缓存获取
 * - 提供多种同步/异步取值方式
 * - 远端失败时返回缓存或 null
 */
abstract class CacheableConfigService<T>(
    private val key: String,
    private val store: KeyValueStore,
    private val type: Type
) : Cacheable<T> {
    /**
     * Volatile so that get's unlocked check sees a value that refresh set on another thread.
     */
    @Volatile
    private var cached: T? = null

    /** 子类实现真正的远端加载 */
    abstract fun load(clientType: ClientType, cb: (Boolean, String, T?) -> Unit)

    protected val tag: String = javaClass.simpleName + "($key)"

    /** Told of each value a refresh brings (after the value they got when they were added). */
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

    override fun addListener(listener: (T) -> Unit) {
        listeners.add(listener)
        getAsync(listener)
    }
    val scope = MainScope()
    /** 以回调方式异步获取：命中缓存立即回调；否则异步读取本地缓存后回调 */
    override fun getAsync(callback: (T) -> Unit) {
        // A memory hit calls back at once on the caller's thread, with no coroutine.
        cached?.let { callback(it); return }
        scope.launchSafe {
            // getSuspend moves the store read to the IO dispatcher, and the callback then runs
            // back in the main scope.
            callback(getSuspend() as T)
        }
    }

    /** 主动拉取远端并写入本地/内存，完成后回调（成功/失败皆给回调） */
    override fun refresh(clientType: ClientType, callback: ((T) -> Unit)?) {
        // On failure, or on success with null data, the memory or stored copy is passed on and the
        // stored JSON is left untouched.
        load(clientType) { success, error, data ->
            if (success) {
                if (data != null) {
                    // 持久化
                    val json = JsonUtils.toJson(data)
                    store.putString(key, json)
                    callback?.invoke(data)
                    // 更新内存缓存
                    this.cached = data
                    // Listeners hear only of new non-null successes; the fallback branches below
                    // reach just the given callback.
                    listeners.forEach { it(data) }
                } else {
                    callback?.invoke(get() as T)
                }
            } else {
                callback?.invoke(get() as T)
            }
        }
    }

    /**
     * 挂起获取：返回缓存优先，否则读取本地缓存
     */
    override suspend fun getSuspend(): T? = withContext(Dispatchers.IO) {
        cached ?: get()
    }

    /** 同步获取：优先返回内存缓存，其次读取本地缓存 */
    override fun get() : T? {
        if (cached == null) {
            synchronized(this) {
                if (cached == null) {
                    // 读取本地
                    val localJson = store.getString(key)
                    // A missing or empty entry returns null without setting the memory copy, so
                    // the next call reads the store again.
                    if (localJson.isNullOrEmpty()) {
                        return null
                    }
                    kotlin.run {
                        val s = System.currentTimeMillis()
                        @Suppress("UNCHECKED_CAST") val r = JsonUtils.fromJson<Any>(localJson, type) as T?
                        cached = r
                        val e = System.currentTimeMillis()
                    }
                }
            }
        }
        return cached
    }


}
