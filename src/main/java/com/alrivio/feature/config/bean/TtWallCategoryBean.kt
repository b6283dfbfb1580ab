/*
 * Gson-mapped category entry whose fields are all nullable, so any key absent from the JSON stays
 * null, apart from selected, which starts false.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

@Keep
class TtWallCategoryBean : JsonBean() {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("logo")
    var logo: String? = null

    @SerializedName("p_type")
    var p_type: Int? = null

    @SerializedName("font")
    var font: String? = null

    @SerializedName("background")
    var background: String? = null

    @SerializedName("selected")
    var selected: Boolean? = false

    /**
     * Builds a fresh bean with every field except selected, so the copy always starts at false
     * whatever the source holds.
     */
    fun copy(): TtWallCategoryBean {
        val newInstance = TtWallCategoryBean()
        newInstance.id = id
        newInstance.name = name
        newInstance.logo = logo
        newInstance.p_type = p_type
        newInstance.font = font
        newInstance.background = background
        return newInstance
    }


}
