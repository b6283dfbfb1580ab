package com.alrivio.core.common.data.game.tt

import com.alrivio.core.common.bean.JsonBean

/**
 * The game's "pageLayout" message: the layout type the game page switches to. It is handed on
 * to the room as it is.
 */
class GamePageLayoutBean : JsonBean() {
    var type: String? = null
}
