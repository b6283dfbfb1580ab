/*
 * Carries boss state read from JSON, plus clientSource and isHandleFragment. These two have no
 * SerializedName, so Gson can only map them under their own field names, and otherwise they keep
 * their defaults.
 */
package com.velneto.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class FamilyBossInfoBean(
    @SerializedName("progress")
    var progress: Int = 0,

    @SerializedName("time_session")
    var timeSession: Int = 1,
    @SerializedName("open_duration")
    var openDuration: List<String>? = null,
    @SerializedName("is_end")
    var isEnd: Boolean = false,
    @SerializedName("boss_info")
    var bossInfo: FamilyBossOpenBean? = null,
    var clientSource :Int = KEY_REQUEST_SOURCE_DEFAULT,
    var isHandleFragment: Boolean = true
) : JsonBean() {
    /**
     * The request source codes run in sequence from -1 to 4, with one distinct value each.
     */
    companion object {
        /**
         * Marks that no request source has been set, and clientSource starts with this value.
         */
        const val KEY_REQUEST_SOURCE_DEFAULT = -1
        //打开页面请求
        const val KEY_REQUEST_SOURCE_REQUEST = 0
        //点击入口请求
        const val KEY_REQUEST_SOURCE_CLICK = 1
        //游戏结束/失败请求
        const val KEY_REQUEST_SOURCE_GAME_END = 2
        //游戏失败（重置请求）
        const val KEY_REQUEST_SOURCE_GAME_FAILED = 3
        //下注后请求

        const val KEY_REQUEST_SOURCE_WIDTH_DRAW = 4


        const val PROGRESS_OPENED = 1
    }

}
