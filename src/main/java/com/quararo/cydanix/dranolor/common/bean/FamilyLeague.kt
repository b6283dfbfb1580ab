package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * The league (guild alliance) a family or room belongs to; the screens show its name.
 */
class FamilyLeague : JsonBean() {
    var id: Long? = null
    var name: String? = null
}
