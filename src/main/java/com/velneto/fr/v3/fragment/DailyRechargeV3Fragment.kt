/*
 * Shows a dialog-style fragment that offers the daily gift packs passed in its arguments. It has a
 * countdown to the end of the current day by server time, one price tab per pack, a reward grid
 * and a buy button. onCreate reads the packs and an optional preselection. onViewCreated sizes the
 * views and builds the grid, then binds data: it starts the timer, builds the tabs and selects the
 * first tab to show. Selecting a tab sets currentSelectedIndex, restyles the tabs and refills the
 * grid and buy button for that pack. Buying goes either through a child BuyRoseH5Fragment and a
 * routed native pay call or through a routed H5 pay dialog; onDestroyView cancels the timer and
 * drops the binding and pay listener.
 */
package com.velneto.fr.v3.fragment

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
import com.com.wepartytt.fr.databinding.FragmentDailyRechargeV3Binding
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.fr.NewUserGiftPack
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.velneto.fr.v2.fragment.UpdateOverlayFragment
import com.velneto.fr.v3.adapter.RewardGridAdapter
import app.config2.ConfigManager
import app.common2.ChannelManager
import config.isNotReviewing
import app.date.TimeUtils
import app.event.FlowEventBus
import `in`.GarteViaModule2
import com.cydanix.hide
import com.cydanix.show
import kotlinx.coroutines.delay
import event.RechargeRefreshEvent
import resource.ColorResIds
import resource.StringResIds
import resource.TextAppearanceResIds
import resource.UiConstants
import app.router2.Router
import locale.getFormattedString
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * V3 每日限时推荐弹窗
 *
 * 复用 [BuyRoseH5Fragment] 的原生支付能力（[BuyRoseH5Fragment.setOnPaySuccessListener]）
 */
class DailyRechargeV3Fragment : UpdateOverlayFragment() {

    /**
     * Restored in onCreate. It is null when the argument is missing or not an ArrayList, and then
     * bindData does nothing.
     */
    private var giftPacks: List<NewUserGiftPack>? = null
    /**
     * Matched against either a pack's productId or the text of its level to pick the first tab
     * shown.
     */
    private var selectLevel: String? = null
    private var rewardAdapter: RewardGridAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Index into giftPacks of the tab currently shown. Only selectTab changes it, and only after a
     * range check.
     */
    private var currentSelectedIndex = 0
    /**
     * Kept so onDestroyView can clear its pay listener; initPayFragment sets it.
     */
    private var payFragment: BuyRoseH5Fragment? = null
    /**
     * Cleared in onDestroyView, and every method that touches views returns early while it is
     * null.
     */
    private var binding: FragmentDailyRechargeV3Binding? = null

    /**
     * Holds one FrameLayout per pack in giftPacks order, so an index into this list is also an
     * index into the packs.
     */
    private val tabContainers = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        giftPacks = arguments?.getSerializable(KEY_GIFT_PACKS) as? ArrayList<NewUserGiftPack>
        selectLevel = arguments?.getString(KEY_SELECT_LEVEL)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuses a binding that is still set; because onDestroyView nulls it, a recreated view
        // inflates afresh.
        if (binding == null) {
            binding = FragmentDailyRechargeV3Binding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick from firing after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        // Detaches the listener so the child fragment no longer calls this fragment's button
        // helpers.
        payFragment?.onPaySuccessListener = null
        payFragment = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: setupRewardGrid creates rewardAdapter, and without it the first
        // submitList in updateContent would be skipped by its null-safe call.
        initView()
        bindData()
    }

    /**
     * Left empty, so the overlay alpha from the parent class is not applied to any view here.
     */
    override fun updateOverlay(alpha: Float) {}

    private fun initView() {
        if (binding == null) return
        adaptLayoutSizes()
        setupRewardGrid()
        setupTitleGradient()
    }

    /**
     * 适配布局尺寸
     */
    private fun adaptLayoutSizes() {
        // Every size is set in code through dp2px and sp conversion, replacing the layout file's
        // values. Changed params are assigned back to each view so it lays out again.
        val b = binding ?: return

        // 全局内边距
        b.root.setPadding(0, 0, 0, ViewUtils.dp2px(15))

        // ---------- 1. 主卡片 ----------
        b.c.layoutParams = b.c.layoutParams.apply {
            width = ViewUtils.dp2px(333)
            height = ViewUtils.dp2px(545)
        }

        // 标题
        (b.p.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = ViewUtils.dp2px(96)
            b.p.layoutParams = it
        }
        b.p.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(32).toFloat())

        // 倒计时外层
        (b.e.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = ViewUtils.dp2px(8)
            b.e.layoutParams = it
        }

        // 倒计时数字
        listOf(b.j, b.k, b.l).forEach { tv ->
            tv.setMinWidth(ViewUtils.dp2px(28))
            tv.setPadding(ViewUtils.dp2px(6), ViewUtils.dp2px(3), ViewUtils.dp2px(6), ViewUtils.dp2px(3))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(13).toFloat())
        }

        // 价格标签横向滚动
        (b.i.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.marginStart = ViewUtils.dp2px(27)
            it.topMargin = ViewUtils.dp2px(16)
            it.marginEnd = ViewUtils.dp2px(27)
            b.i.layoutParams = it
        }

        // 价格标签容器
        b.g.layoutParams = b.g.layoutParams.apply {
            height = ViewUtils.dp2px(36)
        }
        b.g.setPadding(ViewUtils.dp2px(2), ViewUtils.dp2px(2), ViewUtils.dp2px(2), ViewUtils.dp2px(2))

        // RecyclerView
        (b.h.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.marginStart = ViewUtils.dp2px(27)
            it.topMargin = ViewUtils.dp2px(16)
            it.marginEnd = ViewUtils.dp2px(27)
            b.h.layoutParams = it
        }

        // ---------- 2. BuyBtn ----------
        (b.d.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp2px(306)
            it.height = ViewUtils.dp2px(79)
            it.bottomMargin = ViewUtils.dp2px(17)
            b.d.layoutParams = it
        }

        // 折扣
        (b.m.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // The negative margins pull this view 5dp up and 5dp toward the start, past its
            // anchor's edge.
            it.marginStart = ViewUtils.dp2px(-5)
            it.topMargin = ViewUtils.dp2px(-5)
            b.m.layoutParams = it
        }
        b.m.setPadding(ViewUtils.dp2px(6), ViewUtils.dp2px(6), ViewUtils.dp2px(6), ViewUtils.dp2px(5))
        b.m.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(9).toFloat())

        // 现价区域 marginBottom
        (b.f.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.bottomMargin = ViewUtils.dp2px(10)
            b.f.layoutParams = it
        }

        // 售价
        b.o.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(23).toFloat())

        // 原价
        (b.n.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = ViewUtils.dp2px(8)
            b.n.layoutParams = it
        }
        b.n.setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(13).toFloat())
    }

    private fun setupTitleGradient() {
        val b = binding ?: return
        // Deferred with post so the two-color gradient is set after the title has been laid out.
        b.p.post {
            b.p.setTextGradient(
                intArrayOf(
                    0xFFFF1500.toInt(), // #FFFF1500
                    0xFFFFCC00.toInt(),  // #FFFFCC00
                )
            )
        }
    }

    private fun bindData() {
        // With no packs, nothing is bound: no timer, no tabs, and the buy button gets no click
        // listener.
        val packs = giftPacks ?: return
        if (binding == null) return
        startCountDown()
        setupPriceTabs(packs)
        selectTab(findInitialIndex(packs, selectLevel))
    }

    private fun findInitialIndex(packs: List<NewUserGiftPack>, selectLevel: String?): Int {
        // A null or empty selection falls back to the first pack. Example: for levels 1, 2, 3,
        // selectLevel "2" matches the second pack by level text and returns 1. An unmatched "9"
        // returns 0.
        if (selectLevel.isNullOrEmpty()) return 0
        val index = packs.indexOfFirst {
            it.productId == selectLevel || it.level?.toString() == selectLevel
        }
        return if (index >= 0) index else 0
    }

    private fun setupPriceTabs(packs: List<NewUserGiftPack>) {
        val b = binding ?: return
        // Clearing both the container and tabContainers keeps them in step when tabs are rebuilt.
        b.g.removeAllViews()
        tabContainers.clear()

        // This returns after the clearing, so with no context the tab row stays empty.
        val ctx = context ?: return
        val gridWidth = ViewUtils.dp2px(264)
        // 当只有一个礼包时，固定将总宽度平分为 3 份；否则由项数决定
        val cols = if (packs.size == 1) 3 else packs.size.coerceIn(1, 3)
        val tabWidth = gridWidth / cols

        packs.forEachIndexed { index, pack ->
            val tabLayout = FrameLayout(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewUtils.dp2px(32)  // height
                ).apply {
                    // Adds a 2dp gap before every tab except the first.
                    if (index > 0) marginStart = ViewUtils.dp2px(2)
                }
            }

            // 选中时的背景 ImageView
            val bgView = ImageView(ctx).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(UiConstants.tabSelectedBg)
                visibility = View.GONE
                // The tags let updateTabsStyle find each tab's background and text again without
                // keeping references.
                tag = "tab_bg"
            }
            tabLayout.addView(bgView)

            // 文字 TextView
            val textView = TextView(ctx).apply {
                text = pack.price ?: ""
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, ViewUtils.sp(13).toFloat())
                TextViewCompat.setTextAppearance(this, TextAppearanceResIds.tabText)
                // This is a minimum rather than a fixed width, so a long price can still widen its
                // tab.
                minWidth = tabWidth
                setPadding(ViewUtils.dp2px(5), 0, ViewUtils.dp2px(5), 0)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply { gravity = Gravity.CENTER }
                setBackgroundResource(0)  // background = @null
                tag = "tab_text"
            }
            tabLayout.addView(textView)

            tabLayout.setOnClickListener {
                // Each click listener captures its own index, so a click selects the pack at that
                // tab's position.
                selectTab(index)
            }

            b.g.addView(tabLayout)
            tabContainers.add(tabLayout)
        }
    }

    private fun selectTab(index: Int) {
        val dataSize = giftPacks?.size ?: 0
        // Rejects any index outside the pack list, including every index when the list is missing
        // or empty.
        if (index < 0 || index >= dataSize) return

        currentSelectedIndex = index
        updateTabsStyle()
        updateContent()
        scrollToTab(index)
    }

    private fun updateTabsStyle() {
        val ctx = context ?: return
        // All tabs are restyled on each call, so only the current index shows the selected
        // background and text color.
        tabContainers.forEachIndexed { index, tab ->
            val bg = tab.findViewWithTag<ImageView>("tab_bg")
            val text = tab.findViewWithTag<TextView>("tab_text")

            if (index == currentSelectedIndex) {
                bg?.visibility = View.VISIBLE
                text?.setBackgroundResource(0)
                text?.setTextColor(ContextCompat.getColor(ctx, ColorResIds.tabTextSelected))
            } else {
                bg?.visibility = View.GONE
                text?.setBackgroundResource(0)
                text?.setTextColor(ContextCompat.getColor(ctx, ColorResIds.tabTextNormal))
            }
        }
    }

    /**
     * 滚动到选中的价格选项
     */
    private fun scrollToTab(index: Int) {
        val b = binding ?: return
        if (index < 0 || index >= tabContainers.size) return
        val targetView = tabContainers[index]

        b.i.post {
            // This centers the tab in the scroller. Example: with scroller width 300, tab left 400
            // and tab width 100, scrollX = 400 - (300 - 100) / 2 = 300. coerceAtLeast(0) stops the
            // first tabs from asking for a negative offset. The work is posted so the widths are
            // measured first.
            val scrollX =
                targetView.left - (b.i.width - targetView.width) / 2
            b.i.smoothScrollTo(scrollX.coerceAtLeast(0), 0)
        }
    }

    private fun updateContent() {
        val packs = giftPacks ?: return
        val pack =
            packs.getOrNull(currentSelectedIndex) ?: return
        if (binding == null) return

        // 奖励列表
        val list = pack.itemList ?: emptyList()
        rewardAdapter?.submitList(list)

        // 购买按钮内容
        updateBuyButton(pack)
    }

    private fun disableBuyBtn() {
        val b = binding ?: return
        b.d.isEnabled = false
    }

    private fun enableBuyBtn() {
        val b = binding ?: return
        b.d.isEnabled = true
    }

    private fun updateBuyButton(pack: NewUserGiftPack) {
        val b = binding ?: return

        // 售价
        b.o.text = pack.price ?: ""

        // 原价
        if (!pack.srcPrice.isNullOrEmpty()) {
            ViewUtils.show(b.n)
            b.n.text = pack.srcPrice
            // The strike-through flag is OR-ed onto the existing flags, so other paint flags are
            // kept.
            b.n.paintFlags = b.n.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            ViewUtils.hide(b.n)
        }

        // 折扣
        val discount = pack.discountRate
        // A missing, zero or negative discount hides the discount view.
        if (discount != null && discount > 0) {
            ViewUtils.show(b.m)
            b.m.text = getFormattedString(StringResIds.discountFormat, "$discount")
        } else {
            ViewUtils.hide(b.m)
        }

        // The listener is replaced on every tab change, so the button buys the pack currently
        // shown.
        b.d.setOnNoDoubleClickListener {
            buyGiftPack(pack)
        }
    }

    /**
     * Set when a purchase starts, so the pay-success callback, which carries no pack, knows which
     * pack was bought.
     */
    private var selectGiftPack: NewUserGiftPack? = null

    private fun buyGiftPack(pack: NewUserGiftPack) {
        selectGiftPack = pack
        // isHw is true when there is no current config or when isNotReviewing() returns true for
        // it. Only a config for which it returns false sends the purchase to the H5 path.
        val isHw = DangerousFuncChecker.currentConfig?.let { it.isNotReviewing() } ?: true
        if (isHw) {
            buyByNative(pack)
        } else {
            buyByH5(pack)
        }
    }

    /**
     * 原生支付：复用 [BuyRoseH5Fragment] 的 SKU 加载 + 发起支付能力。
     */
    private fun buyByNative(pack: NewUserGiftPack) {
        val skuUuid = pack.skuUuid
        // With an empty skuUuid, nothing happens and the button stays enabled.
        if (skuUuid.isEmpty()) return
        // After this, only the child fragment's onHideLoading callback, through
        // setupPayFragmentCallbacks, enables the button again.
        disableBuyBtn()

        initPayFragment(pack) {
            // The channel check only picks the route; both routes pass skuUuid as product_id.
            if (ChannelManager.isHuaweiChannel()) {
                Router.route("/huawei/start/pay")
                    .addParameter("product_id", skuUuid)
                    .build()
            } else {
                Router.route("/google/start/pay")
                    .addParameter("product_id", skuUuid)
                    .build()
            }
        }
    }

    /**
     * H5 支付：跳转 [H5CommonConfigBean.garteViaPayH5]，按 level 定位 SKU。
     */
    private fun buyByH5(pack: NewUserGiftPack) {
        // The chosen pack is stored on GarteViaModule2 before the pay dialog is opened.
        GarteViaModule2.pendingNewUserGift = pack
        val configuration: AppConfiguration? = ConfigManager.getAppConfig().get()
        // A missing config falls back to a default H5CommonConfigBean.
        val h5Cfg = configuration?.h5_common_cfg ?: H5CommonConfigBean()

        // 发送刷新事件
        lifecycleScope.launchSafe {
            // This refresh event is emitted as soon as the H5 dialog is requested, not on payment
            // success.
            FlowEventBus.tryEmit(RechargeRefreshEvent(refresh = true))
        }

        // Example: a pack with level 3 gives garteViaPayH5 followed by
        // "?buy_level=3&showType=daily".
        val url = h5Cfg.garteViaPayH5 + "?buy_level=${pack.level}&showType=daily"
        Router.route("/pay/buy_rose_dialog")
            .addParameter("url", url)
            .addParameter("from", "garteVia")
            .build()
    }

    /**
     * 初始化并添加 [BuyRoseH5Fragment] 作为子 Fragment。
     * 通过 [BuyRoseH5Fragment.setOnPaySuccessListener] 接收支付成功回调，
     * 并在 runOnCommit 中延迟 500ms 触发购买动作。
     */
    private fun initPayFragment(pack: NewUserGiftPack, onReady: () -> Unit) {
        // When the fragment is not attached, this returns without adding a child or calling
        // onReady.
        if (!isAdded || isDetached) return
        val b = binding ?: return
        val container = b.b ?: return
        val containerId = container.id

        // Looking up the child by container id lets a later purchase reuse the fragment added by
        // an earlier one instead of adding another.
        val existing = childFragmentManager.findFragmentById(containerId) as? BuyRoseH5Fragment
        if (existing == null) {
            val fragment = BuyRoseH5Fragment()
            payFragment = fragment
            childFragmentManager.beginTransaction()
                .add(containerId, fragment)
                .runOnCommit {
                    setupPayFragmentCallbacks(fragment)
                    // 延迟 500ms 再发起购买
                    lifecycleScope.launchSafe {
                        delay(500)
                        onReady()
                    }
                }
                .commit()
        } else {
            payFragment = existing
            setupPayFragmentCallbacks(existing)
            // An existing child already has its own state, so the pay route starts at once, with
            // no delay.
            onReady()
        }
    }

    private fun setupPayFragmentCallbacks(fragment: BuyRoseH5Fragment) {
        // Replaces any earlier listener. The loading callbacks disable and enable the buy button.
        fragment.onPaySuccessListener = (object : BuyRoseH5Fragment.PaySuccessListener {
            override fun onPaySuccess() {
                onPaySuccessImpl(selectGiftPack)
            }

            override fun onShowLoading() {
                disableBuyBtn()
            }

            override fun onHideLoading() {
                enableBuyBtn()
            }
        })
    }

    private fun onPaySuccessImpl(pack: NewUserGiftPack?) {
        // Nothing is emitted or shown if no pack was recorded by buyGiftPack.
        pack ?: return
        lifecycleScope.launchSafe {
            FlowEventBus.tryEmit(RechargeRefreshEvent(refresh = true))
        }
        GarteViaModule2.showNewUserGiftResult(pack)
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // The countdown starts from server time, but end of day is computed with
        // Calendar.getInstance(), so the device's default time zone sets the day boundary.
        val now = TimeUtils.currentServerTime()
        val endOfDay = getEndOfDayTimestamp(now)
        val diff = endOfDay - now

        // diff is zero or negative only at or past 23:59:59.999 local time. Zeros are then shown
        // and no timer starts.
        if (diff <= 0) {
            updateCountDownDisplay(0, 0, 0)
            return
        }

        // Ticks once per second. Example: a millisUntilFinished of 3,725,000 gives 3725 seconds,
        // that is 1 h, 2 min and 5 s, shown as 01 02 05.
        countDownTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = millisUntilFinished / 1000
                val hours = totalSeconds / 3600
                val minutes = (totalSeconds % 3600) / 60
                val seconds = totalSeconds % 60
                updateCountDownDisplay(hours, minutes, seconds)
            }

            override fun onFinish() {
                // On finish the display shows zeros; the timer is not restarted for the next day.
                updateCountDownDisplay(0, 0, 0)
            }
        }.start()
    }

    private fun updateCountDownDisplay(hours: Long, minutes: Long, seconds: Long) {
        val b = binding ?: return
        // %02d pads each value to two digits in the default locale.
        b.j.text = java.lang.String.format(Locale.getDefault(), "%02d", hours)
        b.k.text = java.lang.String.format(Locale.getDefault(), "%02d", minutes)
        b.l.text = java.lang.String.format(Locale.getDefault(), "%02d", seconds)
    }

    private fun getEndOfDayTimestamp(currentServerTime: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = currentServerTime
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        return cal.timeInMillis
    }

    private fun setupRewardGrid() {
        val b = binding ?: return
        b.h.layoutManager = GridLayoutManager(context, 3)
        // With no item animator, replacing the list on a tab change happens without animation.
        b.h.itemAnimator = null
        rewardAdapter = RewardGridAdapter(false)
        b.h.adapter = rewardAdapter
    }

    companion object {
        private const val KEY_GIFT_PACKS = "key_gift_packs"
        private const val KEY_SELECT_LEVEL = "key_select_level"

        /**
         * The packs are copied into an ArrayList so they can be stored as a Serializable argument;
         * selectLevel may be null.
         */
        fun newInstance(giftPacks: List<NewUserGiftPack>, selectLevel: String?): DailyRechargeV3Fragment {
            return DailyRechargeV3Fragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_GIFT_PACKS, ArrayList(giftPacks))
                    putString(KEY_SELECT_LEVEL, selectLevel)
                }
            }
        }
    }
}
