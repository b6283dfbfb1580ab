package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/**
  头像框
 */
data class PRAvatarFrameBean(
    var svga_name: String? = null,
) : JsonBean()
