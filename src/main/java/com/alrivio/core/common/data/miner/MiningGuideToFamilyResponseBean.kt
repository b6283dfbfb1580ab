/*
 * Wraps the guide room under the JSON key mining_guide_to_family_info, and roomData stays null
 * when that key is absent.
 */
package com.alrivio.core.common.data.miner

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MiningGuideToFamilyResponseBean(
    @SerializedName("mining_guide_to_family_info")
    var roomData: MiningGuideToFamilyBean? = null
):JsonBean()
