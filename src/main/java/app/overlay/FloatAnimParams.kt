package app.overlay

import app.util5.dpToPx

/**
 * Defaults pass through dpToPx, so they scale with screen density.
 */
class FloatAnimParams {
    var delayMs = 5.dpToPx()
    var durationMs = 5.dpToPx()
    var offsetY = 0
    var targetY = 0
    var scale = 0f
    var fadeMs = 6.dpToPx()
    var amount = 0
}
