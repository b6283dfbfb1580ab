/*
 * Contract for supplying a recommendation context string built from an analytics event.
 */
package app.recommend

import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent

interface RecommendContextProvider : ModuleLifecycle {
    fun getRecommendContext(event: BaseEvent?): String?
}
