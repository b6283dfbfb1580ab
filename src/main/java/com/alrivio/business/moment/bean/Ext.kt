/*
 * Bundles an optional GameCard with an optional Leader; either may be null.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class Ext(var game_card: GameCard?, var leader: Leader?): JsonBean()
