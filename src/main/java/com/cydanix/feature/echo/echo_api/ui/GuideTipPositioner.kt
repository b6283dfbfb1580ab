/*
 * Places the guide tip relative to an anchor rectangle by writing only left and top into the out
 * rectangle; right and bottom keep whatever the caller set.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.content.Context
import android.graphics.RectF
import android.view.View
import com.cydanix.feature.echo.echo_api.view.FamilyRoomCreateGuideOverlayView
import app.gift3.DensityUtil
import app.locale2.LocaleManager
import app.log2.LogFacade
import com.cydanix.ScreenUtils2

public class GuideTipPositioner(
  private val view: FamilyRoomCreateGuideOverlayView,
  private val context: Context,
  private val `fragment`: NewCydanixTabFragment,
) : Function2<RectF, RectF, Unit> {
  public override operator fun invoke(anchor: RectF, out: RectF) {
    // Size 0 with mode 0 (UNSPECIFIED) on both axes lets measuredWidth report the tip's natural
    // width, which the offsets below need.
    view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
    val centerX: Float
    val offset: Int
    if (LocaleManager.isRtlLayout) {
      centerX = anchor.centerX()
      // In RTL the left edge is the anchor centre minus the screen width left over beside the tip:
      // centre 500, screen 1080, tip 300 gives 500 - 780 = -280.
      offset = ScreenUtils2.getScreenWidth(context) - view.measuredWidth
    } else {
      centerX = anchor.centerX()
      // In LTR the tip's right edge lands on the anchor centre: centre 500, tip 300 gives left
      // 200.
      offset = view.measuredWidth
    }
    out.left = centerX - offset
    out.top = anchor.bottom - DensityUtil.dpToPx(37)
    LogFacade.e(
      fragment.TAG,
      "showGuide::left=${out.left}, top=${out.top},tipWidth=${view.measuredWidth}, tipHeight=${view.measuredHeight}",
    )
  }
}
