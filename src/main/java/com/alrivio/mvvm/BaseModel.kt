package com.alrivio.mvvm

import androidx.annotation.Keep

/**
 * Carries a result code, where 0 means success, and an optional error; isError and isSuccess are
 * checked separately.
 */
@Keep
open class  BaseModel(open var code: Int, private var throwable: Throwable? = null) {

    open fun onCleared() {

    }

    fun isError(): Boolean {
        return throwable != null
    }

    fun isSuccess(): Boolean {
        return code == 0
    }

}
