/*
 * Holds a JSON response counting and listing downloadable emoji tabs, each with an id, icon, url
 * and name.
 */
package com.alrivio.core.uikit.emoji.bean

import com.alrivio.core.common.bean.JsonBean

class EmojiDownloadRes : JsonBean() {
    var count: Int = 0
    var resUrlList: List<EmojiTab>? = null

    class EmojiTab : JsonBean() {
        var id: String? = null
        var icon: String? = null
        var url: String? = null
        var name: String? = ""


    }
}
