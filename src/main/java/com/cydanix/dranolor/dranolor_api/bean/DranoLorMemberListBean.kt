package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember

/**
 * Same payload shape as DranoLorManagerMemberListBean, but read from the key "list".
 */
class DranoLorMemberListBean(var list: ArrayList<DranoLorMember>? = null) : JsonBean()
