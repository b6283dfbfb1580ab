/*
 * Holds a room's boss state read from the JSON keys progress, time_session, curr_exp, need_exp,
 * is_end and boss_info. Three further fields have no serialized name: they record which request
 * source produced the bean and whether the boss screen and guide should be handled.
 */
package com.velneto.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * With no JSON applied, a bean reports progress 0, session 1, zero experience, not ended and no
 * boss info.
 */
data class RoomBossInfoBean(
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("time_session")
    var timeSession: Int = 1,
    @SerializedName("curr_exp")
    var roomExp: Long = 0,
    @SerializedName("need_exp")
    var needExp: Long = 0,
    // 是否结束
    @SerializedName("is_end")
    var isEnd: Boolean = false,

    @SerializedName("boss_info")
    var bossInfo: RoomBossInfo? = null,

    // 请求来源
    var clientSource: Int = KEY_REQUEST_SOURCE_DEFAULT,
    // 是否处理 BOSS 界面；默认为 true，处理；否则，不做任何处理
    var isHandleFragment: Boolean = true,
    // 是否处理 BOSS 引导界面；默认为 false，不做任何处理
    var isHandleGuide: Boolean = false
) : JsonBean() {


    /**
     * Request source codes for clientSource run from -1 (default) to 4, with 0 for a plain
     * request; PROGRESS_OPENED is the opened value for progress.
     */
    companion object {

        // 默认来源
        const val KEY_REQUEST_SOURCE_DEFAULT = -1

        // BOSS 入口点击，来源
        const val KEY_REQUEST_SOURCE_CLICK = 1

        // BOSS 游戏结束，来源
        const val KEY_REQUEST_SOURCE_GAME_END = 2

        // BOSS 游戏失败，来源
        const val KEY_REQUEST_SOURCE_GAME_FAILED = 3

        // BOSS 提现，来源
        const val KEY_REQUEST_SOURCE_WIDTH_DRAW = 4

        // 请求，来源
        const val KEY_REQUEST_SOURCE_REQUEST = 0


        // BOSS 已开启
        const val PROGRESS_OPENED = 1
    }


}
