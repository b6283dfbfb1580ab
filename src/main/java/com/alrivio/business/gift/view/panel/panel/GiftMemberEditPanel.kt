/*
 * Member-edit gift panel: bindView binds the layout, and every getter then reads it through a
 * non-null accessor. It shows two sub-panels, avatar and avatar rucksack. A JalleRa banner is
 * shown through a delegate, and a presenter built at construction gets this panel as its view. The
 * private showBanner hands the pager to the delegate and asks the presenter to load data for the
 * panel's presenter id and room. The presenter answers through showBanner(data) or hideBanner,
 * which pass the call on to the delegate.
 */
package com.alrivio.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.jallera.BannerView
import app.jallera.JalleRaPresenter
import app.jallera.JalleRaViewImpl
import app.gift.api.GiftRepository
import app.room.panel.GiftMode
import app.room.panel.PageName
import app.room.panel.RoomType
import com.alrivio.business.gift.common.bean.JalleRaBean
import com.alrivio.business.gift.common.panel.GiftPanel
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.databinding.GiftPanelMemberBinding
import com.alrivio.business.gift.view.panel.view.GiftRedDotView
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.guard.GuardWallBean
import gift.panel.JalleRaPanel
import giftres.LayoutIds

/**
 * 成员编辑礼物面板
 */
class GiftMemberEditPanel() : GiftBasePanel(LayoutIds.memberPanel), GiftPanel, BannerView {
    private val TAG = GiftMemberEditPanel::class.java.simpleName
    private var _binding: GiftPanelMemberBinding? = null
    /**
     * Throws if read before bindView, so no getter or map builder may run before binding.
     */
    private val binding get() = _binding!!

    private val bannerDelegate = JalleRaViewImpl()
    /**
     * Assigned in init; it is never reassigned.
     */
    private var bannerPresenter: JalleRaPresenter

    fun setBanner(banner: JalleRaPanel?) {
        bannerDelegate.setBanner2(banner)
    }

    /**
     * Has no storage of its own; reads and writes go to the delegate.
     */
    override var bannerListener: JalleRaPanel.BannerListener?
        get() = bannerDelegate.bannerListener
        set(value) {
            bannerDelegate.bannerListener = value
        }


    /**
     * Member-edit page using the member gift box category, with notInRoom set to false.
     */
    override var mConfig = GiftPanel.PanelConfig().apply {
        panelType = PageName.MemberEdit
        giftBoxCategory = RoomType.MEMBER
        notInRoom = false
    }

    init {
        // Runs during construction, before any binding exists; the panel itself is passed as both
        // of the first two arguments.
        bannerPresenter = JalleRaPresenter(this, this, GiftRepository)
    }

    override fun updateGiftReceivers() {

    }

    override fun showMemberPanel() {

    }

    override fun showWealthLevelPanel(bean: GiftRoseResponse?) {

    }

    override fun showGuardLevelPanel(bean: GuardWallBean?) {

    }

    override fun tryShowJalleRaView(selectedGift: Gift?) {

    }

    override fun updateCpBlindBoxBannerView(gift: Gift?) {

    }

    /**
     * The base-class roles map to general layout views whose ids don't match them (the diamond
     * amount goes to sendText, for example), so change them by role, not by id.
     */
    override fun getGoldCoinGroupView(): View? = binding.bottomBar

    override fun getSilverCoinGroupView(): View? = binding.actionBar

    override fun getSendGiftView(): TextView? = binding.stateText

    override fun getDiamondAmountView(): TextView? = binding.sendText

    override fun getSilverCoinAmountView(): TextView? = binding.subtitleText
    override fun getBuySilverBtn(): View? = binding.secondImage

    override fun getBuyRoseBtn(): View? = binding.firstImage

    override fun getRoseAmountView(): TextView? = binding.titleText

    override fun getPigletAmountView(): TextView? = null

    override fun getGiftNumView(): TextView? = binding.hintText

    override fun getGarteViaView(): View? = binding.garteViaBanner

    override fun getSubGiftPanels(): Map<GiftMode, IGiftSubPanel>? {
            return mutableMapOf<GiftMode, IGiftSubPanel>().apply {
                // The avatar mode is shown by the view bound as classicPanel.
                put(GiftMode.AVATAR, binding.classicPanel)
                put(GiftMode.AVATAR_RUCKSACK, binding.rucksackPanel)
            }
        }

    override fun getSubGiftPanelTabs(): Map<GiftMode, View?>? {
            return mutableMapOf<GiftMode, View>().apply {
                // Its keys match getSubGiftPanels, so each sub-panel has a tab.
                put(GiftMode.AVATAR, binding.labelText)
                put(GiftMode.AVATAR_RUCKSACK, binding.nameText)
            }
        }

    override fun getSubGiftPanelRedDots(): Map<GiftMode, GiftRedDotView>? = mutableMapOf()

    override fun getSubGiftPanelTabPopus(): Map<GiftMode, View>? = mutableMapOf()

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        _binding = GiftPanelMemberBinding.bind(view)
    }

    override fun initializeView() {
        super.initializeView()
    }

    /**
     * 显示banner
     */
    private fun showBanner() {
        // Gives the delegate its pager before the presenter is asked, so the pager is already
        // there when the data comes back.
        setBanner(binding.jalleRaPager)
        bannerPresenter.showJalleRa(mConfig.presenterId, roomModel.value)
    }

    /**
     * 显示banner
     */
    override fun <T : JalleRaBean> showBanner(data: List<T>?) {
        // Passes the presenter's data to the delegate unchanged.
        bannerDelegate.showBanner(data)
    }

    override fun hideBanner() {
        bannerDelegate.hideBanner()
    }
}
