/*
 * Describes a song with its category, uploader, url and size, plus a Member as player. isAdded,
 * isCheck and isPlaying start false, and the last two are nullable.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class SongInfo() : JsonBean() {
    var category: String? = null
    var category_id: Int? = null
    var player: Member? = null
    var avatar: String? = null
    var song_id: Int? = null
    var name: String? = null
    var singer: String? = null
    var url: String? = null
    var source: String? = null
    var uploader: Uploader? = null
    var size: Int? = 0
    var isAdded = false

    var isCheck: Boolean? = false
    var isPlaying: Boolean? = false
}
