/*
 * Shows a daily recharge offer: a row of price tabs for the packs not yet bought, a three-column
 * grid of the selected pack's rewards, its prices, and a countdown to the next UTC midnight based
 * on server time. newInstance puts the pack list, a preferred level and a target cent price into
 * the arguments, and onCreate reads them back. onViewCreated builds the views and then binds data:
 * bindData attaches reward config to each pack and picks a default pack, updateTabs draws the
 * tabs, and selectTabs highlights one and fills the reward panel through bindRewardData. The buy
 * button passes the selected pack to buyListener, and the host can toggle the button with
 * disableBuyBtn and enableBuyBtn. The countdown restarts on every onResume and is cancelled in
 * onDestroy.
 */
package com.velneto.fr.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.com.wepartytt.fr.databinding.FragmentDailyRechargeBinding
import com.cydanix.MoneyUtil
import com.cydanix.disable
import com.cydanix.dp
import com.cydanix.enable
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.FRRewardBean
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.feature.common.bean.bean.GarteViaRewardBean
import com.cydanix.feature.common.bean.bean.GarteViaRewardCfgBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.fr.adapter.GarteViaItemAdapter
import app.config2.ConfigManager
import app.util5.DateTimeUtils
import app.gift3.DensityUtil
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import res.DRResIds
import res.StringResIds
import locale.getFormattedString
import locale.getResString
import app.text.span.TextStyleSpan as LinkClickSpan
import app.date.TimeUtils
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

class DailyRechargeFragment : BaseFragment() {

    @SuppressLint("SetTextI18n")
    fun showCanBuyCountdown() {
        // The running job is cancelled both before and after the 500 ms delay, because a second
        // call made during the delay may already have stored its own job. Only one loop should
        // write to the same labels.
        lifecycleScope.launchSafe {
            val startTime = TimeUtils.getServerTimeMillis() / 1000L
            val endTime = getNextDayUtc0Ts(startTime)

            countDownJob?.cancel()
            delay(500)
            countDownJob?.cancel()
            countDownJob = preciseCountdown(
                endTimestamp = endTime,
                onTick = { remainingSeconds ->
                    val hours = remainingSeconds / 60 / 60
                    val minutes = (remainingSeconds - hours * 3600) / 60
                    val seconds = remainingSeconds - hours * 3600 - minutes * 60
                    mBinding?.apply {
                        // Worked example: remainingSeconds 3725 gives hours 1, minutes (3725 -
                        // 3600) / 60 = 2 and seconds 5, shown as "01", "02", "05". The end is at
                        // most one day away, so hours stays below 24.
                        txtHours.text = DateTimeUtils.padTwoDigits(hours.toLong())
                        txtMinutes.text = DateTimeUtils.padTwoDigits(minutes.toLong())
                        txtSeconds.text = DateTimeUtils.padTwoDigits(seconds.toLong())
                    }
                },
                onFinish = {
                    mBinding?.apply {
                        txtHours.text = "00"
                        txtMinutes.text = "00"
                        txtSeconds.text = "00"
                    }

                }
            )
        }
    }

    /**
     * 秒级倒计时
     * @param endTimestamp 目标结束时间戳（10位，秒级）
     * @param onTick 剩余秒数回调（在主线程执行）
     * @param onFinish 倒计时结束回调
     * @return 可取消的协程Job
     */
    private fun preciseCountdown(
        endTimestamp: Long,
        onTick: (remainingSeconds: Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        // Runs on Default and reads the server clock on every pass instead of decrementing a
        // counter, so delays do not add up. Polling every 800 ms keeps the display within about a
        // second of the server, though the same second may show on two ticks. UI callbacks are
        // switched to Main.
        return lifecycleScope.launchSafe(Dispatchers.Default) {
            // 基础校验：已结束直接返回
            val currentTs = TimeUtils.getServerTimeMillis() / 1000
            if (currentTs >= endTimestamp) {
                withContext(Dispatchers.Main) {
                    onFinish()
                }
                return@launchSafe
            }

            // Cancelling the job ends the loop; it also interrupts the pending delay.
            while (isActive) {
                val nowTs = TimeUtils.getServerTimeMillis() / 1000
                val remainingSeconds = (endTimestamp - nowTs).toInt() // 距结束的剩余秒数

                // 倒计时结束（距结束时间为0）
                if (remainingSeconds <= 0) {
                    withContext(Dispatchers.Main) {
                        onFinish()
                    }
                    return@launchSafe
                }

                withContext(Dispatchers.Main) {
                    onTick(remainingSeconds)
                }
                delay(800)
            }
        }
    }


    /**
     * 获取「当前时刻对应UTC+0时区的下一天0点」的秒级时间戳
     * @param serverTimestampSec 服务器返回的秒级初步时间戳（如10位）
     * @return 精准的UTC+0下一天0点秒级时间戳
     */
    private fun getNextDayUtc0Ts(serverTimestampSec: Long): Long {
        val serverTimestampMs = serverTimestampSec * 1000 // 本质就是补三个0
        // Worked example: input 90000 s (one day plus one hour) truncates to 86400 and then
        // becomes 172800. An input of exactly 86400 also gives 172800, so the result is always
        // later than the input.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        // 核心逻辑：
        // 1. 用服务器初步时间戳绑定到UTC+0时区日历（天然处理跨天，不管服务器给的是当日还是次日）
        cal.timeInMillis = serverTimestampMs
        // 3. 精准置零UTC+0时间的【时/分/秒/毫秒】（仅在UTC+0时区内生效，无本地解析歧义）
        cal.set(Calendar.HOUR_OF_DAY, 0)        // UTC+0时区0点
        cal.set(Calendar.MINUTE, 0)             // 分钟置零
        cal.set(Calendar.SECOND, 0)             // 秒置零（秒级精准）
        cal.set(Calendar.MILLISECOND, 0)        // 毫秒置零
        // 4. 强制转为下一天的0点（无论当前是跨天前还是跨天后，都落地为次日）
        cal.add(Calendar.DATE, 1)               // 确保落地为「下一天0点」

        // 5. 毫秒→秒级时间戳转换
        return cal.timeInMillis / 1000
    }

    /**
     * The unfiltered list from the arguments, bought packs included; initData filters it.
     */
    private var rechargeBeanList: ArrayList<GarteViaBean>? = null
    /**
     * The preferred level, compared without regard to case.
     */
    private var selectLevel: String? = null
    /**
     * The unbought packs with rewardInfo attached; bindRewardData looks up reward data here by
     * level.
     */
    private var products: ArrayList<GarteViaBean>? = null
    private var mRewardAdapter: GarteViaItemAdapter? = null
    /**
     * Target price in cents. When it is above 0 and no level matches, the pack with the nearest
     * price is selected.
     */
    private var centPrice: Long = 0L
    private var countDownJob: Job? = null
    /**
     * Set by the host and called with the selected pack and 1 when the buy button is pressed.
     */
    var buyListener: ((GarteViaBean, Int) -> Unit)? = null
    /**
     * The pack whose tab is highlighted; the buy click reads it.
     */
    private var selectBean: GarteViaBean? = null
    /**
     * onCreateView reuses this binding while it is non-null instead of inflating again.
     */
    private var mBinding: FragmentDailyRechargeBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or mistyped list becomes null, and initData then binds nothing. A missing
            // cent price reads as 0, which skips the nearest-price step.
            @Suppress("UNCHECKED_CAST")
            rechargeBeanList = it.getSerializable(KEY_DATA_LIST) as? ArrayList<GarteViaBean>
            selectLevel = it.getString(KEY_SELECT_LEVEL)
            centPrice = it.getLong(KEY_CENT_PRICE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (this.mBinding == null) {
            mBinding = FragmentDailyRechargeBinding.inflate(inflater, container, false)
        }
        return this.mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates mRewardAdapter. Binding earlier would refresh
        // a null adapter and leave the grid empty.
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // A countdown starts on each resume; showCanBuyCountdown cancels the previous one.
        showCanBuyCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownJob?.cancel()
    }

    private fun initData() {
        val context = context ?:return
        // If no unbought packs remain, the method returns without drawing any tabs or rewards.
        val list = rechargeBeanList?.filter { !it.bought }
        if (list.isNullOrEmpty()) {
            return
        }
        // Binds the cached config at once, then binds again when "fr_reward_cfg" is fetched. The
        // second bind rebuilds the tabs and reruns the default selection, so it replaces any tab
        // the user picked in between.
        val frRewardConfig = ConfigManager.getActiveConfigPref().get()?.frRewardCfg ?: GarteViaRewardCfgBean()
        bindData(frRewardConfig, list)

        ConfigManager.fetchConfig("fr_reward_cfg") { info ->
            val config = info?.frRewardCfg ?: GarteViaRewardCfgBean()
            bindData(config, list)
        }
    }

    /**
     * 向各档位赋值奖励信息，并选中默认档位
     */
    private fun bindData(config: GarteViaRewardCfgBean?, list: List<GarteViaBean>) {
        // Matches each pack to the reward config with the same level. The flags on the config's
        // own reward items are reset to not obtained and unlocked. A pack with no match gets a
        // null rewardInfo, and the assignment to a null rewardBean does nothing.
        val configs = config?.drRewards
        list.forEach { bean ->
            var rewardBean = configs?.firstOrNull { it.level == bean.gift_pack_level_setting }

            val beans = (rewardBean?.garteViaReward?.let {
                val resultBeans = mutableListOf<FRRewardBean>()
                for (iBean in it) {
                    iBean.hasObtained = false
                    iBean.showLock = false
                    resultBeans.add(iBean)
                }
                resultBeans
            } ?: mutableListOf())
            rewardBean?.garteViaReward = beans
            bean.rewardInfo = rewardBean
        }

        products = arrayListOf()
        products?.addAll(list)

        // Selection order: a pack whose level matches selectLevel ignoring case, then the nearest
        // price, then the first unbought pack, then the first pack. A null selectLevel matches a
        // pack whose level is also null.
        selectBean = list.firstOrNull { it.bought != true && it.gift_pack_level_setting?.lowercase() == selectLevel?.lowercase() }
        if (selectBean == null && centPrice > 0) selectBean = findClosestIndex(centPrice, list)
        if (selectBean == null) selectBean = list.firstOrNull { it.bought != true }
        if (selectBean == null) selectBean = list.firstOrNull()
        // updateTabs only colours the selected tab. selectTabs then recolours every tab and fills
        // the reward panel.
        mBinding?.apply {
            updateTabs(list, selectBean)
            selectTabs(selectBean)
        }
    }

    /**
     * Returns the pack, not its index. Because the comparison is strict, a tie keeps the earlier
     * pack: for prices 100, 300 and 500 with target 200, the differences are 100, 100 and 300, so
     * the 100 pack wins.
     */
    private fun findClosestIndex(centPrice: Long, priceList: List<GarteViaBean>): GarteViaBean? {
        if (priceList.isEmpty()) return null
        var minDiff = abs(priceList[0].centPrice - centPrice)
        var resultIndex = 0
        for (i in 1 until priceList.size) {
            val currentDiff = abs(priceList[i].centPrice - centPrice)
            if (currentDiff < minDiff) {
                minDiff = currentDiff
                resultIndex = i
            }
        }
        return priceList[resultIndex]
    }


    private fun initView() {
        val context = context
        mBinding?.apply {
            ImageLoader.loadResourceSizedWithDefaults(mBg, DRResIds.Frame, dp(324), dp(540))
            ImageLoader.loadResourceSizedWithDefaults(ivTitle, DRResIds.title, dp(360), dp(60))

            // The top margin and the margin below the intro text grow with screen width (see
            // getTitleMarginTop and getRechargeIntroMarginBottom).
            ivTitle.layoutParams = (ivTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                setMargins(dp(15), getTitleMarginTop(), dp(15), 0)
            }
            // 活动介绍
            txtRechargeIntro.layoutParams =
                (txtRechargeIntro.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(dp(15), 0, dp(15), getRechargeIntroMarginBottom())
                }
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            rvRewardList.layoutManager = GridLayoutManager(context, 3)
            mRewardAdapter = GarteViaItemAdapter().also {
                rvRewardList.adapter = it
            }
            llBtn.setOnNoDoubleClickListener {
                lifecycleScope.launchSafe {
                    // A click does nothing when no pack is selected or the selected pack is
                    // already bought.
                    val bean = selectBean ?: return@launchSafe
                    if (bean.bought != true) {
                        buyProduct(bean)
                    }
                }
            }
            txtRechargeIntro.text = getResString(StringResIds.rechargeIntro)
        }
    }

    private fun updateTabs(
        frBeans: List<GarteViaBean>, selectBean: GarteViaBean?
    ) {
        val context = context ?:return
        mBinding?.lnTabs?.apply {
            // Tabs are rebuilt from scratch. Each tab's tag holds its level, which selectTabs
            // compares to find the selected tab.
            removeAllViews()
            frBeans.forEach { bean ->
                val mLine = TextView(context).apply {
                    this.tag = bean.gift_pack_level_setting
                    typeface = Typeface.DEFAULT_BOLD
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, dp(28)
                    )
                    minWidth = dp(66)
                    setPadding(dp(3), dp(0), dp(3), dp(0))
                    gravity = Gravity.CENTER
                    if (bean.gift_pack_level_setting == selectBean?.gift_pack_level_setting) {
                        setBackgroundResource(DRResIds.TabBg)
                        setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    // The font size shrinks with the length of the price text so longer prices fit
                    // the 66 dp minimum width.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, getTitleSize(bean.price))
                    text = bean.price
                }

                mLine.setOnNoDoubleClickListener {
                    selectTabs(bean)
                }
                addView(mLine)
            }
        }
    }

    private fun selectTabs(bean: GarteViaBean?) {
        mBinding?.apply {
            // selectBean is set before bindRewardData runs, so the write-back there targets this
            // same pack. Every tab whose tag equals the level is highlighted; the rest lose their
            // background and turn purple.
            selectBean = bean
            for (index in 0 until lnTabs.childCount) {
                val tvChild = lnTabs.getChildAt(index) as? TextView
                if (tvChild?.tag == bean?.gift_pack_level_setting) {
                    tvChild?.setBackgroundResource(DRResIds.TabBg)
                    tvChild?.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    tvChild?.setBackgroundResource(0)
                    tvChild?.setTextColor(Color.parseColor("#A98BCF"))
                }
            }
            bindRewardData(bean)
        }
    }

    /**
     * 获取UI控件="活动介绍"的marginBottom
     */
    private fun getRechargeIntroMarginBottom(): Int {
        // The screen width is in dp; with no context the method returns 20 dp. Example: a 393 dp
        // screen gets 30 dp and anything from 480 dp up gets 45 dp.
        val screenWidth = DensityUtil.getScreenWidthDp(context ?: return dp(20))

        return when {
            screenWidth <= 360 -> dp(20)
            screenWidth in 361..384 -> dp(20)
            screenWidth in 385..392 -> dp(25)
            screenWidth in 393..412 -> dp(30)
            screenWidth in 413..479 -> dp(35)
            else -> dp(45)
        }
    }


    /**
     * 赋值指定档位的详情数据
     */
    private fun bindRewardData(bean: GarteViaBean?) {
        if (bean != null) {
            // Reward info is read from products by level. A missing match falls back to an empty
            // GarteViaRewardBean, so the grid is emptied rather than left stale.
            val rewardBean = products?.firstOrNull { it.gift_pack_level_setting == bean.gift_pack_level_setting }?.rewardInfo
                ?: GarteViaRewardBean()
            // The display list is a fresh copy, written back onto the selected pack's reward info
            // and handed to the adapter.
            val rewardList = getRewardDisplayList(rewardBean.garteViaReward)
            selectBean?.rewardInfo?.garteViaReward = rewardList
            mRewardAdapter?.refreshItems(rewardList, true)
        } else {
            mRewardAdapter?.refreshItems(null, true)
        }

        mBinding?.apply {
            // The title shows the pack's worth, or 0 when the pack has no reward info.
            showSpanTitle(tvTitle, bean?.rewardInfo?.worthGift ?: 0L)
            // Clears the previous pack's discount image so it is not left showing while the new
            // URL loads.
            iv95Off.setImageResource(0)
            ImageLoader.loadUrlWithDefaults(iv95Off, bean?.rewardInfo?.discountUrl)
            iv95Off.visible()
            txtCurrentPrice.text = bean?.price ?: ""
            tvOldPrice.text =
                MoneyUtil.formatWithCurrency(bean?.rewardInfo?.originalPrice ?: 0L)
            tvOldPrice.visible()
            // Re-enables the button on every bind, which undoes an earlier disableBuyBtn.
            llBtn.enable()
        }
    }

    /**
     * 获取UI控件="标题图片"的marginTop
     */
    private fun getTitleMarginTop(): Int {
        // Same width buckets as the intro margin: up to 384 dp gives 65 dp, 393 dp gives 75 dp,
        // and 480 dp or more gives 90 dp.
        val screenWidth = DensityUtil.getScreenWidthDp(context ?: return dp(65))

        return when {
            screenWidth <= 360 -> dp(65)
            screenWidth in 361..384 -> dp(65)
            screenWidth in 385..392 -> dp(70)
            screenWidth in 393..412 -> dp(75)
            screenWidth in 413..479 -> dp(80)
            else -> dp(90)
        }
    }

    private fun getTitleSize(price: String?): Float {
        // Example: a 5-character price such as "$1.99" gets 13 sp and a 6-character one gets 12
        // sp.
        if (price == null) return 13f
        return when {
            price.length <= 5 -> 13f
            price.length <= 6 -> 12f
            price.length <= 7 -> 11f
            price.length <= 8 -> 10f
            price.length <= 9 -> 11f
            price.length <= 10 -> 10f
            price.length <= 11 -> 9f
            else -> 8f
        }
    }

    private fun buyProduct(bean: GarteViaBean) {
        // Only forwards to the host; nothing here starts a purchase or changes state.
        buyListener?.invoke(bean, 1)
    }

    /**
     * 禁用购买按钮
     */
    fun disableBuyBtn() {
        // The button stays disabled until enableBuyBtn runs or the next bindRewardData re-enables
        // it.
        mBinding?.llBtn?.disable()
    }

    /**
     * 启用购买按钮
     */
    fun enableBuyBtn() {
        mBinding?.llBtn?.enable()
    }

    private fun getRewardDisplayList(dailyRechargeReward: List<FRRewardBean>?): List<FRRewardBean> {
        // Returns a new mutable list, or an empty list when the input is null, so callers never
        // share the config's list.
        return mutableListOf<FRRewardBean>().apply {
            addAll(dailyRechargeReward ?: emptyList())
        }
    }

    /**
     * 设置标题文本，其中的价值金额以红色放大样式显示
     */
    private fun showSpanTitle(tvTitle: TextView, worth: Long) {
        // Only the worth text is styled. If the formatted string does not contain worthStr,
        // indexOf returns -1 and setSpan throws, and onFailure then sets the same text without
        // styling.
        val worthStr = MoneyUtil.formatWithCurrency(worth)
        runCatching {
            val formatText = getFormattedString(StringResIds.titleWorth, worthStr)
            val spannable = SpannableString(formatText)
            spannable.setSpan(
                object : LinkClickSpan(Color.parseColor("#FF0000"), true, dp(18).toFloat()) {
                    // 仅用于文本样式，点击不做处理
                    override fun onClick(widget: View) {
                    }
                },
                formatText.indexOf(worthStr),
                formatText.indexOf(worthStr) + worthStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.setText(spannable, TextView.BufferType.SPANNABLE)
        }.onFailure {
            tvTitle.text = getFormattedString(StringResIds.titleWorth, worthStr)
        }
    }


    companion object{
        private const val KEY_DATA_LIST = "key_data_list_daily"
        private const val KEY_SELECT_LEVEL = "key_select_level_daily"
        private const val KEY_CENT_PRICE = "key_cent_price"


        /**
         * The values are kept in the arguments Bundle, with the list stored as Serializable, so
         * onCreate can read them back whenever the fragment is created from these arguments.
         */
        fun newInstance(bean: ArrayList<GarteViaBean>, selectLevel: String?, centPrice: Long): DailyRechargeFragment {
            val fragment = DailyRechargeFragment()
            val arg = Bundle()
            arg.putSerializable(KEY_DATA_LIST, bean)
            arg.putString(KEY_SELECT_LEVEL, selectLevel)
            arg.putLong(KEY_CENT_PRICE, centPrice)
            fragment.arguments = arg
            return fragment
        }
    }

}
