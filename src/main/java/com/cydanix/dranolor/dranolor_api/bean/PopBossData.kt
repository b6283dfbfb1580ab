/*
 * Carries one nullable flag, need_pop_today, which starts as null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PopBossData : JsonBean() {
    var need_pop_today: Boolean? = null
}
