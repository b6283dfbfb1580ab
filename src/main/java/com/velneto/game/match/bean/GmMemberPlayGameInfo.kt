/*
 * Pairs a Member with its current GmGameInfo and a list of last_plays entries.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class GmMemberPlayGameInfo : JsonBean() {
    var member: Member? = null
    var cur_game_info: GmGameInfo? = null
    var last_plays: List<GmGameInfo>? = null
}
