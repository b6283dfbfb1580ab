/*
 * Forwards screen, guide and popup tracking calls to analytics plugins that AnalyticsSdk looks up
 * by class, building named events from key/value fields. Screen and guide-element calls go to the
 * AnalyticsTracker plugin, popup calls go to the AnalyticsApi plugin, and a guide click goes to
 * both. When a plugin lookup returns null, the safe call drops that event without error. No state
 * is carried from one call to the next.
 */
package app.utils.sound

import android.util.Log
import analytics.AnalyticsApi
import analytics3.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent as BaseEvent2

object AnalyticsTracker2 {

    private val pendingEvents = mutableSetOf<String>()
    fun trackScreen(screenName: String) {
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.trackScreen(screenName)
    }

    fun trackGuideContent(content: String) {
    }

    fun trackGuideElement(elementContent: String) {
        Log.i("trackAppClickGuide","elementContent:$elementContent")
        // Every guide element is reported under the fixed "mining_game_guide" name with the
        // content as detail, and is also logged at info level.
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.trackAppClick("mining_game_guide", elementContent)
    }

    /**
     * Each guide click goes out as two events: alrivio_mutual_click through AnalyticsApi and
     * beginner_guide through AnalyticsTracker. An empty roomId leaves room_id out of both.
     */
    fun trackGuideClick(step: String, roomId: String = "") {
        val event = BaseEvent2("alrivio_mutual_click")
        event.put("title", "beginner_guide")
        event.put("element_content", step)
        if (roomId.isNotEmpty()) {
            event.put("room_id", roomId)
        }
        // Each event goes to its own plugin, so if one plugin is missing only its event is skipped
        // and the other is still sent.
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
        val event2 = BaseEvent2("beginner_guide")
        event2.put("step", step)
        if (roomId.isNotEmpty()) {
            event2.put("room_id", roomId)
        }
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.handleEvent(event2)
    }


    fun trackPopupExpose(
        title: String?,
        popupType: String? = null,
        attachmentId: String? = null
    ) {
        val attachment = BaseEvent2("alrivio_popup_expose")
        // The three values are put as given, nullable or not.
        attachment.put("title", title)
        attachment.put("popup_type", popupType)
        attachment.put("attachment_id", attachmentId)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(attachment)
    }

    fun trackPopupClick(
        title: String?,
        popupType: String? = null,
        buttonContent: String? = null,
        isSuccess: Boolean? = null,
        attachmentId: String? = null
    ) {
        val attachment = BaseEvent2("alrivio_popup_click")
        attachment.put("title", title)
        attachment.put("popup_type", popupType)
        attachment.put("button_content", buttonContent)
        // A null isSuccess leaves mutual_click_is_success out entirely, while the other nullable
        // fields are always put.
        isSuccess?.let {
            attachment.put("mutual_click_is_success", it)
        }
        attachment.put("attachment_id", attachmentId)
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(attachment)
    }
}
