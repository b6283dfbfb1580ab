/*
 * Shows a centered, full-screen dialog offering two recharge gift packs, using a GarteViaV2Bean
 * read from the fragment arguments. When the view is created, initView resizes the layout to fixed
 * dp values and wires the close button. bindData then fills pack 1 (three gift slots) and pack 2
 * (six slots), starts a countdown to the bean's deadline and starts a loop of scrolling member
 * banners. Tapping a pack's button calls buyProduct, which either routes to an H5 purchase page or
 * hosts a BuyRoseH5Fragment and routes to the native store flow; the chosen pack is kept in
 * selectGiftPack for the success callback. The shared state is two coroutine jobs, an EventBus
 * registration and the companion isShowing flag, and these are cleared in onDismiss, onDestroy or
 * dismissAllowingStateLoss.
 */
package com.velneto.fr.v2.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.common2.ChannelManager
import com.com.wepartytt.fr.databinding.DialogFirstRechargeV2Binding
import com.cydanix.DangerousFuncChecker
import com.cydanix.ViewUtils
import com.cydanix.feature.common.bean.bean.fr.GarteViaV2Bean
import com.cydanix.feature.common.bean.bean.fr.MemberInfo
import com.cydanix.feature.common.bean.bean.fr.NewUserGiftPack
import com.cydanix.pay.api.ui.rose.BuyRoseH5Fragment
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.rtl.RtlUiKitSVGAImageView
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.H5CommonConfigBean
import config.isNotReviewing
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event.FlowEventBus
import `in`.GarteViaModule2
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.locale3.LanguageIndex
import app.locale2.LocaleManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event7.RechargeRequestEvent
import res.LayoutResIds
import res.StringResIds
import res.ViewIds
import app.router2.Router
import app.date.TimeUtils
import app.event4.ModerationEvent

/**
 * 首充V2 档位选择弹窗，居中展示
 */
class GarteViaV2Dialog : BaseDialogFragment() {
    /**
     * Counts the banners shown since startDanmaku last ran. startDanmaku resets it to 0, and it is
     * taken modulo the member list size when used, so the counter keeps growing while the list
     * position wraps.
     */
    internal var currentDanmakuIndex = 0
    /**
     * Coroutine that redraws the countdown once a second. It is cancelled before a new countdown
     * starts, and cancelled and set to null in both onDismiss and onDestroy.
     */
    private var countdownJob: Job? = null
    /**
     * Coroutine that adds a banner every 3 seconds. It follows the same cancel rules as
     * countdownJob.
     */
    private var danmakuJob: Job? = null
    /**
     * Inflated once in onCreateView and kept for the fragment's life. Every helper reads it and
     * returns early while it is null.
     */
    private var mBinding: DialogFirstRechargeV2Binding? = null
    /**
     * Pack data for the whole dialog. While it is null, bindData does nothing and only the static
     * layout is shown.
     */
    private var mData: GarteViaV2Bean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onLogoutEvent can close the dialog for
        // the whole fragment lifetime, even before the view exists.
        EventBusHelper.register2(this)
        // The safe cast leaves mData null, instead of throwing, when the key is missing or holds
        // another type.
        mData = arguments?.getSerializable(KEY_DATA) as? GarteViaV2Bean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a binding already exists, the same root view is returned instead of inflating a new
        // one, so those views keep any state set on them earlier.
        if (mBinding == null) {
            mBinding = DialogFirstRechargeV2Binding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any data is bound. The flag goes back to false in dismissAllowingStateLoss
        // and in onDestroy.
        isShowing = true
        // initView must run before bindData, because bindData replaces the price text sizes that
        // adaptLayoutSizes sets.
        initView()
        bindData()
    }

    private fun initView() {
        mBinding?.apply {
            // 适配各布局尺寸
            adaptLayoutSizes()
            // The value returned by LanguageIndex.indexOfLanguage is used directly as the drawable
            // id of the title image.
            ivTitle.setImageResource(LanguageIndex.indexOfLanguage())
            // 关闭按钮
            ivClose.setOnNoDoubleClickListener {
                // Goes through the overridden dismissAllowingStateLoss below, which also clears
                // isShowing.
                dismissAllowingStateLoss()
            }
        }
        // A RechargeRequestEvent is emitted each time initView runs. It is launched in
        // lifecycleScope, so it is tied to the fragment lifecycle.
        lifecycleScope.launchSafe {
            FlowEventBus.tryEmit(
                RechargeRequestEvent()
            )
        }
    }

    private fun bindData() {
        // Either guard returns silently, leaving every slot empty with no countdown and no
        // banners.
        val data = mData ?: return
        val binding = mBinding ?: return
        // 启动倒计时
        startCountdown(data)
        // 启动弹幕
        startDanmaku(data.memberList)

        // 第一组礼包（套餐1）
        val pack1 = data.newUserGiftPacks?.getOrNull(0)
        // A missing pack or item resolves to null, so its slot gets empty name and tip text and a
        // null icon URL. Pack 1 shows at most three items; any item after the third is ignored.
        val items1 = pack1?.itemList

        val giftView1 = items1?.getOrNull(0)
        binding.tvPack1GiftName1.text = giftView1?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack1Gift1, giftView1?.icon)
        binding.tvPack1GiftTips1.text = giftView1?.tips ?: ""
        val giftView2 = items1?.getOrNull(1)
        binding.tvPack1GiftName2.text = giftView2?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack1Gift2, giftView2?.icon)
        binding.tvPack1GiftTips2.text = giftView2?.tips ?: ""
        val giftView3 = items1?.getOrNull(2)
        binding.tvPack1GiftName3.text = giftView3?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack1Gift3, giftView3?.icon)
        binding.tvPack1GiftTips3.text = giftView3?.tips ?: ""
        // 套餐1购买按钮
        binding.svgaBtnArea1.setOnNoDoubleClickListener {
            // pack1 is captured when bindData runs. A null pack makes buyProduct return at once,
            // so the button does nothing.
            buyProduct(pack1)
        }
        val pack1Price = pack1?.price ?: ""
        // Longer price strings get smaller text. For example, "$9.99" (5 chars) gets 20,
        // "US$19.99" (8 chars) gets 18, and any string of 9 or more chars gets 16. A missing price
        // is the empty string and gets 20.
        val pack1PriceSize = when {
            pack1Price.length <= 6 -> 20
            pack1Price.length <= 8 -> 18
            else -> 16
        }
        binding.tvPack1Price.text = pack1Price
        // The textSize setter takes SP values. Because this runs after adaptLayoutSizes, it
        // replaces the size set there.
        binding.tvPack1Price.textSize = pack1PriceSize.toFloat()
        // Starts the looping button animation by asset name; see showSvga.
        showSvga(binding.svgaBtnArea1, "fr_v2_pack1_btn.svga")


        // 第二组礼包（套餐2）
        val pack2 = data.newUserGiftPacks?.getOrNull(1)
        // Pack 2 has six slots, filled the same way as pack 1's three. Items after the sixth are
        // ignored.
        val items2 = pack2?.itemList

        val giftView4 = items2?.getOrNull(0)
        binding.tvPack2GiftName1.text = giftView4?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack2Gift1, giftView4?.icon)
        binding.tvPack2GiftTips1.text = giftView4?.tips ?: ""
        val giftView5 = items2?.getOrNull(1)
        binding.tvPack2GiftName2.text = giftView5?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack2Gift2, giftView5?.icon)
        binding.tvPack2GiftTips2.text = giftView5?.tips ?: ""
        val giftView6 = items2?.getOrNull(2)
        binding.tvPack2GiftName3.text = giftView6?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack2Gift3, giftView6?.icon)
        binding.tvPack2GiftTips3.text = giftView6?.tips ?: ""
        val giftView7 = items2?.getOrNull(3)
        binding.tvPack2GiftName4.text = giftView7?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack2Gift4, giftView7?.icon)
        binding.tvPack2GiftTips4.text = giftView7?.tips ?: ""
        val giftView8 = items2?.getOrNull(4)
        binding.tvPack2GiftName5.text = giftView8?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack2Gift5, giftView8?.icon)
        binding.tvPack2GiftTips5.text = giftView8?.tips ?: ""
        val giftView9 = items2?.getOrNull(5)
        binding.tvPack2GiftName6.text = giftView9?.name ?: ""
        ImageLoader.loadUrlWithDefaults(binding.ivPack2Gift6, giftView9?.icon)
        binding.tvPack2GiftTips6.text = giftView9?.tips ?: ""
        // 套餐2购买按钮
        binding.svgaBtnArea2.setOnNoDoubleClickListener {
            // Same as pack 1: a null pack2 makes the tap do nothing.
            buyProduct(pack2)
        }
        val pack2Price = pack2?.price ?: ""
        binding.tvPack2Price.text = pack2Price
        // Same length rule as pack 1 but with larger sizes: up to 6 chars gets 32, up to 8 chars
        // gets 25, and longer strings get 20. This also overrides the size set in
        // adaptLayoutSizes.
        val pack2PriceSize = when {
            pack2Price.length <= 6 -> 32
            pack2Price.length <= 8 -> 25
            else -> 20
        }
        binding.tvPack2Price.textSize = pack2PriceSize.toFloat()
        showSvga(binding.svgaBtnArea2, "fr_v2_pack2_btn.svga")

        // 首充标签 SVGA
        showSvgaWithText(
            binding.svgaTag,
            "fr_v2_tag_bg.svga",
            "key",
            LocaleManager.getString2(StringResIds.fr_v2_tag_label),
            ViewUtils.sp(7).toFloat()
        )
    }

    /**
     * Does nothing when there is no binding. Otherwise it starts the animation in lifecycleScope
     * with endless looping (-1) and white bold text, and any exception is logged under FrSvgaDbg
     * instead of leaving the coroutine.
     */
    private fun showSvga(svgaView: RtlUiKitSVGAImageView?, svgaName: String) {
        if (mBinding == null) {
            return
        }
        lifecycleScope.launchSafe {
            try {
                svgaView?.setmLoops(-1)
                svgaView?.setTextColor(Color.WHITE)
                svgaView?.setIsTextBold(true)
                svgaView?.showEffect(svgaName)
            } catch (e: Throwable) {
                Log.i("FrSvgaDbg", "onError:${Log.getStackTraceString(e)}")
            }
        }
    }

    /**
     * Like showSvga, but it also sets a text size and passes textKey and textValue as one-element
     * arrays to showEffectTo. The callback only logs whether loading succeeded or failed.
     */
    private fun showSvgaWithText(
        svgaView: RtlUiKitSVGAImageView?,
        svgaName: String,
        textKey: String,
        textValue: String,
        textSize: Float
    ) {
        if (mBinding == null) {
            return
        }
        lifecycleScope.launchSafe {
            try {
                svgaView?.setmLoops(-1)
                svgaView?.setTextSize(textSize)
                svgaView?.setTextColor(Color.WHITE)
                svgaView?.setIsTextBold(true)
                svgaView?.showEffectTo(svgaName, arrayOf(textKey), arrayOf(textValue), intArrayOf(1), object : UiKitSVGAImageView.Callback2 {
                    override fun onLoaded(view: UiKitSVGAImageView) {
                        Log.i("FrSvgaDbg", "onSuccess")
                    }

                    override fun onError() {
                        Log.i("FrSvgaDbg", "onError")
                    }
                }, "fr")
            } catch (e: Throwable) {
                Log.i("FrSvgaDbg", "onError:${Log.getStackTraceString(e)}")
            }
        }
    }

    /**
     * Set each time a pack button is tapped with a non-null pack. The pay fragment's success
     * callback reads this field when it fires, so success is reported for the most recently chosen
     * pack.
     */
    private var selectGiftPack: NewUserGiftPack? = null
    private fun buyProduct(giftPack: NewUserGiftPack?) {
        if (giftPack == null) {
            return
        }
        // 根据配置选择原生支付或H5支付
        selectGiftPack = giftPack
        // A null config also takes the native branch. Only a non-null config for which
        // isNotReviewing returns false goes to the H5 flow.
        val response = DangerousFuncChecker.getCurrentConfig()
        if (response == null || response.isNotReviewing()) {
            buyByNative(giftPack)
        } else {
            buyByH5(giftPack)
        }
    }

    private fun buyByH5(giftPack: NewUserGiftPack) {
        // The pack is stored in GarteViaModule2, which outlives this dialog. This matters because
        // the dialog is dismissed below, before the H5 page is routed to.
        GarteViaModule2.pendingNewUserGift = giftPack
        val appConfig = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val rechargeH5Config = appConfig?.h5_common_cfg ?: H5CommonConfigBean()
        // The dialog starts closing before the route is built, so the H5 purchase is launched
        // after this dialog is already going away.
        dismissAllowingStateLoss()
        var h5Url: String = rechargeH5Config.garteViaPayH5
        // "?" is always appended, so garteViaPayH5 is expected to have no query string of its
        // own. The result has the form <base>?from=frv2&product_id=<skuUuid>.
        h5Url = "${h5Url}?from=frv2&product_id=${giftPack.skuUuid}"
        // The route receives the URL built above plus the source tag "garteVia".
        val buyRoseAppRoute = Router.route("/pay/buy_rose_dialog")
        buyRoseAppRoute.addParameter("url", h5Url)
            .addParameter("from", "garteVia")
            .build()
    }

    private fun buyByNative(giftPack: NewUserGiftPack) {
        val skuUuid = giftPack.skuUuid
        // An empty SKU stops here, before the buttons are disabled, so nothing on screen changes.
        if (skuUuid.isEmpty()) {
            return
        }
        // 禁用按钮/防止快速点击
        disableBuyBtn()
        // The store route is sent only inside finished, after the pay fragment is attached and its
        // success and loading callbacks are set.
        initPayFragment(giftPack) {
            Log.i("FirstRechargeV2Dbg", "buyByNative skuUuid:$skuUuid")
            // Huawei channel builds use the Huawei pay route. Every other channel uses the Google
            // route. Both routes get the same product_id.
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
     * Delivered on the main thread. Any ModerationEvent closes the dialog, whatever the event
     * holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    private fun initPayFragment(giftPack: NewUserGiftPack, finished: () -> Unit) {
        // Returns without calling finished when the binding or the container is missing, so no
        // store route is sent in that case.
        val binding = mBinding ?: return
        val container = binding.flPayContainer ?: return
        val containerId = container.id

        // A BuyRoseH5Fragment already in the container from an earlier tap is reused and only gets
        // fresh callbacks, so repeated taps on either pack share one fragment.
        val existing = childFragmentManager.findFragmentById(containerId)
        val payFragment = existing as? BuyRoseH5Fragment
        if (payFragment == null) {
            val newFragment = BuyRoseH5Fragment()
            childFragmentManager.beginTransaction()
                .add(containerId, newFragment)
                .runOnCommit {
                    setupPayFragmentCallbacks(newFragment)
                    lifecycleScope.launchSafe {
                        delay(500L)
                        finished()
                    }
                }
                .commit()
        } else {
            // When the fragment is reused, its listener is replaced and the route is sent at once,
            // with no delay.
            setupPayFragmentCallbacks(payFragment)
            finished()
        }
    }

    private fun onPaySuccessImpl(giftPack: NewUserGiftPack?) {
        // A null selection, possible if the callback fires before any pack was chosen, is ignored.
        if (giftPack == null) {
            return
        }
        // The dialog closes first, then GarteViaModule2 shows the result for the pack.
        dismissAllowingStateLoss()
        GarteViaModule2.showNewUserGiftResult(giftPack)
    }

    private fun setupPayFragmentCallbacks(payFragment: BuyRoseH5Fragment) {
        // Each call replaces the previous listener. The loading callbacks toggle the same price
        // views that buyByNative disables before starting.
        payFragment.onPaySuccessListener = (object : BuyRoseH5Fragment.PaySuccessListener {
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


    private fun disableBuyBtn() {
        // Only the two price text views change. The SVGA button areas that carry the click
        // listeners are not touched here.
        val binding = mBinding ?: return
        binding.tvPack1Price.isEnabled = false
        binding.tvPack2Price.isEnabled = false
    }

    private fun enableBuyBtn() {
        // Mirror of disableBuyBtn, called from the pay fragment's onHideLoading.
        val binding = mBinding ?: return
        binding.tvPack1Price.isEnabled = true
        binding.tvPack2Price.isEnabled = true
    }

    /**
     * Splits a seconds count into days, hours, minutes and seconds. For example, 90061 gives 1 day
     * (86400 s), 1 hour (3600 s), 1 minute and 1 second, shown as "1D", "01", "01", "01". Days are
     * not padded and have no upper limit.
     */
    internal fun updateCountdownUI(remainingSeconds: Int) {
        // 计算天、时、分、秒
        val days = remainingSeconds / (24 * 3600)
        val hours = (remainingSeconds % (24 * 3600)) / 3600
        val minutes = (remainingSeconds % 3600) / 60
        val seconds = remainingSeconds % 60

        // The parts are computed before the binding check. Callers only pass positive values,
        // because startCountdown stops at zero.
        val binding = mBinding ?: return
        binding.tvDays.text = "${days}D"
        binding.tvHours.text = String.format("%02d", hours)
        binding.tvMinutes.text = String.format("%02d", minutes)
        binding.tvSeconds.text = String.format("%02d", seconds)
    }

    /**
     * Replaces the XML sizes with fixed dp values for every part of the dialog. Views handled
     * through a cast to ConstraintLayout.LayoutParams are skipped silently if their params are
     * another type. Views handled through layoutParams.apply get only width and height. Every
     * block assigns the params back so the view requests a new layout.
     */
    private fun adaptLayoutSizes() {
        val binding = mBinding ?: return

        // 弹窗容器
        (binding.ivTopBg.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(353)
            it.height = ViewUtils.dp(319)
            // ConstraintLayout accepts negative margins. This method uses them in several places
            // to shift a view upward or past its end constraint.
            it.topMargin = ViewUtils.dp(-120)
            it.marginStart = ViewUtils.dp(33)
            it.marginEnd = ViewUtils.dp(33)
            binding.ivTopBg.layoutParams = it
        }
        (binding.clContent.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(348)
            it.height = ViewUtils.dp(449)
            it.topMargin = ViewUtils.dp(120)
            binding.clContent.layoutParams = it
        }
        (binding.ivTitle.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(345)
            it.height = ViewUtils.dp(32)
            it.topMargin = -ViewUtils.dp(15)
            binding.ivTitle.layoutParams = it
        }
        (binding.llCountdown.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin =
                ViewUtils.dp(8)
            binding.llCountdown.layoutParams = it
        }
        // All four countdown text views get the same 6 dp side padding, 3 dp top and bottom
        // padding and size 14.
        val countMarginPadding = ViewUtils.dp(6)
        val countMarginTop = ViewUtils.dp(3)
        binding.tvDays.setPadding(
            countMarginPadding,
            countMarginTop,
            countMarginPadding,
            countMarginTop
        )
        binding.tvDays.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(14).toFloat()
        )
        binding.tvHours.setPadding(
            countMarginPadding,
            countMarginTop,
            countMarginPadding,
            countMarginTop
        )
        binding.tvHours.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(14).toFloat()
        )
        binding.tvMinutes.setPadding(
            countMarginPadding,
            countMarginTop,
            countMarginPadding,
            countMarginTop
        )
        binding.tvMinutes.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(14).toFloat()
        )
        binding.tvSeconds.setPadding(
            countMarginPadding,
            countMarginTop,
            countMarginPadding,
            countMarginTop
        )
        binding.tvSeconds.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(14).toFloat()
        )
        // 标签
        (binding.tvPack1Title.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(96)
            it.height = ViewUtils.dp(41)
            it.marginEnd = ViewUtils.dp(15)
            it.topMargin = ViewUtils.dp(21)
            binding.tvPack1Title.layoutParams = it
        }
        binding.tvPack1Title.setPadding(
            ViewUtils.dp(40),
            ViewUtils.dp(5),
            0,
            ViewUtils.dp(25)
        )
        binding.tvPack1Title.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(12).toFloat()
        )
        binding.vPack1TitleBar.layoutParams.apply {
            height = ViewUtils.dp(22)
            binding.vPack1TitleBar.layoutParams = this
        }
        binding.tvPack1Badge.layoutParams.apply {
            width = ViewUtils.dp(39)
            height = ViewUtils.dp(40)
            binding.tvPack1Badge.layoutParams = this
        }
        binding.tvPack1Badge.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        (binding.tvPack2Title.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(112)
            it.height = ViewUtils.dp(41)
            binding.tvPack2Title.layoutParams = it
        }
        binding.tvPack2Title.setPadding(
            ViewUtils.dp(40),
            ViewUtils.dp(5),
            0,
            0
        )
        binding.tvPack2Badge.layoutParams.apply {
            width = ViewUtils.dp(39)
            height = ViewUtils.dp(40)
            binding.tvPack2Badge.layoutParams = this
        }
        binding.tvPack2Badge.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        (binding.vPack2TitleBar.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = ViewUtils.dp(22)
            it.topMargin = ViewUtils.dp(2)
            binding.vPack2TitleBar.layoutParams = it
        }
        // 左侧列容器
        (binding.clPack1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(101)
            it.height = ViewUtils.dp(299)
            it.topMargin =
                -ViewUtils.dp(18)
            binding.clPack1.layoutParams = it
        }
        // 右侧列容器
        (binding.clPack2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(178)
            it.height = ViewUtils.dp(299)
            it.topMargin =
                -ViewUtils.dp(18)
            it.marginStart = ViewUtils.dp(10)
            binding.clPack2.layoutParams = it
        }
        // Every gift image in both packs uses these sizes: 81 dp wide and 89 dp tall.
        val giftLayoutSize = ViewUtils.dp(81)
        val giftSize = ViewUtils.dp(89)
        // 左侧礼物
        (binding.ivPack1Gift1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = giftLayoutSize
            it.height = giftSize
            it.topMargin =
                ViewUtils.dp(-8)
            binding.ivPack1Gift1.layoutParams = it
        }
        (binding.ivPack1Gift2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = giftLayoutSize
            it.height = giftSize
            it.topMargin = ViewUtils.dp(4)
            binding.ivPack1Gift2.layoutParams = it
        }
        (binding.ivPack1Gift3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = giftLayoutSize
            it.height = giftSize
            it.topMargin = ViewUtils.dp(4)
            binding.ivPack1Gift3.layoutParams = it
        }
        // 左侧礼物名称
        val topMarginY =
            ViewUtils.dp(-11)
        (binding.tvPack1GiftName1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = topMarginY
            binding.tvPack1GiftName1.layoutParams = it
        }
        binding.tvPack1GiftName1.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )
        (binding.tvPack1GiftName2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = topMarginY
            binding.tvPack1GiftName2.layoutParams = it
        }
        binding.tvPack1GiftName2.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )
        (binding.tvPack1GiftName3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = topMarginY
            binding.tvPack1GiftName3.layoutParams = it
        }
        binding.tvPack1GiftName3.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )

        // 描述标签 左侧
        val labelHeight = ViewUtils.dp(24)
        val labelMarginTop = ViewUtils.dp(4)
        val labelPaddingStart =
            ViewUtils.dp(4)
        val labelPaddingEnd =
            ViewUtils.dp(4)
        val labelPaddingBottom =
            ViewUtils.dp(3)
        (binding.tvPack1GiftTips1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = labelHeight
            it.topMargin = labelMarginTop
            it.marginStart = labelPaddingStart
            binding.tvPack1GiftTips1.layoutParams = it
        }
        binding.tvPack1GiftTips1.setPadding(
            labelPaddingEnd,
            0,
            labelPaddingEnd,
            labelPaddingBottom
        )
        binding.tvPack1GiftTips1.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        (binding.tvPack1GiftTips2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = labelHeight
            it.topMargin = labelMarginTop
            it.marginStart = labelPaddingStart
            binding.tvPack1GiftTips2.layoutParams = it
        }
        binding.tvPack1GiftTips2.setPadding(
            labelPaddingEnd,
            0,
            labelPaddingEnd,
            labelPaddingBottom
        )
        binding.tvPack1GiftTips2.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        (binding.tvPack1GiftTips3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = labelHeight
            it.topMargin = labelMarginTop
            it.marginStart = labelPaddingStart
            binding.tvPack1GiftTips3.layoutParams = it
        }
        binding.tvPack1GiftTips3.setPadding(
            labelPaddingEnd,
            0,
            labelPaddingEnd,
            labelPaddingBottom
        )
        binding.tvPack1GiftTips3.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )


        // 右侧礼物
        // 套餐2第一个
        binding.ivPack2Gift1.layoutParams.apply {
            val marginTop = ViewUtils.dp(-6)
            (this as? ConstraintLayout.LayoutParams)?.let {
                it.width = giftLayoutSize
                it.height = giftSize
                it.topMargin = marginTop
                binding.ivPack2Gift1.layoutParams = it
            }
        }
        // 套餐2第2个
        binding.ivPack2Gift2.layoutParams.apply {
            width = giftLayoutSize
            height = giftSize
            binding.ivPack2Gift2.layoutParams = this
        }
        // 套餐2第3个
        binding.ivPack2Gift3.layoutParams.apply {
            val marginTop = ViewUtils.dp(4)
            (this as? ConstraintLayout.LayoutParams)?.let {
                it.width = giftLayoutSize
                it.height = giftSize
                it.topMargin = marginTop
                binding.ivPack2Gift3.layoutParams = it
            }
        }
        // 套餐2第4个
        binding.ivPack2Gift4.layoutParams.apply {
            width = giftLayoutSize
            height = giftSize
            binding.ivPack2Gift4.layoutParams = this
        }
        // 套餐2第5个
        binding.ivPack2Gift5.layoutParams.apply {
            val marginTop = ViewUtils.dp(4)
            (this as? ConstraintLayout.LayoutParams)?.let {
                it.width = giftLayoutSize
                it.height = giftSize
                it.topMargin = marginTop
                binding.ivPack2Gift5.layoutParams = it
            }
        }
        // 套餐2第6个
        binding.ivPack2Gift6.layoutParams.apply {
            width = giftLayoutSize
            height = giftSize
            binding.ivPack2Gift6.layoutParams = this
        }

        // 套餐2的礼物名称
        val packTop = ViewUtils.dp(-11)
        val packBottom = ViewUtils.dp(-10)
        // 第1个
        (binding.tvPack2GiftName1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = packTop
            binding.tvPack2GiftName1.layoutParams = it
        }
        binding.tvPack2GiftName1.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )
        // 第2个
        (binding.tvPack2GiftName2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = packTop
            binding.tvPack2GiftName2.layoutParams = it
        }
        binding.tvPack2GiftName2.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )
        // 第3个
        (binding.tvPack2GiftName3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = packTop
            binding.tvPack2GiftName3.layoutParams = it
        }
        binding.tvPack2GiftName3.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )
        // 第4个
        (binding.tvPack2GiftName4.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = packTop
            binding.tvPack2GiftName4.layoutParams = it
        }
        binding.tvPack2GiftName4.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )
        // 第5个
        (binding.tvPack2GiftName5.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = packBottom
            binding.tvPack2GiftName5.layoutParams = it
        }
        binding.tvPack2GiftName5.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )
        // 第6个
        (binding.tvPack2GiftName6.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin = packBottom
            binding.tvPack2GiftName6.layoutParams = it
        }
        binding.tvPack2GiftName6.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(11).toFloat()
        )

        // 提示
        val packTipBottom =
            ViewUtils.dp(25)
        val packTipMarginTop =
            ViewUtils.dp(4)
        val packTipPaddingStart =
            ViewUtils.dp(4)
        val packTipPaddingEnd =
            ViewUtils.dp(4)
        val packTipPaddingBottom =
            ViewUtils.dp(3)
        // 套餐2第1个
        (binding.tvPack2GiftTips1.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = packTipBottom
            it.topMargin = packTipMarginTop
            it.marginStart = packTipPaddingStart
            binding.tvPack2GiftTips1.layoutParams = it
        }
        binding.tvPack2GiftTips1.setPadding(
            packTipPaddingEnd,
            0,
            packTipPaddingEnd,
            packTipPaddingBottom
        )
        binding.tvPack2GiftTips1.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        // 套餐2第2个
        (binding.tvPack2GiftTips2.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = packTipBottom
            it.topMargin = packTipMarginTop
            it.marginStart = packTipPaddingStart
            binding.tvPack2GiftTips2.layoutParams = it
        }
        binding.tvPack2GiftTips2.setPadding(
            packTipPaddingEnd,
            0,
            packTipPaddingEnd,
            packTipPaddingBottom
        )
        binding.tvPack2GiftTips2.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        // 套餐2第3个
        (binding.tvPack2GiftTips3.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = packTipBottom
            it.topMargin = packTipMarginTop
            it.marginStart = packTipPaddingStart
            binding.tvPack2GiftTips3.layoutParams = it
        }
        binding.tvPack2GiftTips3.setPadding(
            packTipPaddingEnd,
            0,
            packTipPaddingEnd,
            packTipPaddingBottom
        )
        binding.tvPack2GiftTips3.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        // 套餐2第4个
        (binding.tvPack2GiftTips4.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = packTipBottom
            it.topMargin = packTipMarginTop
            it.marginStart = packTipPaddingStart
            binding.tvPack2GiftTips4.layoutParams = it
        }
        binding.tvPack2GiftTips4.setPadding(
            packTipPaddingEnd,
            0,
            packTipPaddingEnd,
            packTipPaddingBottom
        )
        binding.tvPack2GiftTips4.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        // 套餐2第5个
        (binding.tvPack2GiftTips5.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = packTipBottom
            it.topMargin = packTipMarginTop
            it.marginStart = packTipPaddingStart
            binding.tvPack2GiftTips5.layoutParams = it
        }
        binding.tvPack2GiftTips5.setPadding(
            packTipPaddingEnd,
            0,
            packTipPaddingEnd,
            packTipPaddingBottom
        )
        binding.tvPack2GiftTips5.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )
        // 套餐2第6个
        (binding.tvPack2GiftTips6.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.height = packTipBottom
            it.topMargin = packTipMarginTop
            it.marginStart = packTipPaddingStart
            binding.tvPack2GiftTips6.layoutParams = it
        }
        binding.tvPack2GiftTips6.setPadding(
            packTipPaddingEnd,
            0,
            packTipPaddingEnd,
            packTipPaddingBottom
        )
        binding.tvPack2GiftTips6.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(10).toFloat()
        )

        // 按钮 价格文字
        binding.tvPack1Price.layoutParams.apply {
            width = ViewUtils.dp(112)
            height = ViewUtils.dp(84)
            binding.tvPack1Price.layoutParams = this
        }
        binding.tvPack1Price.setPadding(0, 0, 0, ViewUtils.dp(13))
        binding.tvPack1Price.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(23).toFloat()
        )
        // 按钮
        binding.svgaBtnArea1.layoutParams.apply {
            width = ViewUtils.dp(112)
            height = ViewUtils.dp(84)
            binding.svgaBtnArea1.layoutParams = this
        }
        binding.tvPack2Price.layoutParams.apply {
            width = ViewUtils.dp(182)
            height = ViewUtils.dp(84)
            binding.tvPack2Price.layoutParams = this
        }
        binding.tvPack2Price.setPadding(0, 0, 0, ViewUtils.dp(13))
        binding.tvPack2Price.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(34).toFloat()
        )
        binding.svgaBtnArea2.layoutParams.apply {
            width = ViewUtils.dp(182)
            height = ViewUtils.dp(84)
            binding.svgaBtnArea2.layoutParams = this
        }
        // 右上角标签
        (binding.svgaTag.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.marginEnd = ViewUtils.dp(-25)
            it.width = ViewUtils.dp(95)
            it.height = ViewUtils.dp(47)
            binding.svgaTag.layoutParams = it
        }
        binding.tvTag.setPadding(0, 0, 0, ViewUtils.dp(8))
        binding.tvTag.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(12).toFloat()
        )
        (binding.ivClose.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = ViewUtils.dp(32)
            it.height = ViewUtils.dp(32)
            it.topMargin =
                ViewUtils.dp(40)
            binding.ivClose.layoutParams = it
        }
    }

    // 滚动弹幕
    internal fun showDanmakuItem(member: MemberInfo) {
        // Builds one banner view for a member, adds it to flDanmaku and slides it from the right
        // edge of the screen to just past the left edge. The view is removed when the animation
        // ends. The method returns early when there is no binding or no context.
        val container = mBinding?.flDanmaku ?: return
        val ctx = context ?: return

        // 创建弹幕视图
        val danmakuView = LayoutInflater.from(ctx)
            .inflate(LayoutResIds.item_fr_v2_danmaku, container, false)

        val avatarView = danmakuView.findViewById<ImageView>(ViewIds.v_danmaku_avatar)
        val nicknameText = danmakuView.findViewById<TextView>(ViewIds.tv_danmaku_nickname)
        val banmaText = danmakuView.findViewById<TextView>(ViewIds.tv_danmaku_text)

        // 绑定数据
        ImageLoader.loadUrlWithDefaults(avatarView, member.avatar, isCircle = true)
        nicknameText.text = member.nickname
        banmaText.text = LocaleManager.getString2(StringResIds.fr_v2_danmaku_text)

        // 弹幕布局参数
        val danmakuHeight = ViewUtils.dp(38) // 弹幕高度
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            danmakuHeight
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        danmakuView.layoutParams = layoutParams
        // 左右内边距
        val padding = ViewUtils.dp(12)
        danmakuView.setPadding(padding, 0, padding, 0)
        // 头像尺寸
        val avatarSize = ViewUtils.dp(18)
        avatarView.layoutParams = avatarView.layoutParams.apply {
            width = avatarSize
            height = avatarSize
        }
        // 文字大小
        nicknameText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(14).toFloat()
        )
        banmaText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            ViewUtils.sp(14).toFloat()
        )
        // 添加到容器
        container.addView(danmakuView)

        // 测量弹幕宽度
        danmakuView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val danmakuWidth = danmakuView.measuredWidth

        // 计算滚动动画
        val screenWidth = resources.displayMetrics.widthPixels
        val spacing = ViewUtils.dp(16) // 弹幕之间最小间距
        val danmakuSpan = danmakuWidth + spacing

        // Placed off the right edge before the first frame, so the banner never shows at its
        // laid-out position.
        danmakuView.translationX = screenWidth.toFloat()

        // The view travels screenWidth + danmakuSpan px at (spacing + danmakuSpan) / 3 px per
        // second. For example, a 1080 px screen, a 300 px banner and 48 px spacing give a span of
        // 348, a speed of 396 / 3 = 132 px/s and a duration of 1428 / 132 × 1000 ≈ 10818 ms. Wider
        // banners therefore move faster.
        val animator = ObjectAnimator.ofFloat(
            danmakuView,
            "translationX",
            screenWidth.toFloat(),
            -danmakuSpan.toFloat()
        ).apply {
            // 每3秒移动 (弹幕宽度 + 2倍间距) 的距离
            duration = ((screenWidth + danmakuSpan) / ((spacing + danmakuSpan) / 3.0f) * 1000).toLong()
            // Linear timing keeps the speed constant along the whole path.
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Removing each banner when it finishes keeps only moving banners in the
                    // container.
                    container.removeView(danmakuView)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        animator.start()
    }

    // 循环滚动弹幕
    private fun startDanmaku(memberList: List<MemberInfo>?) {
        // A null or empty member list means no loop and no banners.
        if (memberList.isNullOrEmpty()) {
            return
        }
        // Cancels any earlier loop so only one runs, and restarts from the first member.
        danmakuJob?.cancel()
        currentDanmakuIndex = 0
        // Runs on the main thread because showDanmakuItem adds views. The loop ends when the job
        // is cancelled or lifecycleScope ends.
        danmakuJob = lifecycleScope.launchSafe(Dispatchers.Main) {
            while (isActive) {
                // The counter wraps over the list. With 3 members, counts 0 to 5 show members 0,
                // 1, 2, 0, 1, 2.
                val currentMember = memberList[currentDanmakuIndex % memberList.size]
                showDanmakuItem(currentMember)
                currentDanmakuIndex++
                // 每次间隔3秒弹出
                delay(3000)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the window fill the screen with no background and no decor padding, so the layout
        // itself draws the whole dialog.
        dialog?.window?.let { win ->
            win.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            win.setGravity(Gravity.CENTER)
            win.setBackgroundDrawable(null)
            win.decorView.setPadding(0, 0, 0, 0)
        }
        // Set each time the dialog starts, so cancelling on outside touch stays on after a
        // restart.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Stops both loops as soon as the dialog is dismissed, before the fragment is destroyed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countdownJob?.cancel()
        countdownJob = null
        danmakuJob?.cancel()
        danmakuJob = null
    }

    /**
     * Cancelling the jobs again is harmless if onDismiss already did it. After that the fragment
     * unregisters from EventBus and clears isShowing.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
        countdownJob = null
        danmakuJob?.cancel()
        danmakuJob = null
        EventBusHelper.unregister2(this)
        isShowing = false
    }

    /**
     * Calls the framework dismiss only while the fragment is added and has a fragment manager, so
     * calls after it is detached are ignored. isShowing is cleared in every case.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
        isShowing = false
    }

    private fun startCountdown(bean: GarteViaV2Bean?) {
        // With no deadline, or a deadline of zero or less, no countdown runs and the time views
        // keep their layout text.
        val deadline = bean?.deadlineTimestamp ?: return
        if (deadline <= 0) return
        countdownJob?.cancel()
        // Runs on Default and switches to Main for each UI change. The remaining time is
        // recomputed from the clock on every tick instead of being decremented, so slow ticks do
        // not add up.
        countdownJob = lifecycleScope.launchSafe(Dispatchers.Default) {
            while (isActive) {
                // deadlineTimestamp is compared in seconds, because now is milliseconds divided by
                // 1000. For example, a deadline 125 s ahead shows "0D", "00", "02", "05".
                val now = TimeUtils.currentTimeMillis() / 1000
                val remainingSeconds = (deadline - now).toInt()

                // At zero or below, the dialog closes itself on the main thread and the loop ends.
                if (remainingSeconds <= 0) {
                    withContext(Dispatchers.Main) {
                        dismissAllowingStateLoss()
                    }
                    break
                }

                withContext(Dispatchers.Main) {
                    updateCountdownUI(remainingSeconds)
                }

                delay(1000)
            }
        }
    }

    companion object {
        /**
         * Key under which the Serializable GarteViaV2Bean is read in onCreate.
         */
        private const val KEY_DATA = "key_first_recharge_v2_data"

        /**
         * True from onViewCreated until dismissAllowingStateLoss or onDestroy; it can only be
         * written inside this class. Being in the companion, it is shared by all instances, so the
         * first instance to close clears it for all.
         */
        var isShowing = false
            private set
    }
}
