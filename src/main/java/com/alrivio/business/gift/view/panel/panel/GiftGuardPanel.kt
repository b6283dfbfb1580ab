/*
 * Guard gift panel: bindView binds the layout, then asks the presenter for guard info, but only
 * once a target id is known. setGuardInfo stores the target and maximum and asks again, so the
 * request works whether it is called before or after binding. The result comes back through
 * showGuardLevelPanel, which draws it against the stored maximum. The base class reaches the views
 * through the getters, which return null until bindView runs. Several hooks are left empty on
 * purpose for this panel.
 */
package com.alrivio.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.config2.ConfigManager
import app.room.panel.GiftMode
import app.room.panel.PageName
import com.alrivio.business.gift.common.panel.GiftPanel
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.databinding.GiftPanelGuardBinding
import com.alrivio.business.gift.view.panel.view.GiftRedDotView
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.guard.GuardWallBean
import gift.panel.GuardGiftPanel
import giftres.LayoutIds

/**
 * 守护礼物面板
 */
class GiftGuardPanel : GiftBasePanel(LayoutIds.guardPanel), GuardGiftPanel {
    private val TAG = GiftGuardPanel::class.java.simpleName
    private var binding: GiftPanelGuardBinding? = null

    /**
     * Guard target; while null, requestGuardInfo sends nothing.
     */
    private var mTargetId: String? = null

    /**
     * Upper bound passed to the guard level view; stays 0 until setGuardInfo is called.
     */
    private var mMaxValue : Long = 0L

    override var mConfig = GiftPanel.PanelConfig().apply {
        panelType = PageName.MaskedParty
    }

    /**
     * True only when the active config exists and its flag is exactly true; a missing config or
     * field counts as false.
     */
    private fun is_show_avatar(): Boolean {
        return ConfigManager.getActiveConfigPref().get()?.tt_gift_config?.is_show_avatar == true
    }

    override fun updateGiftReceivers() {

    }

    override fun showMemberPanel() {

    }

    override fun showWealthLevelPanel(bean: GiftRoseResponse?) {

    }

    /**
     * Each getter reads the nullable binding, so it yields null before bindView.
     */
    override fun getGoldCoinGroupView(): View? = binding?.giftGoldCoinGroup

    override fun getSilverCoinGroupView(): View? = binding?.giftSilverCoinGroup

    override fun getSendGiftView(): TextView? = binding?.giftTvSend

    override fun getDiamondAmountView(): TextView? = binding?.giftTvDiamondAmount

    override fun getSilverCoinAmountView(): TextView? = binding?.giftTvSilverCoinAmount

    override fun getBuySilverBtn(): View? = binding?.giftBuySilver

    override fun getBuyRoseBtn(): View? = binding?.giftBuyRose

    override fun getRoseAmountView(): TextView? = binding?.giftTvRoseAmount

    /**
     * This layout has no piglet balance view.
     */
    override fun getPigletAmountView(): TextView? = null

    override fun getGiftNumView(): TextView? = binding?.giftTvGiftNum

    override fun getGarteViaView(): View? = binding?.giftGarteVia

    /**
     * A new map is built on every call and is empty while binding is null. With the avatar flag
     * off it holds three entries (CLASSIC, ZALVONOR, CP_BLIND_BOX); with it on, AVATAR is added as
     * well.
     */
    override fun getSubGiftPanels(): Map<GiftMode, IGiftSubPanel> {

            return mutableMapOf<GiftMode, IGiftSubPanel>()
                .apply {
                    binding?.let {
                        put(GiftMode.CLASSIC, it.giftSubPanelClassic)
                        if (is_show_avatar()) {
                            put(GiftMode.AVATAR, it.giftSubPanelAvatar)
                        }
                        put(GiftMode.ZALVONOR, it.giftSubPanelZalvoNor)
                        put(GiftMode.CP_BLIND_BOX, it.giftSubPanelCpBlind)
                    }
                }
        }

    /**
     * Uses the same keys and the same avatar check as getSubGiftPanels, so each sub-panel has a
     * matching tab.
     */
    override fun getSubGiftPanelTabs(): Map<GiftMode, View?> {
            return mutableMapOf<GiftMode, View>().apply {
                binding?.let {
                    put(GiftMode.CLASSIC, it.giftTvClassicTab)
                    if (is_show_avatar()) {
                        put(GiftMode.AVATAR, it.giftTvAvatarTab)
                    }
                    put(GiftMode.ZALVONOR, it.giftTvZalvoNorTab)
                    put(GiftMode.CP_BLIND_BOX, it.giftTvCPBlindTab)
                }
            }
        }

    /**
     * This panel shows no red dots.
     */
    override fun getSubGiftPanelRedDots(): Map<GiftMode, GiftRedDotView> {
            return mutableMapOf()
        }

    override fun getSubGiftPanelTabPopus(): Map<GiftMode, View> = mutableMapOf()

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        binding = GiftPanelGuardBinding.bind(view)
        // Sends a request if setGuardInfo already supplied a target before the view existed.
        requestGuardInfo()
    }

    override fun tryShowJalleRaView(selectedGift: Gift?) {

    }

    override fun updateCpBlindBoxBannerView(gift: Gift?) {

    }

    override fun changeSubPanelAndTab(giftMode: GiftMode, needRefreshTabData: Boolean) {
        super.changeSubPanelAndTab(giftMode, needRefreshTabData)

        // The avatar mode lets only one member be picked; every other mode turns multi-select back
        // on.
        if (mUseNewMemberPanel) {
            if (curSubGiftMode == GiftMode.AVATAR) {
                binding?.giftMemberPanel?.setMultiMode(false)
            } else {
                binding?.giftMemberPanel?.setMultiMode(true)
            }
        }

    }

    /**
     * Each call stores new values and sends a fresh guard info request.
     */
    override fun setGuardInfo(targetId: String?, maxValue: Long) {
        mTargetId = targetId
        mMaxValue = maxValue
        requestGuardInfo()
    }

    private fun requestGuardInfo() {
        mTargetId?.let {
            mGiftPresenter?.loadGuardInfo(it)
        }
    }

    override fun showGuardLevelPanel(bean: GuardWallBean?) {
        // A null result is ignored and the previous display stays.
        bean ?: return
        // For example, rank 3, value 500 and mMaxValue 1000 are passed straight to the level view
        // to draw.
        binding?.giftGuardLevelView?.bindData(bean.rank, bean.value, mMaxValue)
    }
}
