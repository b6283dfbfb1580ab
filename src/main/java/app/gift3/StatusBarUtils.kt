/*
 * Adjusts an activity's status bar. It can size a placeholder view to the bar's height, paint the
 * bar with a color darkened by an alpha value, and toggle dark icons through vendor-specific
 * window flags that it finds by reflection. The vendor helpers swallow every exception, so on
 * devices without those classes or fields they do nothing.
 */
package app.gift3

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import app.uikit.ViewIds
import app.util5.dpToPx

object StatusBarUtils {
  @JvmField
  val DEFAULT_COLOR = ViewIds.statusBarDefaultColor
  @JvmField
  val FALLBACK_COLOR = ViewIds.statusBarFallbackColor

  fun applyStatusBarHeight(ctx: Context, view: View) {
    val layoutParams = view.layoutParams
    var statusBarHeight = getStatusBarHeight(ctx)
    // The system dimension may resolve to zero, so 25dp is used instead.
    if (statusBarHeight <= 0) {
      statusBarHeight = 25.dpToPx()
    }
    // A view without layout params is left unchanged.
    if (layoutParams != null) {
      layoutParams.height = statusBarHeight
      view.layoutParams = layoutParams
    }
  }

  fun setStatusBarColor2(activity: Activity, @ColorInt color: Int, @IntRange statusBarAlpha: Int) {
    // Translucent status is cleared and system bar backgrounds are enabled so that the solid color
    // set below is drawn.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    activity.window.statusBarColor = blendAlpha(color, statusBarAlpha)
  }

  @TargetApi(Build.VERSION_CODES.M)
  fun setDarkStatusIcon(activity: Activity) {
    // Both vendor helpers receive false, so each clears its dark-icon flag.
    setMiuiDarkIcon(activity, false)
    setMeizuDarkIcon(activity, false)
  }

  /**
   * 通过反射设置MIUI状态栏图标颜色
   *
   * @param darkIcon  是否为深色
   */
  fun setMiuiDarkIcon(activity: Activity, darkIcon: Boolean) {
    val clazz = activity.window.javaClass
    try {
      val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
      val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
      val darkModeFlag = field.getInt(layoutParams)
      val extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE)
      // The second argument is the mask, so only the dark-mode bit changes: it is set when
      // darkIcon is true and cleared otherwise.
      extraFlagField.invoke(
        activity.window,
        if (darkIcon) darkModeFlag else 0,
        darkModeFlag
      )
    } catch (e: Exception) {
    }
  }

  // 通过反射设置魅族状态栏图标颜色
  fun setMeizuDarkIcon(activity: Activity, darkIcon: Boolean) {
    try {
      val lp = activity.window.attributes
      val darkFlag =
        WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
      val meizuFlags =
        WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
      darkFlag.isAccessible = true
      meizuFlags.isAccessible = true
      // The flag constant is static, hence the null receiver. The bit is then ORed into or masked
      // out of the current meizuFlags, and the attributes are reassigned so the window applies the
      // change.
      val bit = darkFlag.getInt(null)
      var value = meizuFlags.getInt(lp)
      value = if (darkIcon) {
        value or bit
      } else {
        value and bit.inv()
      }
      meizuFlags.setInt(lp, value)
      activity.window.attributes = lp
    } catch (ignore: Exception) {
    }
  }

  /**
   * 混合颜色的透明度
   *
   * @param color 背景颜色
   * @param alpha 透明度
   */
  fun blendAlpha(@ColorInt color: Int, alpha: Int): Int {
    return if (alpha == 0) {
      color
    } else {
      // alpha is taken as 0–255, and each channel is scaled by 1 - alpha/255, darkening toward
      // black; alpha 255 gives opaque black, while alpha 0 returns color untouched, including its
      // own alpha byte.
      val a = 1 - alpha / 255f
      var red = color shr 16 and 0xff
      var green = color shr 8 and 0xff
      var blue = color and 0xff
      // Adding .5 rounds to nearest: red 200 with alpha 128 gives a ≈ 0.498, and 99.6 + 0.5
      // truncates to 100.
      red = (red * a + .5).toInt()
      green = (green * a + .5).toInt()
      blue = (blue * a + .5).toInt()
      // This branch always yields a fully opaque color, whatever alpha byte the input had.
      0xff shl 24 or (red shl 16) or (green shl 8) or blue
    }
  }

  fun getStatusBarHeight(context: Context): Int {
    // The platform dimension is looked up by name; if the identifier resolves to 0,
    // getDimensionPixelSize throws Resources.NotFoundException instead of returning 0.
    val resourceId =
      context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return context.resources.getDimensionPixelSize(resourceId)
  }
}
