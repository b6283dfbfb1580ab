/*
 * Holds one JSON-mapped entry with a name, a link, a hierarchy level with its parent id, a status
 * and a priority rank.
 */
package com.alrivio.core.uikit.emoji.bean

import com.alrivio.core.common.bean.JsonBean

class EmojiMomentGifModel : JsonBean() {
    var id: String? = null
    var name: String? = null
    var link:String?=null
    var level: Int = 0
    var parent_id: String? = null
    var status: String? = null
    var rank: Int = 0//优先级
}
