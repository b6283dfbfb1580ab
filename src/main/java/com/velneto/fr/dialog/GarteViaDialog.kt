/*
 * Shows one first-recharge gift package in a dialog fragment. onCreate registers for events and
 * reads a serialized package list from the arguments. Once the view exists, initView picks the
 * first unpurchased package whose mining level limit is above the current level and fills the
 * layout from the level-1 or level-2 fields of the remote config. The buy button requests that
 * package, then refreshes mining info, shows a toast and dismisses. A LogoutEvent or most request
 * errors also dismiss the dialog.
 */
package com.velneto.fr.dialog

import app.router2.Router
import app.event4.ModerationEvent as LogoutEvent
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import api.BuyService
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.util5.NumberFormatter as CoinFormatter
import com.com.wepartytt.fr.databinding.DialogFirstRechargeBinding
import app.util5.NumberFormatter as CountFormatter
import com.alrivio.core.common.api.request
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.GarteViaCfgBean
import com.velneto.fr.bean.GarteViaBean
import com.velneto.fr.bean.MiningGiftPackage
import common.CommonStrings
import com.cydanix.ViewUtils as DisplayUtil
import image.loadImage
import imagespan.CenterImageSpan as BitmapSpan
import network.ApiClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import recharge.RechargeDrawables
import recharge.RechargeStrings
import resource.ResourceHelper as ResourceText
import app.text.span.TextStyleSpan as ClickSpan
import app.common2.AppState
import app.common2.ToastUtils as ToastUtil

class GarteViaDialog : BaseDialogFragment() {
    companion object {
        /**
         * Argument key whose serialized GarteViaBean is read back in onCreate.
         */
        private const val KEY_PACKAGE_INFO = "key_package_info"
    }

    /**
     * Inflated once in onCreateView and kept; every later use goes through safe calls because it
     * is null until then.
     */
    private var mBinding: DialogFirstRechargeBinding? = null
    private var mGarteViaBean: GarteViaBean? = null
    /**
     * Package chosen by initView and read by the buy button at click time; if it stays null,
     * initView dismisses the dialog.
     */
    var rechargeInfo: MiningGiftPackage? = null

    /**
     * Read once when the fragment is constructed. With no first-recharge config, default values
     * from GarteViaCfgBean are used.
     */
    private val config = ConfigManager.getActiveConfigPref().get()?.garteViaConfig ?: GarteViaCfgBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription covers the whole
        // fragment lifetime, including view recreation.
        EventBusHelper.register(this)
        // The safe cast gives null when the argument is missing or of another type; initView then
        // finds no package and dismisses.
        mGarteViaBean = arguments?.getSerializable(KEY_PACKAGE_INFO) as? GarteViaBean
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When a binding already exists, its root is returned again instead of inflating a new
        // one.
        if (mBinding == null) {
            mBinding = DialogFirstRechargeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so dismissal never runs on the
     * poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        dismissAllowingStateLoss()
    }

    /**
     * Returns silently when the fragment is not attached or has no fragment manager. This lets the
     * event bus, request callbacks and initView call it at any point without throwing.
     */
    override fun dismissAllowingStateLoss() {
        if (!isAdded) return
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Centers the window, drops the window background so only the layout's own drawing shows,
        // and clears the decor padding. It also ignores outside touches, so only the close button
        // and the purchase flow close the dialog.
        dialog?.window?.let { window ->
            window.attributes?.let {
                it.gravity = Gravity.CENTER
            }
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView may dismiss right away when no package qualifies; the listener is still
        // attached but reads rechargeInfo only when clicked.
        initView()
        initListener()
    }

    private fun initListener(){
        mBinding?.ivBtn?.let {
            // Debounced click that starts a coroutine in lifecycleScope through launchSafe;
            // buyCoin then issues its own request in the lifecycle coroutine scope.
            it.setOnNoDoubleClickListener {
                lifecycleScope.launchSafe {
                    buyCoin(rechargeInfo)
                }
            }
        }
    }


    /**
     * Does nothing for a null package. On error, code 20004 routes to the buy dialog and leaves
     * this one open; any other error, or a missing bean, dismisses. A null success result leaves
     * the dialog open with no message.
     */
    fun buyCoin(rechargeInfo: MiningGiftPackage?) {
        if (rechargeInfo == null) return
        lifecycle.coroutineScope.request(onError = { _, _, bean ->
            val status = bean?.code
            if (status == 20004) {
                //弹出购买弹窗
                Router.route("/pay/buy_rose_dialog").build()
            } else {
                dismissAllowingStateLoss()
            }
        }) {
            // The purchase is identified by gift_pack_level, the same value initView compares with
            // config.lv1Name and lv2Name.
            val ret = ApiClient.instance.create(BuyService::class.java)
                .buyGiftPackage(rechargeInfo.gift_pack_level)
            if (ret != null) {
                Router.route("/refresh/mining/game/info").build()
                ToastUtil.show(ResourceText.getString(RechargeStrings.purchase_success))
                dismissAllowingStateLoss()
            }
        }

    }

    /**
     * The router result falls back to level 0 when it is not an Int. Example: level 3 with
     * packages (purchased, limit 5), (unpurchased, limit 2), (unpurchased, limit 8). The first is
     * skipped as purchased, the second because 3 < 2 is false, and the third is chosen.
     * return@outside then leaves the run block, so only the first match is kept.
     */
    private fun initView() {
        //拿到当前等级ID
        val levelId = Router.route("/get/mining/level").build() as? Int ?: 0
        mGarteViaBean?.giftPackages?.let { datas ->
            run outside@{
                datas.forEach continuing@{ itemData ->
                    if (!itemData.is_purchased && levelId < itemData.mining_level_limit) {
                        //只取一个数据
                        rechargeInfo = itemData
                        return@outside
                    }
                }
            }
        }
        // With no qualifying package the dialog closes and the binding is left untouched.
        if (rechargeInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        mBinding?.let { binding ->
            binding.tvPrice.text = rechargeInfo?.gift_pack_price.toString()
            binding.ivClose.let {
                it.setOnNoDoubleClickListener {
                    dismissAllowingStateLoss()
                }
            }
        }
        // When gift_pack_level matches neither configured name, only the price and close button
        // are set, and the other views keep their inflated defaults.
        if (rechargeInfo?.gift_pack_level == config.lv1Name) {
            showRechargeLevel1View(rechargeInfo!!)
        } else if (rechargeInfo?.gift_pack_level == config.lv2Name) {
            showRechargeLevel2View(rechargeInfo!!)
        }
    }

    /**
     * Builds the title by passing four arguments to the format: an empty string, "$" plus the
     * price, a "<gold>" marker and the worth. It then styles each piece at the first place its
     * text occurs. Example: price 99 and worth 1000 color "$99" gold, replace "<gold>" with a coin
     * image and color "1000" pink.
     */
    private fun showSpanTitle(tvTitle: TextView, buyCoinValue: Long, worth: Long) {
        try {
            val buyCoinStr = "$" + buyCoinValue.toString()
            val worthStr = worth.toString()
            val markStr = "<gold>"
            val str = ResourceText.format(
                RechargeStrings.first_recharge_title,
                "",
                buyCoinStr, markStr, worthStr
            )
            // If a piece is absent from the formatted string, indexOf returns -1 and setSpan
            // throws. The catch below then shows an unstyled title.
            val spannable = SpannableString(str)
            spannable.setSpan(
                GoldSpan(
                    Color.parseColor("#FFD700")
                ),
                str.indexOf(buyCoinStr),
                str.indexOf(buyCoinStr) + buyCoinStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            drawCoin(
                spannable,
                str.indexOf(markStr),
                str.indexOf(markStr) + markStr.length
            )
            spannable.setSpan(
                PinkSpan(
                    Color.parseColor("#FF00F1")
                ),
                str.indexOf(worthStr),
                str.indexOf(worthStr) + worthStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod routes touches to span onClick handlers, which GoldSpan and
            // PinkSpan define.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.setText(spannable, TextView.BufferType.SPANNABLE)
        } catch (e: Throwable) {
            // Fallback passes the raw numbers and an empty marker, so the text has no "$" prefix
            // and no coin image.
            tvTitle.text = ResourceText.format(
                RechargeStrings.first_recharge_title,
                "",
                buyCoinValue, "", worth
            )
        }
    }

    /**
     * Draws the ic_coin drawable into a 16dp square bitmap and sets it as a BitmapSpan over the
     * marker range, so the marker text is shown as the coin image.
     */
    private fun drawCoin(spannable: SpannableString, startIdx: Int, endIdx: Int) {
        val context = AppState.getContext()
        val height = DisplayUtil.dp2px(16f)
        val width = DisplayUtil.dp2px(16f)
        // Bitmap.createBitmap throws for a zero size; skipping here leaves the marker text visible
        // instead.
        if (width > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val coinDrawable = context.resources.getDrawable(RechargeDrawables.ic_coin)
            val rect = Rect(0, 0, width, height)
            // Bounds must be set before draw; a drawable with empty bounds draws nothing into the
            // canvas.
            coinDrawable?.bounds = rect
            coinDrawable?.draw(canvas)
            val span = BitmapSpan(context, bitmap)
            spannable.setSpan(span, startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 一档
     */
    @SuppressLint("SetTextI18n")
    fun showRechargeLevel1View(rechargeInfo: MiningGiftPackage) {
        // Fills every row from the lv1 config fields. The mining level row uses the package's own
        // mining_level_limit; the worth values are shown as plain numbers.
        mBinding?.let { binding ->

            //初始化图片
            binding.ivGift1.loadImage(config.lv1GiftIcon1)
            binding.ivGift2.loadImage(config.lv1GiftIcon2)
            binding.ivGift3.loadImage(config.lv1GiftIcon3)
            binding.ivGift4.loadImage(config.lv1GiftIcon4)
            binding.ivGift5.loadImage(config.lv1GiftIcon5)
            binding.ivGift6.loadImage(config.lv1GiftIcon6)
            binding.ivGift7.loadImage(config.lv1GiftIcon7)
            binding.ivCoin.loadImage(config.lv1CoinIcon)

            // The title's first value is the package price and its pink value is the configured
            // level-1 reward worth.
            showSpanTitle(
                binding.tvTitle,
                rechargeInfo.gift_pack_price,
                config.lv1RewardWorth
            )
            //挖矿等级
            binding.tvMiningLevel.text =
                ResourceText.format(
                    RechargeStrings.mining_level_limit,
                    rechargeInfo.mining_level_limit
                )
            //到达挖矿等级
            binding.tvMineReachLevel.text =
                ResourceText.format(
                    RechargeStrings.mine_reach_level,
                    config.lv1MineReachLevel
                )
            //获取RP
            binding.tvRpCount.text =
                ResourceText.format(
                    RechargeStrings.rp_count,
                    CountFormatter.formatWithSuffix(config.lv1RpCount)
                )
            binding.tvRpWorth.text = config.lv1RpWorthCoin.toString()
            //金币
            binding.tvCoin.text =
                "${ResourceText.getString(RechargeStrings.coin)}\nX${config.lv1CoinCount}"
            binding.tvMineCoinCount.text =
                ResourceText.format(
                    RechargeStrings.mine_coin_count,
                    CoinFormatter.formatWithSuffix(
                        config.lv1MineCoinCount
                    )
                )
            binding.tvMineCoinWorth.text = config.lv1MineCoinWorthCoin.toString()
            //BFF礼物
            binding.tvGiftName.text =
                ResourceText.getString(RechargeStrings.bff_gift)
            binding.tvGiftWorth.text = config.lv1BffGiftWorthCoin.toString()

            //聊友卡
            binding.tvPlaymateCard.text =
                ResourceText.format(
                    RechargeStrings.playmate_card_count,
                    config.lv1PlaymateCardCount
                )
            binding.tvPlaymateWorth.text = config.lv1PlaymateWorthCoin.toString()

            //专属身份
            binding.tvFrameName.text =
                ResourceText.getString(RechargeStrings.frame_lv1)
            binding.tvFrameWorth.text = config.lv1FrameWorthCoin.toString()
            // The day count is followed directly by the localized day word, with no space.
            binding.tvFrameDay.text = "${config.lv1FrameDay}${ResourceText.getString(CommonStrings.day)}"

            //专属座驾
            binding.tvMountName.text =
                ResourceText.getString(RechargeStrings.mount_lv1)
            binding.tvMountWorth.text = config.lv1MountWorthCoin.toString()
            binding.tvMountDay.text = "${config.lv1MountDay}${ResourceText.getString(CommonStrings.day)}"
        }
    }

    @SuppressLint("SetTextI18n")
    fun showRechargeLevel2View(rechargeInfo: MiningGiftPackage) {
        // Reads the config again at call time, so these texts use the current preference. The
        // lv2Name check in initView used the value captured when the fragment was built.
        val config = ConfigManager.getActiveConfigPref().get()?.garteViaConfig ?: GarteViaCfgBean()
        // Same rows as the level-1 view, but the gift row uses the CP gift name and worth instead
        // of the BFF gift.
        mBinding?.let { binding ->
            //初始化图片
            binding.ivGift1.loadImage(config.lv2GiftIcon1)
            binding.ivGift2.loadImage(config.lv2GiftIcon2)
            binding.ivGift3.loadImage(config.lv2GiftIcon3)
            binding.ivGift4.loadImage(config.lv2GiftIcon4)
            binding.ivGift5.loadImage(config.lv2GiftIcon5)
            binding.ivGift6.loadImage(config.lv2GiftIcon6)
            binding.ivGift7.loadImage(config.lv2GiftIcon7)
            binding.ivCoin.loadImage(config.lv2CoinIcon)

            showSpanTitle(
                binding.tvTitle,
                rechargeInfo.gift_pack_price,
                config.lv2RewardWorth
            )
            //挖矿等级
            binding.tvMiningLevel.text =
                ResourceText.format(
                    RechargeStrings.mining_level_limit,
                    rechargeInfo.mining_level_limit
                )
            //到达挖矿等级
            binding.tvMineReachLevel.text =
                ResourceText.format(
                    RechargeStrings.mine_reach_level,
                    config.lv2MineReachLevel
                )
            //获取RP
            binding.tvRpCount.text =
                ResourceText.format(
                    RechargeStrings.rp_count,
                    CountFormatter.formatWithSuffix(config.lv2RpCount)
                )
            binding.tvRpWorth.text = config.lv2RpWorthCoin.toString()
            //金币
            binding.tvCoin.text =
                "${ResourceText.getString(RechargeStrings.coin)}\nX${config.lv2CoinCount}"
            binding.tvMineCoinCount.text =
                ResourceText.format(
                    RechargeStrings.mine_coin_count,
                    CoinFormatter.formatWithSuffix(
                        config.lv2MineCoinCount
                    )
                )
            binding.tvMineCoinWorth.text = config.lv2MineCoinWorthCoin.toString()
            //CP礼物
            binding.tvGiftName.text =
                ResourceText.getString(RechargeStrings.cp_gift)
            binding.tvGiftWorth.text = config.lv2CpGiftWorthCoin.toString()

            //聊友卡
            binding.tvPlaymateCard.text =
                ResourceText.format(
                    RechargeStrings.playmate_card_count,
                    config.lv2PlaymateCardCount
                )
            binding.tvPlaymateWorth.text = config.lv2PlaymateWorthCoin.toString()

            //专属身份
            binding.tvFrameName.text =
                ResourceText.getString(RechargeStrings.frame_lv2)
            binding.tvFrameWorth.text = config.lv2FrameWorthCoin.toString()
            binding.tvFrameDay.text = "${config.lv2FrameDay}${ResourceText.getString(CommonStrings.day)}"

            //专属座驾
            binding.tvMountName.text =
                ResourceText.getString(RechargeStrings.mount_lv2)
            binding.tvMountWorth.text = config.lv2MountWorthCoin.toString()
            binding.tvMountDay.text = "${config.lv2MountDay}${ResourceText.getString(CommonStrings.day)}"
        }
    }

    /**
     * GoldSpan and PinkSpan only apply their color through ClickSpan; their onClick bodies are
     * empty, so tapping the title does nothing.
     */
    private class GoldSpan(color: Int) : ClickSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    private class PinkSpan(color: Int) : ClickSpan(color) {
        override fun onClick(widget: View) {
        }
    }
}
