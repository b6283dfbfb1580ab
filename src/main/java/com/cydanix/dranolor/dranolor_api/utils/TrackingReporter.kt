/*
 * Turns room, mic, game, gift and socket-failure happenings into analytics events: each method
 * picks an event path and fills string key/value fields, mostly through Analytics.tracker.track
 * with a block of put calls. Most room and mic methods do not take room details as arguments. They
 * read room_id, mode and the current user's role from DranoLorState.currentRoom when they run.
 * Optional arguments become fields only when they are present, while the game and enter_error
 * methods always put their keys, using empty strings for nulls. The three game methods also send a
 * text line to GameEntryManager.logGameEvent after tracking.
 */
package com.cydanix.dranolor.dranolor_api.utils

import analytics.Analytics
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.dranolor.state.DranoLorState
import app.text.isNullish
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.feature.config.bean.AppConfiguration
import game.GameEntryManager
import java.util.HashMap

/**
 * Stateless apart from the lazily read gift id, so the methods can be called in any order.
 */
object TrackingReporter {
    /**
     * Read on each access. A missing id becomes an empty string, which
     * matches no room member, so role lookups then add nothing.
     */
    private val currentUserId: String
        get() = AuthManager.getUserId() ?: ""

    /**
     * Computed once, on first use, so later config changes are not seen; if the config, its
     * blind-box section or the gift id is missing, the stored value is the text "null".
     */
    private val cpBlindBoxGiftId by lazy {
        (ConfigManager.getAppConfig().get() as AppConfiguration?)?.cp_blind_box_base_config?.gift_id.toString()
    }

    /**
     * Sends the caller's map unchanged through report, with no room fields added here.
     */
    fun reportMicChange(params: HashMap<String, String>) {
        Analytics.tracker.report("/cydanix/live/action/mic_change", params)
    }

    // room_id,mode,change_type
    fun reportRoomInfoChange(mode: Int?, changeType: String?) {
        // Each put in the block adds one field to this event; fields skipped by the checks are
        // simply absent.
        Analytics.tracker.track("/cydanix/live/action/room_info_change") {
            // The room id comes from the room state at call time, not from the caller.
            val roomId = DranoLorState.currentRoom?.id
            if (!roomId.isNullish()) put("room_id", roomId.orEmpty())
            mode?.let { put("mode", it.toString()) }
            if (!changeType.isNullish()) put("change_type", changeType.orEmpty())
        }
    }

    // room_id,old_mode,mode,role,success,message
    fun reportApiRoomTypeChange(mode: Int?, success: Boolean? = null, message: String? = null) {
        Analytics.tracker.track("/cydanix/live/action/api_change_room_type") {
            val roomId = DranoLorState.currentRoom?.id
            if (!roomId.isNullish()) put("room_id", roomId.orEmpty())
            // The room's mode is read before anything here changes it, so old_mode differs from
            // mode only if this runs before the room state takes the new mode.
            DranoLorState.currentRoom?.mode?.let { put("old_mode", it.toString()) }
            mode?.let { put("mode", it.toString()) }
            // Uses currentUserId, so the role is the reporting user's own role in the room.
            DranoLorState.currentRoom?.getMemberById(currentUserId)?.role?.let {
                put(
                    "role",
                    it.toString()
                )
            }
            success?.let { put("success", it.toString()) }
            if (!message.isNullish()) put("message", message.orEmpty())
        }
    }

    // room_id,mode,room_type,success,message,come_from,refer_room_id,n_type
    fun reportEnterRoom(
        roomId: String?,
        mode: Int?,
        roomType: String?,
        success: Boolean?,
        message: String? = null,
        comeFrom: String? = null,
        referRoomId: String? = null,
        nType: Int? = null,
    ) {
        // Every field comes from the arguments; no room state is read.
        Analytics.tracker.track("/cydanix/live/action/enter_room") {
            if (!roomId.isNullish()) put("room_id", roomId.orEmpty())
            mode?.let { put("mode", it.toString()) }
            if (!roomType.isNullish()) put("room_type", roomType.orEmpty())
            success?.let { put("success", it.toString()) }
            if (!message.isNullish()) put("message", message.orEmpty())
            if (!comeFrom.isNullish()) put("come_from", comeFrom.orEmpty())
            if (!referRoomId.isNullish()) put("refer_room_id", referRoomId.orEmpty())
            nType?.let { put("n_type", it.toString()) }
        }
    }

    // room_id,mode,is_minimize,success,message,source
    fun reportQuitRoom(
        isApi: Boolean,
        is_minimize: Boolean? = null,
        success: Boolean? = null,
        message: String? = null,
        source: String? = null,
        room_id: String? = null
    ) {
        // isApi only picks the path: true gives ".../api_quit_room", false gives ".../quit_room".
        Analytics.tracker.track("/cydanix/live/action/" + (if (isApi) "api_quit_room" else "quit_room")) {
            // An explicit room_id wins over the current room, but mode is still taken from the
            // current room.
            val roomId = room_id ?: DranoLorState.currentRoom?.id
            if (!roomId.isNullish()) put("room_id", roomId.orEmpty())
            DranoLorState.currentRoom?.mode?.let { put("mode", it.toString()) }
            is_minimize?.let { put("is_minimize", it.toString()) }
            success?.let { put("success", it.toString()) }
            if (!message.isNullish()) put("message", message.orEmpty())
            if (!source.isNullish()) put("source", source.orEmpty())
        }
    }

    /** A mic API's outcome (MicPermission's name): the reportMicAction event for the seat. */
    fun reportMicApi(action: String, seat: Int?, isSuccess: Boolean, error: String? = null) =
        reportMicAction(action, mic_num = seat, success = isSuccess, message = error)

    // room_id,mode,mic_num,role,member_id,type,success,message
    fun reportMicAction(
        action: String,
        mic_num: Int? = null,
        target_id: String? = null,
        type: Int? = null,
        success: Boolean? = null,
        message: String? = null
    ) {
        // The action string is the last path segment, so action "up_mic" reports to
        // ".../action/up_mic".
        Analytics.tracker.track("/cydanix/live/action/$action") {
            val roomId = DranoLorState.currentRoom?.id
            if (!roomId.isNullish()) put("room_id", roomId.orEmpty())
            DranoLorState.currentRoom?.mode?.let { put("mode", it.toString()) }
            mic_num?.let { put("mic_num", it.toString()) }
            DranoLorState.currentRoom?.getMemberById(currentUserId)?.role?.let {
                put(
                    "role",
                    it.toString()
                )
            }
            // Added only for a target other than the reporting user; the value is the target
            // member's member_id field, or an empty string if no member with that id is in the
            // room.
            if (!target_id.isNullOrEmpty() && target_id != currentUserId) {
                put(
                    "member_id",
                    DranoLorState.currentRoom?.getMemberById(target_id)?.member_id
                        ?: ""
                )
            }
            type?.let { put("type", it.toString()) }
            success?.let { put("success", it.toString()) }
            if (!message.isNullish()) put("message", message.orEmpty())
        }
    }

    // game_id,action,error
    fun reportLoadGame(gameId: String?, action: String?, error: String?) {
        // All three keys are always sent, with empty strings standing in for nulls.
        Analytics.tracker.track("/cydanix/live/action/load_game") {
            put("game_id", gameId.orEmpty())
            put("action", action.orEmpty())
            put("error", error.orEmpty())
        }
        // String templates print nulls as "null", so action "start" with no error logs
        // "apmLoadGameAction action:start, null" under game id "null" when gameId is also null.
        GameEntryManager.logGameEvent(
            "apmLoadGameAction action:$action, $error",
            "$gameId", null
        )
    }

    // room_id,sud_room_id,game_id
    fun reportEnterGame(roomId: String?, sudRoomId: String?, gameId: String?) {
        // Ids come from the arguments, not from DranoLorState, and are always present, possibly
        // empty.
        Analytics.tracker.track("/cydanix/live/action/enter_game") {
            put("room_id", roomId.orEmpty())
            put("sud_room_id", sudRoomId.orEmpty())
            put("game_id", gameId.orEmpty())
        }
        // Logged after the tracked event, with the room ids in the text and the game id as the
        // second argument.
        GameEntryManager.logGameEvent(
            "apmEnterGame roomId:$roomId action:$sudRoomId", "$gameId", null
        )
    }

    // room_id,sud_room_id,game_id
    fun reportQuitGame(roomId: String?, sudRoomId: String?, gameId: String?) {
        Analytics.tracker.track("/cydanix/live/action/quit_game") {
            put("room_id", roomId.orEmpty())
            put("sud_room_id", sudRoomId.orEmpty())
            put("game_id", gameId.orEmpty())
        }
        GameEntryManager.logGameEvent(
            "apmQuitGame roomId:$roomId action:$sudRoomId",
            "$gameId",
            null
        )
    }

    fun reportEnterError(roomId: String?, comeFrom: String?) {
        // Both keys are always present, as empty strings when null.
        Analytics.tracker.track("/cydanix/live/action/enter_error") {
            put("room_id", roomId.orEmpty())
            put("come_from", comeFrom.orEmpty())
        }
    }

    // gift_id,setting_cp_gift_id,gift_name,gift_icon,package_gift_expire,bind_member
    fun reportCpGiftShow(gift: Gift?) {
        Analytics.tracker.track("/cydanix/live/action/cp_gift_show") {
            // id uses toString, so a null gift or id yields "null", while the name and icon fall
            // back to empty strings.
            put("gift_id", gift?.id.toString())
            // Same value on every call, taken from the lazy config read above.
            put("setting_cp_gift_id", cpBlindBoxGiftId)
            put("gift_name", gift?.name.orEmpty())
            put("gift_icon", gift?.icon_url.orEmpty())
            put("package_gift_expire", gift?.package_gift_expire.toString())
            // Empty when the gift has no bound member.
            put("bind_member", gift?.bind_member?.id.orEmpty())
        }
    }

    // game_id,room_id,action,error,stage,id,success,attacker_id,victim_id,win_team_id,duration,is_app_downloading,download_url
    fun reportTtWebGame(
        gameId: String?,
        action: String?,
        error: String? = null,
        stage: String? = null,
        id: String? = null,
        success: Boolean? = false,
        attackerId: String? = null,
        victimId: String? = null,
        winTeamID: String? = null,
        duration: Long? = null,
        isAppDownloading: Boolean? = null,
        downloadUrl: String? = null
    ) {
        // success defaults to false, so its key is sent unless the caller passes null explicitly.
        Analytics.tracker.track("/cydanix/live/action/tt_web_game") {
            put("game_id", gameId.orEmpty())
            put("action", action.orEmpty())
            put("room_id", DranoLorState.currentRoom?.id.orEmpty())
            // An empty error is left out here, while the other optional strings below are added
            // whenever they are non-null, even if empty.
            if (!error.isNullOrEmpty()) put("error", error)
            stage?.let { put("stage", it) }
            id?.let { put("id", it) }
            success?.let { put("success", it.toString()) }
            attackerId?.let { put("attacker_id", it) }
            victimId?.let { put("victim_id", it) }
            winTeamID?.let { put("win_team_id", it) }
            duration?.let { put("duration", it.toString()) }
            isAppDownloading?.let { put("is_app_downloading", it.toString()) }
            downloadUrl?.let { put("download_url", it) }
        }
    }

    // msg
    fun reportWssFailEvent(eventName: String, msg: String?) {
        // Goes under "/core/wss/fail_event/" with the event name appended, so "open" reports to
        // "/core/wss/fail_event/open".
        Analytics.tracker.track("/core/wss/fail_event/$eventName") {
            if (!msg.isNullish()) put("msg", msg.orEmpty())
        }
    }
}
