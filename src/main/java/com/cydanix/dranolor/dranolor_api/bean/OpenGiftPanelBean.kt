/*
 * Holds the settings for opening the gift panel: the starting mode, an optional gift selection, an
 * optional target member, and which member panel to use.
 */
package com.cydanix.dranolor.dranolor_api.bean

import app.gift.select.GiftSelectInfo
import app.room.panel.GiftMode
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class OpenGiftPanelBean : JsonBean() {
    var firstMode: GiftMode = GiftMode.CLASSIC_BLIND_BOX
    var giftSelectInfo: GiftSelectInfo? = null

    var target: Member? = null

    /**
     * 打开礼物面板时，是否使用新的成员面板。
     */
    var useNewMemberPanel = true
}
