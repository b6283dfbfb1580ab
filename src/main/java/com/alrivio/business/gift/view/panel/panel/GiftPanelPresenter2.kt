/*
 * Loads gift lists for each sub-panel mode of a gift panel, caches them per mode in giftCache and
 * pushes them to the GiftPanelView; it also loads balances, guard-wall data and member info for
 * the same view. Every gift list goes through showGiftPanel, which first gets tt_gift_config (from
 * the active config, or by fetching it) and then calls fetchGiftsByCategory. That method picks a
 * repository call by category and reshapes the blind-box and piece results, and markSelfSendable
 * sets self-send flags before the caller's callback runs. loadGifts starts a cycle by assigning a
 * new requestId, filling the current sub-panel from cache or the network, and then refreshing
 * balances.
 */
package com.alrivio.business.gift.view.panel.panel

import app.common2.ToastUtils
import app.config2.ConfigManager
import app.gift.api.GiftRepository
import app.gift.select.GiftSelectInfo
import app.gift2.GiftLayoutInflater
import app.gift6.EffectView2
import app.gift6.GiftConstants
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.room.panel.GiftMode
import app.text.isNullish
import com.alrivio.business.gift.view.panel.memberpanel.GiftMemberRepository
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.Member
import java.util.HashMap
import java.util.UUID

/**
 * All three collaborators are nullable and are reached through safe calls or early returns, so a
 * missing view or repository makes each method a no-op instead of throwing.
 */
class GiftPanelPresenter2(
    private val mPanel: GiftPanelView?,
    private val mRepository: GiftRepository?,
    private val mMemberRepository: GiftMemberRepository?
) : GiftPanelPresenter {
    /**
     * A fresh random UUID is assigned on every loadGifts call; nothing in this class reads it
     * back.
     */
    public var requestId: String? = null
    private val logTag: String = "GiftShowPresenter"
    /**
     * Holds the last list fetched for each mode. A null value, whether from a failed fetch or a
     * mode never loaded, counts as not cached, so reloadGifts and showSubPanel fetch again for it.
     */
    private val giftCache = mutableMapOf<GiftMode, List<Gift>?>()

    /**
     * Only empties the cache; the panel keeps showing its current data until a later load replaces
     * it.
     */
    override fun refreshData() {
        giftCache.clear()
    }

    override fun switchMode(mode: String) {
        refreshSubPanelsForMode(mode)
    }

    /**
     * Serves the current mode from cache when it can; otherwise it does a full loadSubPanel with
     * no selection info.
     */
    override fun reloadGifts() {
        val p = mPanel ?: return
        val mode = p.curSubGiftMode ?: return
        if (giftCache[mode] == null) {
            loadSubPanel()
        } else {
            p.setSubPanelData(mode, giftCache[mode])
        }
    }

    /**
     * Shows the first guard-wall entry, or an empty GuardWallBean when the list is null or empty,
     * so the guard panel is always populated once the callback runs.
     */
    override fun loadGuardInfo(targetId: String) {
        mRepository?.fetchGuardWall(targetId) { list ->
            if (list?.size ?: 0 > 0) {
                mPanel?.showGuardLevelPanel(list?.get(0))
            } else {
                mPanel?.showGuardLevelPanel(GuardWallBean())
            }
        }
    }

    /**
     * Success refreshes the current mode's gifts on the panel and shows the sent toast; failure
     * shows nothing.
     */
    override fun selectGift(gift: Gift?) {
        mRepository?.fetchGiftDetail(gift) { success, _, _, _ ->
            if (success) {
                mPanel?.let { p ->
                    val mode = p.curSubGiftMode ?: return@let
                    p.refreshGifts(mode)
                    ToastUtils.showTextToast(LocaleManager.getString(EffectView2.giftSentTextRes).toString())
                }
            }
        }
    }

    /**
     * Always refetches for the tapped mode, ignoring the cache, and targets the first selected
     * member when there is one.
     */
    override fun changeSubPanel(subPMode: GiftMode) {
        val category = subPMode.value
        val targetId = mPanel?.targetMembers?.firstOrNull()?.id
        showGiftPanel(category, targetId) { list ->
            giftCache[subPMode] = list
            mPanel?.setSubPanelData(subPMode, list)
        }
    }

    override fun fetchMember(
        id: String?,
        resultMember: (Member?) -> Unit,
    ) {
        // Reports null to the caller on failure, so callers cannot tell a failed load from a
        // missing member.
        mMemberRepository?.loadMemberInfo(id) { success, member ->
            resultMember(if (success) member else null)
        }
    }

    /**
     * The new requestId is set before any fetch starts, and the gift list request is issued before
     * the balance request.
     */
    override fun loadGifts(forceRefresh: Boolean, selectInfo: GiftSelectInfo?) {
        requestId = UUID.randomUUID().toString()
        showSubPanel(forceRefresh, selectInfo)
        refreshBalance()
    }

    /**
     * On failure the four counters keep their previous values; on success any missing field
     * becomes 0.
     */
    override fun refreshBalance() {
        mRepository?.fetchRoseCount { success, data ->
            if (success) {
                mPanel?.roseCounts = data?.total_count ?: 0
                mPanel?.pigletCounts = data?.piglet_num ?: 0
                mPanel?.diamondCounts = data?.total_score ?: 0
                mPanel?.silverCoinCounts = data?.silver_coin ?: 0
                mPanel?.showWealthLevelPanel(data)
            }
        }
    }

    override fun showBanner(id: String?) {
        GiftConstants.featureLogger.i(logTag, "showMemberPanel:: ")
        fun requestAndShow() {
            mMemberRepository?.loadMemberInfo(id) { success, member ->
                if (success) {
                    mPanel?.targetMember = member
                    mPanel?.showMemberPanel()
                }
            }
        }

        // The cached targetMember is reused only when both its id and avatar are present;
        // otherwise it is reloaded, and a failed load leaves the member panel hidden.
        if (mPanel?.targetMember?.id.isNullish() || mPanel?.targetMember?.avatar_url.isNullish()) {
            requestAndShow()
        } else {
            mPanel?.showMemberPanel()
        }
    }

    /**
     * Public entry point that fetches through the same config and self-send path but does not
     * write to giftCache.
     */
    fun fetchGifts(category: String?, targetId: String?, action: (List<Gift>?) -> Unit) {
        showGiftPanel(category, targetId) { action(it) }
    }

    /**
     * Shows the loading dialog for the current mode and then fetches the list for it. If
     * panelContext is null, neither fetch branch below runs.
     */
    private fun loadSubPanel(selectInfo: GiftSelectInfo? = null) {
        val p = mPanel ?: return
        val mode = p.curSubGiftMode ?: return
        val subPanel = p.subPanels?.get(mode)

        subPanel?.showLoadingDialog(mode)

        // Bag-style modes are fetched with no target member and without selectInfo.
        fun loadingBag() {
            showGiftPanel(mode.value, null) { list ->
                giftCache[mode] = list
                p.setSubPanelData(mode, list)
                subPanel?.hiddenLoadingDialog(mode)
            }
        }

        // The three bag-style modes skip the layout cache set-up; every other mode waits for
        // GiftLayoutInflater.initCache and then posts the fetch to the main thread.
        p.panelContext?.let { ctx ->
            if (mode == GiftMode.CP_BLIND_BOX
                || mode == GiftMode.AVATAR_RUCKSACK
                || mode == GiftMode.PIECE_PACKET
            ) {
                loadingBag()
            } else {
                GiftLayoutInflater.initCache(ctx) {
                    ThreadUtils.runOnMainDelayed {
                        fun getTargetId(): String? {
                            // Only the zalvonor list is fetched for a specific target member.
                            return if (mode.value == GiftMode.ZALVONOR.value ) {
                                p.targetMembers?.firstOrNull()?.id
                            } else {
                                null
                            }
                        }
                        showGiftPanel( mode.value, getTargetId()) { list ->
                            giftCache[mode] = list
                            // Only this path passes selectInfo on, so a preselected gift is
                            // applied only to non-bag modes.
                            p.setSubPanelData(mode, list, selectInfo)
                            subPanel?.hiddenLoadingDialog(mode)
                        }
                    }
                }
            }
        }

        // When the classic blind box tab opens, the CP blind box list is also loaded if it is not
        // cached, so that tab's red dot count is available. If it is cached, only the red dot is
        // recomputed from the cache.
        if (mode == GiftMode.CLASSIC_BLIND_BOX) {
            if (giftCache[GiftMode.CP_BLIND_BOX] == null) {
                val cpSubPanel = p.subPanels?.get(GiftMode.CP_BLIND_BOX)
                cpSubPanel?.showLoadingDialog(GiftMode.CP_BLIND_BOX)
                showGiftPanel(GiftMode.CP_BLIND_BOX.value, null) { list ->
                    giftCache[GiftMode.CP_BLIND_BOX] = list
                    p.setSubPanelData(GiftMode.CP_BLIND_BOX, list, selectInfo)
                    cpSubPanel?.hiddenLoadingDialog(GiftMode.CP_BLIND_BOX)
                }
            } else if (giftCache[GiftMode.CP_BLIND_BOX] != null) {
                updateBlindBoxRedDot()
            }
        }
    }

    /**
     * Sets can_send_self on matching gifts and then calls action exactly once with the same list.
     * When giftToSelf is true every gift is flagged; otherwise only gifts whose id is in
     * canSendSelfGifts are. Flags that are already true are never cleared.
     */
    private fun markSelfSendable(
        canSendSelfGifts: List<Int>?, action: (List<Gift>?) -> Unit, gifts: List<Gift>?,
        giftToSelf: Boolean
    ) {
        if (giftToSelf) {
            gifts?.forEach {
                it.can_send_self = true
            }
            action(gifts)
        } else {
            if (!canSendSelfGifts.isNullOrEmpty()) {
                for (g in gifts.orEmpty()) {
                    if (canSendSelfGifts.contains(g.id)) {
                        g.can_send_self = true
                    }
                }
                action(gifts)
            } else {
                action(gifts)
            }
        }
    }

    /**
     * Picks the repository call by category string. The avatar, CP blind box and piece categories
     * each have their own endpoint, and any other value, null included, goes to the general list
     * with the target and scene type. On failure the callback gets null.
     */
    private fun fetchGiftsByCategory(category: String?, targetId: String?, action: (List<Gift>?) -> Unit) {
        when (category) {
            GiftMode.AVATAR_RUCKSACK.value -> {
                mRepository?.fetchGiftFrameList { success, _, _, giftList ->
                    action(if (success) giftList else null)
                }
            }

            GiftMode.CP_BLIND_BOX.value -> {
                mRepository?.fetchGiftPackageList(category) { success, _, _, data ->
                    if (success) {
                        // Merges identical gifts (same gift id and bound member) into one entry with a count
                        val resultMap = HashMap<String, Gift>()
                        data?.item_list?.orEmpty()?.forEach { bagData ->
                            bagData.package_gifts.orEmpty()?.forEach { gift ->
                                val key = "${gift.id}_${gift.bind_member?.id}"
                                if (resultMap.containsKey(key)) {
                                    // Each duplicate adds one to the count and keeps the smaller
                                    // package_gift_id. For example, entries with package ids 12
                                    // and 8 merge into one gift with count 2 and package id 8.
                                    resultMap[key]?.package_gift_count =
                                        (resultMap[key]?.package_gift_count ?: 1) + 1
                                    resultMap[key]?.package_gift_id =
                                        minOf(resultMap[key]?.package_gift_id ?: 0, gift.package_gift_id ?: 0)
                                    if (gift.id == ConfigManager.getModuleConfig().get()?.cp_blind_box_base_config?.gift_id ?: 919) {
                                        gift.free_cp_blind_box_times = data.free_cp_blind_box_times
                                        if ((data.free_cp_blind_box_times ?: 0) > 0) {
                                            gift.price = 0
                                        }
                                    }
                                } else {
                                    resultMap[key] = gift
                                    resultMap[key]?.package_gift_count = 1
                                    // The displayed price for a bag gift is taken from
                                    // pkg_gift_price.
                                    resultMap[key]?.price = gift.pkg_gift_price
                                    if (gift.id == ConfigManager.getModuleConfig().get()?.cp_blind_box_base_config?.gift_id ?: 919) {
                                        gift.free_cp_blind_box_times = data.free_cp_blind_box_times
                                        if ((data.free_cp_blind_box_times ?: 0) > 0) {
                                            gift.price = 0
                                        }
                                    }
                                }
                            }
                        }

                        val giftList = resultMap.values.toMutableList()
                        // Template gifts are added only when no gift with the same id is already
                        // in the list. They get count 0, so gifts the user does not own still
                        // appear.
                        data?.template_list?.orEmpty()?.forEach { gift ->
                            if (giftList.filter { it.id == gift.id }.isEmpty()) {
                                gift.package_gift_count = 0
                                gift.price = gift.pkg_gift_price
                                giftList.add(gift)
                            }
                        }
                        // Orders gifts by gift id, then by bound member id (null treated as
                        // empty), then by package_gift_id.
                        giftList.sortWith({ a, b ->
                            if (a.id != b.id) {
                                a.id.compareTo(b.id)
                            } else {
                                if (a.bind_member?.id != b.bind_member?.id) {
                                    (a.bind_member?.id.orEmpty())
                                        .compareTo(b.bind_member?.id.orEmpty())
                                } else {
                                    (a.package_gift_id).compareTo(b.package_gift_id)
                                }
                            }
                        })
                        // The tab's red dot shows the total item count, capped at "99+", and is
                        // hidden at 0. For example, counts 2, 1 and 0 show "3", and a total of 120
                        // shows "99+".
                        var count = 0
                        giftList.forEach {
                            count += it.package_gift_count
                        }

                        val redDot = if (count > 99) "99+" else count
                        mPanel?.showRedDot(GiftMode.CP_BLIND_BOX, count > 0, "$redDot")

                        action(giftList)
                    } else {
                        action(null)
                    }

                }
            }

            // Collects the gifts from every overlay entry, marks pieces with is_piece = true and
            // overlay gifts with false, and gives both Gift.pieceType as category. The list puts
            // overlay gifts before pieces.
            GiftMode.PIECE_PACKET.value -> {
                mRepository?.fetchPiecePackageList(category) { success, _, _, data ->
                    if (success) {
                        val pieces = data?.gift_pieces_list
                        val overlayGifts = ArrayList<Gift>()
                        data?.overlay_gift_list?.forEach { overlayGift ->
                            overlayGift.package_gifts?.let {
                                if (it.isNotEmpty()) {
                                    overlayGifts.addAll(it)
                                }
                            }
                        }

                        pieces?.onEach { gift ->
                            gift.is_piece = true
                            gift.category = Gift.pieceType
                        }

                        overlayGifts.forEach { gift ->
                            gift.is_piece = false
                            gift.category = Gift.pieceType
                        }

                        val giftList = arrayListOf<Gift>().apply {
                            addAll(overlayGifts)
                            pieces?.let {
                                addAll(it)
                            }
                        }
                        action(giftList)
                    } else {
                        action(null)
                    }
                }
            }

            else -> {
                mRepository?.fetchGiftList(category, targetId, mPanel?.sceneType?.value) { success, _, _, giftList ->
                    action(if (success) giftList else null)
                }
            }
        }
    }

    /**
     * Refetches, without checking the cache, the sub-panel whose mode value equals the given
     * string, and caches and shows the result.
     */
    private fun refreshSubPanelsForMode(mode: String) {
        val p = mPanel ?: return
        val panels = p.subPanels ?: return
        for (entry in panels.entries) {
            if (entry.key.value == mode) {
                val category = entry.key.value
                val targetId = p.targetMembers?.firstOrNull()?.id
                showGiftPanel( category, targetId) { list ->
                    giftCache[entry.key] = list
                    p.setSubPanelData(entry.key, list)
                }
            }
        }
    }

    /**
     * Recomputes the CP blind box red dot from the cached list using the same total and "99+" cap
     * as the fetch path, for example after a tab switch.
     */
    private fun updateBlindBoxRedDot() {
        var count = 0
        val blindBoxGiftList = giftCache[GiftMode.CP_BLIND_BOX]
        blindBoxGiftList?.forEach {
            count += it.package_gift_count
        }
        val redDot = if (count > 99) "99+" else count
        mPanel?.showRedDot(GiftMode.CP_BLIND_BOX, count > 0, "$redDot")
    }

    /**
     * Uses tt_gift_config from the active config when present; otherwise it fetches that config
     * key first. A value of 1 for all_gift_to_self flags every gift as sendable to self; otherwise
     * only the listed ids are flagged.
     */
    private fun showGiftPanel(category: String?, targetId: String?, action: (List<Gift>?) -> Unit) {
        GiftConstants.featureLogger.i(logTag, "showGiftPanel:: ")
        val config =
            ConfigManager.getActiveConfigPref().get()
        if (config?.tt_gift_config != null) {
            config.tt_gift_config?.apply {
                val canSendSelfGifts = can_send_self_gifts
                val allSend = all_gift_to_self ?: 0
                fetchGiftsByCategory(category, targetId) { giftList ->
                    markSelfSendable(canSendSelfGifts, action, giftList, allSend == 1)
                }
            }
        } else {
            ConfigManager.fetchConfig("tt_gift_config") { config ->
                val canSendSelfGifts = config?.tt_gift_config?.can_send_self_gifts
                val allSend = config?.tt_gift_config?.all_gift_to_self ?: 0
                fetchGiftsByCategory(category, targetId) { giftList ->
                    markSelfSendable(canSendSelfGifts, action, giftList, allSend == 1)
                }
            }
        }
    }

    private fun showSubPanel(refresh: Boolean, selectInfo: GiftSelectInfo?) {
        GiftConstants.featureLogger.i(logTag, "showSubPanel refresh=$refresh")
        val p = mPanel ?: return
        val mode = p.curSubGiftMode
        // A forced refresh, no current mode, or a missing cache entry leads to loadSubPanel. With
        // no current mode, loadSubPanel returns straight away.
        if (refresh || mode == null || giftCache[mode] == null) {
            loadSubPanel(selectInfo)
        } else {
            p.setSubPanelData(mode, giftCache[mode])
        }
    }
}
