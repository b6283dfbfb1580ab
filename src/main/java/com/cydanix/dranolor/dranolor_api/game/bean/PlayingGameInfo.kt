/*
 * A JsonBean holding one nullable game id, which starts at zero.
 */
package com.cydanix.dranolor.dranolor_api.game.bean

import com.alrivio.core.common.bean.JsonBean

class PlayingGameInfo :JsonBean() {
    var sud_game_id: Long? = 0
}
