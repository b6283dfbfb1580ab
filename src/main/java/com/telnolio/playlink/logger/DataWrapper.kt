package com.telnolio.playlink.logger

import androidx.annotation.Keep
import k9.c_2

/**
 * Kept from shrinking. tasks is declared non-null, while data in the enclosing response may be
 * null.
 */
@Keep
data class DataWrapper(
    @c_2("tasks") val tasks: List<LogTaskInfo>
)
