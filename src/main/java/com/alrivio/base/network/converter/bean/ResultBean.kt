/*
 * Generic result envelope whose success is derived solely from code being zero, regardless of
 * whether data is present.
 */
package com.alrivio.base.network.converter.bean

import androidx.annotation.Keep

/**
 * 请求结果默认数据格式
 *
 * code：错误码，非0时代表发生错误
 * error：错误描述
 * data：返回的数据
 */
@Keep
data class ResultBean<T>(
    val code: Int,
    val error: String?,
    val  data: T?,
) {
    val isSuccess: Boolean
        get() = code == 0
}
