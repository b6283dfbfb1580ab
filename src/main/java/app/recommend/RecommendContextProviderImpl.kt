/*
 * Builds a recommendation context string from an analytics event by tagging the event with the
 * SDK's test-mode flag and returning its properties as text. The lifecycle hooks log
 * configuration, defer to the interface defaults or do nothing.
 */
package app.recommend

import android.content.Context
import app.analytics3.AnalyticsSdk
import app.analytics3.logger
import app.util5.JsonUtils
import statistics.BaseEvent

class RecommendContextProviderImpl: RecommendContextProvider {
    val tag = RecommendContextProviderImpl::class.java.simpleName

    /**
     * Returns null for a null event, for an event with no properties, or for one JsonUtils cannot
     * serialize; otherwise it returns the properties' toString text.
     */
    override fun getRecommendContext(event: BaseEvent?): String? {
        logger.info(tag, "getRecommendContext :: event = $event")
        event?.`put`("isTest", isTest())
        val properties = event?.properties ?: return null;

        // no context when the event cannot be serialized
        event.`put`("isTest", isTest())
        if(JsonUtils.toJson(event) == null) return null

        // The returned text comes from the properties object, not from the JSON produced by the
        // check above.
        val recommendContext = properties.toString()
        logger.info(tag, "getRecommendContext :: recommend context = $recommendContext")

        return recommendContext
    }

    override fun attachContext(context: Context?) {
        super.attachContext(context)
    }

    /**
     * Always reports success; it only logs the server URL and encryption type from the SDK config.
     */
    override fun initialize(context: Context?): Boolean {
        logger.info(tag, "initialize :: url = ${AnalyticsSdk.config.serverUrl()} encrypt type = ${AnalyticsSdk.config.encryptType()}" )
        return true
    }

    override fun releaseResources() {
        super.releaseResources()
    }

    override fun handleEvent(event: BaseEvent?) {

    }

    /**
     * Encodes test mode as 1 or 0 for storage as a numeric event property.
     */
    fun isTest(): Int {
        return if (AnalyticsSdk.config.isTestMode()) 1 else 0
    }

}
