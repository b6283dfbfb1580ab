package com.alrivio.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.config2.ConfigManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.alrivio.business.gift.common.panel.GiftPanel.PanelConfig
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.databinding.GiftPanelRoomBinding
import com.alrivio.business.gift.view.panel.luckynum.GiftLuckyLottoPresenter
import com.alrivio.business.gift.view.panel.memberpanel.MemberPanelController
import com.alrivio.business.gift.view.panel.memberpanel.PanelBanner
import com.alrivio.business.gift.view.panel.view.GiftRedDotView
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.component.ButtonDialogApi
import com.alrivio.core.uikit.component.hintDialog
import app.log.featureLogger
import app.room.panel.GiftMode
import app.room.panel.PageName
import gift.panel.BlindBoxZalvonorPanel
import gift.panel.JalleRaPanel.BannerListener
import gift.panel.MemberPanel
import giftres.GiftStringIds
import giftres.LayoutIds
import app.locale2.LocaleManager
import app.gift.panel.GiftPanel
import review.isAdsReviewNotActive
import app.text.isNullish

class GiftRoomPanel : GiftBasePanel(LayoutIds.gift_panel_room), BlindBoxZalvonorPanel {
    private val memberPanelController = MemberPanelController()
    private val TAG = GiftRoomPanel::class.java.simpleName

    /**
     * Throws if read before bindView has set the backing field.
     */
    private val binding get() = _binding!!
    override var mConfig: PanelConfig = PanelConfig().also {
        it.panelType = PageName.MaskedParty
    }
    override var mGiftSuperLottoPresenter: GiftPanel? =
        GiftLuckyLottoPresenter()

    /**
     * Counts as off when the config or the gift config section is missing.
     */
    private fun is_show_avatar(): Boolean {
        val module_config = ConfigManager.getActiveConfigPref().get()
        return module_config?.tt_gift_config?.is_show_avatar ?: false
    }

    /**
     * Counts as off when the config or the gift config section is missing.
     */
    private fun is_show_official_announcement(): Boolean {
        val module_config = ConfigManager.getActiveConfigPref().get()
        return module_config?.tt_gift_config?.is_show_official_announcement ?: false
    }

    private var _binding: GiftPanelRoomBinding? = null

    /**
     * Unlike the avatar and announcement flags, this switch counts as on when the config or any
     * field on the path is missing.
     */
    private fun isCpBlindSwitchOn(): Boolean {
        val module_config = ConfigManager.getActiveConfigPref().get()
        return module_config?.tt_ab_switch?.ab_gift_relation_blind_switch?.is_switch_on ?: true
    }

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        _binding =
            GiftPanelRoomBinding.bind(view)
        initListener()
    }

    private fun initListener() {
        binding.giftNewMemberPanel.setListener(giftMemberListener)
        binding.giftNewMemberPanel.setMemberListProvider(memberListProvider)
        binding.giftMemberPanel.setListener(giftMemberListener)
        binding.giftMemberPanel.setMemberListProvider(memberListProvider)
        binding?.giftPiecePacketHint?.setOnClickListener {
            hintDialog(builder = HintDialogSetup).show(childFragmentManager, "hintDialog")
        }
    }

    /**
     * Configures a title and text only, with no buttons, and lets the user dismiss it.
     */
    object HintDialogSetup : (ButtonDialogApi) -> Unit {
        override fun invoke(dialog: ButtonDialogApi) {
            dialog.setTitle(LocaleManager.getString(GiftStringIds.hint_dialog_title).toString())
            dialog.setHint(LocaleManager.getString(GiftStringIds.hint_dialog_content).toString())
            dialog.setNoButton(true)
            dialog.setCancellable(true)
        }
    }

    /**
     * The red-dot, tab and sub-panel maps use the same keys under the same config conditions, so
     * keep all three in step when adding or gating a mode.
     */
    override fun getSubGiftPanelRedDots(): Map<GiftMode, GiftRedDotView>? {
        val result = mutableMapOf<GiftMode, GiftRedDotView>()
        result[GiftMode.CLASSIC_BLIND_BOX] = binding.dotClassicTab
        if (is_show_avatar()) {
            result[GiftMode.AVATAR] = binding.dotAvatarTab
        }
        result[GiftMode.ZALVONOR] = binding.dotZalvoNorTab
        if (isCpBlindSwitchOn()) {
            result[GiftMode.CP_BLIND_BOX] = binding.dotCPBlindTab
        }
        if (is_show_official_announcement()) {
            result[GiftMode.OFFICIAL_ANNOUNCEMENT] = binding.dotOfficialAnnouncementTab
        }
        result[GiftMode.PIECE_PACKET] = binding.dotPiecePacketTab
        result[GiftMode.COUNTY] = binding.dotCountryTab
        return result
    }

    override fun getSubGiftPanelTabPopus(): Map<GiftMode, View>? {
        return mutableMapOf()
    }

    override fun getSubGiftPanelTabs(): Map<GiftMode, View>? {
        val result = mutableMapOf<GiftMode, View>()
        result[GiftMode.CLASSIC_BLIND_BOX] = binding.giftTvClassicTab
        if (is_show_avatar()) {
            result[GiftMode.AVATAR] = binding.giftTvAvatarTab
        }
        result[GiftMode.ZALVONOR] = binding.giftTvZalvoNorTab
        if (isCpBlindSwitchOn()) {
            result[GiftMode.CP_BLIND_BOX] = binding.giftTvCPBlindTab
        }
        if (is_show_official_announcement()) {
            result[GiftMode.OFFICIAL_ANNOUNCEMENT] = binding.giftTvOfficialAnnouncementTab
        }
        result[GiftMode.PIECE_PACKET] = binding.giftTvPiecePacketTab
        result[GiftMode.COUNTY] = binding.giftTvCountryTab
        return result
    }

    override fun getSubGiftPanels(): Map<GiftMode, IGiftSubPanel>? {
        val result = mutableMapOf<GiftMode, IGiftSubPanel>()
        // Only the classic, piece packet and country sub panels allow choosing a multiple gift
        // count; the others keep their own setting.
        result[GiftMode.CLASSIC_BLIND_BOX] = binding.giftSubPanelClassic.apply { mEnableSelectMultiNum = true }
        if (is_show_avatar()) {
            result[GiftMode.AVATAR] = binding.giftSubPanelAvatar
        }
        result[GiftMode.ZALVONOR] = binding.giftSubPanelZalvoNor
        if (isCpBlindSwitchOn()) {
            result[GiftMode.CP_BLIND_BOX] = binding.giftSubPanelCpBlind
        }
        if (is_show_official_announcement()) {
            result[GiftMode.OFFICIAL_ANNOUNCEMENT] = binding.giftSubPanelOfficialAnnouncement
        }
        result[GiftMode.PIECE_PACKET] = binding.giftSubPanelPiecePacket.apply { mEnableSelectMultiNum = true }
        result[GiftMode.COUNTY] = binding.giftSubPanelCountry.apply { mEnableSelectMultiNum = true }
        return result
    }

    override fun getRoseAmountView(): TextView? {
        return binding.giftTvRoseAmount
    }

    /**
     * This layout has no diamond amount view.
     */
    override fun getDiamondAmountView(): TextView? {
        return null
    }

    override fun getGoldCoinGroupView(): View? {
        return binding.giftGoldCoinGroup
    }

    override fun getSilverCoinAmountView(): TextView? {
        return binding.giftTvSilverCoinAmount
    }

    override fun getSilverCoinGroupView(): View? {
        return binding.giftSilverCoinGroup
    }

    /**
     * This layout has no piglet amount view.
     */
    override fun getPigletAmountView(): TextView? {
        return null
    }

    override fun getBuyRoseBtn(): View? {
        return binding.giftBtnBuyRose
    }

    override fun getBuySilverBtn(): View? {
        return binding.giftBtnBuySilver
    }

    override fun getGiftNumView(): TextView? {
        return binding.giftTvNum
    }

    override fun getSendGiftView(): TextView? {
        return binding.giftTvSend
    }

    override fun getGarteViaView(): View? {
        return binding?.giftGarteVia
    }

    /**
     * Clears the gift and zalvonor banners first, then makes exactly one of the two member panels
     * visible and routes the controller to it.
     */
    override fun showMemberPanel() {
        featureLogger.info(TAG, "showMemberPanel:: ")
        tryShowJalleRaView(null)
        updateZalvoNorBannerView(null)
        if (mUseNewMemberPanel) {
            binding.giftNewMemberPanel.visibility = View.VISIBLE
            binding.giftMemberPanel.visibility = View.GONE
            this.setMemberPanel(binding.giftNewMemberPanel)
        } else {
            binding.giftMemberPanel.visibility = View.VISIBLE
            binding.giftNewMemberPanel.visibility = View.GONE
            this.setMemberPanel(binding.giftMemberPanel)
        }
        showMemberPanel(targetMember)
    }

    fun hideMemberPanel() {
        memberPanelController.hideMemberPanel()
    }

    fun setMemberPanel(member: MemberPanel?) {
        memberPanelController.memberPanel = member
    }

    fun setMemberPanelType(type: PageName?) {
        memberPanelController.panelType = type
    }

    fun <T : Member?> showMemberPanel(info: T?) {
        memberPanelController?.showMemberPanel(info)
    }

    override fun initializeView() {
        super.initializeView()
        mGiftSuperLottoPresenter?.init(this.lifecycle, this, binding?.giftSuperLottoBannerViewStub)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the panel becomes visible again, re-applying tab visibility from the
        // current config before listeners are re-attached.
        if (!hidden) {
            binding?.giftTvCPBlindTab?.visibility =
                if (isCpBlindSwitchOn() && !isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig())) View.VISIBLE else View.GONE
            ViewUtils.setVisible(binding.giftTvZalvoNorTab, !isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
            ViewUtils.setVisible(binding.giftTvOfficialAnnouncementTab, !isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
            binding?.dotCPBlindTab?.visibility = if (isCpBlindSwitchOn()) View.VISIBLE else View.GONE
            // The CP blind box sub panel starts hidden here whatever the switch; only its tab and
            // red dot follow the switch.
            binding?.giftSubPanelCpBlind?.visibility = View.GONE

            binding?.giftTvOfficialAnnouncementTab?.visibility = View.GONE
            binding?.giftSubPanelOfficialAnnouncement?.visibility = View.GONE

            initBaseListeners()
        }
    }

    override fun getRelationsMap(): HashMap<String, RalrirelFriendBean> {
        // Falls back to an empty map when there is no provider.
        return memberListProvider?.getRalrirelFriends() ?: HashMap()
    }

    override fun refreshZalvoNorPanel() {
        this.mGiftPresenter?.switchMode(GiftMode.ZALVONOR.value)
    }

    /**
     * Callback for fetchMember. The banner falls back to the member that was requested when the
     * fetch yields null. A fetched intimacy score is copied onto every matching target, so later
     * reads see the fresh value.
     */
    class ZalvoNorMemberUpdater(
        val binding: GiftPanelRoomBinding?,
        val fallbackMember: Member,
        val panel: GiftRoomPanel
    ) : (Member?) -> Unit {
        override fun invoke(member: Member?) {
            binding?.giftZalvoNorBanner?.bindData(member ?: fallbackMember)
            if (member != null) {
                panel?.targetMembers?.forEach { if (it.id == member.id) it.intimacy_score = member.intimacy_score }
                if (panel?.targetMember?.id == member.id) {
                    panel?.targetMember?.intimacy_score = member.intimacy_score
                }
            }
        }
    }

    override fun showWealthLevelPanel(bean: GiftRoseResponse?) {
        // A null response keeps whatever wealth level is already shown.
        if (bean == null) return
        binding?.giftWealthLevel?.bindData(bean)
    }

    override fun showGuardLevelPanel(bean: GuardWallBean?) {
    }

    override fun tryShowJalleRaView(selectedGift: Gift?) {
        val binding = this.binding
        // A null gift leaves the banner's bound data unchanged; only the flag and the
        // first-recharge view are updated.
        showedJalleRaView = !selectedGift?.gift_banner.isNullish()
        selectedGift?.let { binding?.jalleRa?.bindData(it) }

        if (canShowGarteViaBanner()) {
            getGarteViaView()?.let { ViewUtils.show(it) }
        } else {
            getGarteViaView()?.let { ViewUtils.hide(it) }
        }
    }

    override fun refreshGiftPanelBlindBoxTabData() {
        refreshGifts(GiftMode.CP_BLIND_BOX)
    }

    /**
     * Each blind box gift id and banner link comes from module config, with a built-in fallback
     * when absent. The friend id is checked first, so if both resolve to the same id the friend
     * banner wins.
     */
    override fun updateCpBlindBoxBannerView(gift: Gift?) {
        val binding = this.binding
        val module_config = ConfigManager.getModuleConfig().get()

        val blind_box_cp_gift_id =
            module_config?.cp_blind_box_base_config?.gift_id ?: 919
        val blind_box_cp_wiki_link =
            module_config?.cp_blind_box_base_config?.banner_jump_url
                ?: "https://h5.giftapp.example/webview/page/social/view/manghe_rule2/index.html"
        val blind_box_friend_gift_id =
            module_config?.friend_blind_box_base_config?.gift_id
                ?: 920
        val blind_box_friend_wiki_link =
            module_config?.friend_blind_box_base_config?.banner_jump_url
                ?: "https://h5.giftapp.example/webview/page/social/view/manghe_rule/index.html"
        gift?.let {
            if (gift.id == blind_box_friend_gift_id) {
                binding.giftCpBlindBanner.bindData(PanelBanner(false, blind_box_friend_wiki_link))
                showedCpBlindBoxBannerView = true

            } else if (gift.id == blind_box_cp_gift_id) {
                binding.giftCpBlindBanner.bindData(PanelBanner(true, blind_box_cp_wiki_link))
                showedCpBlindBoxBannerView = true

            } else {
                binding.giftCpBlindBanner.bindData(null)
                showedCpBlindBoxBannerView = false

            }

        } ?: run {
            binding.giftCpBlindBanner.bindData(null)
            showedCpBlindBoxBannerView = false
        }
    }

    override fun updateGiftReceivers() {
        // Only the new member panel gets a self entry; with the old panel this returns without
        // touching it.
        if (!mUseNewMemberPanel) {
            featureLogger.debug(TAG, "updateGiftReceivers:: mUseNewMemberPanel is false, so return")
            return
        }

        val module_config = ConfigManager.getActiveConfigPref().get()
        val tt_gift_config = module_config?.tt_gift_config
        // With no selected gift, the first operand counts as false, so only the config value of 1
        // can show the self entry.
        if (mSelectGift?.can_send_self ?: false || tt_gift_config?.all_gift_to_self == 1) {
            binding.giftNewMemberPanel.showSelf()
        } else {
            binding.giftNewMemberPanel.hiddenSelf()
        }
    }

    private var bannerListener: BannerListener? = null

    /**
     * A null member hides the banner at once. Otherwise the flag is set before the fetch, and the
     * banner data is filled in from the callback.
     */
    fun updateZalvoNorBannerView(member: Member?) {
        val binding = this.binding
        binding?.let { binding ->
            if (member == null) {
                showedZalvonorBanner = false
                ViewUtils.hide(binding.giftZalvoNorBanner)
            } else {
                showedZalvonorBanner = true
                mGiftPresenter?.fetchMember(member.id, ZalvoNorMemberUpdater(binding, member, this))
            }
        }
    }

    /**
     * Only in zalvonor mode does the first target drive the banner, after which the mode is
     * switched again to reload that panel.
     */
    override fun updateTargetMembers(targetMembers: List<Member>?) {
        super.updateTargetMembers(targetMembers)
        if (curSubGiftMode == GiftMode.ZALVONOR) {
            updateZalvoNorBannerView(targetMembers?.firstOrNull())
            refreshZalvoNorPanel()
        }
    }

    /**
     * Everything below reads curSubGiftMode after the base class has handled the switch.
     */
    override fun changeSubPanelAndTab(giftMode: GiftMode, needRefreshTabData: Boolean) {
        super.changeSubPanelAndTab(giftMode, needRefreshTabData)
        binding.giftNewMemberPanel.setSubPMode(curSubGiftMode)
        binding.giftMemberPanel.setSubPMode(curSubGiftMode)
        if (mUseNewMemberPanel) {
            // These modes take a single receiver, and the rest allow several.
            if (curSubGiftMode == GiftMode.AVATAR ||
                curSubGiftMode == GiftMode.ZALVONOR ||
                curSubGiftMode == GiftMode.CP_BLIND_BOX ||
                curSubGiftMode == GiftMode.OFFICIAL_ANNOUNCEMENT ||
                curSubGiftMode == GiftMode.PIECE_PACKET
            ) {
                binding.giftNewMemberPanel.setMultiMode(false)
            } else {
                binding.giftNewMemberPanel.setMultiMode(true)
            }
        }
        if (curSubGiftMode != GiftMode.ZALVONOR) {
            updateZalvoNorBannerView(null)
        } else {
            // The new panel keeps its selection in targetMembers and the old one in targetMember,
            // so the banner reads whichever matches the panel in use.
            if (mUseNewMemberPanel) {
                updateZalvoNorBannerView(this.targetMembers?.firstOrNull())
            } else {
                updateZalvoNorBannerView(this.targetMember)
            }
        }
        // Leaving a mode clears the banner that belongs to it.
        if (curSubGiftMode != GiftMode.CP_BLIND_BOX) {
            updateCpBlindBoxBannerView(null)
        }
        if (curSubGiftMode != GiftMode.CLASSIC_BLIND_BOX) {
            tryShowJalleRaView(null)
        }
        binding.giftPiecePacketHint.visibility = if (curSubGiftMode == GiftMode.PIECE_PACKET) View.VISIBLE else View.GONE

    }
}
