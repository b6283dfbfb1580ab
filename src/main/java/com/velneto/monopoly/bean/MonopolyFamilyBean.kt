package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 大富翁 - 家族列表
 */
data class MonopolyFamilyBean(
    @SerializedName("id")
    var id: Int = 0,
    //图标
    @SerializedName("icon")
    var icon: String = "",
    //产业数
    @SerializedName("asset_count")
    var assetCount: Int = 0,
    //名称
    @SerializedName("name")
    var name: String = "",
    //地址
    @SerializedName("from")
    var from: String = "",
    //是否是我的家族
    @SerializedName("is_my_family")
    var isMyFamily: Boolean = false
) : JsonBean()
