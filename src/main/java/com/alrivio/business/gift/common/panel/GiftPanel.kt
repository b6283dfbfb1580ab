/*
 * Declares the gift panel contract that callers drive: they supply UI settings through a
 * PanelConfig receiver lambda, set targets, switch modes and register a listener for selection,
 * send checks and send results. The lambda overload of setSendListener fills a
 * SendListenerBuilder, then wraps it in a SendListener that forwards each callback to whichever
 * handler was set and otherwise does nothing. That overload always ends in the abstract
 * setSendListener, so implementations receive a single SendListener either way.
 */
package com.alrivio.business.gift.common.panel

import androidx.fragment.app.Fragment
import app.gift.select.GiftSelectInfo
import app.room.panel.GiftMode
import app.room.panel.PageName
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.room.panel.RoomType
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import gift.panel.MemberPanelController

/**
 * 礼物面板
 */
interface GiftPanel : MemberPanelController {

    /**
     * A config left unchanged describes a panel outside a room, since notInRoom defaults to
     * true.
     */
    data class PanelConfig(
        var firstMode: GiftMode? = null,
        var panelType: PageName? = null,
        var giftBoxCategory: RoomType? = null,
        var recomId: String? = null,
        var roomMode: Int = 0,//UI玩法
        var presenterId: String? = null,
        var notInRoom: Boolean = true,//不在房间内
        var mOrientation: IGiftSubPanel.Orientation? = null,
        var fromPage: String? = null,
    )

    fun setSendListener(listener: SendListener?)

    /**
     * Handlers are read from the builder each time a callback fires, not copied when the listener
     * is made, and calling the same builder method twice keeps only the last handler.
     */
    fun setSendListener(init: SendListenerBuilder.() -> Unit) {
        val builder = SendListenerBuilder()
        init.invoke(builder)
        setSendListener(object : SendListener {
            override fun onGiftSent(record: GiftSend?, targetId: String?) {
                builder.sentHandler?.invoke(record, targetId)
            }

            // The generic gift and target list are passed to a handler typed Gift? and
            // List<Member>?, which Kotlin allows because List is covariant.
            override fun <G : Gift, T : Member> onGiftSendToTargets(
                gift: G?,
                target: List<T>?,
                boxCategory: String?,
            ) {
                builder.sendHandler?.invoke(gift, target, boxCategory)
            }

            override fun <G : Gift?> onGiftSelected(gift: G?) {
                builder.selectedHandler?.invoke(gift)
            }

            override fun canSend(gift: Gift, targetMembers: List<Member>?): Boolean? {
                // With no onCanSend handler the answer is true, so sending is allowed by default,
                // and this wrapper never returns null even though the signature permits it.
                return builder.canSendHandler?.invoke(gift, targetMembers) ?: true
            }
        })
    }

    /**
     * 设置UI相关参数
     * @param config
     *
     */
    fun setConfig(config: PanelConfig.() -> Unit)

    fun updateTarget(target: Member?)

    fun updateTargetMembers(targetMembers: List<Member>?)

    /**
     * needRefreshTabData defaults to false, so callers that omit it pass false.
     */
    fun changeSubPanelAndTab(giftMode: GiftMode, needRefreshTabData: Boolean = false)

    fun hide()
    /**
     * 替换送礼 重复送礼
     */
    fun repeatSendGift(gift: Gift?, targets: List<Member>?)

    fun getFragment(target: Member?, sceneId: String?, sceneType: RoomScene?, targetSource: PartyApp?, giftSelectInfo: GiftSelectInfo? = null): Fragment?

    interface Marker

    class SendListenerBuilder {

        /**
         * These internal fields are set only through the on methods below and stay null until
         * then, which the forwarding listener treats as no handler.
         */
        internal var sendHandler: ((g: Gift?, ms: List<Member>?, giftBoxCategory: String?) -> Unit)? = null
        internal var sentHandler: ((lc: GiftSend?, laId: String?) -> Unit)? = null
        internal var selectedHandler: ((g: Gift?) -> Unit)? = null
        internal var canSendHandler: ((g: Gift, ms: List<Member>?) -> Boolean)? = null

        fun onSend(init: (g: Gift?, ms: List<Member>?, giftBoxCategory: String?) -> Unit) {
            this.sendHandler = init
        }

        fun onCanSend(init: (g: Gift, ms: List<Member>?) -> Boolean) {
            this.canSendHandler = init
        }

        fun onSelected(init: (g: Gift?) -> Unit) {
            this.selectedHandler = init
        }

        fun onSent(init: (lc: GiftSend?, laId: String?) -> Unit) {
            this.sentHandler = init
        }

    }

    /**
     * 礼物发送
     */
    interface SendListener {

        fun <G : Gift?> onGiftSelected(gift: G?)

        /**
         * 准备赠送指定用户, 发起前检查状态
         *
         * @return 是否可发送
         */
        fun canSend(mGift: Gift, targetMembers: List<Member>?): Boolean?

        /**
         * 正常赠送 指定数组
         */

        fun <G : Gift, T : Member> onGiftSendToTargets(
            gift: G?,
            target: List<T>?,
            boxCategory: String?)

        /**
         * 赠送成功
         *
         * @param record     赠送请求
         */
        fun onGiftSent(record: GiftSend?, targetId: String?)

    }
}
