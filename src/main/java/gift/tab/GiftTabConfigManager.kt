/*
 * Builds the gift panel's tab list from local config flags and remote sources. buildLocalTabs
 * reads the active app configuration and the review state to pick a fixed sequence of local tabs.
 * Remote tabs come from the config's custom tabs, the mock list or an API call, depending on the
 * companion flags. mergeTabList combines both lists. The async paths store remote results in
 * cachedRemoteTabs, which the synchronous getMergedTabList reuses before it falls back to config.
 */
package gift.tab

import app.gift.api.GiftApi
import com.cydanix.DangerousFuncChecker
import com.alrivio.business.gift.view.panel.bean.GiftBoxItem
import com.alrivio.feature.config.bean.AppConfiguration
import review.isAdsReviewNotActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.locale2.LocaleManager
import app.gift6.GiftConstants
import app.client.NetworkManager
import res.GiftStringIds
import app.room.panel.GiftMode
import app.config2.ConfigManager

class GiftTabConfigManager {
    /**
     * Remote tabs from the last async load. This is null until one runs.
     * fetchAndMergeRemoteTabsAsync stores only non-empty lists, while getMergedTabListAsync also
     * stores an empty one.
     */
    private var cachedRemoteTabs: List<GiftTabItem>? = null

    /**
     * Returns local tabs in a fixed order: Classic first, PiecePacket last, and optional tabs
     * between them. sortIndex grows only when a tab is added, so the indexes stay contiguous. For
     * example, with country off, avatar on and isAdsReview true, the result is Classic 0, Avatar
     * 1, PiecePacket 2.
     */
    fun buildLocalTabs(): List<GiftTabItem> {
        val tabs =
            mutableListOf<GiftTabItem>()

        var sortIndex = 0

        val classicTab: GiftTabItem =
            GiftTabItem.createLocal(
                GiftMode.CLASSIC_BLIND_BOX,
                sortIndex++
            )

        tabs.add(classicTab)
        GiftConstants.featureLogger.d(
            "GiftTabConfigManager",
            "buildLocalTabs: [1] Classic tab added, name=${classicTab.name}"
        )

        // A missing config or a missing gift config makes this flag false.
        val configPref = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val isShowCountry = configPref?.tt_gift_config?.is_show_country ?: false

        GiftConstants.featureLogger.d(
            "GiftTabConfigManager",
            "buildLocalTabs: isShowCountry=$isShowCountry"
        )

        if (isShowCountry) {

            val countryTab: GiftTabItem = GiftTabItem.createNamed(
                GiftMode.COUNTY,
                sortIndex++,
                LocaleManager.getString(GiftStringIds.countyTabName)
            )

            tabs.add(countryTab)
            GiftConstants.featureLogger.d(
                "GiftTabConfigManager",
                "buildLocalTabs: [2] County tab added, name=${countryTab.name}"
            )
        }

        // The active config is fetched again for each flag rather than reused from configPref.
        val showAvatar = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.tt_gift_config?.is_show_avatar ?: false
        GiftConstants.featureLogger.d("GiftTabConfigManager", "buildLocalTabs: isShowAvatar=$showAvatar")
        if (showAvatar) {
            val avatarTab = GiftTabItem.createLocal(GiftMode.AVATAR, sortIndex++)
            tabs.add(avatarTab)
        }

        // Zalvonor, CP blind box and official announcement tabs are added only when this value is
        // false.
        val isAdsReview = isAdsReviewNotActive(DangerousFuncChecker.getCurrentConfig())
        GiftConstants.featureLogger.d("GiftTabConfigManager", "buildLocalTabs: isAdsReview=$isAdsReview")

        if (!isAdsReview) {
            val zalvonor = GiftTabItem.createLocal(GiftMode.ZALVONOR, sortIndex++)
            tabs.add(zalvonor)
            GiftConstants.featureLogger.d("GiftTabConfigManager", "buildLocalTabs: [4] Zalvonor tab added, name=${zalvonor.name}")
        }

        // Unlike the other flags, a missing config defaults this switch to true. The CP tab then
        // depends only on isAdsReview.
        val isCpBlindSwitchOn = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.tt_ab_switch?.ab_gift_relation_blind_switch?.is_switch_on ?: true
        GiftConstants.featureLogger.d("GiftTabConfigManager", "buildLocalTabs: isCpBlindSwitchOn=$isCpBlindSwitchOn")

        if (isCpBlindSwitchOn && !isAdsReview) {
            val cpBlind = GiftTabItem.createNamed(
                GiftMode.CP_BLIND_BOX,
                sortIndex++,
                LocaleManager.getString(GiftStringIds.cpBlindTabName)
            )

            tabs.add(cpBlind)
            GiftConstants.featureLogger.d("GiftTabConfigManager", "buildLocalTabs: [5] CpBlind tab added, name=${cpBlind.name}")
        }

        val isShowOfficialAnnouncement = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.tt_gift_config?.is_show_official_announcement ?: false
        GiftConstants.featureLogger.d("GiftTabConfigManager", "buildLocalTabs: isShowOfficialAnnouncement=$isShowOfficialAnnouncement")

        if (isShowOfficialAnnouncement && !isAdsReview) {
            val officialAnnouncementTab = GiftTabItem.createLocal(GiftMode.OFFICIAL_ANNOUNCEMENT, sortIndex++)
            tabs.add(officialAnnouncementTab)
        }

        // PiecePacket is always added and takes the last sortIndex. That index is 6 when every
        // optional tab is present.
        val piecePacketTab: GiftTabItem = GiftTabItem.createLocal(
            GiftMode.PIECE_PACKET,
            sortIndex++
        )

        tabs.add(piecePacketTab)
        GiftConstants.featureLogger.d(
            "GiftTabConfigManager",
            "buildLocalTabs: [7] PiecePacket tab added, name=${piecePacketTab.name}"
        )

        val totalTabs = tabs.size
        GiftConstants.featureLogger.d(
            "GiftTabConfigManager",
            "buildLocalTabs: total $totalTabs tabs built: ${tabs.map { it.name }}"
        )

        return tabs
    }


    /**
     * Builds remote tabs from the config's custom tab list, indexed from 0 in list order. When
     * useMockData is set, the mock tabs are returned instead. When the config, its gift config or
     * the custom list is missing or empty, the result is an empty list.
     */
    fun buildRemoteTabs(): List<GiftTabItem> {

        if (useMockData) {
            GiftConstants.featureLogger.d(
                "GiftTabConfigManager",
                "buildRemoteTabs: using mock data"
            )
            return buildMockRemoteTabs()
        }

        val configPref = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val customTabs = configPref?.tt_gift_config?.giftPanelCustomTabs

        if (customTabs.isNullOrEmpty()) {
            GiftConstants.featureLogger.d(
                "GiftTabConfigManager",
                "buildRemoteTabs: no remote tabs"
            )
            return emptyList()
        }

        val result: MutableList<GiftTabItem> =
            ArrayList(customTabs.size)

        var index = 0

        for (tab in customTabs) {
            result.add(
                GiftTabItem.fromConfig(
                    tab,
                    index++
                )
            )
        }

        GiftConstants.featureLogger.d(
            "GiftTabConfigManager",
            "buildRemoteTabs: ${result.size} tabs built"
        )

        return result
    }

    /**
     * Returns a fixed list of two visible remote gift-list tabs, with ids 101 and 102 and
     * sortIndex 0 and 1.
     */
    fun buildMockRemoteTabs(): List<GiftTabItem> {
        val type: GiftTabType = GiftTabType.REMOTE_GIFT_LIST
        return listOf(
            GiftTabItem(
                id = 101,
                name = "Classic-Remote",
                tabType = type,
                iconUrl = null,
                sortIndex = 0,
                showRedDot = true,
                redDotText = "新",
                giftCategory = GiftMode.CLASSIC_BLIND_BOX.value,
                visible = true
            ),
            GiftTabItem(
                id = 102,
                name = "Country-Remote",
                tabType = type,
                iconUrl = null,
                sortIndex = 1,
                showRedDot = false,
                giftCategory = GiftMode.COUNTY.value,
                visible = true
            )
        )
    }

    /**
     * Loads remote tabs from the API when remoteTabsEnabled is true, otherwise from config, and
     * merges them into currentLocalTabs. When no remote tabs came back, it returns null instead of
     * a list and leaves cachedRemoteTabs unchanged.
     */
    suspend fun fetchAndMergeRemoteTabsAsync(currentLocalTabs: List<GiftTabItem>): List<GiftTabItem>? {
        val remoteTabs = if (!remoteTabsEnabled) {
            buildRemoteTabs()
        } else {
            fetchRemoteTabsFromApi()
        }
        if (remoteTabs.isEmpty()) {
            GiftConstants.featureLogger.d("GiftTabConfigManager", "fetchAndMergeRemoteTabsAsync: no remote tabs")
            return null
        }
        cachedRemoteTabs = remoteTabs
        return mergeTabList(currentLocalTabs, remoteTabs)
    }

    /**
     * Runs on the IO dispatcher. Any Exception thrown while creating the service, calling the API
     * or parsing, and any null or empty response, ends in an empty list.
     */
    private suspend fun fetchRemoteTabsFromApi(): List<GiftTabItem> = withContext(Dispatchers.IO) {
        try {
            GiftConstants.featureLogger.d("GiftTabConfigManager", "fetchRemoteTabsFromApi: start requesting...")
            val api = NetworkManager.createService(GiftApi::class.java)
            val dataList: List<GiftBoxItem>? = api.fetchGiftBoxList()
            GiftConstants.featureLogger.d("GiftTabConfigManager", "fetchRemoteTabsFromApi: dataList size=${dataList?.size}")

            if (dataList != null && dataList.isNotEmpty()) {
                val tabs = ArrayList<GiftTabItem>(dataList.size)
                var index = 0
                for (list in dataList ) {
                    // index starts at 0 and advances after each item, so it always equals the
                    // item's position in dataList.
                    val i = index + 1
                    GiftConstants.featureLogger.d("GiftTabConfigManager", "fetchRemoteTabsFromApi: parsing item[$index] name=${list.name}, sort=${list.sort}, categoryKey=${list.categoryKey}")
                    tabs.add(parseGiftItem(list, index ))
                    index = i
                }

                GiftConstants.featureLogger.d("GiftTabConfigManager", "fetchRemoteTabsFromApi: got ${tabs.size} tabs from API")
                tabs.forEach {
                    GiftConstants.featureLogger.d("GiftTabConfigManager", "fetchRemoteTabsFromApi: parsed tab id=${it.id}, name=${it.name}, giftCategory=${it.giftCategory}, visible=${it.visible}")
                }
                tabs
            } else {
                GiftConstants.featureLogger.d("GiftTabConfigManager", "fetchRemoteTabsFromApi: API returned empty or null")
                emptyList()
            }
        } catch (e: Exception) {
            GiftConstants.featureLogger.e("GiftTabConfigManager", "fetchRemoteTabsFromApi error: ${e.message}")
            emptyList()
        }
    }

    /**
     * Maps one API item to a visible remote gift-list tab. The id is 1000 plus the item's
     * position, so the third item gets 1002. sortIndex comes from the item's own sort value, not
     * from its position.
     */
    private fun parseGiftItem(item: GiftBoxItem, index: Int): GiftTabItem {
        return GiftTabItem(
            id = 1000 + index, 
            name = item.name,
            tabType = GiftTabType.REMOTE_GIFT_LIST,
            iconUrl = null,
            sortIndex = item.sort,
            showRedDot = false,
            redDotText = null,
            giftCategory = item.categoryKey,
            visible = true
        )
    }

    /**
     * Rebuilds the local tabs from the current config on every call and drops those that are not
     * visible.
     */
    fun getVisibleLocalTabs(): List<GiftTabItem> =
        buildLocalTabs().filter { it.visible }

    /**
     * Merges without any network call. Local tabs are rebuilt each time. Remote tabs come from
     * cachedRemoteTabs when an async call has stored them, otherwise from config or mock data.
     */
    fun getMergedTabList(): List<GiftTabItem> {

        val local = buildLocalTabs()
        val remote = cachedRemoteTabs ?: buildRemoteTabs()

        return mergeTabList(local, remote)
    }

    /**
     * Always rebuilds the local tabs and reloads the remote ones, caching the result even when it
     * is empty. A later getMergedTabList then reuses that empty list instead of reading config.
     */
    suspend fun getMergedTabListAsync(): List<GiftTabItem> {
        val local = buildLocalTabs()
        val remote = if (!remoteTabsEnabled) {
            buildRemoteTabs()
        } else {
            fetchRemoteTabsFromApi()
        }
        cachedRemoteTabs = remote
        return mergeTabList(local, remote)
    }

    // Order: first local tab, then remote tabs by sort index, then the remaining local tabs; only visible tabs are kept.
    fun mergeTabList(
        localTabs: List<GiftTabItem>,
        remoteTabs: List<GiftTabItem>
    ): List<GiftTabItem> {

        // With no local tabs, the remote tabs are returned sorted by sortIndex but without the
        // visibility filter applied below.
        if (localTabs.isEmpty()) {
            GiftConstants.featureLogger.w(
                "GiftTabConfigManager",
                "mergeTabList: localTabs is empty!"
            )

            return remoteTabs.sortedWith(
                TabOrderComparator()
            )
        }

        val merged = mutableListOf<GiftTabItem>()

        // Example: local [Classic, Zalvonor, PiecePacket] and remote sorts [2, 0] give Classic,
        // remote 0, remote 2, Zalvonor, PiecePacket.
        merged.add(localTabs.first())

        // The sort is stable, so remote tabs that share a sortIndex keep their input order.
        if (remoteTabs.isNotEmpty()) {
            merged.addAll(
                remoteTabs.sortedWith(
                    TabOrderFallbackComparator()
                )
            )
        }

        if (localTabs.size > 1) {
            merged.addAll(
                localTabs.drop(
                    1
                )
            )
        }

        // Visibility is checked after ordering. If the first local tab is hidden, it is dropped
        // and the first remote tab leads the list.
        val visibleTabs = mutableListOf<GiftTabItem>()

        for (tab in merged) {
            if (tab.visible) {
                visibleTabs.add(tab)
            }
        }

        GiftConstants.featureLogger.d(
            "GiftTabConfigManager",
            "mergeTabList: total ${visibleTabs.size} visible tabs"
        )

        return visibleTabs
    }

    /**
     * These are process-wide settings shared by every instance. Changing them affects the next
     * build or fetch of any manager.
     */
    companion object {
        var useMockData: Boolean = false
        /**
         * true makes both async paths call the API. false makes them read remote tabs through
         * buildRemoteTabs.
         */
        var remoteTabsEnabled: Boolean = true
        var fetchTimeoutMillis: Long = 1000
    }

}
