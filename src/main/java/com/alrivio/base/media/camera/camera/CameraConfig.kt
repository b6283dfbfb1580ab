/*
 * Holds the requested frame size and facing, defaulting to a 720×1280 front camera.
 */
package com.alrivio.base.media.camera.camera

import app.camera.CameraFacing

data class CameraConfig(
    var width: Int = 720,
    var height: Int = 1280,
    var facing: CameraFacing = CameraFacing.FRONT
)
