/*
 * Shows a dialog of purchasable GarteViaBean packs as price tabs, each with a grid of rewards, and
 * lets the user buy the selected pack or claim a red packet on a bought pack. The pack list and
 * preferred level come from the fragment arguments in onCreate. initData filters that list and
 * passes it to bindData, which marks each reward as obtained or locked and picks the selected
 * pack. Tabs then call selectTabs and bindRewardData to fill the grid, title and button, and may
 * start a per-second countdown job. Buying goes either through a native payment route with an
 * embedded pay fragment or through an H5 page. A companion flag records whether the dialog is
 * currently showing.
 */
package com.velneto.fr.dialog

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.config2.ConfigManager
import com.com.wepartytt.fr.databinding.DialogFirstRecharge2Binding
import com.cydanix.DangerousFuncChecker
import com.cydanix.MoneyUtil
import com.cydanix.dp
import com.cydanix.enable
import com.cydanix.invisible
import com.cydanix.disable
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.FRRewardBean
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.feature.common.bean.bean.GarteViaRewardBean
import com.cydanix.feature.common.bean.bean.GarteViaRewardCfgBean
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.velneto.fr.adapter.GarteViaItemAdapter
import app.common2.ChannelManager
import app.common2.ToastUtils
import config.isNotReviewing
import app.util5.DateTimeUtils
import app.event4.ModerationEvent
import app.event.EventBusHelper
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.locale2.LocaleManager
import app.client.NetworkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import `in`.GarteViaModule2
import gartevia.GarteViaApi
import res.StringResIds
import res.UiConstants
import app.router2.Router
import app.text.span.TextStyleSpan
import app.date.TimeUtils

/**
 * 首充2 Dialog
 */
class GarteVia2Dialog : BaseDialogFragment() {
    //<editor-fold desc="基础字段">
    private var selectLevel: String? = null
    /**
     * Inflated once in onCreateView and reused afterwards; every UI step goes through
     * mBinding?.let, so the steps do nothing before inflation.
     */
    private var mBinding: DialogFirstRecharge2Binding? = null
    /**
     * Snapshot of the packs last passed to bindData; bindRewardData reads each pack's prepared
     * rewardInfo from here by level.
     */
    private var products: ArrayList<GarteViaBean>? = null
    /**
     * The countdown started by bindRewardData; it is cancelled before each rebind and on dismiss
     * or destroy so that only one countdown writes to tvPrice.
     */
    private var countDownJob: Job? = null
    /**
     * The pack whose tab is highlighted; the buy/claim button and the pay-success callback both
     * act on this pack.
     */
    var selectBean: GarteViaBean? = null
    /**
     * The full list from the arguments; doClaimLv0 removes claimed entries from it before it
     * filters again.
     */
    var garteViaBeanList: ArrayList<GarteViaBean>? = null
    //</editor-fold>


    //<editor-fold desc="init data">
    private fun bindData(
        rewardsCfg: GarteViaRewardCfgBean?,
        showedProducts: List<GarteViaBean>
    ) {
        // Rewards are matched to a pack by comparing the config entry's level with
        // gift_pack_level_setting exactly, without changing case.
        val frRewards = rewardsCfg?.frRewards
        // Each product is changed in place, so the same bean objects later used by tabs and clicks
        // carry the prepared rewardInfo.
        showedProducts.forEach { product ->
            var rewardInfo = frRewards?.firstOrNull { it.level == product.gift_pack_level_setting }

            // Stays empty when no config entry matches the pack's level, so such a pack ends up
            // with a null rewardInfo.
            var remainingRewards: List<FRRewardBean> = emptyList()
            rewardInfo?.let { info ->
                remainingRewards = info.garteViaReward?.filter { reward ->
                    val levelKey = product.gift_pack_level_setting?.lowercase()
                    // levelKey is lower-cased, so "LV0_NEW" and "lv0_new" take the same branch.
                    val isLevel0New = levelKey == "lv0_new"
                    val isLevel0or2 =
                        levelKey == "lv0" || isLevel0New || levelKey == "lv2"

                    val isLevel029 = levelKey == "lv0.29"

                    // Every branch of this filter returns true, so no reward is dropped; the
                    // filter sets hasObtained and showLock on each reward.
                    if (isLevel0or2) {
                        // The claim-after-days reward shows a lock only on a bought pack whose
                        // claim time has not yet passed; on a pack that is not bought it is never
                        // locked.
                        if (reward.isLv0ClaimAfter7) {
                            reward.showLock = if (product.bought) {
                                // 购买了还要继续判定是否已经到时间了
                                !isArriveAfter7ClaimProductBuyTs(product)
                            } else {
                                // 没购买就不用算了
                                false
                            }
                            // Returning true keeps the reward in the list.
                            true
                        } else if (reward.isWithdraw30) {
                            // Obtained once the 7-sign unlock flag is set or the pack is bought.
                            reward.hasObtained = product.unlock7SignFlag || product.bought
                            true
                        } else if (reward.isWithdraw100) {
                            // Same rule as the 30 reward, but keyed on the 30-sign unlock flag.
                            reward.hasObtained = product.unlock30SignFlag || product.bought
                            true
                        } else {
                            // Any other reward on these levels counts as obtained only once the
                            // pack is bought.
                            reward.hasObtained = product.bought
                            true
                        }
                    } else if (isLevel029) {
                        // The lv0.29 level uses the same lock rule for the claim-after-days
                        // reward, but has no sign-based rewards.
                        if (reward.isLv0ClaimAfter7) {
                            reward.showLock = if (product.bought) {
                                !isArriveAfter7ClaimProductBuyTs(product)
                            } else {
                                false
                            }
                            true
                        } else {
                            reward.hasObtained = product.bought
                            true
                        }
                    } else {
                        // Levels outside the lv0 family show neither obtained nor locked.
                        reward.hasObtained = false
                        reward.showLock = false
                        true
                    }
                } ?: emptyList()
            }

            // Writes the flagged list back onto the shared config bean, so a later bindData with
            // the same config starts from these objects.
            rewardInfo?.garteViaReward = remainingRewards
            product.rewardInfo = rewardInfo
        }

        // Copied into a new ArrayList so that later removals from garteViaBeanList do not change
        // this snapshot.
        this.products = ArrayList(showedProducts)
        // Selection order: the level from the arguments, compared case-insensitively; otherwise
        // the first pack not yet bought; otherwise the first pack. Example: with selectLevel "LV2"
        // and packs lv0 (bought) and lv2, lv2 is chosen.
        selectBean = showedProducts.firstOrNull {
            it.gift_pack_level_setting?.lowercase() == selectLevel?.lowercase()
        }
        if (selectBean == null) {
            selectBean = showedProducts.firstOrNull {
                !it.bought
            }
        }
        // Reached only when every pack is bought and none matches selectLevel.
        if (selectBean == null) {
            selectBean = showedProducts.firstOrNull()
        }

        // Skipped before the view is inflated; tabs are rebuilt each time because bindData can run
        // again when the config fetch returns.
        mBinding?.let {
            // updateTabs highlights only the selected tab; selectTabs then sets the colours of
            // every tab and binds the rewards.
            updateTabs(showedProducts, selectBean)
            selectTabs(selectBean)
        }
    }

    /**
     * Fills the reward grid, title and buy/claim button for one pack; a null bean clears the grid,
     * and the title falls back to a worth of 0.
     */
    private fun bindRewardData(bean: GarteViaBean?) {
        if (bean != null) {
            // Looks the pack up by level in the bindData snapshot; if nothing is found, an empty
            // GarteViaRewardBean yields an empty grid.
            val rewardInfo1 =
                products?.firstOrNull { it.gift_pack_level_setting == bean.gift_pack_level_setting }
                    ?.rewardInfo
                    ?: GarteViaRewardBean()
            // The display list may contain an extra placeholder item; it is stored back on the
            // selected pack so that the pack's rewards match what the grid shows.
            val displayRewards = getRewardDisplayList(rewardInfo1.garteViaReward)
            selectBean?.rewardInfo?.garteViaReward = displayRewards
            mRewardAdapter?.refreshItems(displayRewards, true)
        } else {
            mRewardAdapter?.refreshItems(null, true)
        }

        mBinding?.let { binding ->
            countDownJob?.cancel()

            // <editor-fold desc="展示总价值">
            val worthGift = bean?.rewardInfo?.worthGift ?: 0L
            // Worth is taken from the bean passed in, not from the snapshot lookup above.
            showSpanTitle(binding.tvTitle, worthGift)
            // </editor-fold>

            // <editor-fold desc="计算过期 & 显示Claim 还是 折扣">
            val levelKey = bean?.gift_pack_level_setting?.lowercase()
            // Only these three levels have a claim step after purchase; other bought packs fall
            // through to the price display below.
            val isLv0Coin = levelKey == "lv0" || levelKey == "lv0_new" || levelKey == "lv0.29"
            if (bean?.bought == true && isLv0Coin) {
                // True once the current time in seconds is past boughtTimeStamp plus
                // lv0CanClaimRpDays days.
                val isLv07 = isArriveAfter7ClaimProductBuyTs(bean)
                if (isLv07) {
                    // lv0 可领取
                    binding.iv95Off.invisible()
                    binding.tvOldPrice.invisible()

                    // The button now triggers doClaimLv0 through the click handler in initView.
                    binding.llBtn.enable()
                    binding.tvPrice.text =
                        LocaleManager.getString2(StringResIds.claim)
                } else {
                    // lv0 未到领取时间
                    binding.tvOldPrice.invisible()
                    binding.iv95Off.invisible()

                    // Disabled until the countdown's onFinish enables it again.
                    binding.llBtn.disable()

                    // The claim time in seconds; preciseCountdown compares it with the current
                    // time in seconds.
                    val canByTs = getCanByTs(bean)

                    // The job is stored so that the next bindRewardData, dismiss or destroy can
                    // cancel it before it touches tvPrice again.
                    countDownJob = preciseCountdown(canByTs, onTick = { ts ->
                        val timeStr =
                            DateTimeUtils.formatDayTime(ts)
                        binding.tvPrice.text =
                            LocaleManager.getFormattedString(
                                StringResIds.claimCountdown,
                                timeStr
                            )
                    }, onFinish = {
                        binding.llBtn.enable()
                        binding.tvPrice.text =
                            LocaleManager.getString2(StringResIds.claim)
                    })
                }
            } else {
                // Clears the previous tab's discount image first, so it does not stay on screen
                // while the new URL loads or when the URL is null.
                binding.iv95Off.setImageResource(0)
                ImageLoader.loadUrl(
                    binding.iv95Off,
                    bean?.rewardInfo?.discountUrl
                )
                binding.iv95Off.visible()
                // For a bought pack at another level, the button still shows the price and stays
                // enabled; the click handler then does nothing for it.
                binding.tvPrice.text = bean?.price ?: ""
                binding.tvOldPrice.text =
                    MoneyUtil.formatWithCurrency(bean?.rewardInfo?.originalPrice ?: 0L)
                binding.tvOldPrice.visible()
                binding.llBtn.enable()
            }
            // </editor-fold>

        }
    }
    // </editor-fold>


    //<editor-fold desc="init">
    private fun initData() {
        // Stops when the fragment is detached, because tabs need a Context.
        if (context == null) {
            return
        }

        // Packs not yet bought are always shown; a bought pack stays only at the lv0, lv0_new or
        // lv0.29 levels and only while hasClaimLv030Rp is false, i.e. while its claim is still
        // pending.
        val showedProducts: List<GarteViaBean>? = this.garteViaBeanList?.filter {
            if (it.bought) {
                val levelKey = it.gift_pack_level_setting?.lowercase()
                if (it.hasClaimLv030Rp) {
                    false
                } else {
                    levelKey == "lv0" || levelKey == "lv0_new" || levelKey == "lv0.29"
                }
            } else {
                true
            }
        }

        // Nothing left to buy or claim, so the dialog closes; this also happens after the last
        // claim in doClaimLv0.
        if (showedProducts.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // Binds at once with the cached config, or with an empty config, so the dialog fills
        // without waiting for the network.
        val config = ConfigManager.activeConfigPref.get()
        val cfg = config?.frRewardCfg ?: GarteViaRewardCfgBean()
        bindData(cfg, showedProducts)

        // 配置更新后重新绑定
        ConfigManager.fetchConfig("fr_reward_cfg") { tmpConfig ->
            val tmpCfg = tmpConfig?.frRewardCfg ?: GarteViaRewardCfgBean()
            // Binds again when the fetch returns, which rebuilds the tabs and may change the
            // selection.
            bindData(tmpCfg, showedProducts)
        }
    }

    /**
     * Sets up the views once; it must run before initData, because bindRewardData needs
     * mRewardAdapter.
     */
    private fun initView() {
        mBinding?.let { binding ->
            ImageLoader.loadResourceSized(
                binding.ivBg,
                UiConstants.dialogBg,
                dp(324),
                dp(540)
            )
            // Keeps the existing paint flags and adds strike-through for the original price.
            binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Four rewards per row; getRewardDisplayList pads a six-item list to suit this grid.
            binding.rvRewards.layoutManager = GridLayoutManager(context, 4)
            mRewardAdapter = GarteViaItemAdapter()
            binding.rvRewards.adapter = mRewardAdapter

            // One handler serves both actions: buy when the pack is not bought; claim when it is
            // bought, at an lv0 level, and past its claim time; otherwise it does nothing.
            binding.llBtn.setOnNoDoubleClickListener {
                lifecycleScope.launchSafe {
                    // Reads selectBean when the click happens, so it follows the current tab.
                    val bean = selectBean ?: return@launchSafe
                    if (!bean.bought) {
                        buyProduct()
                    } else {
                        val level = bean.gift_pack_level_setting?.lowercase()
                        val isLv0Coin =
                            level == "lv0" || level == "lv0_new" || level == "lv0.29"
                        // Checked again here because the button may have been enabled for a price
                        // display rather than a claim.
                        val isLv07 = isArriveAfter7ClaimProductBuyTs(bean)
                        if (isLv0Coin && isLv07) {
                            doClaimLv0(bean)
                        }
                    }
                }
            }

            binding.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Kept as the third setup step in onViewCreated; it registers nothing.
     */
    private fun initListener() {}
    //</editor-fold>


    //<editor-fold desc="func">
    // <editor-fold desc="购买">
    private fun buyByH5() {
        // The chosen pack is stored on the module before the dialog closes, because the H5 flow
        // goes on after this fragment is gone.
        GarteViaModule2.pendingGarteVia = selectBean
        // Falls back to an empty H5 config when no active config is cached.
        val h5Cfg = (ConfigManager.activeConfigPref.get()?.h5_common_cfg
            ?: H5CommonConfigBean())
        // Closes before routing, so the pay dialog opens without this one.
        dismissAllowingStateLoss()
        // The selected level is added to the page URL as the buy_level query parameter.
        Router.route("/pay/buy_rose_dialog").addParameter(
            "url",
            h5Cfg.garteViaPayH5 + "?buy_level=${selectBean?.gift_pack_level_setting}"
        ).addParameter("from", "garteVia").build()
    }

    private fun buyByNative() {
        // Local copy of the field, so a tab change during the call cannot swap the pack.
        val selectBean = this@GarteVia2Dialog.selectBean ?: return
        // Disabled to stop repeat purchases; the pay fragment's onHideLoading enables it again.
        mBinding?.llBtn?.disable()
        // The listener is installed before routing, so the pay fragment can report back into this
        // dialog.
        initPayFragment(selectBean)


        // Each channel has its own payment route and its own product id field: hw_id on one, ad_id
        // on the other.
        if (ChannelManager.isHuaweiChannel()) {
            val productId = selectBean.hw_id
            Log.i("GarteViaDbg", "buy id:$productId")
            Router.route("/huawei/start/pay")
                .addParameter("product_id", productId)
                .build()
        } else {
            val productId = selectBean.ad_id
            Log.i("GarteViaDbg", "buy id:$productId")
            Router.route("/google/start/pay")
                .addParameter(
                    "product_id",
                    productId
                )
                .build()
        }
    }


    /**
     * Pays natively when DangerousFuncChecker.currentConfig is null or its config extension check
     * returns true; otherwise pays through the H5 page.
     */
    fun buyProduct() {
        val frH5Cfg = DangerousFuncChecker.currentConfig
        if (frH5Cfg == null || frH5Cfg.isNotReviewing()) {
            buyByNative()
        } else {
            buyByH5()
        }
    }
    // </editor-fold>


    // <editor-fold desc="领取">


    fun doClaimLv0(selectBean: GarteViaBean) {
        // Runs in the fragment's lifecycle scope, so the request ends with the view owner.
        lifecycleScope.launchSafe {
            try {
                // Sends the pack's level and its claim-day count to the red packet endpoint; a
                // failure jumps to the catch and skips the list update.
                NetworkManager.createService(GarteViaApi::class.java)
                    .receiveRedPacket(
                        selectBean.gift_pack_level_setting,
                        selectBean.lv0CanClaimRpDays
                    )
                ToastUtils.showTextToast(
                    LocaleManager.getString2(StringResIds.claimSuccess)
                )
                // Finds the last bought pack with a matching level, compared case-insensitively;
                // -1 means none was found.
                var removeIndex = -1
                this@GarteVia2Dialog.garteViaBeanList?.forEachIndexed { index, it ->
                    if (it.bought) {
                        val level = it.gift_pack_level_setting?.lowercase()
                        if (level == selectBean.gift_pack_level_setting?.lowercase()) {
                            removeIndex = index
                        }
                    }
                }

                if (removeIndex > -1) {
                    // Removing the claimed pack lets initData drop it; if no pack is left, the
                    // dialog closes.
                    this@GarteVia2Dialog.garteViaBeanList?.removeAt(removeIndex)
                }
                // Filters and binds again; hasClaimLv030Rp on the remaining beans is not changed
                // here.
                initData()
            } catch (throwable: Throwable) {
                // Passes the error to the shared handler; the list and UI stay as they were.
                throwable.handleError(true)
            }
        }
    }
    // </editor-fold>


    //<editor-fold desc="功能性函数">
    fun isArriveAfter7ClaimProductBuyTs(product: GarteViaBean): Boolean {
        // False for a pack that is not bought, whatever its timestamps.
        val bought = product.bought
        val canByTs = getCanByTs(product)
        // Converts milliseconds to seconds, because boughtTimeStamp is compared in seconds.
        val now = TimeUtils.nowTimestampMs / 1000
        // Strictly greater: at exactly the claim second the claim is not yet open.
        return bought && (now > canByTs)
    }

    private fun getCanByTs(product: GarteViaBean): Long {
        // Adds the claim period in seconds. Example: bought at 1,000,000 with 7 days gives
        // 1,000,000 + 604,800 = 1,604,800.
        return product.boughtTimeStamp + product.lv0CanClaimRpDays * 24 * 60 * 60
    }

    private fun initPayFragment(selectBean: GarteViaBean) {
        // Uses the pay fragment embedded in this dialog's layout; if it is absent, no listener is
        // set and no success callback arrives here.
        val fragment = mBinding
            ?.fcvPay
            ?.getFragment<BuyRoseH5Fragment?>()
        fragment?.onPaySuccessListener = (object : BuyRoseH5Fragment.PaySuccessListener {
            override fun onShowLoading() {
                // The pay fragment controls the button while its loading state is shown.
                mBinding?.llBtn?.disable()
            }

            override fun onHideLoading() {
                mBinding?.llBtn?.enable()
            }

            override fun onPaySuccess() {
                // Uses the current selectBean field, not the parameter given to initPayFragment.
                onPaySuccessImpl(this@GarteVia2Dialog.selectBean)
            }
        })
    }

    private fun onPaySuccessImpl(selectBean: GarteViaBean?) {
        // Without a pack there is no result to show, and the dialog stays open.
        if (selectBean == null) return

        this@GarteVia2Dialog.dismissAllowingStateLoss()
        // Closes first, then lets the module show the purchase result for the pack.
        GarteViaModule2.showGarteViaResult(selectBean)
    }
    // </editor-fold>


    // <editor-fold desc="console Countdown">
    private fun preciseCountdown(
        endTime: Long,
        onTick: (remaining: Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        // Runs on Dispatchers.Default, and each callback is switched to Main because the callbacks
        // touch views.
        return lifecycleScope.launchSafe(Dispatchers.Default) {
            // If the end time has already passed, onFinish is called at once and no tick runs.
            if (TimeUtils.nowTimestampMs / 1000 >= endTime) {
                withContext(Dispatchers.Main) { onFinish() }
                return@launchSafe
            }
            // Stops when the job is cancelled or when the remaining time reaches zero.
            while (isActive) {
                // 获取当前系统时间（毫秒）
                val currentMs = TimeUtils.nowTimestampMs
                // 计算获取剩余时间（秒）
                val remainingMs: Int = (endTime - currentMs / 1000).toInt();

                // 如果剩余时间小于等于 0，就触发 onFinish 并退出
                if (remainingMs <= 0) {
                    // Called once, on the main thread, before the coroutine returns.
                    withContext(Dispatchers.Main) { onFinish() }
                    return@launchSafe
                }

                // Ticks at least once per second, so the displayed second value keeps up.
                withContext(Dispatchers.Main) { onTick(remainingMs) }
                // Slightly shorter than a second, so that no displayed second is skipped.
                delay(800L)
            }
        }
    }
    // </editor-fold>


    // <editor-fold desc="UI">
    private fun updateTabs(
        frBeans: List<GarteViaBean>,
        selectBean: GarteViaBean?,
    ) {
        // Without a Context no TextView can be built, and the tabs stay as they were.
        val context = this@GarteVia2Dialog.context ?: return
        mBinding?.let { binding ->
            binding.llTabs.removeAllViews()
            frBeans.forEach { frBean ->
                val tv = TextView(context)
                // The tag carries the level string; selectTabs matches tabs against it with
                // equals.
                tv.tag = frBean.gift_pack_level_setting
                tv.typeface = Typeface.DEFAULT_BOLD
                tv.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    dp(28)
                )
                // Fixed height and minimum width; the text is the pack's price.
                tv.minWidth = dp(66)
                tv.gravity = Gravity.CENTER

                // Only the selected tab is styled here; selectTabs runs next and styles every tab.
                if (frBean.gift_pack_level_setting == selectBean?.gift_pack_level_setting) {
                    tv.setBackgroundResource(UiConstants.tabSelectedBg)
                    tv.setTextColor(Color.parseColor("#FFFFFF"))
                }
                tv.text = frBean.price

                tv.setOnNoDoubleClickListener {
                    // Each tab keeps its own bean, so a click selects that pack and binds its
                    // rewards.
                    selectTabs(frBean)
                }
                binding.llTabs.addView(tv)
            }
        }
    }

    /**
     * Created in initView; before that, refreshItems calls on it do nothing.
     */
    private var mRewardAdapter: GarteViaItemAdapter? = null


    /**
     * Stores the selection, restyles every tab, then binds rewards; it does nothing before the
     * view is inflated.
     */
    private fun selectTabs(bean: GarteViaBean?) {
        mBinding?.let { binding ->
            this@GarteVia2Dialog.selectBean = bean
            for (it in 0 until binding.llTabs.childCount) {
                val tv = binding.llTabs.getChildAt(it)
                if (tv is TextView) {
                    // Compares by level, exactly as written, against the tag set in updateTabs.
                    if (tv.tag == bean?.gift_pack_level_setting) {
                        tv.setBackgroundResource(UiConstants.tabSelectedBg)
                        tv.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        // Resource 0 removes the selected background from tabs that are not
                        // selected.
                        tv.setBackgroundResource(0)
                        tv.setTextColor(Color.parseColor("#E69E70"))
                    }
                }
            }
            // Runs after the tabs are styled, and also cancels any running countdown.
            bindRewardData(bean)
        }
    }

    private fun getRewardDisplayList(garteViaReward: List<FRRewardBean>?): List<FRRewardBean> {
        // The mining level comes from a router call; any result that is not an Int becomes 0.
        val miningLevel = Router.route("/get/mining/level").build() as? Int ?: 0
        val rewardDisplayList = ArrayList<FRRewardBean>()
        garteViaReward?.filterNot {
            // A reward is hidden when it has a non-zero showMineLevelDown at or below the mining
            // level. Example: with level 3, a reward with value 2 is hidden, and one with value 0
            // or 5 is kept.
            it.showMineLevelDown != 0L && it.showMineLevelDown <= miningLevel
        }?.let { list ->
            rewardDisplayList.addAll(list)
        }
        // Exactly six rewards get a blank placeholder at index 4, giving 4 on the first row, then
        // the blank and 2 rewards; any other count is left as it is.
        if (rewardDisplayList.size == 6) {
            rewardDisplayList.add(4, FRRewardBean().apply {
                this.isEmpty = true
            })
        }
        return rewardDisplayList
    }


    /** 带 {money} 的价值标题，money 为红色 */
    private fun showSpanTitle(
        tvTitle: TextView,
        worth: Long,
    ) {
        // The formatted money string appears both in the title and as the span's search key.
        val formatMoney = MoneyUtil.formatWithCurrency(worth)
        try {
            val format = LocaleManager.getFormattedString(
                StringResIds.titleWorth,
                formatMoney
            )
            val str = SpannableString(format)
            val spanColor = Color.parseColor("#FF0000")
            // Red, bold, 20dp text on the money part; the click override does nothing.
            val span = object : TextStyleSpan(spanColor, true, dp(20).toFloat()) {
                override fun onClick(widget: View) {
                }
            }
            // If the money text is not found, indexOf returns -1 and setSpan throws, so the catch
            // shows the same title without styling.
            str.setSpan(
                span,
                format.indexOf(formatMoney),
                format.indexOf(formatMoney) + formatMoney.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Lets the view handle the clickable span.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.setText(str, TextView.BufferType.SPANNABLE)
        } catch (e: Throwable) {
            // Plain formatted title without styling.
            tvTitle.setText(
                LocaleManager.getFormattedString(
                    StringResIds.titleWorth,
                    formatMoney
                )
            )
        }
    }
    // </editor-fold>
    //</editor-fold>



    //<editor-fold desc="基础定义函数">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing binding, so the views survive when the view is created again.
        if (mBinding == null) {
            mBinding = DialogFirstRecharge2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Full-width, centred, no window background or padding; the layout's own background and
        // sizing show through.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Touches outside the dialog do not close it; the close icon does.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the event handler lives as long as the
        // fragment.
        EventBusHelper.register2(this)
        // The arguments carry the pack list under KEY_RECHARGE_BEAN and an optional level under
        // KEY_RECHARGE_BEAN_SELECT_LEVEL; a missing list makes initData close the dialog.
        this.garteViaBeanList =
            (arguments?.getSerializable(KEY_RECHARGE_BEAN) as? ArrayList<GarteViaBean>)
        this.selectLevel = arguments?.getString(KEY_RECHARGE_BEAN_SELECT_LEVEL)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the showing flag and stops the countdown even when the dialog was not dismissed
        // through dismissAllowingStateLoss.
        EventBusHelper.unregister2(this)
        garteViaIsShowing = false
        // Any exception from cancel is ignored, so destroy always completes.
        try {
            countDownJob?.cancel()
        } catch (throwable: Throwable) {
        }
    }

    /**
     * Runs on the main thread, because dismissing touches the fragment manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header image is loaded separately from initView, at a fixed 360×60 dp size.
        ImageLoader.loadResourceSized(
            mBinding?.ivHeader,
            UiConstants.headerBg,
            dp(360),
            dp(60)
        )
        // Order matters: views and the adapter first, then data binding; the flag is set only
        // after both.
        initView()
        initData()
        initListener()
        garteViaIsShowing = true
    }
    //</editor-fold>


    override fun dismissAllowingStateLoss() {
        // check if fragment is added to any activity:
        if (isAdded && fragmentManager != null) {
            // Only dismisses when attached to a fragment manager; the flag reset and the cancel
            // below always run.
            super.dismissAllowingStateLoss()
        }
        // Cleared even when super was not called, so the flag can read false while the fragment is
        // still shown.
        garteViaIsShowing = false
        try {
            countDownJob?.cancel()
        } catch (throwable: Throwable) {
        }
    }

    /**
     * The argument keys must match those used when the dialog is created; the showing flag can be
     * read from outside, but only this class can change it.
     */
    companion object {
        /**
         * Key for the serializable ArrayList of GarteViaBean read in onCreate.
         */
        private const val KEY_RECHARGE_BEAN = "key_recharge_bean_list"
        private const val KEY_RECHARGE_BEAN_SELECT_LEVEL = "key_recharge_bean_select_level"
        /**
         * True from onViewCreated until dismissAllowingStateLoss or onDestroy.
         */
        var garteViaIsShowing: Boolean = false
            private set
        /**
         * Public and writable; nothing in this class reads or writes it.
         */
        var lastRequestShowTs: Long = 0
    }
}
