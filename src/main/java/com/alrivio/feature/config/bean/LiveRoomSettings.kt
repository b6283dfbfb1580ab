/*
 * Live-room settings read from JSON: background images per mode and seat count, chat batching, UI
 * and mic-member throttle windows, a mic invitation time and several switches. Every field has a
 * default, so a missing key leaves that default in place; the image fields and room_music_switch
 * default to null.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class LiveRoomSettings : JsonBean() {

    @SerializedName("room_background")
    var room_background: String? = null

    @SerializedName("room_background_two")
    var room_background_two: String? = null

    @SerializedName("room_background_grab_sing")
    var room_background_grab_sing: String? = null

    // 是否是聊天消息批处理
    @SerializedName("chat_message_batch_enabled")
    var chatMessageBatchEnabled=false

    //聊天消息批处理间隔 默认300毫秒
    @SerializedName("chat_message_batch_interval_ms")
    var chatMessageBatchIntervalMs:Long =300L


    // 批量更新UI限流时间
    @SerializedName("ui_throttle_time_ms")
    var uiThrottleTimeMs:Long = 3000L // 默认3秒


    // mic成员数据限流时间
    @SerializedName("mic_members_throttle_time_ms")
    var micMembersThrottleTimeMs:Long = 1000L // 默认1秒


    // 静默引导上麦时间
    @SerializedName("room_p6_invite_mic_time")
    var roomP6InviteMicTime:Long = 10L // 默认10秒

    // 是否显示接收新蜜蜂直播间入口
    @SerializedName("show_host_receive_new_bee_view")
    var showHostReceiveNewBeeRewardEnterView:Boolean=true

    /**
     * Seat-count background variants; the 6, 10, 14 and 20 mic keys each map to their own field
     * and stay null when absent.
     */
    @SerializedName("room_background_6mic")
    var room_background_6mic: String? = null

    @SerializedName("room_background_10mic")
    var room_background_10mic: String? = null

    @SerializedName("room_background_14mic")
    var room_background_14mic: String? = null

    @SerializedName("room_background_20mic")
    var room_background_20mic: String? = null

    /**
     * Null when room_music_switch is absent, so read android_switch only after a null check.
     */
    @SerializedName("room_music_switch")
    var room_music_switch: MusicSwitch? = null

    @SerializedName("guide_enter_room_auto_mic_on")
    var guideEnterRoomAutoMicOn = false

    /**
     * Nested bean for room_music_switch that holds just the Android flag, false when its key is
     * missing.
     */
    class MusicSwitch : JsonBean() {
        @SerializedName("android_switch")
        var android_switch = false
    }
}
