/*
 * Carries a list of members plus a maximum count that stays 10 when the JSON omits it.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

/**
 * Description:This is DranoLorFriendListBean
 */
class DranoLorFriendListBean : JsonBean() {
    var list: List<DranoLorMember>? = null
    var max_num: Int? = 10
}
