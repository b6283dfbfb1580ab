/*
 * Holds an error code, message and optional throwable as public JVM fields kept by @Keep; the
 * string form shows only message and throwable.
 */
package com.alrivio.mvvm.exception

import androidx.annotation.Keep

@Keep
class ErrorOrFailInfoBean {
    @JvmField
    var errorCode: Int = 0
    @JvmField
    var errorMessage: String? = null
    @JvmField
    var throwable: Throwable? = null
    override fun toString(): String {
        return "ErrorInfoBean{" +
                "errorMessage='" + errorMessage + '\''.toString() +
                ", throwable =" + throwable +
                '}'.toString()
    }
}
