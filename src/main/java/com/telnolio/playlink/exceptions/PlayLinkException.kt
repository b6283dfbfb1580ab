/*
 * Plain exception carrying a message and an optional cause; @Keep keeps its name.
 */
package com.telnolio.playlink.exceptions

import androidx.annotation.Keep

@Keep
class PlayLinkException(message: String, cause: Throwable? = null) : Exception(message, cause)
