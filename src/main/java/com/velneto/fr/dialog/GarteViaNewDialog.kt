/*
 * Shows a recharge offer dialog for the GarteViaBean passed in its arguments and starts the
 * purchase when its button is tapped. onCreate reads the bean and registers for events,
 * onCreateView inflates the binding once, and onViewCreated fills the views and then attaches the
 * click handler. The bean's gift_pack_level picks the level 1 or level 2 config values for the
 * title, icons and reward rows. A tap sends the user either to a web payment dialog or to a native
 * store payment. For native payment, callbacks from the embedded BuyRoseH5Fragment drive the
 * button state and the success path, and the companion flag tracks whether a dialog is on screen.
 */
package com.velneto.fr.dialog

import app.router2.Router
import org.greenrobot.eventbus.Subscribe
import account.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.event.EventBusHelper
import app.text.span.TextStyleSpan as ColorClickableSpan
import com.com.wepartytt.fr.databinding.DialogFirstRechargeBinding
import app.util5.NumberFormatter as CountFormatter
import com.cydanix.DangerousFuncChecker
import com.cydanix.disable
import com.cydanix.enable
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.hide
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.GarteViaCfgBean
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.alrivio.feature.config.bean.ProductLabCfg
import commonres.CommonStrings
import app.common2.AppState
import app.common2.ChannelManager
import app.event4.ModerationEvent as LogoutEvent
import image.loadImage
import imagespan.CenterImageSpan
import org.greenrobot.eventbus.ThreadMode
import rechargeres.Drawables
import rechargeres.Strings
import resource.ResourceHelper as ResourceText
import config.isDangerousFuncDisabled
import track.FirstRechargeTracker
import app.config2.ConfigManager
import com.cydanix.ViewUtils

class GarteViaNewDialog : BaseDialogFragment() {

    companion object {
        /**
         * Shared by every instance in the process: set true once the view is built, and cleared by
         * dismissAllowingStateLoss and onDestroy.
         */
        private var garteViaIsShowing = false
        /**
         * Argument key that onCreate reads the serialized GarteViaBean from.
         */
        private const val KEY_RECHARGE_BEAN = "key_recharge_bean"
        private var lastRequestShowTs = 0L
    }

    /**
     * Null when the arguments lack a GarteViaBean. In that case the price shows blank, neither
     * level view runs, and buyByNative returns at once.
     */
    private var garteViaBean: GarteViaBean? = null

    /**
     * Read once when the instance is constructed, with a default GarteViaCfgBean when no active
     * config exists. initView's level matching and the level 1 view use this copy.
     */
    private val config = ConfigManager.getActiveConfigPref().get()?.garteViaConfig ?: GarteViaCfgBean()

    /**
     * Null until onCreateView, so the helpers that start with a null check do nothing before the
     * view exists.
     */
    private var mBinding: DialogFirstRechargeBinding? = null

    /**
     * Web payment path: opens the buy rose dialog with the web pay URL from the H5 common config
     * and a "garteVia" source tag, then closes this dialog. No pay listener is attached here, so
     * onPaySuccessImpl is not reached on this path.
     */
    private fun buyByH5() {
        FirstRechargeTracker.trackBuyByH5(garteViaBean)

        val h5CommonCfg = ConfigManager.getActiveConfigPref().get()?.h5_common_cfg ?: H5CommonConfigBean()
        Router.route("/pay/buy_rose_dialog")
            .addParameter("url", h5CommonCfg.garteViaPayH5)
            .addParameter("from", "garteVia")
            .build()
        dismissAllowingStateLoss()
    }

    private fun buyByNative() {
        // Without a bean there is no product id to buy.
        val garteViaBean = garteViaBean ?: return
        // Disabled before routing so a second tap cannot start another payment while this one
        // runs.
        mBinding?.ivBtn?.disable()
        // Attached before the pay route is called so that loading and success callbacks find the
        // listener in place.
        initPayFragment(garteViaBean)
        // The product id depends on the channel: hw_id goes to the huawei pay route, and ad_id
        // goes to the google pay route.
        if (ChannelManager.isHuaweiChannel()) {
            val pid = garteViaBean.hw_id
            Log.i("GarteViaDbg", "buy id:${pid}")

            Router.route("/huawei/start/pay")
                .addParameter("product_id", pid)
                .build()
        } else {
            val pid = garteViaBean.ad_id
            Log.i("GarteViaDbg", "buy id:${pid}")

            Router.route("/google/start/pay")
                .addParameter("product_id", pid)
                .build()
        }
    }

    /**
     * Reads allUseTest2 from the productLab config, using a default ProductLabCfg when the active
     * config is missing. When true, every user gets the web payment path.
     */
    private fun checkAllUseTest(): Boolean {
        val allUseTest1 = ConfigManager.getActiveConfigPref().get()?.productLab ?: ProductLabCfg()
        return allUseTest1.allUseTest2
    }

    private fun checkUseTest(): Boolean {
        val testMember = ConfigManager.getActiveConfigPref().get()?.productLab ?: ProductLabCfg()
        val id = AccountManager.getInstance().getMember().member_id ?: ""
        // Only members whose id ends in 1 to 6 take part in the test
        val needTest = (id.endsWith("1") || id.endsWith("2") || id.endsWith("3") ||
                id.endsWith("4") || id.endsWith("5") || id.endsWith("6"))
        // openTest2 must be exactly true, so null counts as off. Example: an id "10236" ends in 6
        // and joins the test, "10237" does not, and a missing id becomes "" and never matches.
        if (testMember.openTest2 == true && needTest) {
            return true
        }
        return false
    }

    /**
     * Renders the ic_coin drawable into a 16 dp square bitmap and puts it over [start, end) as a
     * centered image span, so the placeholder characters show as a coin. If the pixel size is not
     * positive, no span is added.
     */
    private fun drawCoin(spannableString: SpannableString, start: Int, end: Int) {
        val noWifi: Drawable?
        val context: Context = AppState.getContext()
        val icon: Bitmap
        val iconDimensionInDp: Int = ViewUtils.dp(16f)
        if (iconDimensionInDp <= 0) {
            return
        }
        noWifi = context.getResources()
            .getDrawable(Drawables.ic_coin)
        noWifi?.let {
            // The bounds make the drawable fill the whole bitmap. A drawable with empty bounds
            // draws nothing.
            noWifi.setBounds(Rect(0, 0, iconDimensionInDp, iconDimensionInDp))
        }
        icon = Bitmap.createBitmap(
            iconDimensionInDp, iconDimensionInDp,
            Bitmap.Config.ARGB_8888
        )
        // If the drawable could not be loaded, the span still gets set, holding an empty bitmap.
        noWifi?.let {
            noWifi.draw(Canvas(icon))
        }
        spannableString.setSpan(
            CenterImageSpan(context, icon),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Decision order on a tap: with no dangerous-function config, or when that config reports the
     * function disabled, pay natively. Otherwise use the web path if all users are in the test or
     * this member is, and fall back to native payment. The no-double-click listener filters rapid
     * repeat taps, and the work runs in the fragment's lifecycle scope through launchSafe.
     */
    private fun initListener() {
        mBinding?.let {
            it.ivBtn.setOnNoDoubleClickListener {
                lifecycleScope.launchSafe {
                    val config = DangerousFuncChecker.getCurrentConfig()
                    if (config == null) {
                        buyByNative()
                    } else {
                        if (config.isDangerousFuncDisabled()) {
                            buyByNative()
                        } else {
                            if (checkAllUseTest()) {
                                buyByH5()
                            } else {
                                if (checkUseTest()) {
                                    buyByH5()
                                } else {
                                    buyByNative()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hooks this dialog into the BuyRoseH5Fragment held in payFragmentContainer. If the container
     * holds no such fragment, nothing is attached.
     */
    private fun initPayFragment(b: GarteViaBean) {
        val binding = mBinding ?: return
        val fragmentContainerView = binding.payFragmentContainer
        val fragment: BuyRoseH5Fragment? = fragmentContainerView.getFragment()
        fragment?.onPaySuccessListener =
            object : BuyRoseH5Fragment.PaySuccessListener {
                override fun onHideLoading() {
                    mBinding?.ivBtn?.enable()
                }

                override fun onPaySuccess() {
                    // Uses the bean captured when the payment started, not the field read later.
                    onPaySuccessImpl(b)
                }

                // The button state follows the pay flow: disabled while the payment runs, enabled
                // again when it ends without success.
                override fun onShowLoading() {
                    mBinding?.ivBtn?.disable()
                }
            }
    }

    /**
     * Sets the price, hides the button coin icon and wires the close button. It then picks a level
     * by comparing the bean's gift_pack_level with the configured lv1Name and lv2Name. Example: a
     * level equal to lv2Name fills the level 2 view. A level matching neither leaves the gift rows
     * as the layout defines them, and a null level matches only a null name.
     */
    private fun initView() {
        val isMining = Router.route("/get/mining/level").build() is Int

        mBinding?.let {
            it.tvPrice.text = garteViaBean?.price ?: ""
            it.ivBtnCoinIc.hide()
            it.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }

        val giftPackLevel: String? = garteViaBean?.gift_pack_level

        if (giftPackLevel == config.lv1Name) {
            showRechargeLevel1View(garteViaBean?.price?:"")
        } else if (giftPackLevel == config.lv2Name) {
            showRechargeLevel2View(garteViaBean?.price?:"")
        }
    }

    private fun onPaySuccessImpl(
        garteViaBean: GarteViaBean,
    ) {
        // Closes this dialog first, then shows the result dialog for the same bean and asks for
        // the mining game info to refresh.
        this.dismissAllowingStateLoss()
        GarteViaResultDialog.showDialog(garteViaBean)
        Router.route("/refresh/mining/game/info").build()
    }

    /**
     * Builds the title from a format string with the price and a "<gold>" placeholder, then colors
     * the price gold, replaces the placeholder with a coin image and colors the reward pink. Each
     * span is placed at the first occurrence of its text. Example: price "12" and reward 12 would
     * put both colors on the same first "12". If any searched text is absent, indexOf gives -1,
     * setSpan throws, and the catch shows plain text instead.
     */
    private fun showSpanTitle(tvTitle: TextView, buyNum: String, rewardRose: Long) {
        try {
            val rewardRoseString = rewardRose.toString()
            val des: String =
                ResourceText.formatString(Strings.first_recharge_title, "", buyNum, "<gold>", rewardRoseString)
            val sp = SpannableString(des)
            sp.setSpan(
                GoldClickSpan(
                    colorInt = Color.parseColor(
                        "#FFD700"
                    )
                ),
                des.indexOf(buyNum),
                des.indexOf(buyNum) + buyNum.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 6 is the length of "<gold>", so the image covers exactly the placeholder.
            drawCoin(sp, des.indexOf("<gold>"), des.indexOf("<gold>") + 6)
            sp.setSpan(
                PinkClickSpan(
                    colorInt = Color.parseColor(
                        "#FF00F1"
                    )
                ),
                des.indexOf(rewardRoseString),
                des.indexOf(rewardRoseString) + rewardRoseString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A link movement method is what routes taps to clickable spans. The spans used here
            // ignore those taps.
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance())
            tvTitle.setText(
                sp,
                TextView.BufferType.SPANNABLE
            )
        } catch (e: Throwable) {
            // Plain fallback: the placeholder argument is an empty string and the reward goes in
            // unconverted.
            tvTitle.text = ResourceText.formatString(Strings.first_recharge_title, "", buyNum, "", rewardRose)
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismissing a fragment that is not attached to a manager would throw, so the parent is
        // called only when attached. The shared flag is cleared either way.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        garteViaIsShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so a logout event closes the dialog for
        // its whole lifetime.
        EventBusHelper.register(this)
        // The safe cast yields null for a missing or different argument instead of throwing.
        garteViaBean = arguments?.getSerializable(KEY_RECHARGE_BEAN) as? GarteViaBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an existing binding if the view is created again for the same instance.
        if (mBinding == null) {
            mBinding = DialogFirstRechargeBinding.inflate(inflater, container, false)
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        garteViaIsShowing = false
    }

    /**
     * Runs on the main thread and closes the dialog when a logout event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()

        // Centers the dialog, removes the window background and decor padding so only the layout
        // draws, and keeps taps outside from closing it.
        val wAttr = dialog?.window?.attributes
        wAttr?.gravity = Gravity.CENTER

        this.getDialog()?.getWindow()?.setBackgroundDrawable(null)
        this.getDialog()?.getWindow()?.getDecorView()?.setPadding(0, 0, 0, 0)
        this.getDialog()?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled before the click handler is attached, and the shared flag is set only
        // after both.
        initView()
        initListener()
        garteViaIsShowing = true
    }

    /**
     * Fills the level 1 gifts from the config read at construction. Counts pass through the suffix
     * number formatter, while worth values show as raw numbers. Day counts get the day suffix
     * appended, e.g. lv1FrameDay 7 becomes "7" followed by the localized suffix.
     */
    @SuppressLint("SetTextI18n")
    fun showRechargeLevel1View(price: String) {
        val binding = mBinding ?: return
        binding.ivGift1.loadImage(config.lv1GiftIcon1)
        binding.ivGift2.loadImage(config.lv1GiftIcon2)
        binding.ivGift3.loadImage(config.lv1GiftIcon3)
        binding.ivGift4.loadImage(config.lv1GiftIcon4)
        binding.ivGift5.loadImage(config.lv1GiftIcon5)
        binding.ivGift6.loadImage(config.lv1GiftIcon6)
        binding.ivGift7.loadImage(config.lv1GiftIcon7)

        binding.ivCoin.loadImage(config.lv1CoinIcon)

        showSpanTitle(binding.tvTitle, price, config.lv1RewardWorth)

        binding.tvMiningLimit.text = ResourceText.formatString(Strings.first_recharge_mining_limit, config.lv1MiningLimit)
        binding.tvMineReachLevel.text = ResourceText.formatString(Strings.first_recharge_mine_reach_level, config.lv1MineReachLevel)

        binding.tvRpCount.text =
            ResourceText.formatString(
                Strings.first_recharge_rp_count,
                CountFormatter.formatWithSuffix(config.lv1RpCount)
            )
        binding.tvRpWorth.text = "${config.lv1RpWorthCoin}"

        binding.tvCoinName.text = ResourceText.getString(Strings.first_recharge_coin)
        binding.tvCoinCount.text = "${config.lv1CoinCount}"

        binding.tvMineCoinCount.text = ResourceText.formatString(
            Strings.first_recharge_mine_coin_count,
            CountFormatter.formatWithSuffix(config.lv1MineCoinCount)
        )
        binding.tvMineCoinWorth.text = "${config.lv1MineCoinWorthCoin}"

        binding.tvGiftName.text = ResourceText.getString(Strings.first_recharge_bff_gift)
        binding.tvGiftWorth.text = "${config.lv1BffGiftWorthCoin}"

        binding.tvPlaymateCardCount.text = ResourceText.formatString(Strings.first_recharge_playmate_card_count, config.lv1PlaymateCardCount)
        binding.tvPlaymateWorth.text = "${config.lv1PlaymateWorthCoin}"

        binding.tvFrameName.text = ResourceText.getString(Strings.first_recharge_frame_lv1)
        binding.tvFrameWorth.text = "${config.lv1FrameWorthCoin}"
        binding.tvFrameDay.text = "${config.lv1FrameDay}${ResourceText.getString(CommonStrings.day_suffix)}"

        binding.tvMountName.text = ResourceText.getString(Strings.first_recharge_mount_lv1)
        binding.tvMountWorth.text = "${config.lv1MountWorthCoin}"
        binding.tvMountDay.text = "${config.lv1MountDay}${ResourceText.getString(CommonStrings.day_suffix)}"
    }

    @SuppressLint("SetTextI18n")
    fun showRechargeLevel2View(price: String) {
        // Reads the config again at call time instead of using the instance copy, so level 2
        // values reflect the active config when the view is built.
        val config = ConfigManager.getActiveConfigPref().get()?.garteViaConfig ?: GarteViaCfgBean()
        val binding = mBinding ?: return
        binding.ivGift1.loadImage(config.lv2GiftIcon1)
        binding.ivGift2.loadImage(config.lv2GiftIcon2)
        binding.ivGift3.loadImage(config.lv2GiftIcon3)
        binding.ivGift4.loadImage(config.lv2GiftIcon4)
        binding.ivGift5.loadImage(config.lv2GiftIcon5)
        binding.ivGift6.loadImage(config.lv2GiftIcon6)
        binding.ivGift7.loadImage(config.lv2GiftIcon7)

        binding.ivCoin.loadImage(config.lv2CoinIcon)

        showSpanTitle(binding.tvTitle, price, config.lv2RewardWorth)

        binding.tvMiningLimit.text = ResourceText.formatString(Strings.first_recharge_mining_limit, config.lv2MiningLimit)
        binding.tvMineReachLevel.text = ResourceText.formatString(Strings.first_recharge_mine_reach_level, config.lv2MineReachLevel)

        binding.tvRpCount.text =
            ResourceText.formatString(
                Strings.first_recharge_rp_count,
                CountFormatter.formatWithSuffix(config.lv2RpCount)
            )
        binding.tvRpWorth.text = "${config.lv2RpWorthCoin}"

        binding.tvCoinName.text = ResourceText.getString(Strings.first_recharge_coin)
        binding.tvCoinCount.text = "${config.lv2CoinCount}"

        binding.tvMineCoinCount.text = ResourceText.formatString(
            Strings.first_recharge_mine_coin_count,
            CountFormatter.formatWithSuffix(config.lv2MineCoinCount)
        )
        binding.tvMineCoinWorth.text = "${config.lv2MineCoinWorthCoin}"

        // Level 2 shows the cp gift name and worth where level 1 shows the bff gift.
        binding.tvGiftName.text = ResourceText.getString(Strings.first_recharge_cp_gift)
        binding.tvGiftWorth.text = "${config.lv2CpGiftWorthCoin}"

        binding.tvPlaymateCardCount.text = ResourceText.formatString(Strings.first_recharge_playmate_card_count, config.lv2PlaymateCardCount)
        binding.tvPlaymateWorth.text = "${config.lv2PlaymateWorthCoin}"

        binding.tvFrameName.text = ResourceText.getString(Strings.first_recharge_frame_lv2)
        binding.tvFrameWorth.text = "${config.lv2FrameWorthCoin}"
        binding.tvFrameDay.text = "${config.lv2FrameDay}${ResourceText.getString(CommonStrings.day_suffix)}"

        binding.tvMountName.text = ResourceText.getString(Strings.first_recharge_mount_lv2)
        binding.tvMountWorth.text = "${config.lv2MountWorthCoin}"
        binding.tvMountDay.text = "${config.lv2MountDay}${ResourceText.getString(CommonStrings.day_suffix)}"
    }

    /**
     * Gold color span applied to the price in the title.
     */
    class GoldClickSpan(colorInt: Int) : ColorClickableSpan(colorInt) {
        override fun onClick(widget: View) {
            // The span only colors the text; clicks are ignored
        }
    }

    /**
     * Pink color span applied to the reward amount in the title.
     */
    class PinkClickSpan(colorInt: Int) : ColorClickableSpan(colorInt) {
        override fun onClick(widget: View) {
            // The span only colors the text; clicks are ignored
        }
    }
}
