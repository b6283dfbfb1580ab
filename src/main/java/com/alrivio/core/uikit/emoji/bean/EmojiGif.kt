/*
 * Describes one GIF emoji from JSON: its id, md5 and size, plus origin and thumb renditions, each
 * with width and height defaulting to 180 and animated or still image links.
 */
package com.alrivio.core.uikit.emoji.bean

import com.alrivio.core.common.bean.JsonBean

class EmojiGif : JsonBean() {
    var id: String? = null
    var md5: String? = null
    var filesize: String? = null
    var origin: EmojiBaseGif? = null
    var thumb: EmojiBaseGif? = null

    class EmojiBaseGif : JsonBean() {
        var w: Int = 180
        var h: Int = 180

        var webp: String? = null

        var gif: String? = null //gif动图
        var webp_still: String? = null //webp静图
        var gif_still: String? = null

    }
}
