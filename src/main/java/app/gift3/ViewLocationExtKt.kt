/*
 * Extension forms of ViewLocationHelper's conversions; both change and return the receiver itself
 * rather than a new object.
 */
package app.gift3

import android.graphics.PointF
import android.view.View

/**
 * 坐标转换的扩展方法，便于直接调用
 */
fun PointF.pointToRelative(view: View): PointF {
    return ViewLocationHelper.toRelativePoint(view, this)
}

fun ViewLocationHelper.ViewLocationData.locationToRelative(view: View): ViewLocationHelper.ViewLocationData {
    return ViewLocationHelper.toRelativeLocation(view, this)
}
