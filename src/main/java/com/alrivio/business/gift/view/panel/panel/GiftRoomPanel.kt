/*
 * A room gift panel built on GiftBasePanel that supplies, for each GiftMode, its tab view, red dot
 * and sub-panel from one view binding, and includes the avatar, CP blind box and official
 * announcement modes only when their remote config flags allow. When the base class switches tabs
 * through changeSubPanelAndTab, this class updates both member pickers and the zalvonor, CP blind
 * box and JalleRa banners to match the new mode. Member selection goes through a
 * MemberPanelController, which is given whichever of the two member views is active. Every
 * accessor reads the binding, so bindView must run before any of them.
 */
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
    /**
     * Holds the member panel and panel type given through setMemberPanel and setMemberPanelType,
     * and receives the show and hide calls below.
     */
    private val memberPanelController = MemberPanelController()
    private val TAG = GiftRoomPanel::class.java.simpleName

    /**
     * Non-null view of _binding; reading it before bindView assigns _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override var mConfig: PanelConfig = PanelConfig().also {
        it.panelType = PageName.MaskedParty
    }
    override var mGiftSuperLottoPresenter: GiftPanel? =
        GiftLuckyLottoPresenter()

    /**
     * Reads the avatar-tab flag from the active config on every call; a missing config or flag
     * counts as off.
     */
    private fun is_show_avatar(): Boolean {
        val module_config = ConfigManager.getActiveConfigPref().get()
        return module_config?.tt_gift_config?.is_show_avatar ?: false
    }

    /**
     * Same lookup for the official announcement tab, also off when the config or flag is absent.
     */
    private fun is_show_official_announcement(): Boolean {
        val module_config = ConfigManager.getActiveConfigPref().get()
        return module_config?.tt_gift_config?.is_show_official_announcement ?: false
    }

    private var _binding: GiftPanelRoomBinding? = null

    /**
     * Unlike the two flags above, a missing switch defaults to on, so the CP blind box mode stays
     * available unless the config turns it off.
     */
    private fun isCpBlindSwitchOn(): Boolean {
        val module_config = ConfigManager.getActiveConfigPref().get()
        return module_config?.tt_ab_switch?.ab_gift_relation_blind_switch?.is_switch_on ?: true
    }

    /**
     * Creates the binding and then wires listeners, which need the binding to exist.
     */
    override fun bindView(view: View, savedInstanceState: Bundle?) {
        _binding =
            GiftPanelRoomBinding.bind(view)
        initListener()
    }

    private fun initListener() {
        // Both member views get the same listener and list provider, so switching between the old
        // and new view keeps the same callbacks.
        binding.memberViewNew.setListener(giftMemberListener)
        binding.memberViewNew.setMemberListProvider(memberListProvider)
        binding.memberView.setListener(giftMemberListener)
        binding.memberView.setMemberListProvider(memberListProvider)
        // The footer is only visible in piece packet mode (see changeSubPanelAndTab), so this hint
        // dialog can only be opened from there.
        binding?.footerText?.setOnClickListener {
            hintDialog(builder = HintDialogSetup).show(childFragmentManager, "hintDialog")
        }
    }

    /**
     * A stateless object passed to hintDialog as its builder, so each footer click reuses it
     * without capturing the fragment.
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
     * This map and the two below must list the same modes under the same flags, so a mode's tab,
     * red dot and sub-panel appear or disappear together; for example, with the avatar flag off,
     * AVATAR is missing from all three and redDotView2, infoText2 and subClassicView2 go unused.
     */
    override fun getSubGiftPanelRedDots(): Map<GiftMode, GiftRedDotView>? {
        val result = mutableMapOf<GiftMode, GiftRedDotView>()
        result[GiftMode.CLASSIC_BLIND_BOX] = binding.redDotView1
        if (is_show_avatar()) {
            result[GiftMode.AVATAR] = binding.redDotView2
        }
        result[GiftMode.ZALVONOR] = binding.redDotView3
        if (isCpBlindSwitchOn()) {
            result[GiftMode.CP_BLIND_BOX] = binding.redDotView4
        }
        if (is_show_official_announcement()) {
            result[GiftMode.OFFICIAL_ANNOUNCEMENT] = binding.redDotView5
        }
        result[GiftMode.PIECE_PACKET] = binding.redDotView6
        result[GiftMode.COUNTY] = binding.redDotView7
        return result
    }

    /**
     * No mode has a tab popup in this panel, so the map is empty.
     */
    override fun getSubGiftPanelTabPopus(): Map<GiftMode, View>? {
        return mutableMapOf()
    }

    override fun getSubGiftPanelTabs(): Map<GiftMode, View>? {
        val result = mutableMapOf<GiftMode, View>()
        result[GiftMode.CLASSIC_BLIND_BOX] = binding.infoText1
        if (is_show_avatar()) {
            result[GiftMode.AVATAR] = binding.infoText2
        }
        result[GiftMode.ZALVONOR] = binding.infoText3
        if (isCpBlindSwitchOn()) {
            result[GiftMode.CP_BLIND_BOX] = binding.infoText4
        }
        if (is_show_official_announcement()) {
            result[GiftMode.OFFICIAL_ANNOUNCEMENT] = binding.infoText5
        }
        result[GiftMode.PIECE_PACKET] = binding.infoText6
        result[GiftMode.COUNTY] = binding.infoText7
        return result
    }

    override fun getSubGiftPanels(): Map<GiftMode, IGiftSubPanel>? {
        val result = mutableMapOf<GiftMode, IGiftSubPanel>()
        // Only the classic blind box, piece packet and county sub-panels are set to allow choosing
        // more than one gift count.
        result[GiftMode.CLASSIC_BLIND_BOX] = binding.subClassicView1.apply { mEnableSelectMultiNum = true }
        if (is_show_avatar()) {
            result[GiftMode.AVATAR] = binding.subClassicView2
        }
        result[GiftMode.ZALVONOR] = binding.subClassicView3
        if (isCpBlindSwitchOn()) {
            result[GiftMode.CP_BLIND_BOX] = binding.subCpBlindView
        }
        if (is_show_official_announcement()) {
            result[GiftMode.OFFICIAL_ANNOUNCEMENT] = binding.subClassicView4
        }
        result[GiftMode.PIECE_PACKET] = binding.subPiecePackageView.apply { mEnableSelectMultiNum = true }
        result[GiftMode.COUNTY] = binding.subClassicView5.apply { mEnableSelectMultiNum = true }
        return result
    }

    override fun getRoseAmountView(): TextView? {
        return binding.titleText
    }

    /**
     * This panel shows no diamond or piglet amount, so both getters return null.
     */
    override fun getDiamondAmountView(): TextView? {
        return null
    }

    override fun getGoldCoinGroupView(): View? {
        return binding.linearLayout1
    }

    override fun getSilverCoinAmountView(): TextView? {
        return binding.captionText
    }

    override fun getSilverCoinGroupView(): View? {
        return binding.linearLayout2
    }

    override fun getPigletAmountView(): TextView? {
        return null
    }

    override fun getBuyRoseBtn(): View? {
        return binding.firstImage
    }

    override fun getBuySilverBtn(): View? {
        return binding.secondImage
    }

    override fun getGiftNumView(): TextView? {
        return binding.hintText
    }

    override fun getSendGiftView(): TextView? {
        return binding.stateTextView
    }

    override fun getGarteViaView(): View? {
        return binding?.garteViaBanner
    }

    /**
     * Clears the gift and zalvonor banners first, then makes exactly one of the two member panels
     * visible and routes the controller to it.
     */
    override fun showMemberPanel() {
        // Both banners are cleared first so that neither remains next to the member panel.
        featureLogger.info(TAG, "showMemberPanel:: ")
        tryShowJalleRaView(null)
        updateZalvoNorBannerView(null)
        // Exactly one view is made visible, and that same view is handed to the controller so that
        // later show and hide calls reach it.
        if (mUseNewMemberPanel) {
            binding.memberViewNew.visibility = View.VISIBLE
            binding.memberView.visibility = View.GONE
            this.setMemberPanel(binding.memberViewNew)
        } else {
            binding.memberView.visibility = View.VISIBLE
            binding.memberViewNew.visibility = View.GONE
            this.setMemberPanel(binding.memberView)
        }
        // After the routing above, the current targetMember is shown through the controller.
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
        // The lotto presenter is set up after the base view, tied to this fragment's lifecycle and
        // given viewStub to inflate into.
        mGiftSuperLottoPresenter?.init(this.lifecycle, this, binding.viewStub)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the panel is shown again, tab visibility is worked out anew from the CP switch
        // and the ads review check, and the base listeners are registered again.
        if (!hidden) {
            // The CP blind box tab is visible only when the switch is on and isAdsReviewNotActive
            // returns false, while its red dot depends on the switch alone.
            binding?.infoText4?.visibility =
                if (isCpBlindSwitchOn() && !isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig())) View.VISIBLE else View.GONE
            ViewUtils.setVisible(binding.infoText3, !isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
            ViewUtils.setVisible(binding.infoText5, !isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig()))
            binding?.redDotView4?.visibility = if (isCpBlindSwitchOn()) View.VISIBLE else View.GONE
            binding?.subCpBlindView?.visibility = View.GONE

            binding?.infoText5?.visibility = View.GONE
            binding?.subClassicView4?.visibility = View.GONE

            initBaseListeners()
        }
    }

    override fun getRelationsMap(): HashMap<String, RalrirelFriendBean> {
        // Falls back to an empty map when there is no member list provider.
        return memberListProvider?.getRalrirelFriends() ?: HashMap()
    }

    override fun refreshZalvoNorPanel() {
        // Reloads the zalvonor sub-panel by asking the presenter to switch into that mode again.
        this.mGiftPresenter?.switchMode(GiftMode.ZALVONOR.value)
    }

    /**
     * Callback passed to fetchMember. It binds the banner to the fetched member, or to the
     * original member when the fetch gives null, and copies the fetched intimacy_score onto every
     * target with the same id.
     */
    class ZalvoNorMemberUpdater(
        val binding: GiftPanelRoomBinding?,
        val fallbackMember: Member,
        val panel: GiftRoomPanel
    ) : (Member?) -> Unit {
        override fun invoke(member: Member?) {
            binding?.zalvoNorBanner?.bindData(member ?: fallbackMember)
            if (member != null) {
                // For example, a fetched member with id 7 and score 50 sets the score to 50 on
                // each entry in targetMembers with id 7 and leaves the others unchanged.
                panel?.targetMembers?.forEach { if (it.id == member.id) it.intimacy_score = member.intimacy_score }
                if (panel?.targetMember?.id == member.id) {
                    panel?.targetMember?.intimacy_score = member.intimacy_score
                }
            }
        }
    }

    override fun showWealthLevelPanel(bean: GiftRoseResponse?) {
        // A null response leaves the wealth level view as it was.
        if (bean == null) return
        binding?.wealthLevelView?.bindData(bean)
    }

    /**
     * Guard levels have no view in this panel.
     */
    override fun showGuardLevelPanel(bean: GuardWallBean?) {
    }

    override fun tryShowJalleRaView(selectedGift: Gift?) {
        val binding = this.binding
        // Records whether the selected gift has a banner, as judged by isNullish on gift_banner.
        showedJalleRaView = !selectedGift?.gift_banner.isNullish()
        // A null gift only changes the flag, so the JalleRa view keeps whatever data it was last
        // given.
        selectedGift?.let { binding?.jalleRa?.bindData(it) }

        // The garte via banner is shown or hidden again after the flag above changes.
        if (canShowGarteViaBanner()) {
            getGarteViaView()?.let { ViewUtils.show(it) }
        } else {
            getGarteViaView()?.let { ViewUtils.hide(it) }
        }
    }

    override fun refreshGiftPanelBlindBoxTabData() {
        refreshGifts(GiftMode.CP_BLIND_BOX)
    }

    override fun updateCpBlindBoxBannerView(gift: Gift?) {
        val binding = this.binding
        // The config supplies the gift ids and rule links for the CP and friend blind boxes, and
        // each falls back to the value written here when absent.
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
        // The friend id is checked first. With the fallback ids, gift 920 binds PanelBanner(false,
        // friend link) and gift 919 binds PanelBanner(true, CP link). Any other gift, or a null
        // gift, clears the banner and the flag.
        gift?.let {
            if (gift.id == blind_box_friend_gift_id) {
                binding.cpBoxBanner.bindData(PanelBanner(false, blind_box_friend_wiki_link))
                showedCpBlindBoxBannerView = true

            } else if (gift.id == blind_box_cp_gift_id) {
                binding.cpBoxBanner.bindData(PanelBanner(true, blind_box_cp_wiki_link))
                showedCpBlindBoxBannerView = true

            } else {
                binding.cpBoxBanner.bindData(null)
                showedCpBlindBoxBannerView = false

            }

        } ?: run {
            binding.cpBoxBanner.bindData(null)
            showedCpBlindBoxBannerView = false
        }
    }

    override fun updateGiftReceivers() {
        // Only the new member view has a self entry to show or hide.
        if (!mUseNewMemberPanel) {
            featureLogger.debug(TAG, "updateGiftReceivers:: mUseNewMemberPanel is false, so return")
            return
        }

        val module_config = ConfigManager.getActiveConfigPref().get()
        val tt_gift_config = module_config?.tt_gift_config
        // The self entry is shown when the selected gift allows sending to self or the config sets
        // all_gift_to_self to 1; having no selected gift counts as not allowed.
        if (mSelectGift?.can_send_self ?: false || tt_gift_config?.all_gift_to_self == 1) {
            binding.memberViewNew.showSelf()
        } else {
            binding.memberViewNew.hiddenSelf()
        }
    }

    private var bannerListener: BannerListener? = null

    fun updateZalvoNorBannerView(member: Member?) {
        val binding = this.binding
        // A null member hides the banner at once. Otherwise the flag is set and the banner content
        // is filled in by the fetchMember callback, with this member as the fallback.
        binding?.let { binding ->
            if (member == null) {
                showedZalvonorBanner = false
                ViewUtils.hide(binding.zalvoNorBanner)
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
        // The base class is called first so that the targets it stores are already updated before
        // the banner reads them.
        super.updateTargetMembers(targetMembers)
        if (curSubGiftMode == GiftMode.ZALVONOR) {
            updateZalvoNorBannerView(targetMembers?.firstOrNull())
            refreshZalvoNorPanel()
        }
    }

    override fun changeSubPanelAndTab(giftMode: GiftMode, needRefreshTabData: Boolean) {
        super.changeSubPanelAndTab(giftMode, needRefreshTabData)
        // Both member views are told the mode, including the hidden one, so a later switch between
        // them shows the right state.
        binding.memberViewNew.setSubPMode(curSubGiftMode)
        binding.memberView.setSubPMode(curSubGiftMode)
        if (mUseNewMemberPanel) {
            // These five modes allow only one recipient. Classic blind box and county allow
            // several.
            if (curSubGiftMode == GiftMode.AVATAR ||
                curSubGiftMode == GiftMode.ZALVONOR ||
                curSubGiftMode == GiftMode.CP_BLIND_BOX ||
                curSubGiftMode == GiftMode.OFFICIAL_ANNOUNCEMENT ||
                curSubGiftMode == GiftMode.PIECE_PACKET
            ) {
                binding.memberViewNew.setMultiMode(false)
            } else {
                binding.memberViewNew.setMultiMode(true)
            }
        }
        // The zalvonor banner exists only in zalvonor mode. The new member view takes the first of
        // targetMembers, and the old one takes the single targetMember.
        if (curSubGiftMode != GiftMode.ZALVONOR) {
            updateZalvoNorBannerView(null)
        } else {
            if (mUseNewMemberPanel) {
                updateZalvoNorBannerView(this.targetMembers?.firstOrNull())
            } else {
                updateZalvoNorBannerView(this.targetMember)
            }
        }
        // Outside CP blind box mode the CP banner is cleared. Inside it, the banner is left for
        // updateCpBlindBoxBannerView to set from the selected gift.
        if (curSubGiftMode != GiftMode.CP_BLIND_BOX) {
            updateCpBlindBoxBannerView(null)
        }
        // The JalleRa banner is cleared in every mode except classic blind box.
        if (curSubGiftMode != GiftMode.CLASSIC_BLIND_BOX) {
            tryShowJalleRaView(null)
        }
        binding.footerText.visibility = if (curSubGiftMode == GiftMode.PIECE_PACKET) View.VISIBLE else View.GONE

    }
}
