package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Both maps may be null, so every lookup goes through the null-safe getters.
 */
@Keep
data class LanteTecConfig(
    val country_map: Map<String, CountrySkinItem>? = null,
    val skin_map: Map<String, Skin>? = null

) : JsonBean() {
    /**
     * Returns null when the map is absent or the country has no entry.
     */
    fun getCountrySkinItem(country: String?): CountrySkinItem? {
        return country_map?.get(country)
    }

    /**
     * Returns null when the map is absent or the id has no entry.
     */
    fun getSkin(skinId: String?): Skin? {
        return skin_map?.get(skinId)
    }


    @Keep
    data class CountrySkinItem(
        @c_2("skin_id")
        val skinId: String? = null,

        @c_2("start_time")
        val startTime: Long = 0,
        @c_2("end_time")
        val endTime: Long = 0,
        //皮肤数据
        var skin: Skin? = null,
    ) : JsonBean()

    @Keep
    data class Skin(

        //皮肤描述
        @c_2("desc")
        var desc: String? = null,
        //农场主页背景图
        @c_2("farm_bg")
        val farmBg: String? = null,
        @c_2("tabs")
        val tabs: Map<String, Tab>? = null

    ) : JsonBean() {
        enum class SkinTabType(val value: String) {
            TAB_MESSAGE("tab_message"),
            TAB_MOMENT("tab_moment"),
            TAB_HOME("tab_home"),
            TAB_ROOM("tab_room"),
            TAB_FAMILY("tab_family"),

        }
    }

    @Keep
    data class Tab(
        @c_2("page_bg")
        val pageBg: String? = null,
        @c_2("select_icon")
        val selectIcon: String? = null,
        @c_2("unselect_icon")
        val unselectIcon: String? = null
    ) : JsonBean()

}
