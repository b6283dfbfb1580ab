/*
 * Handles a rank entry click by routing to the rank list page, passing the rank's name as
 * "rank_name".
 */
package com.velneto.discover.adapter

import app.router2.Router
import com.velneto.discover.bean.RankInfo

/**
 * 排行榜点击: 打开排行榜列表页
 */
object RankClick: (RankInfo) -> Unit {
  /**
   * Delegates to openRankList, so both entry points behave identically.
   */
  override fun invoke(it: RankInfo) {
    openRankList(it)
  }

  fun openRankList(it: RankInfo) {
    Router.route("/rank/list/main")
      .addParameter("rank_name", it.name)
      .build()
  }

}
