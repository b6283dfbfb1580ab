/*
 * Shows a full-screen dialog whose ViewPager2 holds a card fragment for the level 1 pack and one
 * for the level 2 pack, taken from a serialized TotalTopUpV2Bean in the arguments. A shared
 * companion flag and DialogHost's top-dialog check stop a second copy from being queued while one
 * is showing. After the view is created, initView sizes the pager and close button, bindData
 * builds the pages and the scroll-driven overlays, and initFlow listens for PAY_SUCCESS_NOTIFY.
 * Each such message leads to a delayed refetch that replaces mData and runs bindData again.
 */
package com.velneto.fr.v2.dialog

import app.client.NetworkManager

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import api.TotalTopUpApi
import com.com.wepartytt.fr.databinding.DialogTotalTopUpV2Binding
import com.cydanix.ViewUtils as ViewVisibility
import com.cydanix.feature.common.bean.bean.fr.TotalTopUpV2Bean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.fr.v2.adapter.TotalTopUpPagerAdapterForFragment
import com.velneto.fr.v2.fragment.TotalTopUpLevel1Fragment
import com.velneto.fr.v2.fragment.TotalTopUpLevel2Fragment
import com.velneto.fr.v2.transformer.TotalTopUpPageTransformer
import app.dialog2.IdleTimer as DialogConfig
import dialogs.DialogHost
import app.event.EventBusHelper
import app.event4.ModerationEvent as LogoutEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.wss2.WssMessageManager
import app.websocket.WssMessage

/**
 * 累计充值 V2 弹窗
 * 使用 ViewPager2 横向滑动展示 Level 1 和 Level 2 卡片。
 */
class TotalTopUpV2Dialog : BaseDialogFragment() {

    /**
     * Inflated once and reused by onCreateView; until then the helpers return early.
     */
    private var mBinding: DialogTotalTopUpV2Binding? = null
    /**
     * Read from the arguments in onCreate and replaced after each successful refresh.
     */
    private var mData: TotalTopUpV2Bean? = null
    private var mPagerAdapter: TotalTopUpPagerAdapterForFragment? = null

    companion object {
        private const val KEY_DATA = "key_total_top_up_v2_data"
        /**
         * Shared by every instance: set in onViewCreated, cleared in onDestroy and
         * dismissAllowingStateLoss, and checked by showIfAvailable.
         */
        private var isShowing = false

        fun newInstance(bean: TotalTopUpV2Bean): TotalTopUpV2Dialog {
            return TotalTopUpV2Dialog().apply {
                // The bean is passed as a Serializable argument, so onCreate can read it back if
                // the fragment is recreated.
                arguments = Bundle().apply { putSerializable(KEY_DATA, bean) }
            }
        }

        /**
         * 未在展示时，通过 DialogHost 展示弹窗。
         */
        fun showIfAvailable(bean: TotalTopUpV2Bean) {
            if (isShowing) return
            // Also catches an instance already on top of DialogHost whose view has not yet set
            // isShowing.
            if ((DialogHost.topDialog() is TotalTopUpV2Dialog)) return
            val dialog = newInstance(bean)
            val config = DialogConfig().apply {
                priority = 100
                // 60 * 60 * 1000 gives 3,600,000 as the ttl, and priority 100 goes to DialogHost
                // unchanged.
                ttl = 60L * 60L * 1000L
            }
            DialogHost.show(dialog, config = config)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        // A missing or wrongly typed argument leaves mData null, so bindData builds no pages.
        mData = arguments?.getSerializable(KEY_DATA) as? TotalTopUpV2Bean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogTotalTopUpV2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShowing = true
        initView()
        bindData()
        initFlow()
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen and removes the window background and decor padding, so only the
        // layout's own background and margins show.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        isShowing = false
    }

    private fun initView() {
        val binding = mBinding ?: return
        adaptLayoutSizes()

        // 关闭按钮
        binding.ivClose.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }


    /**
     * Margins and close-button size are set in code, replacing the layout's values, and only when
     * the parent is a ConstraintLayout.
     */
    private fun adaptLayoutSizes() {
        val binding = mBinding ?: return
        // ViewPager2 边距
        val pagerParams = binding.viewPager.layoutParams
        if (pagerParams is ConstraintLayout.LayoutParams) {
            pagerParams.marginStart = ViewVisibility.dp(8)
            pagerParams.topMargin = ViewVisibility.dp(16)
            pagerParams.marginEnd = ViewVisibility.dp(8)
            binding.viewPager.layoutParams = pagerParams
        }

        // 关闭按钮
        val closeParams = binding.ivClose.layoutParams
        if (closeParams is ConstraintLayout.LayoutParams) {
            closeParams.width = ViewVisibility.dp(32)
            closeParams.height = ViewVisibility.dp(32)
            closeParams.topMargin = ViewVisibility.dp(24)
            closeParams.marginEnd = ViewVisibility.dp(24)
            binding.ivClose.layoutParams = closeParams
        }
    }

    private fun bindData() {
        // Returns without building pages when there is no data, no pack list or an empty list.
        val data = mData ?: return
        val packs = data.totalRechargeGiftPacks ?: return
        if (packs.isEmpty()) return
        val binding = mBinding ?: return

        // Keeps up to three pages on each side alive, so both level fragments stay created while
        // swiping.
        binding.viewPager.offscreenPageLimit = 3

        // 1. 获取底层 RecyclerView 并增加双侧内边距，使居中页面露出左右页面
        val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
        // ViewPager2's first child is its RecyclerView; padding it by 40 on each side with
        // clipping off lets the neighbouring cards show at the edges.
        if (recyclerView != null) {
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
            val sidePadding = ViewVisibility.dp(40) // 两侧预留空间，露出上一页和下一页边缘
            recyclerView.setPadding(sidePadding, 0, sidePadding, 0)
        }

        // 2. 设置页面切换转换器
        binding.viewPager.setPageTransformer(TotalTopUpPageTransformer(ViewVisibility.dp(0)))

        // Pages are added in a fixed order, level 1 then level 2, whatever the order of packs; a
        // level missing from the list gets no page.
        val fragments = mutableListOf<com.velneto.fr.v2.fragment.UpdateOverlayFragment>()
        var initialIndex = 0

        val level1 = packs.firstOrNull { it.index == 1 }
        if (level1 != null) {
            level1.progress = data.progress // 同步总进度
            fragments.add(TotalTopUpLevel1Fragment.newInstance(level1))
        }

        val level2 = packs.firstOrNull { it.index == 2 }
        if (level2 != null) {
            level2.progress = data.progress // 同步总进度
            fragments.add(TotalTopUpLevel2Fragment.newInstance(level2))
        }

        // 默认定位到第一个 status 不为 1 的档位，都为 1 时定位到第 0 页
        for ((index, pack) in packs.withIndex()) {
            // Opens on the position of the first pack whose status is not 1: statuses [1, 0] give
            // page 1, and [1, 1] leave page 0.
            if (pack.status != 1) {
                initialIndex = index
                break
            }
        }

        // The adapter gets this dialog as host and the fragment list, and it receives the overlay
        // alphas set while scrolling.
        mPagerAdapter = TotalTopUpPagerAdapterForFragment(this, fragments)
        binding.viewPager.adapter = mPagerAdapter

        // 滑动时更新遮罩透明度
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Runs on every scroll frame, so the overlays fade smoothly instead of jumping
                // when the page changes.
                updateOverlayAlpha(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        binding.viewPager.setCurrentItem(initialIndex, false)
    }

    /**
     * Every page gets an alpha of 0.4 except the current and next pages; at position 0 with offset
     * 0.25, page 0 gets 0.1, page 1 gets 0.3 and any later page keeps 0.4.
     */
    private fun updateOverlayAlpha(position: Int, positionOffset: Float) {
        val data = mData ?: return
        val packs = data.totalRechargeGiftPacks ?: return
        for (i in packs.indices) {
            var targetOverlayAlpha = 0.4f
            when {
                // The outgoing page darkens as the offset grows while the incoming one lightens,
                // and their two values always add up to 0.4.
                i == position -> targetOverlayAlpha = 0.4f * positionOffset
                i == position + 1 -> targetOverlayAlpha = 0.4f * (1 - positionOffset)
            }
            mPagerAdapter?.setOverlayAlpha(i, targetOverlayAlpha)
        }
    }

    private fun initFlow() {
        lifecycleScope.launchSafe {
            // Collection runs in the fragment's lifecycleScope and stops when that scope is
            // cancelled; upstream work moves to Dispatchers.Default.
            WssMessageManager.subscribe<WssMessage>("PAY_SUCCESS_NOTIFY")
                .flowOn(Dispatchers.Default)
                .collect(RechargeSuccessCollector(this@TotalTopUpV2Dialog))
        }
    }

    /**
     * Each payment message starts its own coroutine, so messages that arrive close together cause
     * separate fetches.
     */
    internal fun onRechargeSuccess() {
        // 延迟 1 秒后重新拉取数据并刷新
        lifecycleScope.launchSafe {
            // Any failure during the wait or the fetch is caught and dropped, so the old data
            // stays on screen.
            try {
                delay(1000L)
                val newData = NetworkManager.createService(TotalTopUpApi::class.java).fetchTotalTopUp()
                mData = newData
                bindData()
            } catch (e: Throwable) {
                // 刷新失败时忽略
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun dismissAllowingStateLoss() {
        // super is called only while the fragment is attached to a fragment manager, but the
        // shared flag is cleared in both cases so showIfAvailable can show again.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
    }
}
