/*
 * Callback receiving the ranking entry of a clicked rank banner page.
 */
package app.rank.banner

import com.cydanix.feature.common.bean.bean.RankInfo

fun interface RankBannerClickListener {
  fun onRankClick(bean: RankInfo)
}
