/*
 * Converts screen coordinates into coordinates relative to a view, using the view's on-screen
 * position from getLocationOnScreen. The relative conversions subtract that position in place, so
 * callers get back the same object they passed in.
 */
package app.gift3

import android.graphics.PointF
import android.graphics.Rect
import android.view.View

object ViewLocationHelper {

    data class ViewLocationData(var x:Int, var y:Int, var width:Int, var height:Int)

    fun getViewLocation(view: View):ViewLocationData{
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        return ViewLocationData(location[0],location[1],view.width,view.height)
    }

    fun getScreenRect(view: View):Rect{
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Right and bottom are the far edges: a 100×50 view at (10, 20) gives Rect(10, 20, 110,
        // 70).
        return Rect(location[0], location[1],location[0]+view.width,location[1]+view.height)
    }

    /**
     * 将屏幕坐标点转换为View的相对坐标点
     * @param screenLocation 需要转换的坐标点
     * @param view 目标View
     */
    fun toRelativePoint(view: View, screenLocation: PointF): PointF {
        val location = getViewLocation(view)
        // Example: the screen point (150, 300) with the view at (100, 200) becomes (50, 100).
        screenLocation.x -= location.x
        screenLocation.y -= location.y
        return screenLocation
    }

    /**
     * 将屏幕位置数据转换为相对于View的坐标数据
     * @param screenLocation 需要转换的位置数据
     * @param view 目标View
     */
    fun toRelativeLocation(view: View, screenLocation: ViewLocationData): ViewLocationData {
        val location = getViewLocation(view)
        // Only x and y shift; width and height are kept as given.
        screenLocation.x -= location.x
        screenLocation.y -= location.y
        return screenLocation
    }
}
