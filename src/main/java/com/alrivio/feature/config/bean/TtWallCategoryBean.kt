package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import k9.c_2

@Keep
class TtWallCategoryBean : JsonBean() {
    @c_2("id")
    var id: Int? = null

    @c_2("name")
    var name: String? = null

    @c_2("logo")
    var logo: String? = null

    @c_2("p_type")
    var p_type: Int? = null

    @c_2("font")
    var font: String? = null

    @c_2("background")
    var background: String? = null

    @c_2("selected")
    var selected: Boolean? = false

    /**
     * Returns a new instance with every field carried over except selected, which keeps its
     * default false, so a copy always starts unselected.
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
