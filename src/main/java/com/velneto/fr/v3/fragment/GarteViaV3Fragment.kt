/*
 * Shows a first-recharge gift-pack screen: a row of price tabs built from the packs passed in as
 * arguments, a three-column reward grid, an optional highlighted surprise item, a buy button, and
 * either a countdown to a deadline or a subtitle with the pack's total price. onCreate reads the
 * arguments, and onViewCreated sizes the layout and then binds the data. Every tab change goes
 * through selectTab, which restyles the tabs, refreshes all content for mCurrentSelectedIndex and
 * scrolls the tab into view. Buying records the pack in mSelectGiftPack and then either starts a
 * native pay flow through a child BuyRoseH5Fragment or opens an H5 pay dialog, depending on
 * DangerousFuncChecker's config. The pay fragment's callbacks toggle the buy button and, on
 * success, emit a RechargeRefreshEvent and pass the recorded pack to GarteViaModule2.
 */
package com.velneto.fr.v3.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.com.wepartytt.fr.databinding.FragmentFirstRechargeV3Binding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.ViewUtils.hide
import com.cydanix.ViewUtils.show
import com.cydanix.feature.common.bean.bean.fr.GiftItem
import com.cydanix.feature.common.bean.bean.fr.NewUserGiftPack
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.velneto.fr.v2.fragment.UpdateOverlayFragment
import com.velneto.fr.v3.adapter.RewardGridAdapter
import `in`.GarteViaModule2
import com.cydanix.hide
import com.cydanix.show
import event.RechargeRefreshEvent
import app.event.FlowEventBus
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.date.TimeUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import config.isNotReviewing
import res.AppColors
import res.StringResIds
import res.TextStyles
import res.UiConstants
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Overrides the UpdateOverlayFragment overlay hook as a no-op. All view access goes through the
 * nullable mBinding, so work that runs after onDestroyView finds it null and does nothing.
 */
class GarteViaV3Fragment : UpdateOverlayFragment() {

    companion object {
        private const val KEY_GIFT_PACKS = "key_gift_packs"
        private const val KEY_SELECT_LEVEL = "key_select_level"
        private const val KEY_DEADLINE_TIMESTAMP = "key_deadline_timestamp"

        /**
         * deadlineTimestamp is in seconds, because startCountDown multiplies it by 1000 before
         * comparing it with the current millis. Pass 0 or a negative value to hide the countdown
         * when the countdown switch is on.
         */
        fun newInstance(
            giftPacks: List<NewUserGiftPack>,
            selectLevel: String?,
            deadlineTimestamp: Long
        ): GarteViaV3Fragment {
            return GarteViaV3Fragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because putSerializable needs a
                    // Serializable value. onCreate reads it back with the same concrete type.
                    putSerializable(KEY_GIFT_PACKS, ArrayList(giftPacks))
                    putString(KEY_SELECT_LEVEL, selectLevel)
                    putLong(KEY_DEADLINE_TIMESTAMP, deadlineTimestamp)
                }
            }
        }
    }

    /**
     * Inflated once per view lifecycle and nulled in onDestroyView. Every method checks it before
     * touching views.
     */
    private var mBinding: FragmentFirstRechargeV3Binding? = null

    // 礼包列表
    private var mGiftPacks: List<NewUserGiftPack>? = null

    // 默认选中的档位
    private var mSelectLevel: String? = null

    // 当前选中的tab索引
    private var mCurrentSelectedIndex = 0

    // 奖励列表（不含惊喜礼物）
    private var mRewardAdapter: RewardGridAdapter? = null

    // Tab容器数组（用于选中态切换）
    private val mTabContainers = mutableListOf<View>()

    // 倒计时相关
    private var mCountDownTimer: CountDownTimer? = null
    private var mDeadlineTimestamp = 0L

    // 支付Fragment
    private var mPayFragment: BuyRoseH5Fragment? = null
    /**
     * Pack recorded at the moment of purchase. The pay-success callback reads this field, not the
     * currently selected tab, so it reports the pack that was actually bought.
     */
    private var mSelectGiftPack: NewUserGiftPack? = null

    /**
     * 根据 ab_test 配置决定是否显示倒计时
     */
    private fun isCountdownEnabled(): Boolean {
        // Any missing link in the config chain yields false, so the subtitle mode is the default.
        return ConfigManager.moduleConfig.get()?.tt_ab_switch?.topUpBonusCountdownSwitch == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // The as? cast leaves mGiftPacks null when the key is missing or holds another type.
            // bindData then returns early and no tabs or content are built.
            mGiftPacks = getSerializable(KEY_GIFT_PACKS) as? ArrayList<NewUserGiftPack>

            mSelectLevel = getString(KEY_SELECT_LEVEL)
            // Defaults to 0, which startCountDown treats as no deadline and hides the countdown
            // row.
            mDeadlineTimestamp = getLong(KEY_DEADLINE_TIMESTAMP, 0L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = run {
        // onDestroyView clears mBinding, so a fresh binding is inflated every time the view is
        // recreated. The null check only avoids re-inflating within one view lifecycle.
        if (mBinding == null) {
            mBinding = FragmentFirstRechargeV3Binding.inflate(inflater, container, false)
        }
        mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // initView must run before bindData, because bindData reaches updateContent, which submits
        // to mRewardAdapter, and setupRewardGrid creates that adapter.
        bindData()
    }

    override fun onPause() {
        super.onPause()
        // Stops the sweep while the fragment is in the background. onResume restarts it only when
        // the surprise area is showing.
        stopLightSweepAnimation() // 停止动画（内部已判空）
    }

    override fun onResume() {
        super.onResume()
        // 惊喜区域可见时恢复动画
        mBinding?.flSurprise?.takeIf { it.visibility == View.VISIBLE }?.run { playLightSweepAnimation() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onTick from writing to a binding that is about to be nulled.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        // Detaches the listener so the retained pay fragment no longer calls back into this
        // fragment's button and pack state.
        mPayFragment?.onPaySuccessListener = null
        mPayFragment = null
        mBinding = null
    }

    private fun initView() {
        mBinding?.run {
            adaptLayoutSizes()
            setupRewardGrid()
        }
    }

    /**
     * 根据适配系数调整所有布局尺寸
     */
    private fun adaptLayoutSizes() {
        // Each block reads the view's layout params, casts with as? so a different params type is
        // skipped, then assigns them back. Reassigning layoutParams is what makes the view request
        // a new layout with the changed sizes.
        mBinding?.run {
            // bgIv - 主背景
            bgIv.layoutParams = bgIv.layoutParams.apply {
                width = ViewUtils.dp(333)
                height = ViewUtils.dp(545)
            }

            // topLayout - 顶部区域
            (topLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = ViewUtils.dp(102)
            }?.let { topLayout.layoutParams = it }

            // tvTitle - 标题文字
            (tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = ViewUtils.dp(6)
            }?.let { tvTitle.layoutParams = it }

            // llCountdown - 倒计时区域
            (llCountdown.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = ViewUtils.dp(5)
            }?.let { llCountdown.layoutParams = it }

            // tvSubtitle - 副标题
            (tvSubtitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = ViewUtils.dp(5)
            }?.let { tvSubtitle.layoutParams = it }

            // 副标题字号17sp
            tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(17).toFloat())

            // 设置标题渐变颜色
            setupTitleGradient()

            // hsPriceTabs - Tab滚动区域
            (hsPriceTabs.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = ViewUtils.dp(27)
                topMargin = ViewUtils.dp(6)
                marginEnd = ViewUtils.dp(27)
            }?.let { hsPriceTabs.layoutParams = it }

            // llPriceTabs - Tab容器
            llPriceTabs.layoutParams = llPriceTabs.layoutParams.apply {
                height = ViewUtils.dp(36)
            }
            llPriceTabs.setPadding(
                ViewUtils.dp(2),
                ViewUtils.dp(2),
                ViewUtils.dp(2),
                ViewUtils.dp(2)
            )

            // flSurprise - 惊喜区域
            (flSurprise.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = ViewUtils.dp(277)
                height = ViewUtils.dp(88)
                topMargin = ViewUtils.dp(11)
            }?.let { flSurprise.layoutParams = it }

            // ivSurpriseIcon - 惊喜图标
            ivSurpriseIcon.layoutParams = ivSurpriseIcon.layoutParams.apply {
                width = ViewUtils.dp(56)
                height = ViewUtils.dp(56)
            }

            // tvSurpriseTips - 惊喜提示文字
            (tvSurpriseTips.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = ViewUtils.dp(16)
                marginEnd = ViewUtils.dp(16)
                bottomMargin = ViewUtils.dp(15)
            }?.let { tvSurpriseTips.layoutParams = it }
            tvSurpriseTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(13).toFloat())

            // flSurpriseLabel - 惊喜标签
            (flSurpriseLabel.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = ViewUtils.dp(60)
                height = ViewUtils.dp(60)
                marginStart = ViewUtils.dp(-16)
                topMargin = ViewUtils.dp(-14)
            }?.let { flSurpriseLabel.layoutParams = it }

            // type36Title - Type36标题文字
            type36Title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(11).toFloat())

            // ivType36Icon - Type36图标
            (ivType36Icon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = ViewUtils.dp(24)
                height = ViewUtils.dp(24)
                marginStart = ViewUtils.dp(32)
            }?.let { ivType36Icon.layoutParams = it }

            // tvType36Amount - Type36金额文字
            (tvType36Amount.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = ViewUtils.dp(4)
            }?.let { tvType36Amount.layoutParams = it }
            tvType36Amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(16).toFloat())

            // tvType36Tips - Type36提示文字
            (tvType36Tips.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = ViewUtils.dp(4)
                marginEnd = ViewUtils.dp(8)
            }?.let { tvType36Tips.layoutParams = it }
            tvType36Tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(11).toFloat())

            // btnWithdraw - 提现按钮
            (btnWithdraw.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = ViewUtils.dp(24)
                marginEnd = ViewUtils.dp(24)
            }?.let { btnWithdraw.layoutParams = it }
            btnWithdraw.setPadding(ViewUtils.dp(8), 0, ViewUtils.dp(8), 0)
            btnWithdraw.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(12).toFloat())

            // layoutSurpriseTitle - 惊喜标题
            (layoutSurpriseTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // These 27dp side margins are the same as hsPriceTabs, so the surprise title lines
                // up with the tab row.
                marginStart = ViewUtils.dp(27)  // 与hsPriceTabs对齐
                topMargin = ViewUtils.dp(1)
                marginEnd = ViewUtils.dp(27)    // 与hsPriceTabs对齐
            }?.let { layoutSurpriseTitle.layoutParams = it }

            // ivBtnBg - 购买按钮
            (ivBtnBg.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                width = ViewUtils.dp(306)
                height = ViewUtils.dp(79)
                // The negative bottom margin pushes the button image down by 47dp, and addClone
                // below reserves the same 47dp. adjustBuyButtonPosition switches both values
                // together between the surprise and no-surprise layouts.
                bottomMargin = ViewUtils.dp(-47)
            }?.let { ivBtnBg.layoutParams = it }

            // addClone - 占位补充容器（高度47dp）
            addClone.layoutParams = addClone.layoutParams.apply {
                height = ViewUtils.dp(47)  // 占位高度
            }

            // tvDiscount - 折扣标签
            (tvDiscount.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginStart = ViewUtils.dp(-5)
                topMargin = ViewUtils.dp(-5)
            }?.let { tvDiscount.layoutParams = it }
            tvDiscount.setPadding(
                ViewUtils.dp(6),
                ViewUtils.dp(6),
                ViewUtils.dp(6),
                ViewUtils.dp(5)
            )
            tvDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(9).toFloat())

            // llBtnPrice - 按钮价格区域
            (llBtnPrice.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                bottomMargin = ViewUtils.dp(10)
            }?.let { llBtnPrice.layoutParams = it }
            // tvBtnPrice - 主价格
            tvBtnPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(23).toFloat())

            // tvOldPrice - 原价文字（显示删除线效果）
            (tvOldPrice.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = ViewUtils.dp(8)
            }?.let { tvOldPrice.layoutParams = it }
            tvOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(13).toFloat())
        }
    }

    /**
     * 设置标题渐变文字颜色
     */
    private fun setupTitleGradient() {
        mBinding?.run {
            // 使用post确保布局完成后再计算尺寸
            topLayout.post {
                // 先调整标题字号
                adjustTitleTextSize()

                // 设置渐变色
                tvTitle1.setTextGradient(
                    intArrayOf(
                        android.graphics.Color.parseColor("#C317E5"),
                        android.graphics.Color.parseColor("#8000BF")
                    )
                )

                tvTitle.setTextGradient(
                    intArrayOf(
                        android.graphics.Color.parseColor("#FF8A0D"),
                        android.graphics.Color.parseColor("#FF00A1")
                    )
                )
            }
        }
    }

    /**
     * 动态调整标题字号以适应布局
     */
    private fun adjustTitleTextSize() {
        mBinding?.run {
            // 字号范围：从32sp开始向下搜索，最小17sp
            val maxTextSize = ViewUtils.sp(32)
            val minTextSize = ViewUtils.sp(17)

            // 可用宽度：主背景宽度减去边距
            val assetsWidth =  ViewUtils.dp(23)
            val availableWidth = bgIv.width - assetsWidth
            // Before layout bgIv.width is 0, so the method returns here and both titles keep their
            // current size.
            if (availableWidth <= 0) return

            // 标题两侧的padding（左右各3dp）
            val animBgPadding = ViewUtils.dp(3) * 2

            // 逐步减小字号，直到文字宽度不超过可用宽度
            var textSize = maxTextSize.toFloat()
            while (textSize >= minTextSize) {
                // The loop value is converted with applyDimension using the display metrics, and a
                // throwaway Paint measures both titles with tvTitle1's typeface at that size.
                val testTextSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize,
                    resources.displayMetrics
                )

                // 创建临时Paint来测量文字宽度
                val paint = android.graphics.Paint().apply {
                    this.textSize = testTextSize
                    typeface = tvTitle1.typeface
                }

                val tvTitle1Text = tvTitle1.text.toString()
                val tvTitleText = tvTitle.text.toString()

                // 测量文字实际需要的宽度
                val tvTitle1Width = paint.measureText(tvTitle1Text)
                val tvTitleWidth = paint.measureText(tvTitleText)

                // 计算总宽度：tvTitle1 + tvTitle + 两者的padding + 间距
                val totalNeededWidth = tvTitle1Width +
                        (animBgPadding).toFloat() +
                        tvTitleWidth +
                        (animBgPadding) +
                        ViewUtils.dp(6)

                // 判断总宽度是否超过可用宽度
                if (totalNeededWidth <= availableWidth) {
                    // 找到合适的字号
                    break
                }

                // If even the minimum fails, the loop exits with textSize one step below the
                // minimum. The maxOf after the loop clamps it back up.
                textSize -= 1f
            }

            // 确保不小于最小字号
            val finalTextSize = maxOf(textSize, minTextSize.toFloat())

            // 更新两个标题的字号
            tvTitle1.updateTextSize(finalTextSize)
            tvTitle.updateTextSize(finalTextSize)
        }
    }

    private fun bindData() {
        // Without packs nothing is bound, and the countdown and subtitle keep their layout
        // defaults.
        val packs = mGiftPacks ?: return

        mBinding?.run {
            // 倒计时区域：根据 ab_test 配置决定显示/隐藏
            if (isCountdownEnabled()) {
                tvSubtitle.hide()
                startCountDown()
            } else {
                llCountdown.hide()
                updateSubtitle(packs.getOrNull(mCurrentSelectedIndex))
            }

            // 初始化价格Tab
            setupPriceTabs(packs)

            // 选中默认档位
            selectTab(findInitialIndex(packs, mSelectLevel))
        }
    }

    /**
     * 设置价格Tab（静态生成）
     */
    private fun setupPriceTabs(packs: List<NewUserGiftPack>) {
        mBinding?.run {
            // Clearing both the views and mTabContainers keeps tab index i pointing at pack i if
            // the tabs are rebuilt.
            llPriceTabs.removeAllViews()
            mTabContainers.clear()

            // context为空时直接返回
            val context = context ?: return

            // Tab可用区域宽度
            val tabAreaWidth = ViewUtils.dp(264)
            // 每个tab的最小宽度：按数量均分（最多按4个计算）
            var minTabWidth = tabAreaWidth / packs.size.coerceIn(1, 4)
            // A single pack would otherwise get the full 264dp. This branch gives it a quarter,
            // 66dp, like one of four tabs.
            if (packs.size == 1){
                minTabWidth = tabAreaWidth / 4
            }
            packs.forEachIndexed { index, pack ->
                // 创建Tab容器
                val tabContainer = android.widget.FrameLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        ViewUtils.dp(32)  // 统一高度32dp
                    ).apply {
                        // The 2dp gap goes on every tab except the first, so the row starts flush
                        // with its padding.
                        if (index > 0) {
                            marginStart = ViewUtils.dp(2)
                        }
                    }
                }

                // 背景图（选中时显示）
                val bgImageView = ImageView(context).apply {
                    layoutParams = android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageResource(UiConstants.TAB_BG_RES)
                    visibility = View.GONE  // 初始隐藏，选中时显示
                    // updateTabsStyle finds this view and the text view by these tags, so the tag
                    // strings must stay the same in both places.
                    tag = "tab_bg"
                }
                tabContainer.addView(bgImageView)

                // 文本（上层）
                val tabTextView = TextView(context).apply {
                    text = pack.price ?: ""
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(13).toFloat())
                    TextViewCompat.setTextAppearance(this, TextStyles.TAB_PRICE)
                    // 设置最小宽度，使各tab等宽
                    minWidth = minTabWidth
                    setPadding(
                        ViewUtils.dp(5),  // 左padding
                        0,                 // 上padding
                        ViewUtils.dp(5),  // 右padding
                        0                  // 下padding
                    )
                    layoutParams = android.widget.FrameLayout.LayoutParams(
                        android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
                        android.widget.FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    // 初始状态下不设置背景（透明）
                    setBackgroundResource(0)
                    tag = "tab_text"
                }
                tabContainer.addView(tabTextView)

                // 设置点击事件
                tabContainer.setOnClickListener {
                    // Each tab captures its own index, which matches its position in mGiftPacks
                    // and mTabContainers.
                    selectTab(index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                llPriceTabs.addView(tabContainer)
                mTabContainers.add(tabContainer)
            }
        }
    }

    /**
     * 设置奖励网格
     */
    private fun setupRewardGrid() {
        mBinding?.run {
            rvRewards.layoutManager = GridLayoutManager(context, 3)
            // Without an item animator, swapping the list on each tab change updates the grid
            // without animation.
            rvRewards.itemAnimator = null
            mRewardAdapter = RewardGridAdapter(true)

            rvRewards.adapter = mRewardAdapter
        }
    }

    /**
     * 选中指定档位的tab并更新内容
     */
    private fun selectTab(index: Int) {
        // Out-of-range indexes are ignored, and so is every index when mGiftPacks is null or
        // empty, so nothing is selected or drawn in those cases.
        if (index < 0 || index >= (mGiftPacks?.size ?: 0)) return

        mCurrentSelectedIndex = index
        updateTabsStyle()
        updateContent()
        // 居中并平滑滚动到选中
        scrollToTab(index)
    }

    private fun scrollToTab(index: Int) {
        mBinding?.run {
            if (index < 0 || index >= mTabContainers.size) return
            val target = mTabContainers[index]
            hsPriceTabs.post {
                // Centers the tab. For example, with the tab at left 200px and 100px wide in a
                // 300px scroller, scrollX is 200 - (300 - 100) / 2 = 100. Tabs near the start give
                // negative values, which are clamped to 0. It runs in a post so the positions come
                // from a finished layout.
                val scrollX = target.left - (hsPriceTabs.width - target.width) / 2
                hsPriceTabs.smoothScrollTo(scrollX.coerceAtLeast(0), 0)
            }
        }
    }

    /**
     * 更新Tab选中态样式
     */
    private fun updateTabsStyle() {
        // context为空时直接返回
        val context = context ?: return
        // Exactly one tab shows its background image and the selected text color. The others hide
        // the image and use the unselected color.
        mTabContainers.forEachIndexed { index, container ->
            val bgImageView = container.findViewWithTag<ImageView>("tab_bg")
            val textView = container.findViewWithTag<TextView>("tab_text")
            val isSelected = index == mCurrentSelectedIndex

            if (isSelected) {
                // 选中态：显示背景图，移除文本背景
                bgImageView?.visibility = View.VISIBLE
                textView?.setBackgroundResource(0)
                textView?.setTextColor(ContextCompat.getColor(context, AppColors.TAB_SELECTED_TEXT))
            } else {
                // 未选中：隐藏背景图，移除文本背景
                bgImageView?.visibility = View.GONE
                textView?.setBackgroundResource(0)
                textView?.setTextColor(ContextCompat.getColor(context, AppColors.TAB_UNSELECTED_TEXT))
            }
        }
    }

    /**
     * 更新倒计时
     */
    internal fun updateCountDownDisplay(
        dayDiff: Long,
        hour: Long,
        minute: Long,
        second: Long
    ) {
        mBinding?.run {
            // The day count is not padded, while hours, minutes and seconds are always shown with
            // two digits.
            tvDay1.text =  "${dayDiff}D"
            tvHour.text = String.format(Locale.getDefault(), "%02d", hour)
            tvMinute.text = String.format(Locale.getDefault(), "%02d", minute)
            tvSecond.text = String.format(Locale.getDefault(), "%02d", second)
        }
    }

    private fun startCountDown() {
        // The old timer is cancelled first, so repeated calls never leave two timers writing to
        // the same views.
        mCountDownTimer?.cancel()
        if (mDeadlineTimestamp <= 0) {
            mBinding?.llCountdown?.hide()
            return
        }

        val currentTimeMillis = TimeUtils.currentMillis()
        // The deadline in seconds is converted to millis. For example, a deadline 93784 seconds
        // away gives 93784000 ms, which the first tick shows as 1D 02:03:04.
        val countDownInterval: Long = mDeadlineTimestamp * 1000L - currentTimeMillis

        // A past deadline shows all zeros without starting a timer. The row's visibility is left
        // as the layout set it.
        if (countDownInterval <= 0) {
            // 已过期，显示0
            updateCountDownDisplay(0, 0, 0, 0)
            return
        }

        mBinding?.llCountdown?.show()
        mCountDownTimer = object : CountDownTimer(countDownInterval, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // 86400 seconds per day, 3600 per hour, 60 per minute. Each field is the remainder
                // after the larger unit is taken out.
                val dayDiff = seconds / 86400
                val hour = (seconds % 86400) / 3600
                val minute = (seconds % 3600) / 60
                val second = seconds % 60
                updateCountDownDisplay(dayDiff, hour, minute, second)
            }

            override fun onFinish() {
                // onFinish writes zeros explicitly, because the last onTick can run with up to a
                // second still remaining.
                updateCountDownDisplay(0, 0, 0, 0)
            }
        }.start()
    }

    /**
     * 根据 selectLevel 决定初始 Tab 索引
     */
    private fun findInitialIndex(packs: List<NewUserGiftPack>, selectLevel: String?): Int {
        // 如果没有传入档位，默认显示第一个
        if (selectLevel.isNullOrEmpty()) {
            return 0
        }

        // 按档位精确匹配礼包
        return packs.indexOfFirst {
                        // 匹配productId等于selectLevel
            it.productId == selectLevel ||
                    // 或者level字段等于selectLevel
                    it.level?.toString() == selectLevel
        }.takeIf { it >= 0 } ?: 0  // 如果没找到，默认选中第一个
    }

    /**
     * 更新副标题（包含底包价格）
     */
    private fun updateSubtitle(pack: NewUserGiftPack?) {
        mBinding?.run {
            val totalPrice = pack?.totalPrice
            // A null pack or a null or empty totalPrice both hide the subtitle.
            if (totalPrice.isNullOrEmpty()) {
                // 没有底包价格时隐藏副标题
                tvSubtitle.hide()
            } else {
                // 显示副标题并设置内容
                tvSubtitle.show()
                tvSubtitle.text = LocaleManager.getFormattedString(
                    StringResIds.SUBTITLE_FORMAT,
                    totalPrice
                )
            }
        }
    }

    /**
     * 更新当前档位内容
     */
    private fun updateContent() {
        val pack = mGiftPacks?.getOrNull(mCurrentSelectedIndex) ?: return
        // Returns before any adapter or view update once the binding is gone.
        mBinding ?: return

        // 副标题：仅在未启用倒计时时显示（启用时由倒计时区域独占展示）
        if (!isCountdownEnabled()) {
            updateSubtitle(pack)
        }

        // 更新奖励列表（过滤掉惊喜礼物）
        val normalItems = pack.itemList?.filter { it.top != true } ?: emptyList()
        mRewardAdapter?.submitList(normalItems)

        // 更新惊喜区域
        updateSurpriseSection(pack)

        // 更新购买按钮
        updateBuyButton(pack)
    }

    /**
     * 更新惊喜区域（统一处理 Surprise 区域的显示）
     *
     * @param pack 当前选中的礼包
     */
    private fun updateSurpriseSection(pack: NewUserGiftPack) {
        mBinding?.run {
            val surpriseItem = pack.itemList?.find { it.top == true }

            if (surpriseItem != null) {
                // 显示惊喜区域
                flSurprise.show()
                flSurpriseLabel.show()
                // During the initial bind this returns without starting, because the fragment is
                // not resumed yet; onResume starts it instead.
                playLightSweepAnimation()

                // 根据 type 选择不同的样式
                when (surpriseItem.type) {
                    // Only type 36 gets the amount, tips and withdraw-button style. Every other
                    // type, including null, uses the default icon and tips style.
                    36 -> showType36Style(surpriseItem)
                    else -> showDefaultStyle(surpriseItem)
                }


                // 调整购买按钮位置
                adjustBuyButtonPosition(true)
            } else {
                // 隐藏惊喜区域
                flSurprise.hide()
                flSurpriseLabel.hide()
                stopLightSweepAnimation()

                // 调整购买按钮位置
                adjustBuyButtonPosition(false)
            }
        }
    }

    /**
     * 显示默认样式
     */
    private fun showDefaultStyle(surpriseItem: GiftItem) {
        mBinding?.run {
            // 设置默认背景
            ImageLoader.loadResourceIntoView(ivSurpriseBg, UiConstants.DEFAULT_BG_RES)

            // 显示正常icon，隐藏type36样式
            ivSurpriseIcon.show()
            tvSurpriseTips.show()
            ivType36Icon.hide()
            tvType36Amount.hide()
            tvType36Tips.hide()
            btnWithdraw.hide()

            // 加载原始icon并设置文本
            ImageLoader.loadUrlWithOptions(ivSurpriseIcon, surpriseItem.icon)
            tvSurpriseTips.text = surpriseItem.tips ?: ""
        }
    }

    /**
     * 显示type36样式
     */
    private fun showType36Style(surpriseItem: GiftItem) {
        mBinding?.run {
            // 设置type36专用背景
            ImageLoader.loadResourceIntoView(ivSurpriseBg, UiConstants.TYPE36_BG_RES)

            // 隐藏正常icon，显示type36样式
            ivSurpriseIcon.hide()
            tvSurpriseTips.hide()
            ivType36Icon.show()
            tvType36Amount.show()
            tvType36Tips.show()
            btnWithdraw.show()

            // 格式化金额
            val pesoAmount = MoneyUtil.formatWithCurrency(surpriseItem.amount)

            // 加载icon并设置文本
            ImageLoader.loadUrlWithOptions(ivType36Icon, surpriseItem.icon)
            tvType36Amount.text = pesoAmount
            tvType36Tips.text = LocaleManager.getFormattedString(StringResIds.TYPE36_TIPS_FORMAT, pesoAmount)

            // 绑定提现按钮点击事件
            btnWithdraw.setOnNoDoubleClickListener {
                lifecycleScope.launchSafe { FlowEventBus.tryEmit(RechargeRefreshEvent(refresh = true)) }
                Router.route("/page/my/red_packet").build()
            }
        }
    }

    /**
     * 根据是否有惊喜调整购买按钮等位置
     *
     * @param hasSurprise 当前档位是否有惊喜
     */
    private fun adjustBuyButtonPosition(hasSurprise: Boolean) {
        mBinding?.run {
            // 调整价格Tab滚动区域上边距
            (hsPriceTabs.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Each branch sets the tab row margin, the surprise title margin, the buy button's
                // bottom margin and addClone's height. Keep all four in step when changing either
                // layout.
                if (hasSurprise) {
                    topMargin = ViewUtils.dp(6)
                } else {
                    topMargin = ViewUtils.dp(12) // 默认间距
                }
            }?.let { hsPriceTabs.layoutParams = it }

            // 调整惊喜标题的上边距
            (layoutSurpriseTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (hasSurprise) {
                    topMargin = ViewUtils.dp(1)
                } else {
                    topMargin = ViewUtils.dp(20) // 默认间距
                }
            }?.let { layoutSurpriseTitle.layoutParams = it }

            // 调整购买按钮的底部边距
            (ivBtnBg.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                if (hasSurprise) {
                    // -47dp is paired with addClone at 47dp in the surprise layout. Without a
                    // surprise, the button sits 17dp up and addClone collapses to 0.
                    bottomMargin = ViewUtils.dp(-47)
                } else {
                    bottomMargin = ViewUtils.dp(17)
                }
            }?.let { ivBtnBg.layoutParams = it }

            // 同步调整 addClone（占位补充容器）的高度
            addClone.layoutParams = addClone.layoutParams.apply {
                height = if (hasSurprise) {
                    ViewUtils.dp(47)
                } else {
                    0
                }
            }
        }
    }

    /**
     * 更新购买按钮
     */
    private fun updateBuyButton(pack: NewUserGiftPack) {
        mBinding?.run {
            // 主价格
            tvBtnPrice.text = pack.price ?: ""

            // 原价
            val originalPrice = pack.srcPrice
            if (originalPrice.isNullOrEmpty()) {
                tvOldPrice.hide()
            } else {
                tvOldPrice.show()
                tvOldPrice.text = originalPrice
                // 应用删除线
                tvOldPrice.paintFlags = tvOldPrice.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            }

            // 折扣
            val discount = pack.discountRate
            // A null, zero or negative discountRate hides the label.
            if (discount != null && discount > 0) {
                tvDiscount.show()
                tvDiscount.text = LocaleManager.getFormattedString(StringResIds.DISCOUNT_FORMAT, discount.toString())
            } else {
                tvDiscount.hide()
            }

            // 点击事件
            ivBtnBg.setOnNoDoubleClickListener {
                buyGiftPack(pack)
            }
        }
    }

    private fun buyGiftPack(pack: NewUserGiftPack) {
        // 记录当前选中的阶梯
        mSelectGiftPack = pack

        val config = DangerousFuncChecker.getCurrentConfig()

        // 无配置或满足条件时直接调用原生的API付款
        if (config == null || config.isNotReviewing()) {
            buyByNative(pack)
            return
        }

        // 否则使用H5来付款
        buyByH5(pack)
    }

    /**
     * 使用原生官方支付模块来购买新手礼包
     */
    private fun buyByNative(pack: NewUserGiftPack) {
        val productId = pack.skuUuid
        // An empty SKU aborts before the button is disabled, so the button stays usable.
        if (productId.isEmpty()) return
        // The button stays disabled until the pay fragment's onHideLoading callback runs
        // enableBuyBtn.
        disableBuyBtn()

        val huaweiRouter = "/huawei/start/pay"
        val googleRouter = "/google/start/pay"

        initPayFragment(pack) {
            // 启动支付流程
            if (ChannelManager.isHuaweiChannel()) {
                Router.route(huaweiRouter)
                    .addParameter("product_id", productId)
                    .build()
            } else {
                Router.route(googleRouter)
                    .addParameter("product_id", productId)
                    .build()
            }
        }
    }

    /**
     * 初始化付款需要调起的fragment实例
     */
    private fun initPayFragment(pack: NewUserGiftPack, onReady: () -> Unit) {
        // A child fragment transaction needs the fragment to be attached, so the request is
        // dropped otherwise.
        if (!isAdded || isDetached) return

        mBinding?.run {
            flPayContainer.run {
                val containerId = id
                val fragmentManager = childFragmentManager
                // The pay fragment is looked up by flPayContainer's id, so it is created only once
                // and later purchases reuse it.
                val existingFragment = fragmentManager.findFragmentById(containerId) as? BuyRoseH5Fragment

                if (existingFragment == null) {
                    // 首次添加
                    val payFragment = BuyRoseH5Fragment()
                    mPayFragment = payFragment
                    fragmentManager
                        .beginTransaction()
                        .add(containerId, payFragment)
                        .runOnCommit {
                            setupPayFragmentCallbacks(payFragment)

                            // 使用协程延迟后再调用支付
                            lifecycleScope.launchSafe {
                                delay(500) // 延迟500ms
                                onReady()
                            }
                        }
                        .commit()
                } else {
                    // Fragment已存在，直接执行
                    mPayFragment = existingFragment
                    setupPayFragmentCallbacks(existingFragment)
                    onReady()
                }
            }
        }

    }

    /**
     * 使用h5的方式来购买新手礼包
     */
    private fun buyByH5(pack: NewUserGiftPack){
        // The pack is stored on GarteViaModule2 before the dialog opens, so the flow that follows
        // can read which pack is being bought.
        GarteViaModule2.pendingNewUserGift = pack

        val appConfig = ConfigManager.activeConfigPref.get()
        // Without an active config, a default H5CommonConfigBean supplies garteViaPayH5.
        val h5Config: H5CommonConfigBean = appConfig?.h5_common_cfg ?: H5CommonConfigBean()
            lifecycleScope.launchSafe {
            FlowEventBus.tryEmit(RechargeRefreshEvent(refresh = true))
        }
        // Appended as raw text, so garteViaPayH5 is expected to have no query string of its
        // own.
        val url =  h5Config.garteViaPayH5 + "?from=frv2&product_id=" + pack.skuUuid
        Router.route("/pay/buy_rose_dialog")
            .addParameter("url", url)
            .addParameter("from", "garteVia")
            .build()

    }



    /**
     * 设置支付Fragment回调
     */
    private fun setupPayFragmentCallbacks(fragment: BuyRoseH5Fragment) {
        fragment.onPaySuccessListener = (object : BuyRoseH5Fragment.PaySuccessListener {
            override fun onPaySuccess() {
                // 支付成功回调
                onPaySuccessImpl(mSelectGiftPack)
            }

            override fun onShowLoading() {
                // 禁用购买按钮，防止重复点击
                disableBuyBtn()
            }

            override fun onHideLoading() {
                // 启用购买按钮
                enableBuyBtn()
            }
        })
    }

    /**
     * 支付成功实现
     *
     * @param giftPack 购买的礼包
     */
    private fun onPaySuccessImpl(giftPack: NewUserGiftPack?) {
        // Without a recorded pack, no refresh event is emitted and no result is shown.
        if (giftPack == null) return
        lifecycleScope.launchSafe { FlowEventBus.tryEmit(RechargeRefreshEvent(refresh = true)) }

        // Runs right after the emit is launched, without waiting for it.
        GarteViaModule2.showNewUserGiftResult(giftPack)
    }

    // ===== 按钮状态管理 =====

    /**
     * 禁用购买按钮
     */
    private fun disableBuyBtn() {
        mBinding?.ivBtnBg?.isEnabled = false
    }

    /**
     * 启用购买按钮
     */
    private fun enableBuyBtn() {
        mBinding?.ivBtnBg?.isEnabled = true
    }

    // ===== 动画控制方法 =====

    /**
     * 播放光扫效果动画（循环播放）
     */
    private fun playLightSweepAnimation() {
        // 只在 resumed 状态下启动动画
        if (!isResumed) {
            return
        }


        // The binding is read into a local here, so the coroutine uses the binding that existed
        // when it was launched.
        val binding = mBinding ?: return

        lifecycleScope.launchSafe {
            try {
                binding.svgaLightSweep.apply {
                    setmLoops(-1) // -1表示无限循环
                    // Exceptions from loading or playing the effect are swallowed, so a failed
                    // animation leaves the rest of the screen unchanged.
                    showEffect("fr_v3_light_sweep.svga")
                }
            } catch (e: Throwable) {
                // 忽略异常
            }
        }
    }

    /**
     * 停止光扫效果动画
     */
    private fun stopLightSweepAnimation() {
        mBinding?.run {
            try {
                // Called from onPause even when the surprise area is hidden. Stopping an idle view
                // is allowed, and any exception is ignored.
                svgaLightSweep.stopAnimation(true)
            } catch (e: Throwable) {
                // 忽略异常
            }
        }
    }

    override fun updateOverlay(alpha: Float) {
        // 此页面不处理遮罩
    }
}
