package app.overlay

/**
 * Timing defaults are plain milliseconds and do not scale with screen density.
 */
class FloatAnimParams {
    var delayMs = 5
    var durationMs = 5
    var offsetY = 0
    var targetY = 0
    var scale = 0f
    var fadeMs = 6
    var amount = 0
}
