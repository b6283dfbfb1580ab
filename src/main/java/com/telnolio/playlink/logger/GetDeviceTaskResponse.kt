package com.telnolio.playlink.logger

import androidx.annotation.Keep
import k9.c_2

/**
 * data is nullable and has no default. retCode and retMsg default to 0 and an empty string when
 * not passed.
 */
@Keep
data class GetDeviceTaskResponse(
    @c_2("data") val data: DataWrapper?,
    @c_2("ret_code") val retCode: Int = 0,
    @c_2("ret_msg") val retMsg: String = ""
)
