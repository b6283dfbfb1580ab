/*
 * An Exception with a message and optional cause, kept by code shrinkers.
 */
package com.cydanix.app.excepitonhandle

import androidx.annotation.Keep

@Keep
class CustomUncaughtException : Exception {
    constructor(message: String?, cause: Throwable? = null) : super(message, cause)
}
