/*
 * Describes one play option whose id, name, icon resource and display flags come through the
 * constructor, with optional game data objects.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.game.GameInfoBean
import com.alrivio.core.common.data.game.mesh.MeshGameBean

class PlayWaysBean(
    var playId: Int,
    var playName: String,
    var iconRes: Int,
    var show: Boolean = false,
    var special: Int = 0,
    var meshGameBean: MeshGameBean? = null,
    var svgaPath: String? = null,
    var gameInfoBean: GameInfoBean? = null
) : JsonBean() {
    /**
     * The snake-case fields are not constructor parameters. They start as null, or 0 for
     * game_type, and must be set after construction.
     */
    var game_icon: String? = null

    var game_id: String? = null
    var game_ty: Int? = null

    var game_type: Int = 0
}
