/*
 * Describes one game entry parsed from JSON. A gameType code is matched against the companion
 * constants, and optional nested H5GameBean and MeshGameBean payloads come with it. Version
 * strings and flags such as reviewHidden travel alongside. Missing keys leave nullable fields null
 * and the rest at their declared defaults.
 */
package com.alrivio.core.common.data.game

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.game.mesh.MeshGameBean
import com.google.gson.annotations.SerializedName

class GameInfoBean : JsonBean() {
    /**
     * The codes skip 1, so a gameType of 1 matches none of these constants.
     */
    companion object {
        //SUD游戏
        const val GAME_TYPE_SUD = 0

        //铁铁cocos游戏
        const val GAME_TYPE_TIE_TIE_COCOS = 2

        //Mesh游戏
        const val GAME_TYPE_MESH = 3

        // 猎影
        const val GAME_TYPE_LING_XIAN = 4

        // 疾速箭
        const val GAME_TYPE_SWIFT_ARROW = 5

        /**
         * 宾果
         */
        const val GAME_TYPE_BINGO = 6

        /**
         * 覓恋
         */
        const val GAME_TYPE_MI_LIAN = 7
    }

    @SerializedName("game_id")
    var gameId: String? = null

    @SerializedName("game_name")
    var gameName: String? = null

    @SerializedName("special")
    var special: Int = 0

    @SerializedName("game_icon")
    var gameIcon: String? = null

    /**
     * Defaults to 0, which equals GAME_TYPE_SUD, so a missing game_type reads as that type.
     */
    @SerializedName("game_type")
    var gameType: Int = 0

    /**
     * gameInfo and mesh_info are independent nullable payloads; nothing here ties either one to
     * gameType.
     */
    @SerializedName("game_info")
    var gameInfo: H5GameBean? = null

    /**
     * Null when show_room_mode is absent, which differs from an empty list.
     */
    @SerializedName("show_room_mode")
    var showRoomMode: List<Int>? = null

    @SerializedName("mesh_info")
    var mesh_info: MeshGameBean? = null

    /**
     * Both version fields are kept as raw text; nothing in this class parses or compares them.
     */
    @SerializedName("game_support_version")
    var gameSupportVersion: String? = null

    @SerializedName("web_support_version")
    var webSupportVersion: String? = null

    /**
     * Stays false when review_hidden is missing.
     */
    @SerializedName("review_hidden")
    var reviewHidden: Boolean = false

    @SerializedName("share_content")
    var shareContent: String? = null

    @SerializedName("tt_game_id")
    var ttGameId: String? = null

    /** 是否是半屏游戏 */
    @SerializedName("half_screen_game")
    var halfScreenGame: Boolean? = false

    /** 服务端游戏类型 */
    @SerializedName("server_game_ty")
    var serverGameTy: Int? = 0
}
