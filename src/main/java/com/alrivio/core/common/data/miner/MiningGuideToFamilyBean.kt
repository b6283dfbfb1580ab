/*
 * Describes the family room a mining guide points to, with the user's avatar and nickname, an
 * animation name, the room id and a type code.
 */
package com.alrivio.core.common.data.miner

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MiningGuideToFamilyBean(
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("svga_name")
    var svgaName: String? = null,
    @SerializedName("room_id")
    var roomId: Int = 0,
    @SerializedName("meta_type")
    var metaType: Int = 0,
    @SerializedName("recommend_id")
    var recommend_id: String? = null
) : JsonBean() {

    /**
     * True only when metaType is exactly 3, so the default 0 and any other code return false.
     */
    fun isFirstShow(): Boolean {
        return metaType == 3
    }

}
