/*
 * Wraps a nullable list of DranoLorMember entries, which stays null until assigned.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

class AddFriendApplyBean : JsonBean(){
    var list: List<DranoLorMember>? = null
}
