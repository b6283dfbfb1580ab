/*
 * Defers binding a charm rank: each invoke passes the bean captured at construction to the
 * fragment's bindCharmRank.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.fennevik.rank_list.bean.RankListCharmBean

public class CharmRankBindAction(
  private val `fragment`: NewCydanixTabFragment,
  private val bean: RankListCharmBean,
) : Function0<Unit> {
  public override operator fun invoke() {
    fragment.bindCharmRank(bean)
  }
}
