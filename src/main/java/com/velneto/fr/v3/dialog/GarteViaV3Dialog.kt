/*
 * Shows a full-screen dialog that pages sideways between a first-recharge pack page and a
 * daily-recharge pack page, with neighbouring pages peeking in from the sides. Arguments from
 * newInstance are read in onCreate. onViewCreated then sizes the views, builds only the pages that
 * still have unbought packs, and picks the starting page from the select type. A static isShowing
 * flag is set in onViewCreated and cleared on dismiss and destroy, so show() refuses a second
 * instance. The dialog closes itself on the close button, when no page is left, when an AuthState
 * reports expiry, or when a ModerationEvent arrives.
 */
package com.velneto.fr.v3.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event4.ModerationEvent
import app.navigation2.NavigationManager
import auth.AuthState
import com.com.wepartytt.fr.databinding.DialogFirstRechargeV3Binding
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.fr.GarteViaV2Bean
import com.cydanix.feature.common.bean.bean.fr.NewUserGiftPack
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.fr.v2.transformer.TotalTopUpPageTransformer
import com.velneto.fr.v3.adapter.GarteViaV3PagerAdapter
import com.velneto.fr.v3.fragment.DailyRechargeV3Fragment
import com.velneto.fr.v3.fragment.GarteViaV3Fragment
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首充弹窗 V3 样式
 * 左右翻页，左右露出一小块
 * 首充礼包与每日充值礼包各对应一页
 */
class GarteViaV3Dialog : BaseDialogFragment() {
    companion object {
        private const val KEY_DATA = "key_first_recharge_v3_data"
        private const val KEY_SELECT_TYPE = "key_select_type"
        private const val KEY_SELECT_LEVEL = "key_select_level"

        const val SHOW_TYPE_FIRST_RECHARGE = 0
        const val SHOW_TYPE_DAILY_RECHARGE = 1

        /**
         * Shared by all instances through the companion object. It is true from onViewCreated
         * until dismiss or destroy, and show() returns early during that window.
         */
        private var isShowing = false

        fun newInstance(data: GarteViaV2Bean?, selectType: Int, selectLevel: String?): GarteViaV3Dialog {
            val fragment = GarteViaV3Dialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, data)
            bundle.putInt(KEY_SELECT_TYPE, selectType)
            bundle.putString(KEY_SELECT_LEVEL, selectLevel)
            fragment.arguments = bundle
            return fragment
        }

        fun show(data: GarteViaV2Bean?, selectType: Int, selectLevel: String?) {
            // Checked twice: the static flag covers the window after onViewCreated, and the
            // current-fragment check through NavigationManager is a separate guard.
            if (isDialogShowing()) return
            val nav = NavigationManager
            if (nav.getCurrentFragment() is GarteViaV3Dialog) return
            val dialog = newInstance(data, selectType, selectLevel)
            val timer = IdleTimer().apply {
                limit = 100
                timeoutMillis = 3600000L
            }
            nav.showDialog(
                dialog,
                dialogShowConfig = timer,
            )
        }

        fun isDialogShowing(): Boolean = isShowing
    }

    private var mBinding: DialogFirstRechargeV3Binding? = null
    private var mData: GarteViaV2Bean? = null
    private var mSelectType: Int = 0
    private var mSelectLevel: String? = null
    /**
     * Pages in display order: the first-recharge page first when present, then the daily page.
     * buildFragments refills this list.
     */
    private val mFragments = mutableListOf<Fragment>()
    private var mPagerAdapter: GarteViaV3PagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        mData = arguments?.getSerializable(KEY_DATA) as? GarteViaV2Bean
        // getInt's default covers a missing key and the elvis covers missing arguments, so both
        // fall back to the first-recharge type.
        mSelectType = arguments?.getInt(KEY_SELECT_TYPE, SHOW_TYPE_FIRST_RECHARGE) ?: SHOW_TYPE_FIRST_RECHARGE
        mSelectLevel = arguments?.getString(KEY_SELECT_LEVEL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogFirstRechargeV3Binding.inflate(inflater, container, false)
        }
        return mBinding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShowing = true
        // The order matters. initView sets sizes and the close listener first, then bindData may
        // dismiss at once if no page remains. The auth observer is started last in either case.
        initView()
        bindData()
        observeRefreshEvent()
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen with a null background drawable and no decor padding, so the
        // dialog layout draws everything up to the screen edges.
        dialog?.window?.apply {
            setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
        isShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun dismissAllowingStateLoss() {
        // Dismisses only while attached to a manager, but the flag is cleared in every case so
        // that show() is not blocked by a detached instance.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
    }

    private fun initView() {
        val binding = mBinding ?: return
        adaptLayoutSizes()
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun bindData() {
        val data = mData ?: return
        val binding = mBinding ?: return

        // 构建 Fragment 列表
        buildFragments(data)

        // 无可用 page 时直接关闭弹窗
        if (mFragments.isEmpty()) {
            // Example: if every pack in both lists has a status other than 0, no page is built and
            // the dialog closes before any adapter is set.
            dismissAllowingStateLoss()
            return
        }

        // 设置 ViewPager2
        setupViewPager()

        // 设置初始选中页
        setInitialPage()
    }

    private fun buildFragments(data: GarteViaV2Bean) {
        mFragments.clear()

        // 添加首充包的 Fragment（如果全部已购买则跳过）
        val firstPacks = filterUnboughtPacks(data.newUserGiftPacks)
        if (!firstPacks.isNullOrEmpty()) {
            // The preselected level goes only to the page that matches the requested type; the
            // other page gets null.
            val select = if (mSelectType == SHOW_TYPE_FIRST_RECHARGE) mSelectLevel else null
            mFragments.add(GarteViaV3Fragment.newInstance(firstPacks, selectLevel = select, data.deadlineTimestamp ?: 0L))
        }

        // 添加每日充值包的 Fragment（如果全部已购买则跳过）
        val dailyPacks = filterUnboughtPacks(data.dailyUserGiftPacks)
        if (!dailyPacks.isNullOrEmpty()) {
            val select = if (mSelectType == SHOW_TYPE_DAILY_RECHARGE) mSelectLevel else null
            mFragments.add(DailyRechargeV3Fragment.newInstance(dailyPacks, selectLevel = select))
        }
    }

    private fun setupViewPager() {
        val binding = mBinding ?: return

        // 设置 ViewPager2 预加载页面
        binding.viewPager.offscreenPageLimit = 3

        // 获取 RecyclerView 并设置内边距以显示两边的页面
        val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
        // getChildAt(0) is ViewPager2's inner RecyclerView; the safe cast skips the padding setup
        // if the child is not one.
        recyclerView?.apply {
            clipToPadding = false
            clipChildren = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // 两边各露出 40dp
            val paddingSize = ViewUtils.dp(40)
            // The 40dp side padding, with clipping turned off on both the RecyclerView and the
            // ViewPager2, lets neighbouring pages draw into the padding. The 60dp bottom padding
            // leaves room below the pages.
            setPadding(paddingSize, 0, paddingSize, ViewUtils.dp(60))
        }

        // 设置 ViewPager2 本身不裁剪
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false

        // 设置页面变换效果
        binding.viewPager.setPageTransformer(TotalTopUpPageTransformer(ViewUtils.dp(0)))

        // 创建适配器
        mPagerAdapter = GarteViaV3PagerAdapter(this, mFragments)
        // The adapter holds the same mFragments list, so the list is filled before this point and
        // should not change afterwards without notifying the adapter.
        binding.viewPager.adapter = mPagerAdapter

        // 注册页面切换监听
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    private fun setInitialPage() {
        val binding = mBinding ?: return
        val initialPosition = when {
            // Example: the daily type with two pages opens page 1. The daily type with only the
            // daily page left (size 1) opens page 0, which is that daily page. Any other type
            // opens page 0.
            mSelectType == SHOW_TYPE_DAILY_RECHARGE && mFragments.size > 1 -> 1
            else -> 0
        }
        // Passing false skips the scroll animation, so the dialog opens already on the chosen
        // page.
        binding.viewPager.setCurrentItem(initialPosition, false)
    }

    private fun isAllBought(packs: List<NewUserGiftPack>): Boolean {
        return packs.all { it.status != 0 }
    }

    /**
     * 过滤掉已购买的礼包
     */
    private fun filterUnboughtPacks(packs: List<NewUserGiftPack>?): List<NewUserGiftPack> {
        // Status 0 counts as unbought. A null list gives an empty list, which buildFragments
        // skips.
        return packs?.filter { it.status == 0 } ?: emptyList()
    }

    private fun adaptLayoutSizes() {
        val binding = mBinding ?: return
        binding.viewPager.minimumHeight = ViewUtils.dp(650)

        // 关闭按钮尺寸 + 位置
        binding.ivClose.layoutParams = (binding.ivClose.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = ViewUtils.dp(32)
            height = ViewUtils.dp(32)
            topMargin = ViewUtils.dp(52)
            marginEnd = ViewUtils.dp(34)
        }
    }

    /**
     * 监听刷新事件
     */
    private fun observeRefreshEvent() {
        // The collection is started on lifecycleScope, and each AuthState emitted through
        // FlowEventBus is handed to AuthStateCollector.
        this.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(AuthState::class).collect(AuthStateCollector(dialog = this@GarteViaV3Dialog))
        }
    }

    private class AuthStateCollector(private val dialog: GarteViaV3Dialog) : FlowCollector<AuthState> {
        override suspend fun emit(value: AuthState) {
            handleEvent(value)
        }

        suspend fun GarteViaV3Dialog.AuthStateCollector.handleEvent(event: AuthState) {
            if (event.isExpired()) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The class is registered through EventBusHelper.register2 in onCreate and unregistered in
     * onDestroy. Any ModerationEvent delivered on the main thread closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        // 收到事件，直接关闭弹窗
        dismissAllowingStateLoss()
    }
}
