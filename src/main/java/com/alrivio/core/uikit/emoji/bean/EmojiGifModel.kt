/*
 * Holds one page of GIF emoji results from JSON, with the items under data and paging counters
 * under pagination, plus type defaulting to 1 and owner details.
 */
package com.alrivio.core.uikit.emoji.bean

import com.alrivio.core.common.bean.JsonBean

import java.util.ArrayList

class EmojiGifModel : JsonBean() {
    var type: Int = 1
    var data: ArrayList<EmojiGif>? = null
    var pagination: Pagination? = null
    var age: Int = 0
    var member_id: String? = null
    var name: String? = null

    class Pagination : JsonBean() {
        var totalCount: Int = 0
        var totalPage: Int = 0
        var offset: Int = 0
        var count: Int = 0
    }


}
