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
     * Throws NullPointerException if read before bindView. Every view getter below goes through
     * it.
     */
    private val binding get() = _binding!!

    private val bannerDelegate = JalleRaViewImpl()
    /**
     * Assigned in init, which runs after the initializers above it, because properties initialize
     * in declaration order.
     */
    private var bannerPresenter: JalleRaPresenter

    fun setBanner(banner: JalleRaPanel?) {
        bannerDelegate.setBanner(banner)
    }

    /**
     * No field of its own; reads and writes go straight to bannerDelegate.
     */
    override var bannerListener: JalleRaPanel.BannerListener?
        get() = bannerDelegate.bannerListener
        set(value) {
            bannerDelegate.bannerListener = value
        }


    override var mConfig = GiftPanel.PanelConfig().apply {
        panelType = PageName.MemberEdit
        orientation = RoomType.MEMBER
        notInRoom = false
    }

    init {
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
     * Base-panel slots are filled by member-layout views with unrelated names. For example, the
     * gold coin group is bottomBar.
     */
    override val goldCoinGroupView: View?
        get() = binding.bottomBar

    override val silverCoinGroupView: View?
        get() = binding.actionBar

    override val sendGiftView: TextView?
        get() = binding.stateText

    override val diamondAmountView: TextView?
        get() = binding.sendText

    override val silverCoinAmountView: TextView?
        get() = binding.subtitleText
    override val buySilverBtn: View?
        get() = binding.secondImage

    override val buyRoseBtn: View?
        get() = binding.firstImage

    override val roseAmountView: TextView?
        get() = binding.titleText

    override val pigletAmountView: TextView?
        get() = null

    override val giftNumView: TextView?
        get() = binding.hintText

    override val garteViaView: View?
        get() = binding.garteViaBanner

    /**
     * Only avatar and rucksack modes exist here. Keys must match subGiftPanelTabs.
     */
    override val subGiftPanels: Map<GiftMode, IGiftSubPanel>?
        get() {
            return mutableMapOf<GiftMode, IGiftSubPanel>().apply {
                put(GiftMode.AVATAR, binding.giftSubPanelAvatar)
                put(GiftMode.AVATAR_RUCKSACK, binding.giftSubPanelRuck)
            }
        }

    override val subGiftPanelTabs: Map<GiftMode, View?>?
        get() {
            return mutableMapOf<GiftMode, View>().apply {
                put(GiftMode.AVATAR, binding.giftTvAvatarTab)
                put(GiftMode.AVATAR_RUCKSACK, binding.giftTvRucksackTab)
            }
        }

    override val subGiftPanelRedDots: Map<GiftMode, GiftRedDotView>?
        get() = mutableMapOf()

    override val subGiftPanelTabPopus: Map<GiftMode, View>?
        get() = mutableMapOf()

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
        // The pager is attached before the presenter is asked, so delivered banners have a target.
        // roomModel.value may be null.
        setBanner(binding.jalleRaPager)
        bannerPresenter.showJalleRa(mConfig.presenterId, roomModel.value)
    }

    /**
     * 显示banner
     */
    override fun <T : JalleRaBean> showBanner(data: List<T>?) {
        // Public banner callback; the private showBanner() above starts the load.
        bannerDelegate.showBanner(data)
    }

    override fun hideBanner() {
        bannerDelegate.hideBanner()
    }
}
