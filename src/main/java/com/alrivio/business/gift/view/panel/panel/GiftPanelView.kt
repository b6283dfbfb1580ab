/*
 * Contract the gift presenter uses to read panel state and push results back: config, scene,
 * target members, the current sub-mode and the balance counters on one side, and sub-panel data,
 * red dots, dialogs and the member, wealth and guard level panels on the other. A panel that
 * doesn't show a section can leave that callback empty.
 */
package com.alrivio.business.gift.view.panel.panel

import android.content.Context
import app.gift.select.GiftSelectInfo
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import com.alrivio.business.gift.common.panel.GiftPanel
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.Member
import gift.panel.GiftMemberProvider

interface GiftPanelView {
    /**
     * 礼物面板展示的类型
     */
    val config: GiftPanel.PanelConfig

    /**
     * 面板展示用的上下文
     */
    val panelContext: Context?

    /**
     * 场景 ID
     */
    fun getSceneId(): String?

    /**
     * 场景类型
     */
    val sceneType: RoomScene?

    /**
     * 目标来源
     */
    val targetSource: PartyApp?

    /**
     * gift panel mListener
     */
    val mListener: GiftPanel.SendListener?

    /**
     * 可赠送的成员列表
     */
    var targetMembers: List<Member>?

    /**
     * 当前赠送的礼物对象
     */
    var targetMember: Member?

    /**
     * get sub panel
     */
    val subPanels: Map<GiftMode, IGiftSubPanel>?

    /**
     * get gift member for gift panel
     */
    fun getGiftMemberListProvider(): GiftMemberProvider?

    /**
     * 当前选中的子面板类型
     */
    val curSubGiftMode: GiftMode

    /**
     * 设置钻石数量
     */
    var diamondCounts: Long

    /**
     * 设置银币数量
     */
    var silverCoinCounts: Long

    /**
     * 设置玫瑰数量
     */
    var roseCounts: Long

    /**
     * 小猪钱包数量
     */
    var pigletCounts: Long

    /**
     * 展示弹窗，充值费用购买xx的窗口
     */
    fun showGiftPayDialog(roseCount: Int, costType: Int?, cb: Function0<Unit>?)

    /**
     * 设置子面板的界面数据，处理子面板的列表刷新
     */
    fun setSubPanelData(curMode: GiftMode?, data: List<Gift>?, giftSelectInfo: GiftSelectInfo? = null)

    /**
     * Shows or hides a red dot on the tab for the given mode, with optional text; a null mode
     * names no tab.
     */
    fun showRedDot(giftMode: GiftMode?, show: Boolean, text: String?)

    /**
     * 刷新子面板礼物列表
     */
    fun refreshGifts(giftMode: GiftMode)

    /**
     * refresh assets info
     */
    fun refreshAssets()

    fun showMemberPanel()
    fun showWealthLevelPanel(bean: GiftRoseResponse?)
    /**
     * Receives guard info loaded by the presenter; the bean may be null.
     */
    fun showGuardLevelPanel(bean: GuardWallBean?)
    fun buyRose()
    /**
     * The callback, if any, is handed over with the dialog request.
     */
    fun showWearFrameDialog(cb: Function0<Unit>?)
}
