/*
 * Holds one optional name; Gson maps the JSON key svga_name onto svgaName, which defaults to null.
 */
package com.fennevik.rank_list.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RankFrameBean (
	@SerializedName("svga_name")
    var svgaName: String? = null
) : JsonBean()
