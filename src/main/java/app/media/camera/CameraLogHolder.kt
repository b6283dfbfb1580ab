/*
 * Holds one shared logger, tagged for the camera module.
 */
package app.media.camera

import app.log2.LogFacade

object CameraLogHolder {
    val logger = LogFacade.createLogger("base:media:camera")
}
