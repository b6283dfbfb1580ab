package com.alrivio.business.gift.view.panel.panel.v2.fragment

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.gift.select.GiftSelectInfo
import app.gift6.GiftConstants
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.panel.v2.GiftRoomPanelV2
import com.alrivio.core.common.data.gift.Gift
import gift.tab.GiftTabItem

/**
 * 礼物子面板 Fragment 基类
 *
 * 作为 GiftRoomPanelV2 中每个 Tab 页面的容器，
 * 持有一个 IGiftSubPanel 视图实例，管理礼物数据的设置和回调转发。
 *
 * 子类需实现 [initView] 和 [getSubPanel] 方法。
 *
 * 生命周期管理：
 * - onCreate：从 Bundle 获取 GiftTabItem
 * - onViewCreated：调用 initView 初始化视图
 * - onResume：注册到父面板 Adapter，首次可见时触发 onFirstVisible
 * - onPause：触发 onInvisible
 */
abstract class GiftSubPanelFragment : Fragment() {
    companion object {
        private const val TAG = "GiftSubPanelFragment"
        /** Bundle 中传递 GiftTabItem 的 Key */
        const val ARG_TAB_ITEM = "arg_tab_item"
    }

    /** 当前 Tab 页面对应的 GiftTabItem */
    var tabItem: GiftTabItem? = null

    /** 礼物选中回调 */
    var onGiftSelectListener: OnGiftSelectListener? = null

    /** 无数据刷新回调 */
    var onNoDataRefreshListener: OnNoDataRefreshListener? = null

    /** 碎片礼物合成回调 */
    var onPieceGiftComposeListener: OnPieceGiftComposeListener? = null


    /** 是否已加载过数据 */
    var isDataLoaded = false
        private set

    /**
     * 获取当前面板中的礼物数据列表
     *
     * @return 礼物列表，为空时返回空列表
     */
    open fun getGiftData(): List<Gift> {
        return getSubPanel()?.getData() ?: emptyList()
    }

    /**
     * 获取当前选中的礼物
     *
     * @return 选中的礼物对象，未选中时返回 null
     */
    open fun getSelectGift(): Gift? {
        return getSubPanel()?.getSelectItem()
    }

    /**
     * 获取当前选中礼物在列表中的位置
     *
     * @return 选中位置索引，默认返回 0
     */
    open fun getSelectPosition(): Int {
        // The 0 fallback looks the same as the first item being selected.
        return getSubPanel()?.getSelectPosition() ?: 0
    }

    /**
     * 隐藏加载指示器
     */
    open fun hideLoading() {
        getSubPanel()?.hiddenLoadingDialog(tabItem?.subPMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves tabItem null when arguments are missing or hold another type.
        // panelMode is then passed as null and the fragment never registers with the parent.
        tabItem = arguments?.getSerializable(ARG_TAB_ITEM) as? GiftTabItem
        GiftConstants.featureLogger.debug(TAG, "onCreate: tabItem=${tabItem?.name}, id=${tabItem?.id}")
    }

    /**
     * 初始化视图组件
     *
     * 由子类实现，在 onViewCreated 中调用。
     */
    abstract fun initView()

    open fun onFirstVisible() {
        // 子类可 override
        GiftConstants.featureLogger.debug(TAG, "onFirstVisible: tabItem=${tabItem?.name}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses create the sub panel here, so getSubPanel() may return null before this
        // point.
        initView()
    }


    override fun onResume() {
        super.onResume()
        // Registration repeats on every resume, so a recreated instance replaces the old one under
        // the same tabId. Nothing registers when tabItem is null or the parent fragment is not a
        // GiftRoomPanelV2.
        registerToParentAdapter()
        // The flag is an instance field, not saved to the Bundle, so onFirstVisible runs once per
        // fragment instance. A recreated fragment runs it again. onVisible still runs on every
        // resume.
        if (isFirstVisible) {
            isFirstVisible = false
            onFirstVisible()
        }
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    private var isFirstVisible = true

    open fun refreshData() {
        // Reuses onFirstVisible as the load entry point. isFirstVisible is left untouched, so the
        // next resume will not call it again.
        isDataLoaded = false
        onFirstVisible()
    }

    open fun onVisible() {
        // 子类可 override
        GiftConstants.featureLogger.debug(TAG, "onVisible: tabItem=${tabItem?.name}")
    }

    open fun onInvisible() {
        // 子类可 override
        GiftConstants.featureLogger.debug(TAG, "onInvisible: tabItem=${tabItem?.name}")
    }

    /**
     * 获取内部持有的 IGiftSubPanel 视图实例
     *
     * 通过此方法获取 View 实例后，可以调用 setData、setSelectItem 等方法。
     *
     * @return IGiftSubPanel 视图实例，未创建时可能返回 null
     */
    abstract fun getSubPanel(): IGiftSubPanel?

    /**
     * 设置礼物数据
     *
     * @param gifts 礼物列表
     * @param selectInfo 选中信息
     */
    open fun setGiftData(gifts: List<Gift>?, selectInfo: GiftSelectInfo? = null) {
        val subPanel = getSubPanel()
        val panelMode = tabItem?.subPMode
        subPanel?.setData(gifts, panelMode, selectInfo)
        // The flag is set once this method is called, even when gifts is null or getSubPanel()
        // returns null.
        isDataLoaded = true
    }

    /**
     * 设置选中状态
     *
     * @param gift 要选中的礼物
     * @param position 礼物在列表中的位置
     */
    open fun setSelectItem(gift: Gift?, position: Int) {
        getSubPanel()?.setSelectItem(gift, position)
    }

    /**
     * 显示加载指示器
     */
    open fun showLoading() {
        getSubPanel()?.showLoadingDialog(tabItem?.subPMode)
    }

    /**
     * 将自身注册到父面板的 Adapter 中
     *
     * 在 onResume 时调用。
     */
    private fun registerToParentAdapter() {
        val parentPanel = parentFragment as? GiftRoomPanelV2
        tabItem?.let { item ->
            parentPanel?.registerFragmentToAdapter(item.id, this)
        }
    }

    /**
     * 礼物选中回调接口
     */
    interface OnGiftSelectListener {
        /**
         * 礼物被选中时的回调
         *
         * @param gift 选中的礼物
         * @param position 礼物在列表中的位置
         * @param pointInScreen 屏幕坐标
         */
        fun onGiftSelected(gift: Gift?, position: Int, pointInScreen: PointF?)
    }

    /**
     * 碎片礼物合成回调接口
     */
    interface OnPieceGiftComposeListener {
        /**
         * 碎片礼物合成时的回调
         *
         * @param gift 选中的碎片礼物
         * @param position 礼物在列表中的位置
         * @param pointInScreen 屏幕坐标
         */
        fun onPieceGiftCompose(gift: Gift?, position: Int, pointInScreen: PointF?)
    }

    /**
     * 无数据刷新回调接口
     */
    interface OnNoDataRefreshListener {
        /**
         * 无数据页面被点击时的回调
         *
         * @param view 被点击的视图
         */
        fun onNoDataRefresh(view: View?)
    }
}
