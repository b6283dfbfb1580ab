package com.alrivio.core.uikit.containers

/**
 * Opt-in exposure-tracking flags and page name, all off by default.
 */
interface ExposeTrackable {
    fun autoTrackExpose(): Boolean = false

    fun autoTrackExposeDuration(): Boolean = false

    fun getName(): String? = null
}
