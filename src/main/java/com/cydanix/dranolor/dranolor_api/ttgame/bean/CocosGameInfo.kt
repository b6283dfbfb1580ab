/*
 * Mutable per-game state: game id, a download flag, and a scene id.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 游戏信息和打开状态
 */
class CocosGameInfo : JsonBean() {
    var gameID: String? = null
    var isDownloading: Boolean = false
    /**
     * Starts as "main" until reassigned, and may be set to null.
     */
    var sceneID: String? = "main"
}
