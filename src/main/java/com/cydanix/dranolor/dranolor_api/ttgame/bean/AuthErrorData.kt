package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.a_2

class AuthErrorData : a_2() {
    /**
     * Unset fields keep false and 0, same as values sent that way.
     */
    var face: Boolean = false
    var scene: String? = null
    var source: Int = 0
}
