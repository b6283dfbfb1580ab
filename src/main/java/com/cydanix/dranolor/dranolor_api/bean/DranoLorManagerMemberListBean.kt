package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

/**
 * Same payload shape as DranoLorMemberListBean, but read from the key "members".
 */
class DranoLorManagerMemberListBean(var members: ArrayList<DranoLorMember>? = null) :
    JsonBean()
