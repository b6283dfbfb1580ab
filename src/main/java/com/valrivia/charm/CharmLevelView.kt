/*
 * Shows a charm level badge: a background icon sized to the icon's own aspect ratio, with a styled
 * label on top, both chosen from LevelStyle by the class level. The layout variant is fixed once
 * at construction from the type attribute, and setLevel stores the new values and redraws through
 * applyLevel.
 */
package com.valrivia.charm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.alrivio.core.uikit.view.ArtisticTextViewV2
import levelstyle.LevelStyle
import charm.R

class CharmLevelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private var rootLayout: ConstraintLayout? = null
  private var bgView: ImageView? = null
  private var levelText: ArtisticTextViewV2? = null

  /**
   * Starting at level 1, sub-level 1 means init renders a valid badge before setLevel is ever
   * called.
   */
  private var clazzLevel: Int = 1
  private var subLevel: Int = 1
  private var type: Int = 0

  init {
    attrs?.let {
      context.obtainStyledAttributes(
        it, R.styleable.CharmLevelView, 0, 0
      ).apply {
        type = getInt(R.styleable.CharmLevelView_type, 0)
        recycle()
      }
    }
    // Only type 1 picks the large layout; 0, the default and any other value use the normal one.
    // The layout's root must be a ConstraintLayout, or the cast below throws.
    val layoutId = if (type == 1) {
      R.layout.charm_level_view_large
    } else {
      R.layout.charm_level_view
    }
    val inflated = LayoutInflater.from(context).inflate(layoutId, this, false)
    rootLayout = inflated as ConstraintLayout
    addView(rootLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    bgView = rootLayout?.findViewById(R.id.bg_view)
    levelText = rootLayout?.findViewById(R.id.level_text)
    applyLevel()
  }

  private fun applyLevel() {
    val styleRes = LevelStyle.getLevelIcon(clazzLevel)
    bgView?.setImageResource(styleRes)

    val layoutParams = bgView?.layoutParams as? ConstraintLayout.LayoutParams
    if (layoutParams != null) {
      val drawable = AppCompatResources.getDrawable(context, styleRes)
      val width = drawable?.intrinsicWidth ?: 0
      val height = drawable?.intrinsicHeight ?: 0
      // A drawable of unknown size reports -1 and a missing one gives 0, so the ratio is skipped
      // in both cases. For example, a 120×40 icon yields "120:40", and width 0 lets the constraint
      // derive the width from the height.
      if (width > 0 && height > 0) {
        layoutParams.dimensionRatio = "$width:$height"
        layoutParams.width = 0
        bgView?.layoutParams = layoutParams
      }
    }
    levelText?.text = LevelStyle.formatLabel(clazzLevel, subLevel)
    levelText?.setTextColor(LevelStyle.getWhiteColor(clazzLevel))
    levelText?.setStrokeShadowColor(LevelStyle.getLevelColor(clazzLevel), 0)
    requestLayout()
  }

  /**
   * 设置等级与子等级
   * @param clazz 等级
   * @param subLevel 子等级
   */
  fun setLevel(clazz: Int, subLevel: Int) {
    this.clazzLevel = clazz
    this.subLevel = subLevel
    applyLevel()
  }
}
