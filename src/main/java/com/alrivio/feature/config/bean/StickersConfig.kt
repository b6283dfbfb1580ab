/*
 * Lists sticker entries and background colour entries parsed from JSON.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import java.util.ArrayList

class StickersConfig : JsonBean() {
    /**
     * No SerializedName is given, so the JSON keys must match these property names exactly.
     */
    var stickers_list: ArrayList<String>? = null

    var color_list: ArrayList<ColorListBg>? = null

}
