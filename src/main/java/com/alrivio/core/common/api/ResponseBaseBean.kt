/*
 * Wraps a typed payload with a code and error text. isSuccess is true only when code is 0, which
 * is also the default value.
 */
package com.alrivio.core.common.api

import com.alrivio.core.common.bean.JsonBean

open class ResponseBaseBean<T> : JsonBean(){
    var data: T? = null
    var code: Int = 0
    var error: String? = null
    val isSuccess: Boolean
        get() {
            return this.code == 0
        }
}
