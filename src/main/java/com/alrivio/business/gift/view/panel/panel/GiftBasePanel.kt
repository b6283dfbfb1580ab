package com.alrivio.business.gift.view.panel.panel

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackSlot
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.gift.api.GiftRepository
import app.gift.panel.GiftPanelHost
import app.gift.select.GiftSelectInfo
import app.gift6.GiftConstants
import app.res.GiftAnimIds
import app.res.GiftStringIds
import app.room.panel.GiftMode
import app.room.panel.PageName
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.room.panel.RoomType
import app.router2.Router
import app.ui.SocialUrls
import com.alrivio.business.gift.common.panel.GiftPanel
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.bean.GiftFrameSendBean
import com.alrivio.business.gift.view.panel.bean.GiftSendBean
import com.alrivio.business.gift.view.panel.memberpanel.GiftMemberRepository
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftSendNumPopupMenuListAdapter
import com.alrivio.business.gift.view.panel.view.GiftRedDotView
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.feature.config.bean.GiftNumSelectItem
import com.cydanix.R
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.view.dialog.GiftHintDialog
import gift.panel.GiftMemberProvider
import gift.panel.MemberPanel
import res.IdRes2
import res.LayoutIds
import java.util.UUID

/**
 * Base of the gift panels (room, chat, member edit, guard, room V2). The subclass gives the layout
 * ([layoutId]), binds it in [bindView] and hands over its views through the view getters; this
 * class runs the tabs and sub panels, the balance, the gift count, the selected gift and the
 * sending, and talks to [GiftPanelPresenter2] for the data.
 */
abstract class GiftBasePanel(layoutId: Int) : Fragment(layoutId), GiftPanel, GiftPanelView, GiftPanelHost {

    private val tag = "GiftBasePanel"

    // ==================== config and scene ====================

    abstract var mConfig: GiftPanel.PanelConfig

    /** The lucky-lotto banner of the room panels; null where a panel has none. */
    open var mGiftSuperLottoPresenter: app.gift.panel.GiftPanel? = null

    override val config: GiftPanel.PanelConfig
        get() = mConfig

    override val panelContext: Context?
        get() = context

    private var mSceneId: String? = null
    private var mSceneType: RoomScene? = null
    private var mTargetSource: PartyApp? = null
    private var mGiftSelectInfo: GiftSelectInfo? = null

    override fun getSceneId(): String? = mSceneId

    override val sceneType: RoomScene?
        get() = mSceneType

    override val targetSource: PartyApp?
        get() = mTargetSource

    /** The banner scene of this panel: the gift box category it was configured with. */
    protected val roomModel: RoomType
        get() = mConfig.giftBoxCategory ?: RoomType.AUDIO

    fun getSelectInfo(): GiftSelectInfo? = mGiftSelectInfo

    // ==================== presenter, listeners, members ====================

    protected var mGiftPresenter: GiftPanelPresenter? =
        GiftPanelPresenter2(this, GiftRepository, GiftMemberRepository())

    override var mListener: GiftPanel.SendListener? = null
        protected set

    var memberListProvider: GiftMemberProvider? = null
        protected set

    private var mMemberListener: MemberPanel.MemberListener? = null

    var mUseNewMemberPanel: Boolean = false
        protected set

    /** Hands what the member panel reports on to the listener set with [setMemberListener]. */
    val giftMemberListener: MemberPanel.MemberListener = object : MemberPanel.MemberListener {
        override fun onMembersLoaded(list: List<Member>?) {
            mMemberListener?.onMembersLoaded(list)
        }

        override fun <T : Member> onMemberAdded(member: T?) {
            mMemberListener?.onMemberAdded(member)
        }

        override fun <T : Member> onMemberRemoved(member: T?) {
            mMemberListener?.onMemberRemoved(member)
        }
    }

    override var targetMember: Member? = null
    override var targetMembers: List<Member>? = null

    // ==================== selection and balance ====================

    override var curSubGiftMode: GiftMode = GiftMode.CLASSIC

    var mSelectGift: Gift? = null
    var mSelectPosition: Int = 0
    var mSelectedItemPointInScreen: PointF? = null
    var mSelectNum: GiftNumSelectItem? = GiftNumSelectItem.createDefault()

    var showedJalleRaView: Boolean = false
    var showedCpBlindBoxBannerView: Boolean = false
    var showedZalvonorBanner: Boolean = false
    private var panelCanShowGarteVia: Boolean = false
    private var initializing = false

    override var roseCounts: Long = 0
        set(value) {
            field = value
            getRoseAmountView()?.text = value.toString()
        }
    override var diamondCounts: Long = 0
        set(value) {
            field = value
            getDiamondAmountView()?.text = value.toString()
        }
    override var silverCoinCounts: Long = 0
        set(value) {
            field = value
            getSilverCoinAmountView()?.text = value.toString()
        }
    override var pigletCounts: Long = 0
        set(value) {
            field = value
            getPigletAmountView()?.text = value.toString()
        }

    // ==================== what the subclass provides ====================

    abstract fun bindView(view: View, savedInstanceState: Bundle?)

    abstract fun getSubGiftPanelRedDots(): Map<GiftMode, GiftRedDotView>?
    abstract fun getSubGiftPanelTabPopus(): Map<GiftMode, View>?
    abstract fun getSubGiftPanelTabs(): Map<GiftMode, View?>?
    abstract fun getSubGiftPanels(): Map<GiftMode, IGiftSubPanel>?

    abstract fun getRoseAmountView(): TextView?
    abstract fun getDiamondAmountView(): TextView?
    abstract fun getGoldCoinGroupView(): View?
    abstract fun getSilverCoinAmountView(): TextView?
    abstract fun getSilverCoinGroupView(): View?
    abstract fun getPigletAmountView(): TextView?
    abstract fun getBuyRoseBtn(): View?
    abstract fun getBuySilverBtn(): View?
    abstract fun getGiftNumView(): TextView?
    abstract fun getSendGiftView(): TextView?
    abstract fun getGarteViaView(): View?

    /** Shows the banner of the selected gift (null clears it). */
    abstract fun tryShowJalleRaView(selectedGift: Gift?)

    /** Shows the CP blind-box banner for the selected gift (null clears it). */
    abstract fun updateCpBlindBoxBannerView(gift: Gift?)

    /** Updates who can receive the selected gift (e.g. the self entry). */
    abstract fun updateGiftReceivers()

    /** Called after a gift is selected, once the banners are updated. */
    open fun onBannerUpdateAfterGiftSelect(gift: Gift?) {
    }

    /** The relations of the members that the panel can send to, keyed by member id. */
    open fun getRelationsMap(): HashMap<String, RalrirelFriendBean> {
        return memberListProvider?.getRalrirelFriends() ?: HashMap()
    }

    override val subPanels: Map<GiftMode, IGiftSubPanel>?
        get() = getSubGiftPanels()

    override fun getGiftMemberListProvider(): GiftMemberProvider? = memberListProvider

    // ==================== lifecycle ====================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view, savedInstanceState)
        initializeView()
    }

    /**
     * Sets the sub panels up, opens the first mode, loads the gifts and the balance and asks
     * whether the first-recharge banner may show.
     */
    open fun initializeView() {
        val panels = getSubGiftPanels()
        panels?.values?.forEach {
            it.mPanelType = mConfig.panelType ?: PageName.MaskedParty
            it.mOrientation = mConfig.mOrientation ?: IGiftSubPanel.Orientation.HORIZONTAL
        }
        val firstMode = mConfig.firstMode
        curSubGiftMode = if (firstMode != null && (panels == null || panels.containsKey(firstMode))) {
            firstMode
        } else {
            panels?.keys?.firstOrNull() ?: curSubGiftMode
        }
        initBaseListeners()
        mSelectNum = GiftNumSelectItem.createDefault()
        getGiftNumView()?.text = "${mSelectNum?.num}"
        // The first mode is shown without its own load: loadGifts below loads it together with
        // the balance and the gift to preselect.
        initializing = true
        changeSubPanelAndTab(curSubGiftMode)
        initializing = false
        mGiftPresenter?.loadGifts(false, mGiftSelectInfo)
        checkGarteVia()
        if (targetMember != null) {
            mGiftPresenter?.showBanner(targetMember?.id)
        } else {
            showMemberPanel()
        }
    }

    /** (Re)attaches the click listeners of the tabs, sub panels and buttons. */
    open fun initBaseListeners() {
        getSubGiftPanelTabs()?.forEach { (mode, tab) ->
            tab?.setOnClickListener { changeSubPanelAndTab(mode, true) }
        }
        getSubGiftPanels()?.values?.forEach { it.setListener(obtainSubPanelListener()) }
        getSendGiftView()?.setOnClickListener { sendSelectedGift() }
        getBuyRoseBtn()?.setOnClickListener { buyRose() }
        getBuySilverBtn()?.setOnClickListener { SocialUrls.openTokenRecords() }
        getGiftNumView()?.setOnClickListener { showGiftNumMenu(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshAssets()
        }
    }

    private fun checkGarteVia() {
        val slot = Router.route("/check/can/show/first/recharge").resolve()
        @Suppress("UNCHECKED_CAST")
        (slot as? CallbackSlot<GarteViaBean?>)?.setCallback(GiftBasePanelGarteViaHandler(this))
    }

    fun setPanelCanShowGarteVia(canShow: Boolean) {
        panelCanShowGarteVia = canShow
    }

    /** The first-recharge banner shares its place with the gift, CP blind-box and zalvonor banners. */
    fun canShowGarteViaBanner(): Boolean {
        return panelCanShowGarteVia && !showedJalleRaView && !showedCpBlindBoxBannerView && !showedZalvonorBanner
    }

    // ==================== GiftPanel ====================

    override fun setSendListener(listener: GiftPanel.SendListener?) {
        mListener = listener
    }

    override fun setConfig(config: GiftPanel.PanelConfig.() -> Unit) {
        mConfig.apply(config)
    }

    override fun setGiftMemberListProvider(provider: GiftMemberProvider?) {
        memberListProvider = provider
    }

    override fun setMemberListener(listener: MemberPanel.MemberListener?) {
        mMemberListener = listener
    }

    override fun setUseNewMemberPanel(useNewPanel: Boolean) {
        mUseNewMemberPanel = useNewPanel
    }

    override fun updateTarget(target: Member?) {
        targetMember = target
        if (view != null) {
            if (target != null) mGiftPresenter?.showBanner(target.id) else showMemberPanel()
        }
    }

    override fun updateTargetMembers(targetMembers: List<Member>?) {
        this.targetMembers = targetMembers
        updateGiftReceivers()
    }

    override fun changeSubPanelAndTab(giftMode: GiftMode, needRefreshTabData: Boolean) {
        curSubGiftMode = giftMode
        getSubGiftPanelTabs()?.forEach { (mode, tab) -> tab?.isSelected = mode == giftMode }
        val panels = getSubGiftPanels()
        panels?.forEach { (mode, panel) -> if (mode == giftMode) panel.show() else panel.hide() }
        val panel = panels?.get(giftMode)
        mSelectGift = panel?.getSelectItem()
        mSelectPosition = panel?.getSelectPosition() ?: 0
        if (panel?.mEnableSelectMultiNum != true) {
            mSelectNum = GiftNumSelectItem.createDefault()
            getGiftNumView()?.text = "${mSelectNum?.num}"
        }
        // While initializeView shows the first mode it loads the gifts itself.
        if (!initializing) {
            if (needRefreshTabData) {
                mGiftPresenter?.changeSubPanel(giftMode)
            } else {
                mGiftPresenter?.reloadGifts()
            }
        }
        updateGiftReceivers()
    }

    override fun hide() {
        if (!isAdded || isHidden) return
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(GiftAnimIds.enter, GiftAnimIds.exit)
            .hide(this)
            .commitAllowingStateLoss()
    }

    override fun repeatSendGift(gift: Gift?, targets: List<Member>?) {
        if (gift == null || targets.isNullOrEmpty()) return
        sendGiftToTargets(gift, gift.count, targets)
    }

    /**
     * Keeps the scene and the receiver the panel is opened for and returns the panel itself, which
     * the caller adds or shows. Opened for a receiver, the members picked before are dropped.
     */
    override fun getFragment(
        target: Member?,
        sceneId: String?,
        sceneType: RoomScene?,
        targetSource: PartyApp?,
        giftSelectInfo: GiftSelectInfo?
    ): Fragment? {
        mSceneId = sceneId
        mSceneType = sceneType
        mTargetSource = targetSource
        mGiftSelectInfo = giftSelectInfo
        if (target != null) targetMembers = null
        updateTarget(target)
        if (view != null) {
            mGiftPresenter?.loadGifts(false, giftSelectInfo)
        }
        return this
    }

    // ==================== GiftPanelView ====================

    override fun setSubPanelData(curMode: GiftMode?, data: List<Gift>?, giftSelectInfo: GiftSelectInfo?) {
        if (curMode == null) return
        val panel = getSubGiftPanels()?.get(curMode) ?: return
        panel.setData(data, curMode, giftSelectInfo)
        if (curMode == curSubGiftMode) {
            mSelectGift = panel.getSelectItem()
            mSelectPosition = panel.getSelectPosition() ?: 0
            updateGiftReceivers()
        }
    }

    override fun showRedDot(giftMode: GiftMode?, show: Boolean, text: String?) {
        giftMode ?: return
        getSubGiftPanelRedDots()?.get(giftMode)?.showDot(show, text)
    }

    override fun refreshGifts(giftMode: GiftMode) {
        mGiftPresenter?.changeSubPanel(giftMode)
    }

    override fun refreshAssets() {
        mGiftPresenter?.refreshBalance()
    }

    override fun buyRose() {
        Router.route("/pay/buy_rose_dialog").build()
    }

    /**
     * Asks before spending [roseCount] roses unless the member chose not to be asked again; [cb]
     * runs on confirm, or at once when no dialog shows.
     */
    override fun showGiftPayDialog(roseCount: Int, costType: Int?, cb: Function0<Unit>?) {
        val activity = activity
        if (activity == null) {
            cb?.invoke()
            return
        }
        val shown = GiftHintDialog(activity, GiftBasePanelHintConfirmA(cb)).showSpendRosesDialog(
            getString(R.string.f3_contact_need_roses_text_1, roseCount.toString()),
            false,
            GiftHintDialog.getHintKey()
        )
        if (!shown) cb?.invoke()
    }

    /** Asks before wearing an avatar frame from the rucksack; [cb] runs on confirm. */
    override fun showWearFrameDialog(cb: Function0<Unit>?) {
        val activity = activity ?: return
        val shown = GiftHintDialog(activity, GiftBasePanelHintConfirmB(cb)).showSpendRosesDialog(
            getString(R.string.gift_wear_frame_confirm),
            true,
            GIFT_WEAR_FRAME_HINT_KEY
        )
        if (!shown) cb?.invoke()
    }

    // ==================== sub panels and gift count ====================

    /** What every sub panel reports: a gift picked, or a tap that asks to load again. */
    fun obtainSubPanelListener(): IGiftSubPanel.Listener = object : IGiftSubPanel.Listener {
        override fun onViewClick(view: View?) {
            mGiftPresenter?.loadGifts(true, getSelectInfo())
        }

        override fun onItemClick(gift: Gift?, position: Int, pointInScreen: PointF?) {
            onGiftSelected(gift, position, pointInScreen)
        }

        override fun <T : Gift> onItemLongClick(gift: T?, position: Int, pointInScreen: PointF?) {
            onGiftSelected(gift, position, pointInScreen)
        }
    }

    private fun onGiftSelected(gift: Gift?, position: Int, pointInScreen: PointF?) {
        mSelectGift = gift
        mSelectPosition = position
        mSelectedItemPointInScreen = pointInScreen
        val panel = getSubGiftPanels()?.get(curSubGiftMode)
        panel?.setSelectItem(gift, position)
        if (panel?.mEnableSelectMultiNum != true || curSubGiftMode == GiftMode.FREE_GIFT) {
            mSelectNum = GiftNumSelectItem.createDefault()
        }
        getGiftNumView()?.text = "${mSelectNum?.num}"
        tryShowJalleRaView(gift)
        mGiftSuperLottoPresenter?.updateGift(true, gift)
        onBannerUpdateAfterGiftSelect(gift)
        updateCpBlindBoxBannerView(gift)
        updateGiftReceivers()
        mListener?.onGiftSelected(gift)
    }

    /** Lists the configured gift counts under the count view; only where the panel allows it. */
    private fun showGiftNumMenu(anchor: View) {
        val context = context ?: return
        if (getSubGiftPanels()?.get(curSubGiftMode)?.mEnableSelectMultiNum != true) return
        if (curSubGiftMode == GiftMode.FREE_GIFT) return
        val items = ConfigManager.getActiveConfigPref().get()?.tt_gift_config?.gift_select_num_list
        if (items.isNullOrEmpty()) return
        val content = View.inflate(context, LayoutIds.gift_avatar_popup_menu, null)
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val list = content.findViewById<RecyclerView>(IdRes2.popup_member_list)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = GiftSendNumPopupMenuListAdapter(context, items, popup)
        adapter.setItemClickListener(GiftBasePanelNumListener(this))
        list.adapter = adapter
        popup.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.showAsDropDown(anchor)
    }

    // ==================== sending ====================

    /** Who receives the gift: the members picked in the new member panel, else the one target. */
    private fun currentReceivers(): List<Member> {
        val members = targetMembers
        return if (mUseNewMemberPanel && !members.isNullOrEmpty()) members else listOfNotNull(targetMember)
    }

    /**
     * Sends the selected gift: relation (zalvonor) gifts go through their own route, rucksack avatar
     * frames are worn, every other gift is sent to the receivers after the spend check.
     */
    fun sendSelectedGift() {
        val gift = mSelectGift
        if (gift == null) {
            ToastUtils.showTextToast(getString(GiftStringIds.please_select_gift))
            return
        }
        if (curSubGiftMode == GiftMode.AVATAR_RUCKSACK) {
            showWearFrameDialog { wearFrame(gift) }
            return
        }
        val receivers = currentReceivers()
        if (receivers.isEmpty()) {
            ToastUtils.showTextToast(getString(GiftStringIds.select_member_before_operation))
            return
        }
        if (mListener?.canSend(gift, receivers) == false) return
        if (curSubGiftMode == GiftMode.ZALVONOR || gift.category == Gift.zalvonorType) {
            sendZalvonorGift(gift, receivers.first())
            return
        }
        val count = mSelectNum?.num ?: 1
        val cost = gift.price.toLong() * count * receivers.size
        if (cost > 0 && gift.package_gift_id == 0) {
            showGiftPayDialog(cost.toInt(), gift.cost_type) { sendGiftToTargets(gift, count, receivers) }
        } else {
            sendGiftToTargets(gift, count, receivers)
        }
    }

    /**
     * A CP gift to someone already bound to the member by another relation asks to change that
     * relation to CP; every other relation gift binds the relation it stands for.
     */
    private fun sendZalvonorGift(gift: Gift, receiver: Member) {
        val relationType = getRelationsMap()[receiver.id ?: ""]?.relation_type
        val forCp = gift.extra?.only_for_cp == true
        if (forCp && (relationType ?: 0) != 0) {
            GiftBasePanelZalvonorSender(this, gift, relationType).invoke()
        } else {
            GiftBasePanelZalvonorSenderNoCp(this, gift, if (forCp) 1 else relationType).invoke()
        }
    }

    private fun sendGiftToTargets(gift: Gift, count: Int, receivers: List<Member>) {
        val mode = curSubGiftMode
        val sent = gift.copy().also { it.count = count }
        mListener?.onGiftSendToTargets(sent, receivers, mode.value)
        val bean = GiftSendBean(
            gift_id = gift.id,
            package_gift_id = gift.package_gift_id.takeIf { it > 0 },
            target_source = mTargetSource,
            count = count,
            scene_type = mSceneType?.value,
            scene_id = mSceneId,
            category = mode.value,
            target_id = receivers.first().id,
            sku_type = gift.sku_type ?: "rose",
            uuid = UUID.randomUUID().toString(),
            targetsId = receivers.mapNotNull { it.id }
        )
        val callback = { ok: Boolean, code: String?, msg: String?, record: GiftSend? ->
            if (ok) {
                GiftConstants.featureLogger.info(tag, "send gift ok: gift=${gift.id}, count=$count, to=${bean.targetsId}")
                mListener?.onGiftSent(record, mode.value)
                refreshAssets()
                if (gift.package_gift_id > 0) refreshGifts(mode)
            } else {
                GiftConstants.featureLogger.error(tag, "send gift failed: code=$code, msg=$msg")
                if (code == NOT_ENOUGH_ROSES) buyRose() else ToastUtils.showTextToast(msg)
            }
        }
        if (receivers.size > 1) {
            GiftRepository.sendGiftToTargets(bean, callback)
        } else {
            GiftRepository.sendGift(bean, callback)
        }
    }

    private fun wearFrame(gift: Gift) {
        val mode = curSubGiftMode
        val bean = GiftFrameSendBean(
            gift_id = gift.id,
            scene_type = mSceneType?.value,
            scene_id = mSceneId,
            category = mode.value,
            target_id = targetMember?.id,
            package_gift_id = gift.package_gift_id.takeIf { it > 0 }
        )
        GiftRepository.sendFrameGift(bean) { ok, _, msg, record ->
            if (ok) {
                mListener?.onGiftSent(record, mode.value)
                refreshGifts(mode)
            } else {
                ToastUtils.showTextToast(msg)
            }
        }
    }

    companion object {
        /** The error code of a send that the rose balance can't pay. */
        private const val NOT_ENOUGH_ROSES = "10004"

        private const val GIFT_WEAR_FRAME_HINT_KEY = "gift_wear_frame_no_more_tip"
    }
}
