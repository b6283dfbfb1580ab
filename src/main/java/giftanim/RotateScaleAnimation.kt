package giftanim

import android.graphics.Camera
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a view about its vertical axis through [centerX]/[centerY], from [fromDegrees] to
 * [toDegrees], pushed back along z by up to [depthZ] (growing with the turn, or shrinking when
 * [reverse]). [mode] picks the axis: [DEFAULT_MODE] turns about Y, [X_MODE] about X.
 */
class RotateScaleAnimation(
    private val fromDegrees: Float,
    private val toDegrees: Float,
    private val centerX: Float,
    private val centerY: Float,
    private val depthZ: Float,
    private val mode: Int,
    private val reverse: Boolean
) : Animation() {

    companion object {
        const val DEFAULT_MODE = 0
        const val X_MODE = 1
    }

    private var camera: Camera? = null

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val camera = camera ?: return
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime
        val matrix = t.matrix
        camera.save()
        val z = if (reverse) depthZ * interpolatedTime else depthZ * (1.0f - interpolatedTime)
        camera.translate(0.0f, 0.0f, z)
        if (mode == X_MODE) camera.rotateX(degrees) else camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }

    /** Drops the camera once the animation is over; a later run makes a new one. */
    fun release() {
        camera = null
    }
}
