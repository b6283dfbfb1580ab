/*
 * Declares an empty JsonBean subclass with no fields of its own.
 */
package com.alrivio.feature.game_caravan.bean

import com.alrivio.core.common.bean.JsonBean

class CaravanBattleBean : JsonBean()
