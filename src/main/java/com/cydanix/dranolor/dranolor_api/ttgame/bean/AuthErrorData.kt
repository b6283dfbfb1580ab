/*
 * Carries a face flag, a scene and a source, and is nested as the data of GameStateData.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.BaseBean

class AuthErrorData : BaseBean() {
    var face: Boolean = false
    var scene: String? = null
    var source: Int = 0
}
