/*
 * Member list plus total; lacking SerializedName, the JSON keys must be named list and total.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

data class GmInviteListBean(
    var list: List<DranoLorMember>? = null,
    var total: Int? = 0
) : JsonBean()
