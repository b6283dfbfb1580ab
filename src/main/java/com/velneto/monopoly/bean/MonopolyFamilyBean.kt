package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 大富翁 - 家族列表
 */
data class MonopolyFamilyBean(
    @c_2("id")
    var id: Int = 0,
    //图标
    @c_2("icon")
    var icon: String = "",
    //产业数
    @c_2("asset_count")
    var assetCount: Int = 0,
    //名称
    @c_2("name")
    var name: String = "",
    //地址
    @c_2("from")
    var from: String = "",
    //是否是我的家族
    @c_2("is_my_family")
    var isMyFamily: Boolean = false
) : JsonBean()
