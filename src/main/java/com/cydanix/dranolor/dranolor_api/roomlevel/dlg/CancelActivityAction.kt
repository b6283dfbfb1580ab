/*
 * Wraps a RoomLevelGuestDialog and bean as a no-argument callback that passes the bean to
 * cancelActivity.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean

class CancelActivityAction(
    private val dialog: RoomLevelGuestDialog,
    private val bean: PreHeatActivityBean
) : () -> Unit {
    override fun invoke() {
        dialog.cancelActivity(bean)
    }
}
