/*
 * Maps country keys to skin entries and skin ids to skins, decoded from JSON. A caller looks up a
 * country's CountrySkinItem, then can pass its skinId to getSkin to reach the Skin and its per-tab
 * images.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The two maps have no SerializedName, so their JSON keys are the property names themselves.
 */
@Keep
data class LanteTecConfig(
    val country_map: Map<String, CountrySkinItem>? = null,
    val skin_map: Map<String, Skin>? = null

) : JsonBean() {
    /**
     * Returns null when country_map is absent or has no entry for the country.
     */
    fun getCountrySkinItem(country: String?): CountrySkinItem? {
        return country_map?.get(country)
    }

    fun getSkin(skinId: String?): Skin? {
        return skin_map?.get(skinId)
    }


    /**
     * The skin field has no SerializedName and getCountrySkinItem never fills it from skin_map.
     */
    @Keep
    data class CountrySkinItem(
        @SerializedName("skin_id")
        val skinId: String? = null,

        @SerializedName("start_time")
        val startTime: Long = 0,
        @SerializedName("end_time")
        val endTime: Long = 0,
        //皮肤数据
        var skin: Skin? = null,
    ) : JsonBean()

    @Keep
    data class Skin(

        //皮肤描述
        @SerializedName("desc")
        var desc: String? = null,
        //农场主页背景图
        @SerializedName("farm_bg")
        val farmBg: String? = null,
        @SerializedName("tabs")
        val tabs: Map<String, Tab>? = null

    ) : JsonBean() {
        /**
         * Pairs each of five tabs with a snake_case string value.
         */
        enum class SkinTabType(val value: String) {
            TAB_MESSAGE("tab_message"),
            TAB_MOMENT("tab_moment"),
            TAB_HOME("tab_home"),
            TAB_ROOM("tab_room"),
            TAB_FAMILY("tab_family"),

        }
    }

    /**
     * Holds one tab's page background and its selected and unselected icons; any may be null.
     */
    @Keep
    data class Tab(
        @SerializedName("page_bg")
        val pageBg: String? = null,
        @SerializedName("select_icon")
        val selectIcon: String? = null,
        @SerializedName("unselect_icon")
        val unselectIcon: String? = null
    ) : JsonBean()

}
