/*
 * Describes a caravan award and maps its id to a set of local camel animation, icon and name
 * resources.
 */
package com.alrivio.feature.game_caravan.bean

import app.locale2.LocaleManager
import res.DrawableRes2
import res.GuideTask
import res.StringRes2
import com.alrivio.core.common.bean.JsonBean

class CaravanAward: JsonBean() {

	/**
	 * Defaults to 1, so an award whose id is never set resolves to the first resource set.
	 */
	var id: Int = 1

	var family_asset: Int = 0

	var mine_gold: Int = 0

	var family_coin: Int = 0

	var pause_end_time: Long = 0

	var redpacket_num: Int = 0

	/**
	 * Builds a new CaravanAwardLocalResource on every read: ids 1, 2 and 3 pick the matching
	 * numbered resources, and any other id, such as 0 or 4, falls back to set 1. The name is
	 * looked up through LocaleManager on each read, and the cat fields keep their defaults.
	 */
	val localRes: CaravanAwardLocalResource get() {
		return when (id) {
			1 -> {
				CaravanAwardLocalResource().apply {
					camel_walk_lottie = GuideTask.camelWalkLottie1
					camel_daiji_lottie = GuideTask.camelDaijiLottie1
					camel_icon = DrawableRes2.camelIcon1
					camel_name = LocaleManager.getString(StringRes2.camelName1)
				}
			}
			2 -> {
				CaravanAwardLocalResource().apply {
					camel_walk_lottie = GuideTask.camelWalkLottie2
					camel_daiji_lottie = GuideTask.camelDaijiLottie2
					camel_icon = DrawableRes2.camelIcon2
					camel_name = LocaleManager.getString(StringRes2.camelName2)
				}
			}
			3 -> {
				CaravanAwardLocalResource().apply {
					camel_walk_lottie = GuideTask.camelWalkLottie3
					camel_daiji_lottie = GuideTask.camelDaijiLottie3
					camel_icon = DrawableRes2.camelIcon3
					camel_name = LocaleManager.getString(StringRes2.camelName3)
				}
			}
			else -> {
				CaravanAwardLocalResource().apply {
					camel_walk_lottie = GuideTask.camelWalkLottie1
					camel_daiji_lottie = GuideTask.camelDaijiLottie1
					camel_icon = DrawableRes2.camelIcon1
					camel_name = LocaleManager.getString(StringRes2.camelName1)
				}
			}
		}

	}


}
