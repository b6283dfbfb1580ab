/*
 * UI counterpart of CharmValueData: same current charm, config flattened into sub-level rows, no
 * next charm.
 */
package com.cydanix.dranolor.dranolor_api.room.charm

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.CharmValueInfo

data class CharmValueUIData(
    var currentCharm: CharmValueInfo = CharmValueInfo(),
    var charmClassConfig: List<CharmValueSubLevelUIInfo>? = null
) :JsonBean()
