package com.telnolio.playlink.models

import androidx.annotation.Keep

/**
 * The size a game is laid out for: a fixed height in pixels or in dp when one is set, else its
 * width and height, from which the view keeps the game's aspect ratio at the screen width.
 */
@Keep
data class GameSize(
    val width: Int = 0,
    val height: Int = 0,
    val heightPx: Int = 0,
    val heightDp: Int = 0
)
