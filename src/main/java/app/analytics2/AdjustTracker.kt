/*
 * Wraps the Adjust SDK in one singleton. initSdk starts the SDK, primes the Adjust id cache and
 * fetches attribution, whose network, campaign and click label are kept in readable properties.
 * The Adjust id is looked up in memory first, then in MMKV under "adjust_adid", then asked of the
 * SDK asynchronously. Event tracking, lifecycle pause and resume, Google ad id lookup and branded
 * deeplink resolution forward to the SDK and hand results back through callbacks, logging through
 * MarketLoggerHolder.
 */
package app.analytics2

import android.content.Context
import android.net.Uri
import app.storage.mmkv.StorageManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustDeeplink
import com.adjust.sdk.AdjustEvent

object AdjustTracker {

    private val tag = this::class.java.simpleName

    /**
     * In-memory cache of the Adjust id, filled from MMKV by the getters or from the SDK by
     * onAdidReceived.
     */
    private var adid: String? = null
    /**
     * clickLabel, network and campaign are written only by handleAttribution, so they stay null
     * until the SDK answers getAttribution or when it returns a null attribution.
     */
    var clickLabel: String? = null
        private set
    var network: String? = null
        private set
    var campaign: String? = null
        private set

    fun initSdk(
        context: Context,
        appKey: String,
        fbAppId: String? = ""
    ) {
        // The environment is fixed to production; a caller that omits fbAppId passes the default
        // empty string to setFbAppId.
        val config = AdjustConfig(context, appKey, AdjustConfig.ENVIRONMENT_PRODUCTION).apply {
            setOnAttributionChangedListener { attribution ->
                this@AdjustTracker.onAttributionChanged(attribution)
            }
            setFbAppId(fbAppId)
        }
        // The SDK is initialised before the getAdid and getAttribution queries below, since both
        // ask it for data.
        Adjust.initSdk(config)

        // The return value is dropped; the call is made so that, when no id is cached or stored,
        // the SDK lookup starts and onAdidReceived fills memory and MMKV.
        getAdid()

        Adjust.getAttribution { attribution: AdjustAttribution? ->
            this@AdjustTracker.handleAttribution(attribution)
        }

        MarketLoggerHolder.logger.info(
            tag,
            "environment: production" + "  " +
                    "appKey: $appKey fbAppId: $fbAppId Adjust initialize finished"
        )
    }

    fun trackRegisterEvent(context: Context, memberId: String, eventToken: String) {
        // The member id travels with the event as the callback parameter "member_id".
        val registerEvent = AdjustEvent(eventToken).apply {
            addCallbackParameter("member_id", memberId)
        }

        Adjust.trackEvent(registerEvent);

        MarketLoggerHolder.logger.info(tag, "trackRegisterEvent:  $registerEvent");
    }

    /**
     * Forwards a session pause to the SDK; resumeTracking is its counterpart.
     */
    fun pauseTracking() {
        Adjust.onPause()
        MarketLoggerHolder.logger.info(tag, "Adjust onPause")
    }

    fun resumeTracking() {
        Adjust.onResume()
        MarketLoggerHolder.logger.info(tag, "Adjust onResume")
    }

    /**
     * Synchronous lookup: when neither memory nor MMKV holds an id it starts the SDK request and
     * returns null, and a later call returns the id that onAdidReceived cached.
     */
    fun getAdid(): String? {
        if (adid.isNullOrEmpty()) {
            adid = StorageManager.getMmkvStorage().getString("adjust_adid")
            if (adid.isNullOrEmpty()) {
                try {
                    Adjust.getAdid { adid: String? ->
                        this@AdjustTracker.onAdidReceived(adid)
                    }
                } catch (e: Throwable) {
                }
                return null
            }
        }
        return adid
    }

    /**
     * Asynchronous lookup: callback runs at once with a cached or stored id, otherwise later with
     * the value the SDK reports, through notifyAdid.
     */
    fun requestAdid(callback: (String?) -> Unit) {
        if (!adid.isNullOrEmpty()) {
            callback(adid);
            return
        }
        adid = StorageManager.getMmkvStorage().getString("adjust_adid")
        if (!adid.isNullOrEmpty()) {
            callback(adid);
            return
        }
        Adjust.getAdid { adid: String? ->
            notifyAdid(callback, adid);
        }
    }

    /**
     * The callback receives whatever the SDK reports, possibly null, after notifyGoogleAdId logs
     * it.
     */
    fun requestGoogleAdId(context: Context, callback: (String?) -> Unit) {
        Adjust.getGoogleAdId(context) { googleAdId ->
            notifyGoogleAdId(callback, googleAdId)
        };
    }

    //============================内部方法==========================================
    private fun onAttributionChanged(attribution: AdjustAttribution?){
    }

    /**
     * Writing to both memory and MMKV lets later getAdid and requestAdid calls answer without the
     * SDK, including after a restart.
     */
    private fun onAdidReceived(adid: String?) {
        this.adid = adid
        StorageManager.getMmkvStorage().putString("adjust_adid", adid)
        MarketLoggerHolder.logger.info(tag, "getAdid: $adid")
    }

    private fun handleAttribution(attribution: AdjustAttribution?) {
        MarketLoggerHolder.logger.info(tag, "getAttribution: " + attribution)
        network = attribution?.network
        campaign = attribution?.campaign
        clickLabel = attribution?.clickLabel
        MarketLoggerHolder.logger.info(
            tag,
            "getAttribution: network:$network campaign:$campaign clickLabel:$clickLabel"
        )
    }

    private fun notifyAdid(callback: (String?) -> Unit, adid: String?) {
        callback(adid)
    }

    private fun notifyGoogleAdId(callback: (String?) -> Unit, googleAdId: String?) {
        MarketLoggerHolder.logger.info(tag, "getGoogleAdId: $googleAdId")
        callback(googleAdId)
    }

    /**
     * Resolves an Adjust branded deeplink; falls back to [deeplink] when it is invalid or resolution fails.
     */
    fun resolveBrandedLink(context: Context, deeplink: Uri, callback: (Uri) -> Unit) {
        // The try covers both building the AdjustDeeplink and the SDK call, so a throw from either
        // falls back to the original deeplink.
        try {
            val adjustDeeplink = AdjustDeeplink(deeplink)
            if (adjustDeeplink.isValid()) { // 有效Adjust Deeplink自动切割跳转
                Adjust.processAndResolveDeeplink(adjustDeeplink, context) { resolvedLink ->
                    resolveDeeplink(callback, deeplink, resolvedLink)
                }
            } else {
                callback(deeplink)
            }
        } catch (e: Throwable) {
            MarketLoggerHolder.logger.error(tag, "resolveBrandedLink failed: ${e.message}")
            callback(deeplink)
        }
    }

    /**
     * A null or blank resolved string yields the original uri; a non-blank string is parsed with
     * Uri.parse and passed on instead.
     */
    private fun resolveDeeplink(callback: (Uri) -> Unit, uri: Uri, deeplink: String?) {
        val resolvedUri = deeplink
            ?.takeIf { it.isNotBlank() }
            ?.let(Uri::parse)
            ?: uri
        callback(resolvedUri)
    }

}
