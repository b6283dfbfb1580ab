/*
 * Shows a list of priced gift-pack products as tabs, with a reward grid, a title and a buy/claim
 * button for the selected one. Products come from the fragment arguments. initData drops bought
 * products, except lv0-type ones whose cashback is unclaimed. bindData attaches reward config to
 * each product, first from the cached config and again when the remote config arrives, then picks
 * a default tab. selectTabs and bindRewardData redraw the grid and button for a tab. The button
 * either hands the product to buyListener or, for an lv0-type product past its waiting period,
 * calls receiveRedPacket, removes it and re-renders. initView must run before initData, because
 * rendering uses the adapter and click handler it installs.
 */
package com.velneto.fr.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.date.TimeUtils
import app.event.FlowEventBus
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router
import app.text.span.TextStyleSpan
import app.util5.DateTimeUtils
import com.com.wepartytt.fr.databinding.FragmentFirstRechargeBinding
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.FRRewardBean
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.feature.common.bean.bean.GarteViaRewardBean
import com.cydanix.feature.common.bean.bean.GarteViaRewardCfgBean
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.fr.adapter.GarteViaItemAdapter
import com.velneto.fr.event.EventRefreshFrEnterView
import gartevia.GarteViaApi
import res.StringResIds
import res.UiConstants
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.gift3.DensityUtil

/*
 *
 * 首冲功能
 * */
class GarteViaFragment : BaseFragment() {

    /**
     * Argument keys and the factory; the fragment reads these back in onCreate.
     */
    companion object {

        private const val KEY_DATA_LIST = "key_data_list"
        private const val KEY_SELECT_LEVEL = "key_select_level"
        private const val KEY_CENT_PRICE = "KEY_CENT_PRICE"

        /**
         * selectLevel may be null. centPrice is only used as a closest-price fallback when it is
         * greater than 0.
         */
        fun newInstance(
            bean: ArrayList<GarteViaBean>,
            selectLevel: String?,
            centPrice: Long
        ): GarteViaFragment {
            val fragment = GarteViaFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA_LIST, bean)
            bundle.putString(KEY_SELECT_LEVEL, selectLevel)
            bundle.putLong(KEY_CENT_PRICE, centPrice)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated once and reused by later onCreateView calls, because it is only assigned while
     * null.
     */
    private var mBinding: FragmentFirstRechargeBinding? = null
    private var selectLevel: String? = null
    /**
     * The filtered products with rewardInfo attached; bindRewardData looks the selected product's
     * rewards up here by level.
     */
    private var products: java.util.ArrayList<GarteViaBean>? = null
    private var centPrice: Long = 0
    /**
     * Raw product list from the arguments; doClaimLv0 removes a claimed product from it and
     * initData re-filters what remains.
     */
    internal var rechargeBeanList: ArrayList<GarteViaBean>? = null
    private var mRewardAdapter: GarteViaItemAdapter? = null
    /**
     * Called by buyProduct with the selected product and 0.
     */
    var buyListener: ((GarteViaBean, Int) -> Unit)? = null
    /**
     * Cancelled at the start of every bindRewardData, so at most one countdown writes to tvPrice.
     */
    private var countDownJob: Job? = null
    /**
     * The product shown in the current tab; the button click acts on it.
     */
    internal var selectBean: GarteViaBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the stored value is not an ArrayList, the safe cast yields null and initData renders
        // nothing.
        rechargeBeanList = arguments?.getSerializable(KEY_DATA_LIST) as? ArrayList<GarteViaBean>
        selectLevel = arguments?.getString(KEY_SELECT_LEVEL)
        // getLong returns 0 for a missing key, which disables the closest-price fallback.
        centPrice = arguments?.getLong(KEY_CENT_PRICE) ?: 0L
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentFirstRechargeBinding.inflate(
                inflater, container, false
            )
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initData ends in bindRewardData, which needs mRewardAdapter and the
        // button set up by initView.
        initView()
        initData()
    }

    private fun initData() {
        if (context == null) return
        val newDatas = ArrayList<GarteViaBean>()
        rechargeBeanList?.forEach { bean ->
            val levelName = bean.gift_pack_level_setting?.lowercase()
            val isLv0 =
                levelName == "lv0" || levelName == "lv0_new" || levelName == "lv0.29"
            // Example: a bought lv1 product is dropped. A bought lv0 product with hasClaimLv030Rp
            // false is kept so its cashback can still be claimed. Any unbought product is kept.
            val isFilterData = bean.bought && (bean.hasClaimLv030Rp || !isLv0)
            if (!isFilterData) {
                newDatas.add(bean)
            }
            // 已购买的商品不显示，未领取返现的lv0商品除外
        }
        // With nothing left to show, the tabs and rewards already on screen are left as they are,
        // including after a claim removes the last product.
        if (newDatas.isEmpty()) {
            return
        }

        // 使用本地的数据先渲染 tab
        val frConfigCacheData =
            ConfigManager.configPref.get()?.frRewardCfg ?: GarteViaRewardCfgBean()
        // Rendering twice lets the tabs appear at once from cache; the remote result then
        // overwrites rewards and selection.
        bindData(frConfigCacheData, newDatas)

        // bindData recomputes the default selection from selectLevel and centPrice, so a tab the
        // user picked before this callback arrives can be switched back.
        ConfigManager.fetchConfig("fr_reward_cfg") { config ->
            val frConfigRemote = config?.frRewardCfg ?: GarteViaRewardCfgBean()
            bindData(frConfigRemote, newDatas)
        }
    }

    private fun bindData(
        frRewardCfg: GarteViaRewardCfgBean,
        newDatas: ArrayList<GarteViaBean>
    ) {
        // Levels are matched with case-sensitive equality here, unlike the lowercase comparisons
        // used elsewhere.
        val rewardCfgList = frRewardCfg.frRewards
        // 把商品数据的列表和商品奖励关联起来
        newDatas.forEach { follower ->
            val find = rewardCfgList?.find {
                it.level == follower.gift_pack_level_setting
            }
            // hasObtained and showLock are set directly on the config's reward objects, and the
            // filtered list replaces the config's list below.
            val newList = ArrayList<FRRewardBean>()
            find?.garteViaReward?.forEach {
                val currentLevel = follower.gift_pack_level_setting?.lowercase()
                // For these levels, the 30 withdrawal reward counts as obtained once the 7-day
                // sign is unlocked or the product is bought, and disappears after the 7-day
                // cashout. The 100 withdrawal reward follows the 30-day flags the same way. Other
                // rewards are obtained only when bought. After-7 claim rewards show a lock while
                // bought and still inside the waiting period.
                if (currentLevel == "lv0" || currentLevel == "lv0_new" || currentLevel == "lv2") {
                    if (!it.isLv0ClaimAfter7) {
                        if (it.isWithdraw30) {
                            it.hasObtained = follower.unlock7SignFlag || follower.bought
                            if (!follower.cashout7DayFlag) {
                                newList.add(it)
                            }
                        } else if (it.isWithdraw100) {
                            it.hasObtained = follower.unlock30SignFlag || follower.bought
                            if (!follower.cashout30DayFlag) {
                                newList.add(it)
                            }
                        } else {
                            it.hasObtained = follower.bought
                            newList.add(it)
                        }
                    } else {
                        if (follower.bought) {
                            it.showLock = !isArriveAfter7ClaimProductBuyTs(follower)
                            newList.add(it)
                        } else {
                            it.showLock = false
                            newList.add(it)
                        }
                    }
                } else if (currentLevel == "lv0.29") {
                    if (it.isLv0ClaimAfter7) {
                        it.showLock = if (follower.bought) {
                            !isArriveAfter7ClaimProductBuyTs(follower)
                        } else {
                            false
                        }
                        newList.add(it)
                    } else {
                        it.hasObtained = follower.bought
                        newList.add(it)
                    }
                } else {
                    // Any other level shows every reward unmarked.
                    it.hasObtained = false
                    it.showLock = false
                    newList.add(it)
                }
            }
            find?.garteViaReward = newList
            // Left null when no config entry matches the level; bindRewardData then falls back to
            // an empty reward bean.
            follower.rewardInfo = find
        }
        products = ArrayList(newDatas)
        // 如果购买level有传，则设置选中level
        val selectProduct =
            newDatas.firstOrNull { !it.bought && it.gift_pack_level_setting?.lowercase() == selectLevel?.lowercase() }
                ?: (if (centPrice > 0) {
                    findClosestIndex(centPrice, newDatas)
                } else null)
                ?: newDatas.firstOrNull { !it.bought }
                ?: newDatas.first()

        // Stored even without a view so the button click still acts on the right product.
        selectBean = selectProduct
        if (mBinding != null) {
            updateTabs(newDatas, selectProduct)
            selectTabs(selectProduct)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRewardData(selectBean: GarteViaBean?) {
        if (selectBean != null) {
            // Matches the exact level in products; with duplicate levels the first match wins.
            val garteViaReward =
                products?.find { it.gift_pack_level_setting == selectBean.gift_pack_level_setting }?.rewardInfo
                    ?: GarteViaRewardBean()
            val displayList = getRewardDisplayList(garteViaReward.garteViaReward)
            // The mining-level-filtered list is written back onto the selected product's
            // rewardInfo; selectTabs has just set this.selectBean to the same bean.
            this.selectBean?.rewardInfo?.garteViaReward = displayList
            mRewardAdapter?.refreshItems(displayList, true)
        } else {
            mRewardAdapter?.refreshItems(null, true)
        }
        mBinding?.let { binding ->
            countDownJob?.cancel()
            val worthGift = selectBean?.rewardInfo?.worthGift ?: 0L
            showSpanTitle(binding.tvTitle, worthGift)
            val isLv0 =
                selectBean?.gift_pack_level_setting?.lowercase()?.let {
                    it == "lv0"
                            || it == "lv0_new" || it == "lv0.29"
                } ?: false
            // Only a bought lv0-type product turns the button into a claim button; everything else
            // shows the purchase price.
            val needShowOver7Day =
                selectBean?.bought == true && isLv0
            if (selectBean != null && needShowOver7Day) {
                if (isArriveAfter7ClaimProductBuyTs(selectBean)) {
                    // 超过了7天
                    ViewUtils.hide(binding.iv95Off)
                    ViewUtils.hide(binding.tvOldPrice)
                    ViewUtils.enable(binding.llBtn)
                    binding.tvPrice.text = LocaleManager.getString(StringResIds.claimButtonText)
                } else {
                    // 没有超过7天，
                    ViewUtils.hide(binding.tvOldPrice)
                    ViewUtils.hide(binding.iv95Off)
                    ViewUtils.disable(binding.llBtn)
                    // Counts down to getCanByTs with the button disabled, showing the remaining
                    // seconds through countdownFormat. When it ends the button becomes a claim
                    // button.
                    countDownJob = preciseCountdown(getCanByTs(selectBean), { remaining ->
                        val format = DateTimeUtils.formatClockInt(remaining)
                        val txt = LocaleManager.getFormattedString(StringResIds.countdownFormat, format)
                        binding.tvPrice.text = txt
                    }) {
                        // 倒计时结束
                        ViewUtils.enable(binding.llBtn)
                        binding.tvPrice.text = LocaleManager.getString(StringResIds.claimButtonText)
                    }

                }

            } else {
                // 未购买或非lv0商品的情况
                binding.iv95Off.setImageResource(0)
                ImageLoader.loadUrlWithDefaults(
                    binding.iv95Off,
                    selectBean?.rewardInfo?.discountUrl
                )
                ViewUtils.show(binding.iv95Off)
                binding.tvPrice.text = selectBean?.price ?: ""
                binding.tvOldPrice.text =
                    MoneyUtil.formatWithCurrency(
                        selectBean?.rewardInfo?.originalPrice ?: 0
                    )
                ViewUtils.show(binding.tvOldPrice)
                ViewUtils.enable(binding.llBtn)
            }

        }
    }

    /**
     * endTime is in epoch seconds. The loop runs on Dispatchers.Default and switches to Main for
     * every callback. It polls every 800 ms, under a second, so every whole second gets displayed.
     * It stops after onFinish or when the job is cancelled. Example: 3 s left gives ticks 3, 2, 1
     * (some repeated), then onFinish.
     */
    private fun preciseCountdown(
        endTime: Long,
        onTick: (remaining: Int) -> Unit,   // 每次更新时回调剩余时间（秒）
        onFinish: () -> Unit
    ): Job {
        // launchSafe返回的是Job
        return lifecycleScope.launchSafe(Dispatchers.Default) {
            // Already past the end: onFinish runs once and onTick never does.
            if (TimeUtils.currentTimeMillis() / 1000 >= endTime) {
                // 已经到达目标时间，直接回调结束
                withContext(Dispatchers.Main) { onFinish() }
                return@launchSafe
            }
            while (isActive) {
                val now = TimeUtils.currentTimeMillis() / 1000
                val remaining = (endTime - now).toInt()

                // Exactly reaching endTime counts as finished.
                if (remaining <= 0) {
                    // 倒计时结束
                    withContext(Dispatchers.Main) { onFinish() }
                    break
                }
                withContext(Dispatchers.Main) { onTick(remaining) }

                // 更新间隔
                delay(800)
            }
        }
    }

    private fun getRewardDisplayList(garteViaReward: List<FRRewardBean>?): List<FRRewardBean> {
        // A result that is not an Int counts as level 0. Example at level 3: showMineLevelDown 0
        // and 5 stay, while 2 and 3 are removed.
        val currentLevelInt =
            Router.route("/get/mining/level")
                .execute() as? Int ?: 0
        val result = mutableListOf<FRRewardBean>()
        garteViaReward?.let {
            result += it.filter { item ->
                // showMineLevelDown == 0 永远显示
                // showMineLevelDown != 0 且小于等于当前等级，不显示
                // showMineLevelDown != 0 且大于当前等级，显示
                item.showMineLevelDown == 0L || item.showMineLevelDown > currentLevelInt
            }
        }
        return result
    }

    private fun getCanByTs(selectBean: GarteViaBean): Long {
        // Treated as epoch seconds, since callers compare it with currentTimeMillis / 1000.
        // Example: bought at 1,000,000 with 7 days gives 1,000,000 + 604,800 = 1,604,800.
        return selectBean.boughtTimeStamp + 24 * 3600 * selectBean.lv0CanClaimRpDays
    }

    private fun initView() {
        val context = context
        // Without a binding nothing is set up, and later rendering finds no adapter.
        val binding = mBinding ?: return
        // 设置背景
        ImageLoader.loadResourceSizedWithDefaults(
            binding.ivBg,
            UiConstants.garteViaBg,
            ViewUtils.dp(324),
            ViewUtils.dp(540)
        )
        ImageLoader.loadResourceSizedWithDefaults(
            binding.ivTitle,
            UiConstants.garteViaTitle,
            ViewUtils.dp(360),
            ViewUtils.dp(60)
        )
        // The top margin scales with screen width through getTitleMarginTop; it is skipped if the
        // params are not MarginLayoutParams.
        binding.ivTitle.layoutParams = (binding.ivTitle.layoutParams as? MarginLayoutParams)
            ?.apply {
                setMargins(ViewUtils.dp(15), getTitleMarginTop(), ViewUtils.dp(15), 0)
            }

        binding.llBtn.layoutParams = (binding.llBtn.layoutParams as? MarginLayoutParams)
            ?.apply {
                setMargins(ViewUtils.dp(15), 0, ViewUtils.dp(15), getRechargeIntroMarginBottom())
            }
        // 中划线
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Rewards are laid out three per row.
        binding.rvRewards.layoutManager = GridLayoutManager(context, 3)
        mRewardAdapter = GarteViaItemAdapter().apply {
            binding.rvRewards.adapter = this
        }
        // Unbought products go to buyListener. Bought lv0-type products are claimed only after the
        // waiting period. Any other bought product does nothing on click.
        binding.llBtn.setOnNoDoubleClickListener {
            lifecycleScope.launchSafe {
                selectBean?.let {
                    if (!it.bought) {
                        // 没有购买
                        buyProduct(it)
                    } else {
                        val isLv1 =
                            it.gift_pack_level_setting?.lowercase()?.let {
                                it == "lv0"
                                        || it == "lv0_new" || it == "lv0.29"
                            } ?: false
                        val isArriv =
                            isArriveAfter7ClaimProductBuyTs(it)
                        if (isLv1 && isArriv) {
                            doClaimLv0(it)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTabs(
        frBeans: java.util.ArrayList<GarteViaBean>,
        selectBean: GarteViaBean?
    ) {
        val ctx = context ?: return
        val binding = mBinding ?: return
        // Tabs are rebuilt from scratch on every bind, so both config passes produce a fresh set.
        binding.llTabs.removeAllViews()
        frBeans.forEach { itemBean ->
            val textView = TextView(ctx)
            // selectTabs finds the selected tab by comparing this tag with the product level.
            textView.tag = itemBean.gift_pack_level_setting
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dp(28))
            textView.setMinWidth(ViewUtils.dp(66))
            textView.setPadding(
                ViewUtils.dp(3),
                ViewUtils.dp(0),
                ViewUtils.dp(3),
                ViewUtils.dp(0)
            )
            textView.gravity = Gravity.CENTER
            // Only the selected tab is styled here; selectTabs, which runs right after, sets
            // colours on every tab.
            if (itemBean.gift_pack_level_setting == selectBean?.gift_pack_level_setting) {
                textView.setBackgroundResource(UiConstants.tabSelectedBg)
                textView.setTextColor(Color.parseColor("#FFFFFF"))
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTitleSize(itemBean.price))
            textView.text = itemBean.price
            textView.setOnNoDoubleClickListener {
                selectTabs(itemBean)
            }
            binding.llTabs.addView(textView)
        }
    }

    /**
     * 返回 centPrice 与 x 最接近的商品
     *
     * @param x         目标价格（分）
     * @param priceList 商品列表
     * @return 最接近的商品；列表为空返回 null
     */
    private fun findClosestIndex(
        x: Long,
        priceList: List<GarteViaBean>
    ): GarteViaBean? {

        // Returns the first product with the smallest absolute cent difference. Example: target
        // 500 and prices 450, 550 gives 450, because a tie does not replace the earlier index.
        if (priceList.isEmpty()) return null
        var bestIdx = 0
        var minDiff = abs(priceList[0].centPrice - x)
        for (i in 1 until priceList.size) {
            val d = abs(priceList[i].centPrice - x)
            if (d < minDiff) {
                minDiff = d; bestIdx = i
            }
        }
        return priceList[bestIdx]
    }

    //根据文字长度调整大小
    private fun getTitleSize(price: String?): Float {
        // Picks a text size from the price length. Example: "12.99" (5 chars) gives 13,
        // "$1,299.00" (9) gives 11, a 12-char string gives 8, and null gives 13.
        if (price == null) {
            return 13f
        } else {
            val len = price.length
            if (len <= 5) {

                return 13f
            } else if (len <= 6) {
                return 12f
            } else if (len <= 7) {
                return 11f
            } else if (len <= 8) {
                return 10f
            } else if (len <= 9) {
                return 11f
            } else if (len <= 10) {
                return 10f
            } else if (len <= 11) {
                return 9f
            } else {
                return 8f
            }
        }
    }


    /**
     * The whole tab selection path: records the product, restyles every tab by tag, then redraws
     * rewards and the button.
     */
    private fun selectTabs(itemBean: GarteViaBean?) {
        val binding = mBinding ?: return
        selectBean = itemBean
        val childCountLen = binding.llTabs.childCount
        for (i in 0 until childCountLen) {
            val childAt = binding.llTabs.getChildAt(i) as? TextView
            if (childAt?.tag == itemBean?.gift_pack_level_setting) {
                childAt?.setBackgroundResource(UiConstants.tabSelectedBg)
                childAt?.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                childAt?.setBackgroundResource(0)
                childAt?.setTextColor(Color.parseColor("#E69E70"))
            }
        }
        bindRewardData(itemBean)
    }

    private fun getTitleMarginTop(): Int {
        // Buckets screen width in dp; example: 400 dp falls in 393..412 and gets 74 dp. With no
        // context it returns 10 dp.
        val ctx = context ?: return ViewUtils.dp(10)
        val width = DensityUtil.screenWidthDp(ctx)
        return when {
            width <= 360 -> ViewUtils.dp(68)
            width in 361..384 -> ViewUtils.dp(70)
            width in 385..392 -> ViewUtils.dp(72)
            width in 393..412 -> ViewUtils.dp(74)
            width in 413..479 -> ViewUtils.dp(76)
            else -> ViewUtils.dp(78)
        }
    }


    private fun showSpanTitle(
        tvTitle: TextView,
        worthGift: Long,
    ) {
        // The amount is formatted once, and the same string is located inside the localized title
        // below.
        val formatWorthGift = MoneyUtil.formatWithCurrency(worthGift)
        try {
            val localeString = LocaleManager.getFormattedString(
                StringResIds.worthTitleFormat,
                formatWorthGift
            )
            val spannable = SpannableString(localeString)

            // 设置金额部分的颜色和大小
            val colorStart = Color.parseColor("#FF0000") // 红色
            val size = ViewUtils.dp(20)

            // Styles the first occurrence of the amount in red at 20 dp. If a translation does not
            // contain the formatted amount, indexOf is -1, setSpan throws, and the catch falls
            // back to unstyled text.
            spannable.setSpan(
                ClickableLinkSpan(colorStart, size.toFloat()),
                localeString.indexOf(formatWorthGift),
                localeString.indexOf(formatWorthGift) + formatWorthGift.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Gives the clickable span a movement method; its onClick does nothing.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.setText(spannable, TextView.BufferType.SPANNABLE)
        } catch (t: Throwable) {
            tvTitle.text = LocaleManager.getFormattedString(
                StringResIds.worthTitleFormat,
                formatWorthGift
            )
        }

    }

    /**
     * For external callers; a later bindRewardData can re-enable or re-disable the button on its
     * own.
     */
    fun disableBuyBtn() {
        val binding = mBinding ?: return
        ViewUtils.disable(binding.llBtn)
    }

    fun enableBuyBtn() {
        val binding = mBinding ?: return
        ViewUtils.enable(binding.llBtn)
    }

    internal fun buyProduct(selectBean: GarteViaBean) {
        // The purchase itself happens in whoever set buyListener; nothing happens when it is null.
        buyListener?.invoke(selectBean, 0)
    }

    internal fun doClaimLv0(selectBean: GarteViaBean) {
        // The server call comes first. If it fails, handleError runs and no product is removed. On
        // success the claimed product is removed from rechargeBeanList, the screen is rebuilt, and
        // a refresh event is emitted.
        lifecycleScope.launchSafe {
            try {
                val createService =
                    NetworkManager.createService(GarteViaApi::class.java)
                createService.receiveRedPacket(
                    selectBean.gift_pack_level_setting,
                    selectBean.lv0CanClaimRpDays
                )
                ToastUtils.showTextToast(LocaleManager.getString(StringResIds.claimSuccess))
                // 删除当前商品
                var productsIdx = -1
                rechargeBeanList?.forEachIndexed { index, bean ->
                    if (bean.bought) {
                        // This compares gift_pack_level_setting of both beans, ignoring case.
                        // return@forEachIndexed only skips to the next element, so the last match
                        // is the one removed.
                        if (bean.gift_pack_level_setting?.lowercase() == selectBean.gift_pack_level_setting?.lowercase()) {
                            productsIdx = index
                            return@forEachIndexed
                        }
                    }
                }
                // If no bought product with that level is found, the list is left unchanged.
                if (productsIdx > -1) {
                    rechargeBeanList?.removeAt(productsIdx)
                }
                // Re-filters and re-renders. If no products remain, the existing tabs stay
                // visible.
                initData()
                // A child coroutine of the claim coroutine, so the event emit is tied to the same
                // lifecycle scope.
                launchSafe {
                    FlowEventBus.tryEmit(EventRefreshFrEnterView())
                }
            } catch (t: Throwable) {
                t.handleError(true)
            }
        }

    }

    internal fun isArriveAfter7ClaimProductBuyTs(selectBean: GarteViaBean): Boolean {
        // True only for a bought product strictly past its claim time. Example: claim time
        // 1,604,800 and now 1,604,800 gives false, while one second later gives true.
        val isBought = selectBean.bought
        val canByTs = getCanByTs(selectBean)
        val nowTs = TimeUtils.currentTimeMillis() / 1000
        return isBought && nowTs > canByTs
    }

    /**
     * Styles the amount through TextStyleSpan while ignoring clicks.
     */
    private class ClickableLinkSpan(color: Int, size: Float) :
        TextStyleSpan(color, true, size) {
        // 不处理点击
        override fun onClick(widget: View) {
        }
    }

    /**
     * 得到首冲页面距离底部距离
     */
    private fun getRechargeIntroMarginBottom(): Int {
        // Same width buckets as the title margin. Example: 400 dp gives 28 dp. With no context it
        // returns 15 dp.
        val ctx = context ?: return ViewUtils.dp(15)
        val width = DensityUtil.screenWidthDp(ctx)
        return when {
            width <= 360 -> ViewUtils.dp(12)
            width in 361..384 -> ViewUtils.dp(18)
            width in 385..392 -> ViewUtils.dp(23)
            width in 393..412 -> ViewUtils.dp(28)
            width in 413..479 -> ViewUtils.dp(33)
            else -> ViewUtils.dp(38)
        }
    }
}
