/*
 * Forwards hide and show requests to whichever MemberPanel was assigned, logging an error instead
 * when none is set.
 */
package com.alrivio.business.gift.view.panel.memberpanel

import app.room.panel.PageName
import app.gift6.GiftConstants
import com.alrivio.core.common.data.member.Member
import gift.panel.MemberPanel

/**
 * Shows and hides the member panel it is given.
 */
class MemberPanelController {

    private val tag  = "GiftMemberPanel"
    var memberPanel: MemberPanel? = null
    var panelType : PageName? = null

    fun hideMemberPanel() {
        if (memberPanel == null) {
            GiftConstants.featureLogger.e(tag, "hideMemberPanel:: member == null need setMemberPanel()")
        }
        memberPanel?.hide()
    }

    fun <T : Member?> showMemberPanel(member: T?) {
        if (memberPanel == null) {
            GiftConstants.featureLogger.e(tag, "showMemberPanel:: member == null need setMemberPanel()")
        }
        // Showing only hands the member to setData; any visibility change is left to the panel.
        this.memberPanel?.setData(member)
    }
}
