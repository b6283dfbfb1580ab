/*
 * Holds three JSON lists: level strings, more level strings under levels_hpjy, and HpjyModeBean
 * entries; absent keys leave null.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class RoomConveneConfigBean : JsonBean() {

    @SerializedName("levels")
    var levels: List<String>? = null
    @SerializedName("levels_hpjy")
    var levels_hpjy: List<String>? = null
    @SerializedName("modes_hpjy")
    var modes_hpjy: List<HpjyModeBean>? = null

}
