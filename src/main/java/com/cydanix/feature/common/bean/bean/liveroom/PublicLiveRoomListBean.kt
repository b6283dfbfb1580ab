/*
 * Holds a public live-room listing as Gson-mapped JSON: count, rooms, activities, tabs and country
 * options.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.google.gson.annotations.SerializedName
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.alrivio.core.common.bean.JsonBean

/**
 * Only countryOptions is renamed, to the country_options key; the other properties use their own
 * names as JSON keys.
 */
data class PublicLiveRoomListBean(
    var count: Int? = 0,
    var room_list: ArrayList<PublicRoomListData>?,
    var room_activities: ArrayList<PreHeatActivityBean>?,
    var room_tabs: ArrayList<RoomTabItem>?,
    @SerializedName("country_options") var countryOptions: List<CountryOptionBean>?,
) : JsonBean()
