/*
 * Holds game_ty, icon and nickname, defaulting to zero and nulls.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class TopEnterBean(
    var game_ty: Int = 0,
    var icon: String? = null,
    var nickname: String? = null
) : JsonBean() {

}
