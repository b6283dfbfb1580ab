package com.telnolio.playlink.core

import androidx.annotation.Keep

/** Where the game view sits in its container when it is smaller than the screen. */
@Keep
enum class GameAlign {
    TOP,
    CENTER,
    BOTTOM
}
