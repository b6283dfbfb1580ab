/*
 * Keeps the app's key-value stores: a default store, a never-cleared store, and per-uid stores
 * cached by name. Both shared stores start as ProxyStores with a null delegate. initialize3
 * replaces them with MMKV-backed or SharedPreferences-backed proxies by configured mode, and falls
 * back to SharedPreferences when MMKV setup throws an Error. MMKV stores need the context saved by
 * initialize3, so that call comes first.
 */
package app.storage.mmkv

import android.content.Context
import app.log2.LogFacade
import app.storage2.AppContext
import app.storage3.PreferenceMode
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import storage.KeyValueStore
import storage.MmkvStore
import storage.ProxyStore
import storage.SharedPrefsStore

object StorageManager {
    private val TAG = StorageManager::class.java.simpleName
    /**
     * Keyed by the full store name, such as alrivio_42, so each uid maps to one store for the
     * process.
     */
    private val storageCache = ConcurrentHashMap<String, KeyValueStore>()

    // Stores without a backing delegate until initialize3 picks one
    var defaultStorage: KeyValueStore = ProxyStore("alrivio", null)
        /**
         * Renamed on the JVM so the property getter does not clash with the getDefaultStorage
         * function below.
         */
        @JvmName("defaultStorageValue") get
        private set
    var notClearStorage: KeyValueStore = ProxyStore("alrivio_not_clear", null)
        private set

    /**
     * The store that is never cleared: callers keep app-wide values here (config caches, domains,
     * keyboard height, launch counters).
     */
    val fallbackStorage: KeyValueStore
        /**
         * Same renaming, avoiding a clash with getFallbackStorage.
         */
        @JvmName("fallbackStorageValue") get() = notClearStorage

    // Call forms used across the app for the same two stores.
    fun getDefaultStorage(): KeyValueStore = defaultStorage
    fun getFallbackStorage(): KeyValueStore = notClearStorage
    fun getDefault(): KeyValueStore = defaultStorage
    fun getInstance(): KeyValueStore = defaultStorage
    fun instance(): KeyValueStore = defaultStorage
    fun getMainStorage(): KeyValueStore = defaultStorage
    fun getGlobalStorage(): KeyValueStore = defaultStorage
    fun getAppStorage(): KeyValueStore = defaultStorage
    fun getMmkvStorage(): KeyValueStore = defaultStorage
    fun getUserStorage(uid: String?): KeyValueStore = getStorage(uid)
    /**
     * Held weakly; once the context is collected, getAppContext returns null.
     */
    private var appContextRef: WeakReference<Context>? = null

    fun getAppContext(): Context? = appContextRef?.get()

    fun initialize3(context: Context) {
        LogFacade.info(TAG, "initialize()")
        appContextRef = WeakReference(context)
        LogFacade.debug(TAG, "initialize :: mode = ${AppContext.config.preferenceMode}")
        if (AppContext.config.preferenceMode == PreferenceMode.MMKV) {
            try {
                initializeMmkv2()
            } catch (e: Error) {
                LogFacade.error(TAG, "initializeMmkv error: ${e.message}")
                initializeNative2()
            }
        } else {
            initializeNative2()
        }
    }

    private fun initializeMmkv2() {
        LogFacade.info(TAG, "initializeMmkv()")
        initMmkvSdk()
        // Assigns new proxies instead of setting delegates, so a reference taken before
        // initialize3 keeps the null-delegate proxy.
        defaultStorage = ProxyStore("alrivio", MmkvStore("alrivio"))
        notClearStorage = ProxyStore("alrivio_not_clear", MmkvStore("alrivio_not_clear"))
    }

    private fun initializeNative2() {
        LogFacade.info(TAG, "initializeNative()")
        defaultStorage = ProxyStore("alrivio", SharedPrefsStore("alrivio"))
        notClearStorage = ProxyStore("alrivio_not_clear", SharedPrefsStore("alrivio_not_clear"))
    }

    internal fun initMmkvSdk() {
        LogFacade.info(TAG, "mmkvInit()")
        // The !! throws NullPointerException when no context is held; that is not an Error, so the
        // fallbacks above do not catch it.
        MMKV.initialize(getAppContext()!!)
    }

    fun createMmkvStorage(key: String): ProxyStore {
        // MMKV.initialize runs again for every store created here.
        initMmkvSdk()
        return ProxyStore(key, MmkvStore(key))
    }

    fun createNativeStorage(key: String): ProxyStore {
        return ProxyStore(key, SharedPrefsStore(key))
    }

    fun createStorage(key: String): KeyValueStore {
        return if (AppContext.config.preferenceMode == PreferenceMode.MMKV) {
            try {
                createMmkvStorage(key)
            } catch (e: Error) {
                LogFacade.error(TAG, "initProxy mmkv error: ${e.message}")
                createNativeStorage(key)
            }
        } else {
            createNativeStorage(key)
        }
    }

    /**
     * A null uid yields the key alrivio_null; the created store is wrapped in another ProxyStore.
     */
    fun getStorage(uid: String?): KeyValueStore {
        return "alrivio_$uid".let {
            // On a ConcurrentMap, getOrPut keeps the first stored value, though the builder may
            // run more than once under contention.
            storageCache.getOrPut(it) {
                ProxyStore(it, createStorage(it))
            }
        }
    }
}
