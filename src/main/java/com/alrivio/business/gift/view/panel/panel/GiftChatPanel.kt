/*
 * Gift panel for the conversation page: it inflates the chat layout, binds it in bindView, and
 * answers the base panel's view getters from that binding. The tabs and sub-panels always include
 * classic mode and add avatar mode only when the active app configuration enables it. Banner
 * display is delegated to a JalleRaViewImpl, and a JalleRaPresenter is fed the presenter id and
 * current room model. Hooks for receivers, guard, wealth and member panels are left empty.
 */
package com.alrivio.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import gift.panel.JalleRaPanel
import gift.panel.GiftPanelWrapper
import app.config2.ConfigManager
import app.gift.api.GiftRepository
import app.jallera.BannerView
import app.jallera.JalleRaPresenter
import app.jallera.JalleRaViewImpl
import app.room.panel.GiftMode
import app.room.panel.PageName
import app.room.panel.RoomType
import com.alrivio.business.gift.common.bean.JalleRaBean
import com.alrivio.business.gift.common.panel.GiftPanel
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.R
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.databinding.GiftPanelChatBinding
import com.alrivio.business.gift.view.panel.view.GiftRedDotView
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.feature.config.bean.AppConfiguration

class GiftChatPanel : GiftBasePanel(R.layout.gift_panel_chat), GiftPanelWrapper, BannerView {

  /**
   * Null until bindView runs, so any getter that uses binding throws if it is called earlier.
   */
  private var _binding: GiftPanelChatBinding? = null

  private val binding: GiftPanelChatBinding
    get() = _binding!!

  private val TAG = GiftChatPanel::class.java.simpleName
  override var mConfig: GiftPanel.PanelConfig = GiftPanel.PanelConfig().apply {
    panelType = PageName.Conversation
    giftBoxCategory = RoomType.CONVERSATION
    notInRoom = false
  }

  private val bannerViewImpl: JalleRaViewImpl = JalleRaViewImpl()


  /**
   * Takes this panel as both arguments that come before the repository, and is used only by the
   * private showBanner.
   */
  private var bannerPresenter = JalleRaPresenter(this, this, GiftRepository)

  /**
   * Reads and writes pass straight through, so the listener is held by bannerViewImpl and not by
   * this panel.
   */
  override var bannerListener: JalleRaPanel.BannerListener?
    get() = bannerViewImpl.bannerListener
    set(value) {
      bannerViewImpl.bannerListener = value
    }

  override fun bindView(view: View, savedInstanceState: Bundle?) {
    _binding = GiftPanelChatBinding.bind(view)
  }

  override fun getBuyRoseBtn() = binding.giftBtnBuyRose

  override fun getBuySilverBtn() = binding.giftBtnBuySilver

  override fun getDiamondAmountView() = binding.giftTvDiamondAmount

  override fun getGarteViaView()= binding.giftGarteVia

  override fun getGiftNumView() = binding.giftTvNum

  override fun getGoldCoinGroupView() = binding.giftGoldCoinGroup

  /**
   * The chat layout has no piglet amount view, so callers receive null.
   */
  override fun getPigletAmountView() = null

  override fun getRoseAmountView() = binding.giftTvRoseAmount

  override fun getSendGiftView() = binding.giftTvSend

  override fun getSilverCoinAmountView() = binding.giftTvSilverCoinAmount

  override fun getSilverCoinGroupView() = binding.giftSilverCoinGroup

  /**
   * Returns a new empty map on each call, so no red-dot views are supplied for any mode.
   */
  override fun getSubGiftPanelRedDots(): MutableMap<GiftMode, GiftRedDotView>? {
    return mutableMapOf()
  }

  override fun getSubGiftPanelTabPopus() =
      mutableMapOf<GiftMode, View>()

  /**
   * Built again on every call and gated by the same config check as getSubGiftPanels, so the tabs
   * and sub-panels carry the same modes.
   */
  override fun getSubGiftPanelTabs() =
      mutableMapOf<GiftMode, View>(
          GiftMode.CLASSIC to binding.giftTvClassicTab,
      ).also {
        if (is_show_avatar())
          it[GiftMode.AVATAR] = binding.giftTvAvatarTab
      }

  override fun getSubGiftPanels(): Map<GiftMode, IGiftSubPanel>? = mutableMapOf<GiftMode, IGiftSubPanel>(
      GiftMode.CLASSIC to binding.giftSubPanelClassic,
  ).also {
    if (is_show_avatar())
      it[GiftMode.AVATAR] = binding.giftSubPanelAvatar
  }

  override fun hideBanner() {
    bannerViewImpl.hideBanner()
  }

  /**
   * Left empty, so this panel takes no action when the receivers are updated.
   */
  override fun updateGiftReceivers() {
  }

  override fun <T : JalleRaBean> showBanner(data: List<T>?) {
    bannerViewImpl.showBanner(data)
  }

  override fun initializeView() {
    super.initializeView()
  }

  /**
   * True only when the active config is an AppConfiguration whose tt_gift_config.is_show_avatar is
   * true. A null config, a missing section, or a null or false flag gives false.
   */
  private fun is_show_avatar(): Boolean {
    if ((ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.tt_gift_config?.is_show_avatar == true) {
      return true
    } else
      return false
  }

  fun setBanner(banner: JalleRaPanel?) {
    bannerViewImpl.setBanner2(banner)
  }



  /**
   * Puts the layout's banner on bannerViewImpl before the presenter is asked for data for the
   * presenter id and current room model.
   */
  private fun showBanner() {
    setBanner(binding.jalleRa)
    bannerPresenter.showJalleRa(mConfig.presenterId, roomModel.value)
  }

  override fun showGuardLevelPanel(bean: GuardWallBean?) {
  }


  override fun tryShowJalleRaView(selectedGift: Gift?) {
  }

  override fun updateCpBlindBoxBannerView(gift: Gift?) {
  }

  override fun showMemberPanel() {
  }

  override fun showWealthLevelPanel(bean: GiftRoseResponse?) {
  }


}
