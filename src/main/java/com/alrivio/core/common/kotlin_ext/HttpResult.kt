/*
 * Sealed HTTP outcome with three cases: success data, an ApiResult error, or a thrown failure.
 * Every payload is nullable.
 */
package com.alrivio.core.common.kotlin_ext

import com.alrivio.core.common.api.ApiResult

sealed class HttpResult<T> {
    data class OnHttpSuccess<T>(val data: T?) : HttpResult<T>()

    data class OnHttpError<T>(val apiResult: ApiResult?) : HttpResult<T>()

    data class OnHttpFail<T>(val exp: Throwable?) : HttpResult<T>()
}
