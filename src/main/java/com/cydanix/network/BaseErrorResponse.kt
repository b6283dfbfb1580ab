/*
 * Holds a nullable Class<T> and a nullable Throwable, both mutable, and @Keep keeps the class from
 * being stripped by code shrinkers.
 */
package com.cydanix.network

import androidx.annotation.Keep

@Keep
open class BaseErrorResponse<T>(
    var typeClass: Class<T>? = null,
    var e: Throwable? = null
)
