/*
 * Holds Kotlin extensions for dp conversion, same-day checks, child removal and drawable
 * backgrounds that follow layout direction.
 */
package app.gift3

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import java.util.Calendar

fun Int.dp(): Int {
  // Uses the system display metrics rather than a context's. The result is truncated, so 3 dp at
  // density 2.625 (7.875) gives 7.
  val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
    metrics
  ).toInt()
}

fun Float.dp2px(): Float {
  val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
    metrics
  ).toFloat()
}

fun Long.isSameDay(): Boolean {
  val today = Calendar.getInstance()
  val targetDay = Calendar.getInstance().apply {
    timeInMillis = this@isSameDay
  }

  // Compares year and day-of-year in the default time zone; the receiver is epoch milliseconds.
  return today[Calendar.YEAR] == targetDay[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == targetDay[Calendar.DAY_OF_YEAR]
}

fun ViewGroup.removeChildById(targetId: Int) {
  // Scans from the last child, so only the last child with this id is removed.
  for (i in childCount - 1 downTo 0) {
    if (getChildAt(i).id == targetId) {
      removeViewAt(i)
      return
    }
  }
}

@RequiresApi(23)
fun View.setMirroredBackground(drawableRes: Int) {
  // A missing resource leaves the current background in place.
  val originalDrawable: Drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
  background = MirroredDrawable(this, originalDrawable)
}

fun TextView.setRtlBackground(@DrawableRes bgRes: Int) {
  val originalDrawable = AppCompatResources.getDrawable(context, bgRes) ?: return
  // The direction is read once, at call time; a later change in direction does not update the
  // drawable or the text direction.
  val isRtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL

  val rtlDrawable = originalDrawable.apply {
    DrawableCompat.setAutoMirrored(this, true)
    DrawableCompat.setLayoutDirection(
      this,
      if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    )
  }

  background = rtlDrawable

  textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
}
