/*
 * Shows one locally sourced gift tab inside a plain FrameLayout. onCreateView creates the
 * container, and initView then picks a sub-panel view from the tab's gift mode and copies this
 * fragment's settings into it. It then wires the panel's events to the base-class listeners and
 * fills it from data cached on the parent GiftRoomPanelV2. panelType, orientation, isBlackBg and
 * enableSelectMultiNum are only read inside initView, so changes made after it has run do not
 * reach the panel. onDestroyView clears both view references, so the next initView builds a fresh
 * panel.
 */
package com.alrivio.business.gift.view.panel.panel.v2.fragment

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.gift.select.GiftSelectInfo
import app.room.panel.GiftMode
import app.room.panel.PageName
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.panel.v2.GiftRoomPanelV2
import com.alrivio.business.gift.view.panel.subpanel.GiftSubCPBlindView
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPView
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPiecePackageView
import com.alrivio.core.common.data.gift.Gift
import gift.tab.GiftTabItem

/**
 * 礼物面板 V2 本地子面板 Fragment
 *
 * - 这个Fragment 处理本地子面板的显示和管理
 *
 */
class GiftLocalSubPanelFragment : GiftSubPanelFragment() {

    companion object {
        private const val TAG = "GiftLocalSubPanelFragment"
        
        /**
         * 创建本地子面板 Fragment
         */
        fun newInstance(tabItem: GiftTabItem): GiftLocalSubPanelFragment {
            return GiftLocalSubPanelFragment().apply {
                arguments = Bundle().apply {
                    // The tab item is stored under this key, the same key the remote fragment
                    // uses.
                    putSerializable("arg_tab_item", tabItem)
                }
            }
        }
    }

    /**
     * 面板类型
     */
    var panelType: PageName = PageName.PublicLive

    /**
     * 屏幕方向
     */
    var orientation: IGiftSubPanel.Orientation = IGiftSubPanel.Orientation.VERTICAL

    /**
     * 背景主题 (true=黑色背景)
     */
    var isBlackBg: Boolean = true

    /**
     * 是否启用多选
     */
    var enableSelectMultiNum: Boolean = true

    /**
     * 容器视图
     */
    private var containerView: FrameLayout? = null

    /**
     * 子面板视图
     */
    private var subPanelView: IGiftSubPanel? = null

    override fun getSubPanel(): IGiftSubPanel? {
        return subPanelView
    }

    override fun initView() {
        // Without a tab item or a sub mode, initView returns early and the container stays empty.
        val item = tabItem ?: return
        val subPMode = item.subPMode ?: return

        // If createSubPanelView returns null, subPanelView is null and every later step in
        // initView does nothing.
        subPanelView = createSubPanelView(subPMode)?.also { panel ->
            panel.mPanelType = panelType
            panel.mOrientation = orientation
            // The per-mode rule can force multi-select off even when enableSelectMultiNum is true.
            panel.mEnableSelectMultiNum = shouldEnableSelectMultiNum(subPMode)
        }

        // The swipe flag is false unless the parent is a GiftRoomPanelV2. Only GiftSubPView panels
        // receive it and the direct adapter update.
        val enableSwipe = (parentFragment as? GiftRoomPanelV2)?.enableTabSwipe ?: false
        (subPanelView as? GiftSubPView)?.setDisableParentIntercept(enableSwipe)
        (subPanelView as? GiftSubPView)?.enableAdapterDirectUpdate(true)

        (subPanelView as? View)?.let { view ->
            containerView?.removeAllViews()
            containerView?.addView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }

        // The listener is set before data is loaded, so events from the first setData already
        // reach the fragment's listeners.
        setupSubPanelListener()

        loadCachedData(subPMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        containerView = FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return containerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared because the anonymous listener keeps this fragment reachable
        // from the panel view.
        subPanelView?.setListener(null)
        containerView?.removeAllViews()
        containerView = null
        subPanelView = null
    }

    /**
     * 根据礼物模式创建对应的子面板视图
     */
    private fun createSubPanelView(subPMode: GiftMode): IGiftSubPanel? {
        // Returns null when the fragment is not attached to a context.
        val context = context ?: return null

        // Modes that are not listed fall through to else, so they get the classic view just like
        // the listed classic modes.
        return when (subPMode) {
            GiftMode.CLASSIC_BLIND_BOX,
            GiftMode.CLASSIC,
            GiftMode.COUNTY,
            GiftMode.AVATAR,
            GiftMode.ZALVONOR,
            GiftMode.OFFICIAL_ANNOUNCEMENT ->
                GiftSubPClassicView(context).also {
                    it.mIsBlackBg = isBlackBg
                }

            GiftMode.CP_BLIND_BOX ->
                GiftSubCPBlindView(context).also {
                    it.mIsBlackBg = isBlackBg
                }

            GiftMode.PIECE_PACKET ->
                GiftSubPiecePackageView(context).also {
                    it.mIsBlackBg = isBlackBg
                }

            else ->
                // fallback 使用经典样式
                GiftSubPClassicView(context).also {
                    it.mIsBlackBg = isBlackBg
                }
        }
    }

    /**
     * 加载缓存数据
     *
     * 若存在待选中的礼物且在缓存中，则优先选中该礼物
     */
    private fun loadCachedData(subPMode: GiftMode) {
        val parent = parentFragment as? GiftRoomPanelV2 ?: return
        val cachedData = parent.getCachedGiftData(subPMode)

        var selectInfo = parent.getCachedSelectInfo(subPMode)
        val pendingGiftId = parent.pendingSelectGiftId
        // Pending ids of zero or below count as none. For example, if the pending id is 42 and the
        // cached list holds gift 42, the selection becomes GiftSelectInfo(42) and the parent's
        // pending id is consumed. If 42 is absent, the cached selection is kept and the pending id
        // stays in place.
        if (pendingGiftId > 0) {
            val targetGift = cachedData?.firstOrNull { it.id == pendingGiftId }
            if (targetGift != null) {
                selectInfo = GiftSelectInfo(pendingGiftId)
                parent.consumePendingSelectGiftId()
            }
        }

        // 设置数据
        if (cachedData != null) {
            // With no cached list, setData is skipped and the panel keeps whatever it already
            // shows.
            subPanelView?.setData(cachedData, subPMode, selectInfo)
        }
    }

    /**
     * 设置子面板监听事件
     */
    private fun setupSubPanelListener() {
        // A long click is forwarded as gift selection, a plain click as piece compose, and a view
        // click as a no-data refresh. Each one is dropped when the matching listener is null.
        subPanelView?.setListener(object : IGiftSubPanel.Listener {
            override fun <T : Gift> onItemLongClick(data: T?, position: Int, pointInScreen: PointF?) {
                onGiftSelectListener?.onGiftSelected(data, position, pointInScreen)
            }

            override fun onItemClick(data: Gift?, position: Int, pointInScreen: PointF?) {
                onPieceGiftComposeListener?.onPieceGiftCompose(data, position, pointInScreen)
            }

            override fun onViewClick(view: View?) {
                onNoDataRefreshListener?.onNoDataRefresh(view)
            }
        })
    }

    /**
     * 判断是否启用多选
     */
    private fun shouldEnableSelectMultiNum(subPMode: GiftMode): Boolean {
        // For example, CLASSIC with enableSelectMultiNum true gives true, while PIECE_PACKET gives
        // false whatever the property holds.
        return when (subPMode) {
            GiftMode.CP_BLIND_BOX,
            GiftMode.PIECE_PACKET,
            GiftMode.AVATAR,
            GiftMode.ZALVONOR,
            GiftMode.OFFICIAL_ANNOUNCEMENT -> false
            else -> enableSelectMultiNum
        }
    }

}
