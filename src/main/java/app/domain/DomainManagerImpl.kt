package app.domain

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import app.common.LogManager
import app.storage.mmkv.StorageManager
import app.text.isNullish
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.alrivio.base.common.utils.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Probes a default domain and a list of backup domains over HTTP and keeps the chosen one in
 * currentDomain, persisting it when backup is enabled; TAG serves as both the log tag and the
 * storage key prefix, and detectPath is appended to each domain for the probe request.
 */
class DomainManagerImpl(val TAG: String = "DomainManager", val detectPath: String = "") :
    DomainManager2 {
    /**
     * Storage key derived from TAG, e.g. the default TAG gives "DomainManager_current_domain"; two
     * instances with different TAGs keep separate stored domains.
     */
    private val currentDomainKey: String = TAG + "_current_domain"
    private var contextWeak: WeakReference<Context>? = null
    /**
     * Applied as both the connect and the read timeout of every probe client.
     */
    private val timeoutMillis: Long = 10_000 // 10秒超时
    private var enableBackup: Boolean = true
    @Volatile
    var defaultDomain: String = ""
        private set
    @Volatile
    var currentDomain: String = if (!enableBackup) defaultDomain else StorageManager.fallbackStorage.getString(currentDomainKey, defaultDomain)
        private set
    @Volatile
    var backupDomains: List<String> = emptyList()
        private set
    private var listener: DomainChangeListener? = null
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Cleared at the start of each concurrent check; the first compareAndSet(false, true) that
     * succeeds is the only one allowed to switch domains in that run.
     */
    private val domainAvailable = AtomicBoolean(false)
    val getContext
        get() = contextWeak?.get()

    /**
     * Must run before any check: without a context, isNetworkConnected returns false and both the
     * concurrent check and every probe stop early.
     */
    fun initialize(context: Context, enable: Boolean, default: String, backups: List<String>, listener: DomainChangeListener?) {
        this.contextWeak = WeakReference(context)
        this.enableBackup = enable
        this.defaultDomain = default
        this.backupDomains = backups
        this.listener = listener
        // With backup disabled the stored domain is ignored and the default is used directly.
        this.currentDomain = if (!enableBackup) defaultDomain else StorageManager.fallbackStorage.getString(currentDomainKey, defaultDomain)
        LogManager.commonLogger.i(TAG, "initialize:: DomainManager initialized. enableBackup=${enableBackup}, defaultDomain=$defaultDomain, currentDomain=${currentDomain},backupDomains=$backupDomains,")
    }

    /**
     * Probes every domain one after another and only reports results through printMessage; it
     * never changes currentDomain.
     */
    override suspend fun checkDomains(printMessage: (message: String) -> Unit) {
        val allDomains = listOf(defaultDomain) + backupDomains
        LogManager.commonLogger.i(TAG, "testCheckAllDomain::allDomains to test: ${allDomains}")
        allDomains.forEach {
            printMessage("*****Testing domain: $it")
            val result = isDomainAvailable(it)
            printMessage("Test Domain Result: ${it}, Available: ${result.first}, Message: ${result.second}")
        }
    }

    /**
     * 异步并发检测域名可用性，并切换到可用域名
     */
    suspend fun checkDomainsAndSwitchIfNeededConcurrent() {
        if (!enableBackup) return
        if (!isNetworkConnected(getContext)) return
        LogManager.commonLogger.i(TAG, "checkDomainsAndSwitchIfNeededConcurrent::Checking current domain concurrent: $currentDomain")
        val startTime = SystemClock.elapsedRealtime()
        domainAvailable.set(false)
        val allDomains = listOf(defaultDomain) + backupDomains
        // A stored domain missing from the configured list is replaced by the default and
        // persisted, and the flag stays false, so the background pass below may still switch to
        // any reachable domain.
        if (!allDomains.contains(currentDomain)) {
            LogManager.commonLogger.w(TAG, "checkDomainsAndSwitchIfNeeded::当前域名可用已经移除: $currentDomain，切换为默认域名：$defaultDomain")
            resetDefaultDomainSafe()
        } else {
            // A reachable current domain sets the flag first, so the background pass only records
            // results and never switches.
            val isAvailable = isDomainAvailable(currentDomain).first
            if (isAvailable) {
                LogManager.commonLogger.w(TAG, "checkDomainsAndSwitchIfNeededConcurrent::当前域名可用: $currentDomain")
                domainAvailable.set(true)
            }
        }
        LogManager.commonLogger.i(TAG, "checkDomainsAndSwitchIfNeededConcurrent::allDomains to check: ${allDomains}")
        // Launched without waiting: this function returns before the concurrent probes finish, and
        // any switch happens later.
        coroutineScope.launch {
            val domainResults = mutableMapOf<String, Boolean>()
            val domainCheckJobs = allDomains.map { domain ->
                async {
                    val isAvailable = isDomainAvailable(domain).first
                    // The map is shared by async children running in parallel on IO threads, so
                    // writes are synchronized.
                    synchronized(domainResults) { domainResults[domain] = isAvailable }
                    // Whichever reachable domain answers first wins, not the default: if backups A
                    // and B both respond and B is faster, B becomes current.
                    if (isAvailable && domainAvailable.compareAndSet(false, true)) {
                        updateDomainSafe(domain)
                        LogManager.commonLogger.w(TAG, "checkDomainsAndSwitchIfNeededConcurrent::已切换可用域名: $currentDomain")
                    }
                    isAvailable
                }
            }
            domainCheckJobs.awaitAll()
            // onCheckFinished is called only when no domain, including the current one, was found
            // reachable.
            if (!domainAvailable.get()) {
                LogManager.commonLogger.e(TAG, "checkDomainsAndSwitchIfNeededConcurrent::所有域名不可用: ${allDomains.toString()}")
                listener?.onCheckFinished()
            }
            val cost = SystemClock.elapsedRealtime() - startTime
            LogManager.commonLogger.i(TAG, " checkDomainsAndSwitchIfNeededConcurrent:: cost:$cost, All domain checks completed. Results: $domainResults")
        }
    }

    /**
     * 检测域名是否可用
     */
    suspend fun isDomainAvailable(domain: String): Pair<Boolean, String> = withContext(Dispatchers.IO) {
        try {
            if (domain.isNullish()) return@withContext false to "domain is empty"
            LogManager.commonLogger.i(TAG, "isDomainAvailable:: Checking domain: $domain")
            if (!isNetworkConnected(getContext)) {
                LogManager.commonLogger.w(TAG, "isDomainAvailable:: Network unavailable")
                // The listener is told about every probe outcome, including network loss and
                // exceptions.
                listener?.onDomainChecked(domain, false, "network unavailable")
                return@withContext (false to "network unavailable")
            }
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)  // 设置连接超时
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)     // 设置读取超时
                .build()

            val request = Request.Builder()
                .url("${domain.removeSuffix("/")}/${detectPath.removePrefix("/")}") // 检测域名
                .head()
                .build()

            // Any HTTP response counts as available whatever its status code; only a thrown
            // exception, such as a timeout, marks the domain unavailable. use closes the response.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                LogManager.commonLogger.i(
                    TAG,
                    "isDomainAvailable:: Domain: $domain, Response code: ${response.code()}, Successful: ${response.isSuccessful}"
                )
                listener?.onDomainChecked(domain, true, "code=${response.code()}")
                return@withContext true to "code=${response.code()}"
            }
        } catch (e: Throwable) {
            // The listener gets the message cut to 100 characters, while the returned pair keeps
            // the full message.
            LogManager.commonLogger.e(TAG, "isDomainAvailable:: Exception checking domain $domain, ${e.message}")
            listener?.onDomainChecked(domain, false, e.message?.take(100) ?: "Unknown error")
            return@withContext false to (e.message ?: "Unknown error") // 域名不可用
        }
    }

    // 仅更新内存中的当前域名，不持久化
    fun updateCurrentDomain(domain: String) {
        currentDomain = domain
    }

    private fun isNetworkConnected(context: Context?): Boolean {
        // A null context or a missing ConnectivityManager is treated as no network.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    private val mutex = Mutex()

    // 重置为默认域名
    private suspend fun resetDefaultDomainSafe() {
        // Holding the mutex keeps the field update and the stored value paired with concurrent
        // calls to updateDomainSafe.
        mutex.withLock {
            currentDomain = defaultDomain
            StorageManager.fallbackStorage.putString(currentDomainKey, defaultDomain)
        }
    }

    // 更新域名
    private suspend fun updateDomainSafe(domain: String) {
        mutex.withLock {
            // Re-selecting the current domain writes nothing and does not notify the listener.
            if (currentDomain != domain) {
                currentDomain = domain
                StorageManager.fallbackStorage.putString(currentDomainKey, domain)
                listener?.onDomainChanged(domain)
            }
        }
    }
}
