/*
 * Configures seven domain providers (API, web page, websocket, sensors data, image, messages and
 * members). Each gets a default base URL and a backup list, with the enable switch and backups
 * taken from the remote module config when it has them. In the test environment each init method
 * only reports a failed domain and returns. Otherwise it initializes the provider with its own
 * listener and launches a background ping. The listeners send check results and domain switches to
 * analytics; the API listener also re-fetches the HTTP DNS config and reruns every init, at most
 * three times, counted by a shared counter.
 */
package com.cydanix

import android.content.Context
import app.common2.AppState
import app.config2.ConfigManager
import app.domain.ApiDomainProvider
import app.domain.DomainChangeListener
import app.domain.ImgResDomainProvider
import app.domain.MembersResDomainProvider
import app.domain.MessagesResDomainProvider
import app.domain.SensorsDomainProvider
import app.domain.WebviewDomainProvider
import app.domain.WssDomainProvider
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import analytics3.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import java.util.concurrent.atomic.AtomicInteger

/**
 * Singleton, so the retry counter below is shared by every call to initDomains, including the
 * reruns triggered from the API listener.
 */
object DomainInitializer {

    private val TAG = DomainInitializer::class.java.simpleName
    /**
     * Counts finished API domain checks for the whole process; it is only incremented in this
     * object, never reset, so the three-retry limit holds across every initDomains run.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * Runs the seven inits in a fixed order on the caller's thread; each init only launches its
     * ping, so this returns before any ping finishes and the pings run concurrently on the IO
     * dispatcher.
     */
    fun initDomains(context: Context) {
        initApiDomain(context)
        initWebDomain(context)
        initWssDomain(context)
        initSensorsDomain(context)
        initImgResDomain(context)
        initMessagesResDomain(context)
        initMembersResDomain(context)
    }

    /**
     * The same pattern is repeated in every init method below: test-environment short circuit,
     * initialize with config or fallback values, then a ping on a background coroutine.
     */
    fun initApiDomain(context: Context) {
        // In the test environment the provider is not initialized and no ping runs; only the
        // failed-domain report is made.
        if (shouldSkipInit()) {
            ApiDomainProvider.reportFailedDomain("")
            return
        }

        // moduleConfig is read separately for the switch and for the backups, and any null along
        // either chain falls back independently. With no domain config the provider is enabled
        // with the four built-in backups. A config list that is present but empty is passed
        // through as empty, because the elvis only replaces null.
        ApiDomainProvider.initialize(
            context = context,
            enable = ConfigManager.moduleConfig.get()?.domainConfig?.api_domain_list?.switch ?: true,
            default = "https://api.main-host.example",
            backups = ConfigManager.moduleConfig.get()?.domainConfig?.api_domain_list?.backups
                ?: listOf(
                    "https://api.backup-one.example",
                    "https://api.backup-two.example",
                    "https://api.backup-three.example",
                    "https://api.backup-four.example"
                ),
            listener = ApiDomainListener(context)
        )

        if (!shouldSkipInit()) {
            // GlobalScope ties the ping to no lifecycle, so it keeps running after the caller goes
            // away; results come back only through the listener.
            GlobalScope.launch(Dispatchers.IO) {
                ApiDomainProvider.ping()
            }
        }
    }

    /**
     * Image resource domain; its listener only sends analytics events.
     */
    fun initImgResDomain(context: Context) {
        if (shouldSkipInit()) {
            ImgResDomainProvider.reportFailedDomain("")
            return
        }

        ImgResDomainProvider.initialize(
            context = context,
            enable = ConfigManager.moduleConfig.get()?.domainConfig?.img_res_domain_list?.switch
                ?: true,
            default = "https://img.main-host.example",
            backups = ConfigManager.moduleConfig.get()?.domainConfig?.img_res_domain_list?.backups
                ?: listOf(
                    "https://img.backup-one.example",
                    "https://img.backup-two.example",
                    "https://img.backup-three.example",
                    "https://img.backup-four.example"
                ),
            listener = ImgDomainListener()
        )

        if (!shouldSkipInit()) {
            GlobalScope.launch(Dispatchers.IO) {
                ImgResDomainProvider.ping()
            }
        }
    }

    /**
     * Members resource domain; set up exactly like the image domain, differing only in config key,
     * URLs and listener.
     */
    fun initMembersResDomain(context: Context) {
        if (shouldSkipInit()) {
            MembersResDomainProvider.reportFailedDomain("")
            return
        }

        MembersResDomainProvider.initialize(
            context = context,
            enable = ConfigManager.moduleConfig.get()?.domainConfig?.members_res_domain_list?.switch
                ?: true,
            default = "https://members-res.main-host.example",
            backups = ConfigManager.moduleConfig.get()?.domainConfig?.members_res_domain_list?.backups
                ?: listOf(
                    "https://members-res.backup-one.example",
                    "https://members-res.backup-two.example",
                    "https://members-res.backup-three.example",
                    "https://members-res.backup-four.example"
                ),
            listener = MembersResDomainListener()
        )

        if (!shouldSkipInit()) {
            GlobalScope.launch(Dispatchers.IO) {
                MembersResDomainProvider.ping()
            }
        }
    }

    /**
     * Messages resource domain; same flow, with its own config key and analytics event names.
     */
    fun initMessagesResDomain(context: Context) {
        if (shouldSkipInit()) {
            MessagesResDomainProvider.reportFailedDomain("")
            return
        }

        MessagesResDomainProvider.initialize(
            context = context,
            enable = ConfigManager.moduleConfig.get()?.domainConfig?.messages_res_domain_list?.switch
                ?: true,
            default = "https://messages.main-host.example",
            backups = ConfigManager.moduleConfig.get()?.domainConfig?.messages_res_domain_list?.backups
                ?: listOf(
                    "https://messages.backup-one.example",
                    "https://messages.backup-two.example",
                    "https://messages.backup-three.example",
                    "https://messages.backup-four.example"
                ),
            listener = MessagesResDomainListener()
        )

        if (!shouldSkipInit()) {
            GlobalScope.launch(Dispatchers.IO) {
                MessagesResDomainProvider.ping()
            }
        }
    }

    /**
     * Sensors data domain; when it switches, its listener also repoints the analytics tracker
     * plugin.
     */
    fun initSensorsDomain(context: Context) {
        if (shouldSkipInit()) {
            SensorsDomainProvider.reportFailedDomain("")
            return
        }

        SensorsDomainProvider.initialize(
            context = context,
            enable = ConfigManager.moduleConfig.get()?.domainConfig?.sensors_domain_list?.switch
                ?: true,
            default = "https://sc-data.main-host.example/sa?project=YOUR_PROJECT",
            backups = ConfigManager.moduleConfig.get()?.domainConfig?.sensors_domain_list?.backups
                ?: listOf(
                    "https://sc-data.backup-one.example/sa?project=YOUR_PROJECT",
                    "https://sc-data.backup-two.example/sa?project=YOUR_PROJECT",
                    "https://sc-data.backup-three.example/sa?project=YOUR_PROJECT",
                    "https://sc-data.backup-four.example/sa?project=YOUR_PROJECT"
                ),
            listener = SensorsDomainListener()
        )

        if (!shouldSkipInit()) {
            GlobalScope.launch(Dispatchers.IO) {
                SensorsDomainProvider.ping()
            }
        }
    }

    /**
     * Web page domain, reading the web_domain_list config key.
     */
    fun initWebDomain(context: Context){
        if (shouldSkipInit()) {
            WebviewDomainProvider.reportFailedDomain("")
            return
        }

        WebviewDomainProvider.initialize(
            context = context,
            enable = ConfigManager.moduleConfig.get()?.domainConfig?.web_domain_list?.switch
                ?: true,
            default = "https://h5.main-host.example",
            backups = ConfigManager.moduleConfig.get()?.domainConfig?.web_domain_list?.backups
                ?: listOf(
                    "https://h5.backup-one.example",
                    "https://h5.backup-two.example",
                    "https://h5.backup-three.example",
                    "https://h5.backup-four.example"
                ),
            listener = WebDomainListener()
        )

        if (!shouldSkipInit()) {
            GlobalScope.launch(Dispatchers.IO) {
                WebviewDomainProvider.ping()
            }
        }
    }

    /**
     * Websocket domain; unlike the others its default comes from an app string resource rather
     * than a literal, so it can vary with the build's resources.
     */
    fun initWssDomain(context: Context){
        if (shouldSkipInit()) {
            WssDomainProvider.reportFailedDomain("")
            return
        }

        WssDomainProvider.initialize(
            context = context,
            enable = ConfigManager.moduleConfig.get()?.domainConfig?.wss_domain_list?.switch
                ?: true,
            default = context.getString(R.string.wss_base_url),
            backups = ConfigManager.moduleConfig.get()?.domainConfig?.wss_domain_list?.backups
                ?: listOf(
                    "wss://wss.backup-one.example/test",
                    "wss://wss.backup-two.example/test",
                    "wss://wss.backup-three.example/test",
                    "wss://wss.backup-four.example/test"
                ),
            listener = WssDomainListener()
        )

        if (!shouldSkipInit()) {
            GlobalScope.launch(Dispatchers.IO) {
                WssDomainProvider.ping()
            }
        }
    }

    /**
     * 判断是否需要跳过初始化
     */
    fun shouldSkipInit(): Boolean {
        // The same flag gates the early return and the ping in every init method.
        return AppState.isTestEnv()
    }
    /**
     * Only listener that overrides onCheckFinished, so only finished API domain checks drive the
     * config re-fetch and full re-initialization. It keeps the context so that rerun can call
     * initDomains with it.
     */
    private class ApiDomainListener(private val context: Context) : DomainChangeListener {
        override fun onCheckFinished() {
            // Keeps whatever the interface's default onCheckFinished does before adding the retry
            // logic.
            super.onCheckFinished()
            // Atomic increment, so concurrent callbacks each get a distinct count and the limit
            // check below stays exact.
            val incrementAndGet = retryCount.incrementAndGet()
            // Tracked on every finished check, including those past the retry limit, so the
            // event's retry_count keeps rising.
            Analytics.getInstance().track(
                "/base/network/api_domain/non_enable",
                mapOf("retry_count" to incrementAndGet.toString())
            )
            // Counts 1, 2 and 3 trigger a re-fetch; from the fourth finished check on, only the
            // event is tracked.
            if (incrementAndGet <= 3) {
                // 重新拉域名
                ConfigManager.fetchHttpDnsConfig {
                    // Reinitializes all seven providers, not just the API one, and each launches a
                    // fresh ping; a rerun API ping can finish again and come back here until the
                    // count passes three.
                    initDomains(context)
                }
            }
        }

        override fun onDomainChanged(newDomain: String) {
            // Refreshes ConfigManager's preferences before tracking, so code reading them after
            // this callback sees the state following the switch.
            ConfigManager.refreshPrefs()
            Analytics.getInstance().track("/base/network/api_domain/changed", mapOf("domain" to newDomain))
        }

        /**
         * The success flag is sent as the string "true" or "false" alongside the domain and error
         * text.
         */
        override fun onDomainChecked(domain: String, success: Boolean, error: String) {
            Analytics.getInstance().track(
                "/base/network/api_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
        }
    }

    /**
     * Analytics-only listener: domain changes and check results are tracked under img_domain event
     * names, with no retry or other side effect.
     */
    private class ImgDomainListener : DomainChangeListener {
        override fun onDomainChanged(newDomain: String) {
            Analytics.getInstance().track(
                "/base/network/img_domain/changed",
                mapOf("domain" to newDomain)
            )
        }

        override fun onDomainChecked(domain: String, success: Boolean, error: String) {
            Analytics.getInstance().track(
                "/base/network/img_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
        }
    }

    /**
     * Same analytics-only shape, using members_res_domain event names.
     */
    private class MembersResDomainListener : DomainChangeListener {
        override fun onDomainChanged(newDomain: String) {
            Analytics.getInstance().track(
                "/base/network/members_res_domain/changed",
                mapOf("domain" to newDomain)
            )
        }

        override fun onDomainChecked(domain: String, success: Boolean, error: String) {
            Analytics.getInstance().track(
                "/base/network/members_res_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
        }
    }

    /**
     * Same analytics-only shape, using messages_res_domain event names.
     */
    private class MessagesResDomainListener : DomainChangeListener {
        override fun onDomainChanged(newDomain: String) {
            Analytics.getInstance().track(
                "/base/network/messages_res_domain/changed",
                mapOf("domain" to newDomain)
            )
        }

        override fun onDomainChecked(domain: String, success: Boolean, error: String) {
            Analytics.getInstance().track(
                "/base/network/messages_res_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
        }
    }

    /**
     * Besides tracking, this listener moves the analytics tracker to the new domain when it
     * switches.
     */
    private class SensorsDomainListener : DomainChangeListener {
        override fun onDomainChanged(newDomain: String) {
            // 重新设置一下sensors的地址
            val debugPlugin: AnalyticsTracker? = AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)
            // Without a registered AnalyticsTracker plugin the server URL is left unchanged and
            // only the event below is tracked.
            if (debugPlugin != null) {
                debugPlugin.setServerUrl2(newDomain)
            }

            Analytics.getInstance().track(
                "/base/network/sensors_domain/changed",
                mapOf("domain" to newDomain)
            )
        }

        override fun onDomainChecked(domain: String, success: Boolean, error: String) {
            Analytics.getInstance().track(
                "/base/network/sensors_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
        }
    }

    /**
     * Analytics-only listener for the web page domain, with web_domain event names.
     */
    private class WebDomainListener : DomainChangeListener {
        override fun onDomainChanged(newDomain: String) {
            Analytics.getInstance().track(
                "/base/network/web_domain/changed",
                mapOf("domain" to newDomain)
            )
        }

        override fun onDomainChecked(domain: String, success: Boolean, error: String) {
            Analytics.getInstance().track(
                "/base/network/web_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
        }
    }

    /**
     * Analytics-only listener for the websocket domain, with wss_domain event names.
     */
    private class WssDomainListener : DomainChangeListener {
        override fun onDomainChanged(newDomain: String) {
            Analytics.getInstance().track(
                "/base/network/wss_domain/changed",
                mapOf("domain" to newDomain)
            )
        }

        override fun onDomainChecked(domain: String, success: Boolean, error: String) {
            Analytics.getInstance().track(
                "/base/network/wss_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to error
                )
            )
        }
    }
}
