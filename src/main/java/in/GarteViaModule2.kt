/*
 * Decides when to show first recharge and gift pack offers, and shows their result dialogs or
 * toasts once a purchase page resumes. Auto shows pass three caps: a per-run count, a per-day
 * count kept in default storage, and a minimum gap in seconds. recordShown advances all three
 * after a shown auto dialog. Both loadGarteViaProduct and openGarteViaPage first try the V2
 * endpoint when isUseV3GarteVia is true, and fall back to the old first recharge API. The route
 * callbacks share enter and exit timestamps, which decide whether leaving a route reopens the
 * first recharge page.
 */
package `in`

import android.util.Log
import app.callback.CallbackSlot
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.date.TimeUtils
import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event7.PageResumedEvent
import app.event7.PaySuccessEvent
import app.gift3.isSameDay
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.route.Route2
import app.route.param.RouteParam
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.cydanix.feature.common.bean.bean.GarteViaResponseBean
import com.cydanix.feature.common.bean.bean.fr.CoinRechargeBean
import com.cydanix.feature.common.bean.bean.fr.NewUserGiftPack
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.GarteViaCfgBean
import com.velneto.fr.dialog.GarteVia3Dialog
import com.velneto.fr.dialog.GarteViaResult2Dialog
import com.velneto.fr.dialog.MonopolyRechargeDialog
import com.velneto.fr.event.EventRefreshFrEnterView
import com.velneto.fr.v2.dialog.CoinRechargeV2Dialog
import com.velneto.fr.v2.dialog.GarteViaResultV2Dialog
import com.velneto.fr.v2.dialog.GarteViaV2Dialog
import com.velneto.fr.v3.dialog.GarteViaV3Dialog
import config.isFuncRestricted
import core.common.CoreCommon
import gartevia.GarteViaApi
import gartevia.GarteViaApiHelper
import strings.CommonStringKeys
import strings.StringResIds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

object GarteViaModule2 {

    /**
     * Held in seconds, because it is compared against TimeUtils milliseconds divided by 1000. It
     * lives only in memory and starts at 0, so the gap check passes on the first auto show of each
     * process unless the interval exceeds the current epoch seconds.
     */
    var lastAutoShowTime: Long = 0

    /**
     * Applies the caps in a fixed order: per-run count, then per-day count, then minimum gap. For
     * example, with frAutoShowInterval 600, a last show at 1000 and now at 1500, the gap of 500 is
     * under 600, so it returns false. It writes to storage only when it resets the day.
     */
    private fun shouldShowGarteVia(): Boolean {
        val cfg = ConfigManager.getActiveConfiguration().get()?.garteViaConfig
            ?: GarteViaCfgBean()

        if (appRunShowCount >= cfg.frDlgAppRunMaxShowCount) {
            return false
        }

        // When the stored timestamp is not today, it is replaced with the current time and the day
        // count is zeroed, so the first check on a new day starts from 0 shows.
        val dayTs = StorageManager.getDefaultStorage().getLong("key_first_recharge_day_ts")
        if (!dayTs.isSameDay()) {
            StorageManager.getDefaultStorage().putLong(
                "key_first_recharge_day_ts",
                System.currentTimeMillis()
            )
            StorageManager.getDefaultStorage().putInt("key_first_recharge_day_show_count", 0)
        }
        val dayShowCount = StorageManager.getDefaultStorage().getInt("key_first_recharge_day_show_count", 0)
        if (dayShowCount >= cfg.frDlgDayMaxShowCount) {
            return false
        }

        val minIntervalSeconds = cfg.frAutoShowInterval
        val nowSeconds = TimeUtils.currentTimeMillis() / 1000
        if (nowSeconds - lastAutoShowTime < minIntervalSeconds) {
            return false
        }

        return true
    }

    fun isCoinRechargeDialogShowing(requireRoute: Route2): Boolean {
        return CoinRechargeV2Dialog.isShowing()
    }

    /**
     * True when any of the three recharge dialog types reports itself as showing.
     */
    fun isAnyRechargeDialogShowing(requireRoute: Route2): Boolean {
        return CoinRechargeV2Dialog.isShowing()
                || GarteViaV2Dialog.isShowing
                || GarteViaV3Dialog.isDialogShowing()
    }

    /**
     * Within each list the first matching entry in server order wins. A null response or null
     * lists fall through every step and yield null. The lv0 level comparisons ignore case.
     */
    private fun selectGarteViaProduct(response: GarteViaResponseBean?): GarteViaBean? {
        // 优先级1: 有未购买的首充档位
        val garteViaProduct = response?.products?.firstOrNull { !it.bought }
        if (garteViaProduct != null) return garteViaProduct
        // 优先级2: 有未购买的每日礼包
        val dailyProduct = response?.dailyProducts?.firstOrNull { !it.bought }
        if (dailyProduct != null) return dailyProduct
        // 优先级3: 首充已购买但0.30未领取的礼包 (lv0提示领取0.30)
        val lv0Product = response?.products?.firstOrNull {
            it.gift_pack_level_setting?.lowercase() == "lv0" && it.hasClaimLv030Rp != true
        }
        if (lv0Product != null) return lv0Product
        // 优先级3b: 新用户礼包已购买但0.30未领取 (lv0_new提示领取0.30)
        val lv0NewProduct = response?.products?.firstOrNull {
            it.gift_pack_level_setting?.lowercase() == "lv0_new" && it.hasClaimLv030Rp != true
        }
        if (lv0NewProduct != null) return lv0NewProduct
        // 优先级4: 新用户礼包已购买但0.30未领取 (lv0.29提示领取0.30)
        val lv029Product = response?.products?.firstOrNull {
            it.gift_pack_level_setting?.lowercase() == "lv0.29" && it.hasClaimLv030Rp != true
        }
        if (lv029Product != null) return lv029Product
        return null
    }

    private fun isUseV3GarteVia(): Boolean {
        val config = ConfigManager.getActiveConfiguration().get()
        // A missing config or funcCfg counts as true, so the V2 endpoint is tried by default.
        return config?.funcCfg?.useV3GarteVia ?: true
    }

    /**
     * Result dialogs for pending purchases open one second later on the main thread, except in the
     * monopoly recharge flow. The pending fields are not cleared here, and clearPending is what
     * resets them. The exit time stamped at the end is what onRouteLeave reads as a normal exit.
     */
    fun onPageResumed(requireRoute: Route2) {
        val from = requireRoute.getString("from")
        val productId = requireRoute.getString("product_id")

        val isMonopolyFlow = from == "monopoly_recharge"

        EventBusHelper.post(PageResumedEvent())
        CoreCommon.appScope.launchSafe {
            FlowEventBus.tryEmit(PaySuccessEvent())
        }

        if (!isMonopolyFlow) {
            pendingGarteVia?.let { product ->
                ThreadUtils.runOnMainDelayed(1000) { showGarteViaResult(product) }
            }
            pendingNewUserGift?.let { pack ->
                ThreadUtils.runOnMainDelayed(1000) { showNewUserGiftResult(pack) }
            }
            pendingCoinRecharge?.let { coinRecharge ->
                ThreadUtils.runOnMainDelayed(1000) { showCoinRechargeToast(coinRecharge) }
            }
        }
        routeExitTime = System.currentTimeMillis()
    }

    fun onRouteEnter(requireRoute: Route2) {
        routeEnterTime = System.currentTimeMillis()
        // Zeroing the exit time means a resume from an earlier visit cannot count as a normal exit
        // for this one.
        routeExitTime = 0L
    }

    fun onRouteLeave(requireRoute: Route2) {
        // Reopen the first recharge page when the route was left without a later page resume
        val isNormalExit = routeExitTime > 0 && routeExitTime > routeEnterTime
        if (!isNormalExit && routeEnterTime > 0) {
            Router.route("/page/first/recharge")
                .addParameter("product_id", pendingProductId)
                .addParameter("cent_price", pendingCentPrice)
                .addParameter("auto_show", true)
                .build()
        }
        // Both reset so that a second leave without a new enter cannot reroute again.
        routeEnterTime = 0L
        routeExitTime = 0L
    }

    fun showGarteViaResult(bean: GarteViaBean) {
        // After the dialog, a refresh event is emitted so views showing the first recharge entry
        // can update.
        GarteViaResult2Dialog.showIfAllowed(bean)
        CoreCommon.appScope.launchSafe {
            FlowEventBus.tryEmit(EventRefreshFrEnterView())
        }
    }

    fun showCoinRechargeToast(bean: CoinRechargeBean?) {
        // The toast text is one fixed localized tip and does not depend on the bean.
        ToastUtils.showTextToast(LocaleManager.getString2(StringResIds.coin_recharge_result_tip))
    }

    fun showNewUserGiftResult(bean: NewUserGiftPack?) {
        // A null pack shows nothing and emits no refresh event.
        bean ?: return
        GarteViaResultV2Dialog.showIfNeeded(bean)
        CoreCommon.appScope.launchSafe {
            FlowEventBus.tryEmit(EventRefreshFrEnterView())
        }
    }

    fun storeProductInfo(requireRoute: Route2) {
        pendingProductId = requireRoute.getString("product_id")
        // The route's "price" value is kept as the cent price that onRouteLeave passes on as
        // "cent_price".
        pendingCentPrice = requireRoute.getString("price")
    }

    fun openMonopolyRecharge(requireRoute: Route2) {
        val productId = requireRoute.getString("product_id")
        // A null or blank id skips loading, and a null loaded product skips the dialog.
        if (!productId.isNullOrBlank()) {
            MonopolyRechargeDialog.loadProduct(productId) { product ->
                if (product == null) return@loadProduct
                showMonopolyDialogDelayed(productId)
            }
        }
    }

    private fun showMonopolyDialogDelayed(productId: String?) {
        productId ?: return
        // The dialog opens after a one second delay on the main thread, and only if showIfAllowed
        // permits it.
        ThreadUtils.runOnMainDelayed(1000) {
            MonopolyRechargeDialog.showIfAllowed(productId)
        }
    }

    /**
     * Returns the slot at once and dispatches the result later from a coroutine on the main thread
     * (after the caller has registered its callback, which then may touch views). Each path
     * dispatches one value. It is null when the config is missing or restricted, when nothing is
     * available, or when the old request fails.
     */
    fun loadGarteViaProduct(route: Route2): CallbackSlot<GarteViaBean?> {
        val slot = CallbackSlot<GarteViaBean?>()
        GlobalScope.launchSafe(Dispatchers.Main + CoroutineExceptionHandler { _, exception ->
            Log.w("HttpRequestM", "------!!!launchSafe:error", exception)
        }) {
            // The persisted config is used here, whereas openGarteViaPage reads currentConfig.
            val dangerousFuncResponse = DangerousFuncChecker.persistedConfig
            if (dangerousFuncResponse == null || isFuncRestricted(dangerousFuncResponse)) {
                slot.dispatch(null)
                return@launchSafe
            }
            val useV3 = isUseV3GarteVia()
            if (useV3) {
                try {
                    val v2Response = GarteViaApi.createApi().getGarteViaV2()
                    // A true showoldFlag skips the V2 result and drops to the old request below. A
                    // null response counts as false.
                    val useNewVersion = v2Response?.showoldFlag == true
                    if (!useNewVersion) {
                        // Status 0 marks a pack as still available. If the flag is false and no
                        // pack has status 0, null is dispatched without trying the old endpoint.
                        val hasNewUserGifts = v2Response?.newUserGiftPacks?.any { it.status == 0 } == true
                        val hasDailyGifts = v2Response?.dailyUserGiftPacks?.any { it.status == 0 } == true
                        if (hasNewUserGifts || hasDailyGifts) {
                            // The V2 response rides inside a GarteViaBean so that one slot type
                            // can carry either data shape.
                            val bean = GarteViaBean().apply { this.garteViaV2Bean = v2Response }
                            slot.dispatch(bean)
                            return@launchSafe
                        }
                        slot.dispatch(null)
                        return@launchSafe
                    }
                } catch (e: Throwable) {
                    // A failed V2 request falls back to the old first recharge data
                }
            }
            try {
                val response = GarteViaApiHelper.fetchGarteVia()
                val product = selectGarteViaProduct(response)
                slot.dispatch(product)
            } catch (e: Throwable) {
                e.handleError()
                slot.dispatch(null)
            }
        }
        return slot
    }

    fun openGarteViaPage(requireRoute: Route2) {
        // The route values are read on the calling thread. The work then runs on IO, and each
        // dialog or toast switches to Main.
        val selectType = requireRoute.getInt("select_type", 0)
        val selectLevel = requireRoute.getString("select_level")
        val centPrice = requireRoute.getString("cent_price")
        val autoShow = requireRoute.getBoolean("auto_show", false)
        val from = requireRoute.getString("from")
        GlobalScope.launchSafe(Dispatchers.IO) {
            val dangerousFuncResponse = DangerousFuncChecker.currentConfig
            if (dangerousFuncResponse == null || isFuncRestricted(dangerousFuncResponse)) return@launchSafe
            // The caps are checked before any request, so a capped auto show costs no network
            // call. shouldShowGarteVia repeats the same checks once a response is in.
            if (autoShow) {
                val cfg = ConfigManager.getActiveConfiguration().get()?.garteViaConfig
                    ?: GarteViaCfgBean()
                // Same order and storage writes as shouldShowGarteVia, including the day reset.
                if (appRunShowCount >= cfg.frDlgAppRunMaxShowCount) return@launchSafe
                val dayTs2 = StorageManager.getDefaultStorage().getLong("key_first_recharge_day_ts")
                if (!dayTs2.isSameDay()) {
                    StorageManager.getDefaultStorage().putLong(
                        "key_first_recharge_day_ts",
                        System.currentTimeMillis()
                    )
                    StorageManager.getDefaultStorage().putInt("key_first_recharge_day_show_count", 0)
                }
                val dayShowCount2 = StorageManager.getDefaultStorage().getInt("key_first_recharge_day_show_count", 0)
                if (dayShowCount2 >= cfg.frDlgDayMaxShowCount) return@launchSafe
                val minIntervalSeconds = cfg.frAutoShowInterval
                val nowSeconds = TimeUtils.currentTimeMillis() / 1000
                if (nowSeconds - lastAutoShowTime < minIntervalSeconds) return@launchSafe
            }
            val useV3 = isUseV3GarteVia()
            if (useV3) {
                try {
                    val v2Response = GarteViaApi.createApi().getGarteViaV2()
                    val useNewVersion = v2Response?.showoldFlag == true
                    if (!useNewVersion) {
                        val hasNewUserGifts = v2Response?.newUserGiftPacks?.any { it.status == 0 } == true
                        val hasDailyGifts = v2Response?.dailyUserGiftPacks?.any { it.status == 0 } == true
                        // The null check lets the V2 response be passed to the dialog as non-null.
                        if (v2Response != null && (hasNewUserGifts || hasDailyGifts)) {
                            // The caps are checked again after the request, since a show may have
                            // been recorded while it was in flight.
                            if (autoShow && !shouldShowGarteVia()) return@launchSafe
                            withContext(Dispatchers.Main) {
                                GarteViaV3Dialog.show(v2Response, selectType, selectLevel)
                            }
                            // Only auto shows are counted, so pages the user opens do not use up
                            // the caps.
                            if (autoShow) {
                                recordShown()
                            }
                            return@launchSafe
                        }
                        // Only this source gets the come-back-tomorrow toast when nothing is
                        // available. Other sources return silently.
                        if (from == "mining_earn_more_gold") {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showTextToast(LocaleManager.getString2(CommonStringKeys.buy_daily_recharge_tomorrow_tip))
                            }
                        }
                        return@launchSafe
                    }
                } catch (e: Throwable) {
                    // After the error is handled, control falls through to the old page, the same
                    // path a true showoldFlag takes.
                    e.handleError()
                }
            }
            openOldGarteViaPage(selectType, selectLevel, centPrice, autoShow, from)
        }
    }

    private suspend fun openOldGarteViaPage(
        selectType: Int, selectLevel: String?, centPrice: String?,
        autoShow: Boolean, from: String?
    ) {
        // For auto shows the caps are checked before the request and not again after it.
        if (autoShow && !shouldShowGarteVia()) return
        try {
            val response = GarteViaApiHelper.fetchGarteVia()
            // Keeps unbought products, plus bought lv0, lv0_new or lv0.29 packs whose claim is
            // still open. These match the levels selectGarteViaProduct falls back to.
            val products = response?.products?.filter {
                !it.bought ||
                        (it.hasClaimLv030Rp != true && (it.gift_pack_level_setting?.lowercase() == "lv0" || it.gift_pack_level_setting?.lowercase() == "lv0_new" || it.gift_pack_level_setting?.lowercase() == "lv0.29"))
            }
            // Daily products are kept only when unbought, without the lv0 exceptions.
            val dailyProducts = response?.dailyProducts?.filter { !it.bought }
            if (products.isNullOrEmpty() && dailyProducts.isNullOrEmpty()) {
                if (from == "mining_earn_more_gold") {
                    withContext(Dispatchers.Main) {
                        ToastUtils.showTextToast(LocaleManager.getString2(CommonStringKeys.buy_daily_recharge_tomorrow_tip))
                    }
                }
                return
            }
            withContext(Dispatchers.Main) {
                // The filtered lists are copied into new ArrayLists for the dialog, and an absent
                // list becomes an empty one.
                val firstBeans = ArrayList<GarteViaBean>()
                products?.let { firstBeans.addAll(it) }
                val dailyBeans = ArrayList<GarteViaBean>()
                dailyProducts?.let { dailyBeans.addAll(it) }
                GarteVia3Dialog.show(firstBeans, dailyBeans, selectType, selectLevel, centPrice, autoShow)
            }
            if (autoShow) {
                // Recorded only after the dialog call has returned on Main.
                recordShown()
            }
        } catch (e: Throwable) {
            e.handleError()
        }
    }

    fun openGarteViaAutoShow(requireRoute: Route2) {
        // Runs once per process. The flag is set as soon as openGarteViaPage returns, which
        // happens right after it launches its coroutine, so a capped or empty result still uses up
        // this trigger.
        if (autoShowTriggered) return
        // This adds auto_show to the caller's route object itself, so the caps apply inside
        // openGarteViaPage.
        requireRoute.parameters.add(RouteParam("auto_show", true))
        openGarteViaPage(requireRoute)
        autoShowTriggered = true
    }

    private fun recordShown() {
        // The per-run count and the gap time live in memory and reset with the process. The day
        // count is persisted and reset by the day check.
        appRunShowCount++
        lastAutoShowTime = TimeUtils.currentTimeMillis() / 1000
        val dayShowCount = StorageManager.getDefaultStorage().getInt("key_first_recharge_day_show_count", 0)
        StorageManager.getDefaultStorage().putInt("key_first_recharge_day_show_count", dayShowCount + 1)
    }

    fun clearPending(requireRoute: Route2) {
        // All three pending results are dropped, so a later resume shows none of them.
        pendingGarteVia = null
        pendingNewUserGift = null
        pendingCoinRecharge = null
    }

    // --- State ---

    var appRunShowCount = 0
    /**
     * Set by openGarteViaAutoShow and never reset in this object.
     */
    private var autoShowTriggered = false

    /**
     * Both are in milliseconds. A value of 0 means not set, which onRouteLeave depends on.
     */
    private var routeEnterTime: Long = 0L
    private var routeExitTime: Long = 0L
    /**
     * Public, and read by onPageResumed to decide which result to show.
     */
    var pendingGarteVia: GarteViaBean? = null
    /**
     * Set by storeProductInfo and used only to rebuild the reopen route.
     */
    private var pendingProductId: String? = null
    private var pendingCentPrice: String? = null
    var pendingNewUserGift: NewUserGiftPack? = null
    var pendingCoinRecharge: CoinRechargeBean? = null

    // --- Private constants ---

    private val selectTypeFive = setOf(5)
    private val selectLevelCents = setOf(10, 15, 20)
}
