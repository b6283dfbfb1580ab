/*
 * Display row for one sub-level, combining level metadata with the viewer's current level and
 * value.
 */
package com.cydanix.dranolor.dranolor_api.room.charm

import com.alrivio.core.common.bean.JsonBean

data class CharmValueSubLevelUIInfo(
    val currLevel: Int = 0,
    val currValue: Int = 0,
    val isCurrLevel: Boolean = false,
    val level: Int = 0,
    val subLevel: Int = 0,
    val levelBigBackground: String? = null,
    val badge: String? = null,
    val value: Int = 0,
    val isLocked: Boolean = true,
    val diff: Long = 0,
    val progress: Float = 0f
) : JsonBean()
