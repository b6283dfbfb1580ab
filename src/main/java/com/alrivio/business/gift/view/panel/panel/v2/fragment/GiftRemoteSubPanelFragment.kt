/*
 * Shows one remote gift tab, always in a GiftSubPClassicView hosted in a FrameLayout made by
 * onCreateView. initView builds and attaches the panel with multi-select fixed on and wires its
 * events to the base-class listeners. Data comes later: onFirstVisible reads the parent
 * GiftRoomPanelV2's remote cache, keyed by the tab item's id. That data is always passed in
 * FREE_GIFT mode with no selection. onDestroyView detaches the listener and drops both view
 * references.
 */
package com.alrivio.business.gift.view.panel.panel.v2.fragment

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.room.panel.GiftMode
import app.room.panel.PageName
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.panel.v2.GiftRoomPanelV2
import com.alrivio.business.gift.view.panel.subpanel.GiftSubPClassicView
import com.alrivio.core.common.data.gift.Gift
import gift.tab.GiftTabItem

/**
 * 礼物面板 V2 远程子面板 Fragment
 *
 * - 这个Fragment 处理远程子面板的显示和管理
 *
 */
class GiftRemoteSubPanelFragment : GiftSubPanelFragment() {

    companion object {
        private const val TAG = "GiftRemoteSubPanelFragment"
        
        /**
         * 创建远程子面板 Fragment
         */
        fun newInstance(tabItem: GiftTabItem): GiftRemoteSubPanelFragment {
            return GiftRemoteSubPanelFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("arg_tab_item", tabItem)
                }
            }
        }
    }

    /**
     * 获取礼物分类
     */
    fun getGiftCategory(): String? = tabItem?.giftCategory

    /**
     * 面板类型
     */
    var panelType: PageName = PageName.MaskedParty

    /**
     * 屏幕方向
     */
    var orientation: IGiftSubPanel.Orientation = IGiftSubPanel.Orientation.VERTICAL

    /**
     * 背景主题 (true=黑色背景)
     */
    var isBlackBg: Boolean = true

    /**
     * 容器视图
     */
    private var containerView: FrameLayout? = null

    /**
     * 子面板视图
     */
    private var subPanelView: GiftSubPClassicView? = null

    override fun getSubPanel(): IGiftSubPanel? {
        return subPanelView
    }

    override fun initView() {
        // requireContext throws if the fragment is not attached. The property values are copied
        // now, so later changes to them do not reach this panel.
        subPanelView = GiftSubPClassicView(requireContext()).apply {
            mIsBlackBg = isBlackBg
            mPanelType = panelType
            mOrientation = orientation
            // Multi-select is always on here; this fragment has no property to turn it off.
            mEnableSelectMultiNum = true
        }

        // The swipe flag is false unless the parent is a GiftRoomPanelV2.
        val enableSwipe = (parentFragment as? GiftRoomPanelV2)?.enableTabSwipe ?: false
        subPanelView?.setDisableParentIntercept(enableSwipe)
        subPanelView?.enableAdapterDirectUpdate(true)

        // Clearing the container first keeps a repeated initView from adding a second panel.
        containerView?.removeAllViews()
        containerView?.addView(subPanelView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        setupSubPanelListener()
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
        // The listener is cleared so the panel view stops holding this fragment through it.
        subPanelView?.setListener(null)
        containerView?.removeAllViews()
        containerView = null
        subPanelView = null
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Cached data is loaded on first visibility rather than in initView.
        loadCachedData()
    }

    private fun loadCachedData() {
        val parent = parentFragment as? GiftRoomPanelV2 ?: return
        val item = tabItem ?: return

        // The cache lookup is keyed by the tab item's id, not by a gift mode as in the local
        // fragment.
        val cachedRemoteData = parent.getRemoteGiftDataCache(item.id)

        if (cachedRemoteData != null) {
            // Data is set only while nothing is selected, so an existing selection is not
            // replaced. A missing cache also leaves the panel untouched.
            if (subPanelView?.getSelectItem() == null) {
                // The mode is always FREE_GIFT and no selection is passed, whatever the tab is.
                subPanelView?.setData(cachedRemoteData, GiftMode.FREE_GIFT, null)
            }
        }
    }

    /**
     * 设置子面板监听事件
     */
    private fun setupSubPanelListener() {
        // A long click is forwarded as gift selection and a plain click as piece compose. Each is
        // dropped when the matching listener is null.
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

}
