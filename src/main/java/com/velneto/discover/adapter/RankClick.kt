package com.velneto.discover.adapter

import com.velneto.discover.bean.RankInfo
import router.route
import router.withParam

/**
 * 排行榜点击: 打开排行榜列表页
 */
object RankClick: (RankInfo) -> Unit {
  /**
   * Any click goes straight to the rank list page.
   */
  override fun invoke(it: RankInfo) {
    openRankList(it)
  }

  fun openRankList(it: RankInfo) {
    // Passes the clicked rank's name as the rank_name parameter.
    route("/rank/list/main")
      .withParam("rank_name", it.name)
      .navigate()
  }

}
