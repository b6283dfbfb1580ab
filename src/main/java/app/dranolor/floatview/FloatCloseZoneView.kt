package app.dranolor.floatview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.event.EventBusHelper
import app.gift3.DensityUtil
import app.locale2.LocaleManager
import com.cydanix.R
import com.imuxuan.floatingview.FloatingView
import floatevent.FloatLifecycleEvent

/**
 * The floating room's close zone, the float's BottomShowListener (the app's activity gives it to
 * DranoLorFloatManager). While the float is dragged it shows at the bottom of the float's window; a
 * drop with the float's middle on it quits the floating room (FloatLifecycleEvent type 3, which
 * DranoLorModule takes), a drop elsewhere only hides it.
 */
class FloatCloseZoneView(context: Context) : TextView(context), BottomShowListener {

    private val zoneHeight = DensityUtil.dp2px(96F)

    init {
        text = LocaleManager.getString2(R.string.float_close_zone)
        // The word sits at the zone's top, where the float dropped at the bottom leaves it readable.
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, DensityUtil.dp2px(16F), 0, 0)
        textSize = 15F
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#D32F2F"))
        visibility = GONE
    }

    override fun onBottomShow(isShow: Boolean, x: Float, y: Float) {
        val float = FloatingView.get().getView()
        val window = float?.parent as? FrameLayout
        if (isShow && window != null) {
            // Under the float, so the float stays on top while it is dragged over the zone.
            if (parent != window) {
                (parent as? ViewGroup)?.removeView(this)
                window.addView(this, window.indexOfChild(float), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, zoneHeight, Gravity.BOTTOM))
            }
            visibility = VISIBLE
            return
        }
        // A touch's start reports no place (-1) and a tap comes with the zone hidden: neither quits.
        val dropped = visibility == VISIBLE && window != null && y + float!!.height / 2F >= window.height - zoneHeight
        visibility = GONE
        if (dropped) {
            EventBusHelper.post(FloatLifecycleEvent(3))
        }
    }
}
