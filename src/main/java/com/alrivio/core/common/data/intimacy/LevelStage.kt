/*
 * Gson-mapped description of one intimacy level: its number, small and big icons, display name and
 * link icon.
 */
package com.alrivio.core.common.data.intimacy

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class LevelStage : JsonBean() {
    /**
     * Stays 0 when the JSON omits it, unlike the nullable strings.
     */
    @SerializedName("level")
    var level = 0

    @SerializedName("level_icon_small")
    var levelIconSmall: String? = null

    @SerializedName("level_icon_big")
    var levelIconBig: String?= null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("link_icon")
    var linkIcon: String? = null
}
