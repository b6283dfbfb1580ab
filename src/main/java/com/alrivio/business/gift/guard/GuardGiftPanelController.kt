/*
 * Keeps one guard gift panel and one gift effect host inside fragment containers given by the
 * caller. attach must run first: it stores the FragmentManager and both container ids, then adds
 * or reuses the effect fragment under a fixed tag. showGiftPanel creates the panel once, shows or
 * adds its fragment, pushes guard info and sets send handlers. A finished send plays the effect
 * and then calls the caller's callback, and updateGuardInfo forwards new guard values to the panel
 * once it exists.
 */
package com.alrivio.business.gift.guard

import androidx.fragment.app.FragmentManager
import app.common2.ToastUtils
import app.core.GiftPanelFactory
import giftcore.PanelAnimations
import app.core.StringRes2
import app.gift.effect.WelvaLioManager
import app.welvalio.WelvaLioHost
import app.locale2.LocaleManager
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.router2.Router
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import gift.panel.GuardGiftPanel

/**
 * 守护礼物面板与礼物特效管理类
 */
class GuardGiftPanelController {
    /**
     * Null until attach; every transaction goes through ?. so calls before attach do nothing.
     */
    private var fragmentManager: FragmentManager? = null
    private val tag = GuardGiftPanelController::class.java.simpleName
    /**
     * Created on the first showGiftPanel call and reused after that.
     */
    private var guardInfoPanel: GuardGiftPanel? = null
    /**
     * The fixed tag lets showEffectPanel find an effect fragment that is already added instead of
     * adding another.
     */
    private val effectFragmentTag = "guard_gift_effect_panel"
    private var effectPanel: WelvaLioHost? = null
    /**
     * A null id passed to attach falls back to container 0 in the add calls.
     */
    private var panelContainerId: Int? = 0//礼物面板容器ID
    private var effectContainerId: Int? = 0//特效面板容器ID

    fun attach(
        fragmentManager: FragmentManager?, giftPanelContainerId: Int?, welvaLioContainerId: Int?
    ) {
        this.fragmentManager = fragmentManager
        this.panelContainerId = giftPanelContainerId
        this.effectContainerId = welvaLioContainerId
        // Sets up the effect host at once so a later showEffect has something to play on.
        showEffectPanel()

    }


    /**
     * Looks up the effect fragment by tag; if there is none it creates one through
     * GiftPanelFactory and adds it, otherwise it takes the existing one as effectPanel.
     */
    fun showEffectPanel() {
        val f = fragmentManager?.findFragmentByTag(effectFragmentTag)
        if (f == null) {
            effectPanel = GiftPanelFactory.createEffectFragment()
            effectPanel?.fragment?.let {
                fragmentManager?.beginTransaction()?.add(effectContainerId ?: 0, it, effectFragmentTag)
                    ?.commit()
            }
        } else {
            // This cast throws if the fragment under this tag is not a WelvaLioHost.
            effectPanel = f as WelvaLioHost
        }
    }

    /**
     * 播放礼物特效
     */
    fun showEffect(gift: GiftSend?) {
        // Called again so that effectPanel is set even if attach ran before the fragment manager
        // held the effect fragment.
        showEffectPanel()
        // The effect is set up in WelvaLioManager before the host is asked to show it.
        WelvaLioManager.setupEffect(gift)
        effectPanel?.show(gift)
    }

    /**
     * 显示守护礼物面板
     * @param guardValue Long
     */
    fun showGiftPanel(
        giftTarget: Member?,
        guardValue: Long,
        sceneType: RoomScene,
        sceneId: String?,
        onSendSuccess: (GiftSend?) -> Unit
    ) {

        if (guardInfoPanel == null) {
            guardInfoPanel = (GiftPanelFactory.createGiftPanel(GuardGiftPanel::class.java))
        }

        // The config is applied on every call: classic mode first, marked as in a room, with
        // "guard" as the source page.
        guardInfoPanel?.setConfig({
            firstMode = GiftMode.CLASSIC
            notInRoom = false
            fromPage = "guard"
        })

        // No gift is preselected; the app is always PartyApp.CYDANIX for this panel.
        val fragment = guardInfoPanel?.getFragment(
            giftTarget, sceneId, sceneType, PartyApp.CYDANIX, giftSelectInfo = null
        )
        fragment?.let {
            // A fragment that is already added is only shown; otherwise it is added to the panel
            // container under the tag "gift_chat_panel", with the same animations either way.
            if (it.isAdded) {
                fragmentManager?.beginTransaction()?.setCustomAnimations(
                    PanelAnimations.enter,
                    PanelAnimations.exit,
                )?.show(it)?.commit()
            } else {
                fragmentManager?.beginTransaction()?.setCustomAnimations(
                    PanelAnimations.enter,
                    PanelAnimations.exit,
                )?.add(panelContainerId ?: 0, it, "gift_chat_panel")?.commit()
            }
        }

        // Guard info is pushed after the show or add is committed, on every call.
        guardInfoPanel?.setGuardInfo(giftTarget?.id, guardValue)
        //礼物面板设置
        guardInfoPanel?.setSendListener {
            // Returns false only for a gift of category Gift.micEffectType when no recipient is on
            // mic. Example: recipients A and B, where the route reports true for B, gives isInMic
            // true and the send goes on. A null or empty list gives false and a toast.
            canSendHandler = { gift, members ->
                var bool = true
                if (gift?.category == Gift.micEffectType) {
                    var isInMic = false
                    if (members != null) {
                        for (user in members) {
                            // Any result that is not Boolean true counts as not on mic; the loop
                            // stops at the first recipient found on mic.
                            if (Router.route("/live/check/in/mic")
                                    .addParameter("member_id", user.id).build() as? Boolean == true
                            ) {
                                isInMic = true
                                break
                            }
                        }
                    }
                    if (!isInMic) {//检查收礼人是否在麦上
                        bool=false
                        ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.receiver_not_on_mic).toString())
                    }
                }
                bool
            }
            // Nothing runs at send time; all work waits for sentHandler.
            sendHandler = { _, _, _ -> }
            // The same GiftSend plays the effect and is then passed to onSendSuccess.
            sentHandler = { it, _ ->
                showEffect(it)
                onSendSuccess.invoke(it)
            }
        }
    }


    /**
     * 更新守护信息
     * @param targetId String?
     * @param guardValue Long
     */
    fun updateGuardInfo(targetId: String?, guardValue: Long) {
        // Does nothing until showGiftPanel has created the panel.
        guardInfoPanel?.setGuardInfo(targetId, guardValue)
    }
}
