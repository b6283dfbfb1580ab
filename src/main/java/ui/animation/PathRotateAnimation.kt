/*
 * Animation that moves a view along a Path while rotating it in step with progress.
 */
package ui.animation

import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class PathRotateAnimation(
    private val path: Path, private val rotation: Float,
    private val view: View
) : Animation() {

    private val pathMeasure = PathMeasure(path, false)

    private val position = FloatArray(2)
    private val tangent = FloatArray(2)

    /**
     * Progress maps to distance along the path. For example, 0.5 of a 400px path places the view
     * at 200px, centered horizontally on that point, rotated by half of rotation.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // 根据插值时间计算当前位置
        pathMeasure.getPosTan(pathMeasure.length * interpolatedTime, position, tangent)

        // 设置视图的位置
        view.x = position[0] - view.measuredWidth / 2
        view.y = position[1]

        // 旋转
        view.rotation = rotation * interpolatedTime

    }


}
