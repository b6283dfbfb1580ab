/*
 * Lets the game screen drive its overlay: showing and hiding, layout, mute and mic notifications,
 * binding and closing a loading view and a PK progress view, chat messages, room header info and
 * the message area's expand state.
 */
package com.cydanix.dranolor.dranolor_api.game.view

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.game_match.GmMatchingBean

/**
 * 游戏中，直播浮层UI
 */
interface GameOverlayApi {
     fun checkShowShakePeople()
     fun isVisible(): Boolean
     fun show()
     fun hide()
     fun notifyLayoutChange(type: String?)
     fun notifyMuteStateChange()
     fun notifyMicStateChange()
     fun bindGmLoadingView(bean: GmMatchingBean)
     fun closeGmLoadingView()

     fun bindPKProgressViewData()
     fun closePKProgressView()

     fun clearMessage()

     fun showMessage(msg: PublicLiveChatMsgBean?)
     fun notifyTopInfo(roomInfo: DranoLorRoom?)

    /**
     * In GameCustomOverlayView, a call made while the view is not VISIBLE only stores the flag.
     */
    fun expandOrCollapseMsg(expand: Boolean)
}
