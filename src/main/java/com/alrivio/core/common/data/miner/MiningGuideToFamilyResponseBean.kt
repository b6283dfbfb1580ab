package com.alrivio.core.common.data.miner

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * roomData defaults to null, so callers must null-check it before reading any field.
 */
data class MiningGuideToFamilyResponseBean(
    @c_2("mining_guide_to_family_info")
    var roomData: MiningGuideToFamilyBean? = null
):JsonBean()
