/*
 * Plain JSON bean describing a family upgrade check: a room, five EventProcessBean entries, two
 * upgrade flags and two amounts.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.bean.JsonBean

class FamilyUpgradeConditionBean : JsonBean() {
    var room: DranoLorRoom? = null
    var week_flows: EventProcessBean? = null
    var anchors: EventProcessBean? = null
    var active_cps: EventProcessBean? = null
    var family_hosts: EventProcessBean? = null
    var family_members: EventProcessBean? = null
    /**
     * Both flags default to null, so a caller must tell an unset flag apart from false.
     */
    var is_can_upgrade: Boolean? = null
    var is_can_click: Boolean? = null
    var cost_coin: Int? = 0
    var grade_frb_doller: Long = 0
}
