package com.alrivio.core.common.data.miner

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

data class MiningGuideToFamilyBean(
    @c_2("avatar")
    var avatar: String? = null,
    @c_2("nickname")
    var nickname: String? = null,
    @c_2("svga_name")
    var svgaName: String? = null,
    @c_2("room_id")
    var roomId: Int = 0,
    @c_2("meta_type")
    var metaType: Int = 0,
    @c_2("recommend_id")
    var recommend_id: String? = null
) : JsonBean() {

    /**
     * Only a metaType of 3 counts as a first show; every other value, including the default 0,
     * returns false.
     */
    fun isFirstShow(): Boolean {
        return metaType == 3
    }

}
