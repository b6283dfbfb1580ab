package com.telnolio.playlink.core

import android.graphics.Rect
import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so it can go into a Bundle or Intent extra.
 */
@Keep
data class GameStyleConfig(
    val backgroundMarginRect: Rect? = null
) : Serializable
