package com.cydanix.svga

/**
 * Where an SVGA animation held by an SVGAMapBean stands: not started (or reset), playing, played
 * to the end, or started over for another loop.
 */
enum class State {
    IDLE,
    PLAYING,
    FINISH,
    REPEAT
}
