package com.velneto.fr.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * The data list holds the common GarteViaBean type, not the one in this package.
 */
data class GarteViaPageBean(
    var showType: Int = 0,
    var selectLevel: String = "",
    var centPrice: Long = 0,
    var data: ArrayList<com.cydanix.feature.common.bean.bean.GarteViaBean> = arrayListOf()
) : JsonBean()
