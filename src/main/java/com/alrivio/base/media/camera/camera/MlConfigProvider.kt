/*
 * Supplies CameraX with its default Camera2-based configuration, and the Keep annotation stops
 * code shrinking from removing the class.
 */
package com.alrivio.base.media.camera.camera

import android.annotation.SuppressLint
import androidx.annotation.Keep
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig

@Keep
class MlConfigProvider : CameraXConfig.Provider {
    @SuppressLint("UnsafeExperimentalUsageError")
    override fun getCameraXConfig(): CameraXConfig =
        CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig()).build()
}
