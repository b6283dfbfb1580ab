/*
 * Carries one can_get flag parsed from JSON, which stays false until set.
 */
package com.alrivio.core.common.data.gift

import com.alrivio.core.common.bean.JsonBean

class CpCanGetCrystalBean:JsonBean() {
    var can_get=false
}
