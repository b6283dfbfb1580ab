package com.velneto.playways.send.rp.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 魔晶列表
 */
data class FRPListBean(
    /*魔晶红包列表*/
    var list: List<FRPItemBean>? = null
) : JsonBean()
