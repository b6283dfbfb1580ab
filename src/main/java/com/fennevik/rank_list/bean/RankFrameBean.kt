package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * All fields have defaults, giving a no-argument constructor; svgaName may be null.
 */
data class RankFrameBean (
	@c_2("svga_name")
    var svgaName: String? = null
) : JsonBean()
