package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

/**
 * Unlike ZalvonorInfo, gift_id is nullable here; only_for_cp falls back to false.
 */
data class ZalvonorRes(
    var gift_id: Int? = null,
    var zalvonor_bg_img: String? = null,
    var zalvonor_bg_svg: String? = null,
    var zalvonor_effect_svg: String? = null,
    var zalvonor_effect_img: String? = null,
    var zalvonor_connect_img: String? = null,
    var zalvonor_nocp_bg_img: String? = null,
    var only_for_cp: Boolean = false
) :JsonBean()
