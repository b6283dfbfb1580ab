/*
 * Forwards a tapped top-entry bean to the fragment's game entry component, which handles the
 * click.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.com.velneto.game_entry.bean.TopEnterBean

public class GameEntryBindAction(
  private val `fragment`: NewCydanixTabFragment,
) : Function1<TopEnterBean, Unit> {
  public override operator fun invoke(it: TopEnterBean) {
    fragment.gameEntryComponent.handleEntryClick(it)
  }
}
