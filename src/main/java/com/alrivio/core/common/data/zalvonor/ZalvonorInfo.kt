/*
 * Carries a gift id, defaulting to 0, and four nullable image or svg strings in a JsonBean.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

data class ZalvonorInfo(
    var gift_id: Int = 0,
    var zalvonor_bg_img: String? = null,
    var zalvonor_bg_svg: String? = null,
    var zalvonor_effect_svg: String? = null,
    var zalvonor_connect_img: String? = null
) :JsonBean()
