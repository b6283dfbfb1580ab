package background

import app.common2.AppState

/**
 * The image of the room's built-in default background (the first entry of the background list):
 * the bundled room_default_background drawable, addressed as a resource URI so that it stands in
 * the list like the downloaded backgrounds.
 */
object ImageUrlProvider {
    fun defaultBackgroundUrl(): String =
        "android.resource://${AppState.context.packageName}/drawable/room_default_background"
}
