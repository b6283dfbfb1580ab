/*
 * Immutable data holder for one game flag, useNativePlayer, typed as a JsonBean.
 */
package com.velneto.telnolio.game.bean

import com.alrivio.core.common.bean.JsonBean

data class GameConfig(
    val useNativePlayer: Boolean
): JsonBean()
