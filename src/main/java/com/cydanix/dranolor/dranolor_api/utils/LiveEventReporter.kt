package com.cydanix.dranolor.dranolor_api.utils

import analytics2.AnalyticsTracker
import statistics.BaseEvent

/**
 * The live room's analytics events (clicks, popups, room entry, guides, the foreground service),
 * each sent as one event through [AnalyticsTracker]. Keys whose value is null are sent empty.
 */
object LiveEventReporter {

    /** "app_click" on an element of the page [title]. */
    fun reportElementClick(title: String, elementContent: String?) {
        AnalyticsTracker.trackClick(title, elementContent)
    }

    /** "common_popup_expose": the popup [popupType] showed [popupContent]. */
    fun reportPopupExpose(popupType: String, popupContent: String) {
        AnalyticsTracker.trackEvent("common_popup_expose") {
            put("popup_type", popupType)
            put("popup_content", popupContent)
        }
    }

    /** "common_popup_click": [elementContent] was tapped in the popup [popupType]. */
    fun reportPopupClick(popupType: String, popupContent: String, elementContent: String) {
        AnalyticsTracker.trackEvent("common_popup_click") {
            put("popup_type", popupType)
            put("popup_content", popupContent)
            put("\$element_content", elementContent)
        }
    }

    /** "mutual_click": an action towards another user in the room (add friend, agree ...). */
    fun reportMutualClick(positionType: String, action: String, relatedUserId: String, roomId: Int?, isSuccess: Boolean) {
        AnalyticsTracker.trackEvent("mutual_click") {
            put("position_type", positionType)
            put("action", action)
            put("related_user_id", relatedUserId)
            put("room_id", roomId?.toString())
            put("is_success", isSuccess)
        }
    }

    /**
     * "audio_mutual_click": an action towards another user in a voice room; [result] is the
     * outcome the page got back (sent as text, left out when null).
     */
    fun reportAudioMutualClick(positionType: String?, action: String, relatedUserId: String, roomId: Int?, result: Any?) {
        AnalyticsTracker.trackEvent("audio_mutual_click") {
            put("position_type", positionType)
            put("action", action)
            put("related_user_id", relatedUserId)
            put("room_id", roomId?.toString())
            if (result != null) put("result", result.toString())
        }
    }

    /** The knock-door form: no position type and no result. */
    fun reportAudioMutualClick(action: String, relatedUserId: String, roomId: Int?) {
        reportAudioMutualClick(null, action, relatedUserId, roomId, null)
    }

    /** "enter_room": the outcome of a room entry; [code] is the server's code of a failure. */
    fun reportEnterRoom(
        roomId: String,
        roomType: String?,
        enterType: String?,
        page: String?,
        isSuccess: Boolean,
        nType: Int?,
        code: Int? = null
    ) {
        AnalyticsTracker.trackEvent("enter_room") {
            put("room_id", roomId)
            put("room_type", roomType)
            put("enter_type", enterType)
            put("page", page)
            put("is_success", isSuccess)
            if (nType != null) put("n_type", nType)
            if (code != null) put("code", code)
        }
    }

    /** "enter_sud_game": a game of [gameId] loaded in the game room [gameRoomId]. */
    fun reportEnterSudGame(gameRoomId: String?, gameId: Long) {
        AnalyticsTracker.trackEvent("enter_sud_game") {
            put("game_room_id", gameRoomId)
            put("game_id", gameId)
        }
    }

    /** "beginner_guide": the guide [step] was shown or tapped. */
    fun reportBeginnerGuide(step: String) {
        AnalyticsTracker.trackEvent("beginner_guide") {
            put("step", step)
        }
    }

    /** "service_state": [service] reached [state] (e.g. startFail), with the error text. */
    fun reportServiceState(service: String, state: String, message: String) {
        AnalyticsTracker.trackEvent("service_state") {
            put("service", service)
            put("state", state)
            put("message", message)
        }
    }

    /** An event named [name], filled by [builder]. */
    fun sensorsEvent(name: String, builder: BaseEvent.() -> Unit) {
        AnalyticsTracker.sensorsEvent(name, builder)
    }

    /** The same as [sensorsEvent], for builders written as (BaseEvent) -> Unit. */
    fun reportCustomEvent(name: String, builder: (BaseEvent) -> Unit) {
        AnalyticsTracker.trackEvent(name) { builder(this) }
    }
}
