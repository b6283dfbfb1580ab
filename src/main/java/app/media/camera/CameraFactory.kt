/*
 * Builds camera controllers, so callers get the CameraController interface rather than the
 * concrete camera class.
 */
package app.media.camera

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import camera.FrameProcessor
import com.alrivio.base.media.camera.camera.CameraConfig
import com.alrivio.base.media.camera.camera.CameraController
import com.alrivio.base.media.camera.camera.MlCamera

object CameraFactory {
    @JvmStatic
    fun createCamera(
        context: Context,
        lifecycle: LifecycleOwner? = null,
        processor: FrameProcessor? = null,
        config: CameraConfig = CameraConfig()
    ): CameraController {
        // Each call makes a new MlCamera; lifecycle and processor may be null, and config defaults
        // to a fresh CameraConfig.
        return MlCamera(context, lifecycle, processor, config)
    }
}
