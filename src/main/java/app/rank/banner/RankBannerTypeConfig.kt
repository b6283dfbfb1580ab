/*
 * Per-ranking-type visual settings; connectImageResId is read only by the DUAL layout.
 */
package app.rank.banner

import androidx.annotation.ColorInt

data class RankBannerTypeConfig(
  val style: BannerStyle,
  val bgResId: Int,
  @ColorInt val textColor: Int,
  @ColorInt val strokeColor: Int,
  val connectImageResId: Int?,
)
