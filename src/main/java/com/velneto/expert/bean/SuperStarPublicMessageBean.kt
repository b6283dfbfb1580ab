/*
 * Displayable bean with no SerializedName, so Gson's default naming reads keys spelled exactly as
 * the property names.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import display.Displayable

data class SuperStarPublicMessageBean(
    var nickname: String? = null,
    var memberId: String? = null,
    var cgy: Int = 0,
) : JsonBean(), Displayable
