/*
 * Bundles chat-opening values, and all five nullable parameters lack defaults, so callers must
 * pass each one.
 */
package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.game_match.RankMember

data class GmGotoChatData(var title: String?, var target_id: String?, var target: RankMember?, var desc: String?, var text: String?) :
    JsonBean()
