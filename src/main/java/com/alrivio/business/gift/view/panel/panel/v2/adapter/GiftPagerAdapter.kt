/*
 * Drives a ViewPager2 whose pages are gift sub-panel fragments, one per GiftTabItem. submitList
 * replaces the tabs and moves already created fragments to their tabs' new positions.
 * createFragment builds a local or remote fragment by tab type, copies in the settings and
 * listeners held here, and records it in fragmentCache. Page identity is the tab id, through
 * getItemId and containsItem, so a tab that moves keeps its fragment. Setters must run before
 * pages are created, because fragments read them only then.
 */
package com.alrivio.business.gift.view.panel.panel.v2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.panel.v2.fragment.GiftLocalSubPanelFragment
import com.alrivio.business.gift.view.panel.panel.v2.fragment.GiftRemoteSubPanelFragment
import com.alrivio.business.gift.view.panel.panel.v2.fragment.GiftSubPanelFragment
import app.gift6.GiftConstants
import app.room.panel.GiftMode
import app.room.panel.PageName
import gift.tab.GiftTabItem
import gift.tab.GiftTabType

/**
 * 礼物面板内容区域的 ViewPager2 适配器
 * 每个 Tab 对应一个 GiftSubPanelFragment
 */
class GiftPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Position i shows tabItems[i]; only submitList replaces this list, and every position lookup
     * here reads it.
     */
    private val tabItems: MutableList<GiftTabItem> = mutableListOf()

    // Fragment 缓存，按位置保存已创建的 Fragment
    private val fragmentCache = mutableMapOf<Int, GiftSubPanelFragment>()

    // 面板类型
    private var panelType: PageName = PageName.MaskedParty

    // 面板方向
    private var orientation: IGiftSubPanel.Orientation = IGiftSubPanel.Orientation.VERTICAL

    // 子面板背景
    private var blackBg: Boolean = true

    /**
     * Copied only into LOCAL_GIFT_LIST fragments in createFragment.
     */
    private var enableSelectMultiNum: Boolean = true

    // 监听器引用
    private var giftSelectListener: GiftSubPanelFragment.OnGiftSelectListener? = null
    private var noDataRefreshListener: GiftSubPanelFragment.OnNoDataRefreshListener? = null
    private var pieceGiftComposeListener: GiftSubPanelFragment.OnPieceGiftComposeListener? = null


    /**
     * Read only in createFragment, like orientation and panel type, so a fragment that already
     * exists keeps the value it was built with.
     */
    fun setBlackBg(blackBg: Boolean) {
        this@GiftPagerAdapter.blackBg = blackBg
    }

    /**
     * Listeners reach fragments only in createFragment and restoreCachedFragments; a fragment that
     * already has a select listener keeps its old listeners after this call.
     */
    fun setGiftSelectListener(listener: GiftSubPanelFragment.OnGiftSelectListener?) {
        this@GiftPagerAdapter.giftSelectListener = listener
    }

    fun setNoDataRefreshListener(listener: GiftSubPanelFragment.OnNoDataRefreshListener?) {
        this@GiftPagerAdapter.noDataRefreshListener = listener
    }

    fun setPieceGiftComposeListener(listener: GiftSubPanelFragment.OnPieceGiftComposeListener?) {
        this@GiftPagerAdapter.pieceGiftComposeListener = listener
    }

    fun setOrientation(orientation: IGiftSubPanel.Orientation) {
        this@GiftPagerAdapter.orientation = orientation
    }

    fun setPanelType(panelType: PageName) {
        this@GiftPagerAdapter.panelType = panelType
    }

    /**
     * Remaps the position-keyed cache to the new list by tab id. Example: old ids [1, 2, 3] cached
     * at 0, 1 and 2, and new ids [3, 1], give the map {3→0, 1→1}. The cache becomes {0: old 2, 1:
     * old 0}, and id 2's fragment is dropped. If the new list repeats an id, its later position
     * wins.
     */
    fun submitList(items: List<GiftTabItem>) {
        val oldSize = tabItems.size
        GiftConstants.featureLogger.d("GiftPagerAdapter", "submitList: ${items.size} items, oldSize=$oldSize")
        // 按 tabId 将已缓存的 Fragment 迁移到新位置，新列表中不存在的不再缓存
        val oldIdToIndex = items.mapIndexed { index, item -> item.id to index }.toMap()
        // The snapshot lets the loop read the old entries while fragmentCache is rebuilt under new
        // keys.
        val fragmentsSnapshot = fragmentCache.toMap()
        fragmentCache.clear()
        // An old position past the old list, or a tab id absent from the new list, leaves that
        // fragment out of the cache.
        fragmentsSnapshot.forEach { (oldIndex, fragment) ->
            val tabItem = tabItems.getOrNull(oldIndex) ?: return@forEach
            val tabId = tabItem.id
            val newIndex = oldIdToIndex[tabId] ?: return@forEach
            fragmentCache[newIndex] = fragment
            GiftConstants.featureLogger.d("GiftPagerAdapter", "submitList: fragment cache updated, tabId=${tabId}, ${oldIndex} -> ${newIndex}")
        }
        // The list is swapped only after the remap, because the remap finds tab ids by old
        // position in tabItems.
        tabItems.clear()
        tabItems.addAll(items)
        // FragmentStateAdapter then compares item ids through getItemId and containsItem to decide
        // which fragments to keep.
        notifyDataSetChanged()
    }

    /**
     * Links up fragments the FragmentManager holds. A cached fragment gets the listeners only if
     * its select listener is null. An uncached one found by tag is cached at its position and
     * always given the current listeners.
     */
    fun restoreCachedFragments(fragmentManager: FragmentManager) {
        for (i in 0 until tabItems.size) {
            val cached = fragmentCache[i]
            if (cached != null) {
                if (cached.onGiftSelectListener == null) {
                    cached.onGiftSelectListener = giftSelectListener
                    cached.onNoDataRefreshListener = noDataRefreshListener
                    cached.onPieceGiftComposeListener = pieceGiftComposeListener
                }
            } else {
                // FragmentStateAdapter tags its fragments "f" plus the item id, so tab id 5 is
                // found under "f5".
                val tag = "f${getItemId(i)}"
                val fragment = fragmentManager.findFragmentByTag(tag) as? GiftSubPanelFragment
                if (fragment != null) {
                    fragmentCache[i] = fragment
                    fragment.onGiftSelectListener = giftSelectListener
                    fragment.onNoDataRefreshListener = noDataRefreshListener
                    fragment.onPieceGiftComposeListener = pieceGiftComposeListener
                }
            }
        }
    }

    override fun getItemCount(): Int = tabItems.size

    /**
     * Uses the tab id, not the position, so a moved tab keeps its fragment; for example, id 7 at
     * position 2 gives 7. The position is used only for an index out of range.
     */
    override fun getItemId(position: Int): Long = (tabItems.getOrNull(position)?.id ?: position).toLong()

    /**
     * Must agree with getItemId, because FragmentStateAdapter uses it to tell whether a fragment
     * still belongs to a tab.
     */
    override fun containsItem(itemId: Long): Boolean = tabItems.any { it.id.toLong() == itemId }

    /**
     * Throws for a position outside tabItems. The fragment built here replaces any fragment
     * already cached at that position.
     */
    override fun createFragment(position: Int): Fragment {
        val tabItem = tabItems[position]
        GiftConstants.featureLogger.d("GiftPagerAdapter", "createFragment: position=$position, tabItem=${tabItem.name}, type=${tabItem.tabType}")

        val fragment = when (tabItem.tabType) {
            GiftTabType.LOCAL_GIFT_LIST -> {
                GiftLocalSubPanelFragment.newInstance(tabItem)
                    .apply {
                        this.panelType = this@GiftPagerAdapter.panelType
                        this.orientation = this@GiftPagerAdapter.orientation
                        this.isBlackBg = this@GiftPagerAdapter.blackBg
                        this.enableSelectMultiNum = this@GiftPagerAdapter.enableSelectMultiNum
                    }
            }
            GiftTabType.REMOTE_GIFT_LIST -> {
                GiftRemoteSubPanelFragment.newInstance(tabItem)
                    .apply {
                        this.panelType = this@GiftPagerAdapter.panelType
                        this.orientation = this@GiftPagerAdapter.orientation
                        this.isBlackBg = this@GiftPagerAdapter.blackBg
                    }
            }
            // H5 and CUSTOM tabs get a remote fragment without the panel type, orientation or
            // background set here.
            GiftTabType.H5 -> GiftRemoteSubPanelFragment.newInstance(tabItem)
            GiftTabType.CUSTOM -> GiftRemoteSubPanelFragment.newInstance(tabItem)
        }
        // 设置监听器
        fragment.onGiftSelectListener = giftSelectListener
        fragment.onNoDataRefreshListener = noDataRefreshListener
        fragment.onPieceGiftComposeListener = pieceGiftComposeListener
        // 缓存 Fragment
        fragmentCache[position] = fragment
        return fragment
    }

    /**
     * 根据 tabId 获取对应的索引
     */
    fun indexOfTabId(tabId: Int): Int = tabItems.indexOfFirst { it.id == tabId }
    /**
     * Returns the first tab whose mode matches, or -1; indexOfTabId works the same way by id.
     */
    fun indexOfMode(mode: GiftMode): Int = tabItems.indexOfFirst { it.subPMode == mode }

    /**
     * 获取指定位置的 Fragment（如果已创建）
     */
    fun getFragmentAt(position: Int): GiftSubPanelFragment? = fragmentCache[position]

    /**
     * Null when no tab has the mode, or when that tab's fragment has not been created or restored
     * yet.
     */
    fun findFragmentByMode(mode: GiftMode): GiftSubPanelFragment? {
        val idx = indexOfMode(mode)
        return if (idx >= 0) fragmentCache[idx] else null
    }

    fun getSubPanelAt(position: Int): IGiftSubPanel? = fragmentCache[position]?.getSubPanel()

    fun getSubPanelByMode(mode: GiftMode): IGiftSubPanel? = findFragmentByMode(mode)?.getSubPanel()

    /**
     * Ignores positions outside the tab list and never replaces a fragment already cached there.
     */
    fun cacheFragment(position: Int, fragment: GiftSubPanelFragment) {
        if (position !in tabItems.indices) return
        if (fragmentCache[position] == null) {
            fragmentCache[position] = fragment
        }
    }

    companion object
}
