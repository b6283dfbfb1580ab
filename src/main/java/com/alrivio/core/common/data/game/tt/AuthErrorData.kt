/*
 * Holds a numeric source, a face flag and an optional scene string.
 */
package com.alrivio.core.common.data.game.tt

import com.alrivio.core.common.bean.JsonBean

class AuthErrorData : JsonBean() {
    var source: Int = 0
    var face : Boolean = false
    var scene : String? = null
}
