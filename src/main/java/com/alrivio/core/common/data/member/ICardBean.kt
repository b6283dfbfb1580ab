/*
 * Wraps a nullable list of GameCard entries as a JsonBean data class.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

data class ICardBean(
        var game_card: ArrayList<GameCard>?

) : JsonBean()
