package com.cydanix

import com.alrivio.core.uikit.view.stateview.StateTextView

/**
 * The room-level badge style: a rounded pill in the level colour set just before
 * (RoomLevelGuestDialog's level button).
 */
fun StateTextView.applyLevelStyle() {
    setRound(true)
}
