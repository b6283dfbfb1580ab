/*
 * Groups game_card, tag_id, tag_type and tt_card into one bean; every field may be null.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

data class GameCard( var game_card: GameCardX?,
    var tag_id: Int?,
    var tag_type: Int?,
    var tt_card: TtCardBean?
) : JsonBean(){
}
