package com.velneto.fr

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.R
import com.cydanix.home.MainFragment
import com.cydanix.member.api.fragment.TabMemberMineFamily
import guide.MiningGameRepository
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment
import com.velneto.fr.dialog.GarteVia3Dialog
import com.velneto.fr.dialog.MonopolyRechargeDialog
import com.velneto.fr.fragment.DailyRechargeFragment
import com.velneto.fr.fragment.GarteViaFragment
import com.velneto.fr.v2.dialog.GarteViaResultV2Dialog
import com.velneto.fr.v3.dialog.GarteViaV3Dialog
import com.velneto.fr.v3.fragment.DailyRechargeV3Fragment
import com.velneto.fr.v3.fragment.GarteViaV3Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

/** I4: the server's first-recharge offer shows; its buy goes through the H5 cashier to the store, which answers unpaid unless a test pays. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FirstRechargeOfferTest {
    @get:Rule val run = AppRun()

    /** A store that sells every product at $0.99 and completes its purchase. */
    private object PayingStore : BillingSdkPayService.Store {
        override fun connect(onResult: (Boolean) -> Unit) = onResult(true)
        override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) =
            onResult(BillingResponseCode.OK, productIds.associateWith { BillingProduct().apply { product_id = it; price = "$0.99" } })
        override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) =
            onResult(BillingResponseCode.OK, LocalPurchase().apply { orderId = "GPA.1"; sku = product.product_id; token = "tok" })
        override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) = onResult(emptyList())
        override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) = onResult(BillingResponseCode.OK)
    }

    @After
    fun tearDown() { BillingSdkPayService.store = BillingSdkPayService.PlayStore }

    /** A new process has no old offer list that an earlier run's server gave (the app keeps one for six seconds). */
    @After
    fun forgetTheOldList() = gartevia.GarteViaApiHelper::class.java.getDeclaredField("requestManager").apply { isAccessible = true }.get(null)
        .let { m -> m.javaClass.getDeclaredField("cachedResult").apply { isAccessible = true }.set(m, null) }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
    private inline fun <reified T : Fragment> find(): T? = all(run.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /** Waits for [done] while the main looper's clock moves on (the app's delays run on it). */
    private fun later(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    /** The server's first-recharge push opens the offer; its buy opens the H5 cashier, which pays through its bridge. */
    /**
     * Starts the app with the server's [packs] and has the server's first-recharge push ([pushId]) open the offer;
     * with [oldList] the server keeps the old offer (show_old_flag) and answers its list with it.
     */
    private fun pushTheOffer(packs: String, pushId: String, oldList: String? = null) {
        run.answer = { call ->
            when {
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                call.path.endsWith("products/v6/first_list_v2") -> """{"code":0,"data":{"show_old_flag":${oldList != null},$packs}}"""
                call.path.endsWith("products/v6/first_list") -> oldList
                call.path.endsWith("pays/v6/google_pay") -> """{"code":0,"data":{"product_id":"fr_099","out_trade_no":"T1"}}"""
                call.path.endsWith("google_pay_result") -> """{"code":0,"data":{"is_owner":1,"pay_success":1,"purchaseState":0}}"""
                else -> null
            }
        }
        run.start()
        // The app asks whether it is under review two seconds after the login.
        later("the review check") { run.requests.any { it.path.endsWith("check_auth") } }
        run.awaitSocket()
        run.socket.push("7", "PayPopUp", """{"msgType":"PayPopUp","uniq_msg_id":"$pushId","first_charge":true}""")
    }

    /** The product ids the store is asked for; it answers as the billing stand-in does. */
    private fun storeAsks(): List<String> {
        val play = BillingSdkPayService.store
        val asked = mutableListOf<String>()
        BillingSdkPayService.store = object : BillingSdkPayService.Store by play {
            override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) {
                asked += productIds; play.queryProducts(productIds, onResult)
            }
        }
        return asked
    }

    /** The H5 cashier opens on the page ending with [pageEnd] and pays [productId] through its bridge. */
    private fun payInTheCashier(pageEnd: String, productId: String) {
        later("the H5 cashier") { find<BuyRoseDialogH5Fragment>()?.view != null }
        val web = find<BuyRoseDialogH5Fragment>()!!.requireView().findViewById<WebView>(R.id.webView)
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.endsWith(pageEnd))
        (shadowOf(web).getJavascriptInterface("Mi") as MiJavascriptInterface).navigate("/google/start/pay?product_id=$productId&from=gartevia")
    }

    /**
     * Starts the app with the server's first-recharge answer [v2] (and the old offer's list [oldList]),
     * reaches mine level 3 on the Playmates tab and taps the Mine tab's first-recharge icon.
     */
    private fun openFromTheMineTab(v2: String, oldList: String? = null) {
        run.answer = { call ->
            when {
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                call.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{},"mining_data":{"curr_level":3}}}"""
                call.path.endsWith("products/v6/first_list_v2") -> v2
                call.path.endsWith("products/v6/first_list") -> oldList
                else -> null
            }
        }
        run.start()
        later("the review check") { run.requests.any { it.path.endsWith("check_auth") } }
        val tabs = (run.current() as MainFragment).binding!!.bottomNavigationBar
        // The farm on the Playmates tab loads my mine's level; from level 3 the mine tab offers the first recharge.
        run.tap(tabs.getTabAt(2)!!)
        later("my mine's level") { MiningGameRepository.currentMiningInfo.currentMineLevel() == 3 }
        run.tap(tabs.getTabAt(4)!!)
        later("the first-recharge icon") { find<TabMemberMineFamily>()?.mBinding?.garteViaIcon?.run { isShown && hasOnClickListeners() } == true }
        run.screenshot("mine_tab_first_recharge_icon")
        run.tap(find<TabMemberMineFamily>()!!.mBinding!!.garteViaIcon)
    }

    private fun buyTheOffer() {
        pushTheOffer(""""new_user_gift_packs":[{"status":0,"sku_uuid":"fr_099","price":"HK$15.00","src_price":"HK$75.00","gift_pack_level":"lv1",
            "item_list":[{"name":"Coins","type":1,"amount":100,"tips":"x100"}]}]""", "p-1")
        later("the offer") { find<GarteViaV3Fragment>()?.view?.isShown == true }
        val offer = find<GarteViaV3Fragment>()!!.requireView()
        assertEquals("HK$15.00", offer.findViewById<TextView>(R.id.tvBtnPrice).text.toString())
        // The price and the old price stand on one line inside the buy bar.
        val bar = offer.findViewById<View>(R.id.ivBtnBg).onScreen()
        for (id in listOf(R.id.tvBtnPrice, R.id.tvOldPrice)) {
            val price = offer.findViewById<TextView>(id)
            assertTrue("${price.text} at ${price.onScreen()} in the bar at $bar", bar.contains(price.onScreen()) && price.lineCount == 1)
        }
        run.screenshot("first_recharge_offer", find<GarteViaV3Dialog>()!!.dialog!!.window!!.decorView)
        run.tap(offer.findViewById<View>(R.id.ivBtnBg))
        payInTheCashier("first_half_pay/index.html?from=frv2&product_id=fr_099", "fr_099")
    }

    @Test
    fun theMineTabsIconOpensTheOffer() {
        openFromTheMineTab("""{"code":0,"data":{"show_old_flag":false,"new_user_gift_packs":[
            {"status":0,"sku_uuid":"fr_099","price":"$0.99","gift_pack_level":"lv1"}]}}""")
        later("the offer") { find<GarteViaV3Fragment>()?.view?.isShown == true }
        // Its Close closes it.
        val dialog = find<GarteViaV3Dialog>()!!
        run.screenshot("first_recharge_offer_close", dialog.dialog!!.window!!.decorView)
        run.tap(dialog.requireView().findViewById(R.id.ivClose))
        later("the offer closed") { dialog.dialog?.isShowing != true }
    }

    @Test
    fun theOfferShowsAndItsBuyReachesTheStoreWhichAnswersUnpaid() {
        val play = BillingSdkPayService.store
        var asked = false
        BillingSdkPayService.store = object : BillingSdkPayService.Store by play {
            override fun connect(onResult: (Boolean) -> Unit) { asked = true; play.connect(onResult) }
        }
        buyTheOffer()
        later("the store") { asked }
        assertTrue(run.requests.toString(), run.requests.none { it.path.contains("google_pay") })
        assertNull(find<GarteViaResultV2Dialog>())
    }

    @Test
    fun aPaidPackShowsItsResult() {
        BillingSdkPayService.store = PayingStore
        buyTheOffer()
        run.awaitRequest("google_pay_result")
        later("the pack's result") { find<GarteViaResultV2Dialog>()?.view != null }
        run.screenshot("first_recharge_result", find<GarteViaResultV2Dialog>()!!.dialog!!.window!!.decorView)
    }

    @Test
    fun theDailyPacksBuyReachesTheStore() {
        val asked = storeAsks()
        // The first pack is bought, so the offer opens on the daily packs: four, a row wider than the page.
        pushTheOffer(""""new_user_gift_packs":[{"status":1,"sku_uuid":"fr_099","price":"$0.99","gift_pack_level":"lv1"}],
            "daily_user_gift_packs":[${(1..4).joinToString(",") { """{"status":0,"sku_uuid":"daily_$it","price":"$$it.99",
            "src_price":"$${it}9.99","gift_pack_level":"$it","item_list":[{"name":"Coins","type":1,"amount":${it}00,"tips":"x${it}00"}]}""" }}]""", "p-2")
        later("the daily offer") { find<DailyRechargeV3Fragment>()?.view?.isShown == true }
        val daily = find<DailyRechargeV3Fragment>()!!.requireView()
        assertEquals("$1.99", daily.findViewById<TextView>(R.id.o).text.toString())
        // Its price tabs stand side by side; a tap on the third, at the row's edge, picks that pack.
        val tabs = daily.findViewById<ViewGroup>(R.id.g)
        later("the four price tabs") { tabs.childCount == 4 && tabs.getChildAt(3).width > 0 }
        // The offer's pager and the tab row may still be scrolling to the daily pack: the tabs are tapped once they stand still.
        var was = Rect()
        later("the price tabs at rest") { tabs.getChildAt(2).onScreen().let { now -> (now == was).also { was = now } } }
        val (first, second) = (0..1).map { tabs.getChildAt(it).onScreen() }
        assertTrue("$first and $second overlap", !Rect.intersects(first, second))
        // A screen's frame (here a screenshot's) moves the row's scrolling on.
        fun screen(name: String) = run.screenshot(name, find<GarteViaV3Dialog>()!!.dialog!!.window!!.decorView)
        screen("daily_recharge_offer")
        // The daily page as it stands now (the offer's pager may have made it anew).
        fun dailyPage() = find<DailyRechargeV3Fragment>()!!.requireView()
        fun third() = dailyPage().findViewById<ViewGroup>(R.id.g).getChildAt(2)
        run.tap(third())
        later("the third pack's price") { dailyPage().findViewById<TextView>(R.id.o).text.toString() == "$3.99" }
        // The row scrolls the chosen tab into view.
        val row = Rect()
        later("the third tab in view") {
            screen("daily_recharge_offer_third")
            dailyPage().findViewById<View>(R.id.i).getGlobalVisibleRect(row) && row.contains(third().onScreen())
        }
        // Out of review the buy goes through the H5 cashier's daily page, which pays through its bridge.
        run.tap(dailyPage().findViewById<View>(R.id.d))
        payInTheCashier("?buy_level=3&showType=daily", "daily_3")
        later("the store asked for the daily pack") { "daily_3" in asked }
    }

    /** A server that keeps the old offer: its push opens the old offer, which shows its product; its Close closes it. */
    @Test
    fun theOldOfferShowsItsProductAndCloses() {
        pushTheOffer(""""new_user_gift_packs":[]""", "p-3", """{"code":0,"data":{"products":[{"ad_id":"fr_old","price":"HK$15.00",
            "gift_pack_level_setting":"lv1","gift_pack_level":"lv1"}]}}""")
        later("the old offer") { find<GarteViaFragment>()?.view?.isShown == true }
        val dialog = find<GarteVia3Dialog>()!!
        val page = find<GarteViaFragment>()!!.requireView()
        later("its product") { page.findViewById<TextView>(R.id.tvPrice).text.toString() == "HK$15.00" }
        assertTrue(page.findViewById<View>(R.id.llBtn).let { it.isShown && it.isEnabled })
        run.screenshot("old_first_recharge_offer", dialog.dialog!!.window!!.decorView)
        run.tap(dialog.requireView().findViewById(R.id.ivClose))
        later("the old offer closed") { dialog.dialog?.isShowing != true }
    }

    /** The old offer (show_old_flag) from the Mine tab: Buy on its first page goes through the H5 cashier to the store. */
    @Test
    fun theOldOffersBuyReachesTheStore() {
        val asked = storeAsks()
        openFromTheMineTab(OLD_OFFER, """{"code":0,"data":{"products":[{"ad_id":"fr_old","price":"HK$15.00",
            "gift_pack_level_setting":"lv1","gift_pack_level":"lv1"}]}}""")
        later("the old offer") { find<GarteViaFragment>()?.view?.isShown == true }
        val page = find<GarteViaFragment>()!!.requireView()
        later("its product") { page.findViewById<TextView>(R.id.tvPrice).text.toString() == "HK$15.00" }
        run.tap(page.findViewById(R.id.llBtn))
        payInTheCashier("?buy_level=lv1", "fr_old")
        later("the store asked for the old pack") { "fr_old" in asked }
    }

    /** The old offer's daily page (its first pack bought): its price tabs stand side by side, each chosen by a tap, and Buy reaches the store. */
    @Test
    fun theOldOffersDailyTabsStandSideBySideAndItsBuyReachesTheStore() {
        val asked = storeAsks()
        openFromTheMineTab(OLD_OFFER, """{"code":0,"data":{"products":[{"ad_id":"fr_old","price":"HK$15.00",
            "gift_pack_level_setting":"lv1","gift_pack_level":"lv1","bought":true}],
            "daily_products":[{"ad_id":"daily_4","price":"HK$4.00","gift_pack_level_setting":"d1","gift_pack_level":"d1"},
            {"ad_id":"daily_15","price":"HK$15.00","gift_pack_level_setting":"d2","gift_pack_level":"d2"}]}}""")
        // The daily page as it stands now (the offer's pager may make it anew), its tabs once shown and at rest.
        fun shownPage() = all(run.activity.supportFragmentManager).filterIsInstance<DailyRechargeFragment>()
            .mapNotNull { it.view }.firstOrNull { it.isShown }
        fun page() = shownPage()!!
        fun tabs() = page().findViewById<ViewGroup>(R.id.lnTabs)
        later("the old daily offer") { shownPage() != null }
        // The page builds its tabs from the cached reward config and again when the server answers its fetch; the
        // pager may still scroll: the tabs are tapped once they have stood unchanged for a second.
        later("the reward config asked") { run.requests.any { "fr_reward_cfg" in it.toString() } }
        var was: Pair<View, Rect>? = null
        var since = 0L
        later("the two price tabs at rest") {
            val tab = shownPage()?.findViewById<ViewGroup>(R.id.lnTabs)?.takeIf { it.childCount == 2 }?.getChildAt(1)
            val now = tab?.let { it to it.onScreen() }
            if (now?.first !== was?.first || now?.second != was?.second) { was = now; since = System.currentTimeMillis() }
            tab != null && tab.isShown && tab.width > 0 && System.currentTimeMillis() - since > 1_000
        }
        val (first, second) = (0..1).map { tabs().getChildAt(it).onScreen() }
        assertTrue("$first and $second overlap", !Rect.intersects(first, second))
        run.screenshot("old_daily_recharge_offer", find<GarteVia3Dialog>()!!.dialog!!.window!!.decorView)
        fun price() = page().findViewById<TextView>(R.id.txtCurrentPrice).text.toString()
        run.tap(tabs().getChildAt(1))
        later("the second pack's price") { price() == "HK$15.00" }
        run.tap(tabs().getChildAt(0))
        later("the first pack's price") { price() == "HK$4.00" }
        run.tap(page().findViewById(R.id.llBtn))
        payInTheCashier("?buy_level=d1&showType=daily", "daily_4")
        later("the store asked for the daily pack") { "daily_4" in asked }
    }

    /** A second offer push while the old offer shows brings no second offer: closed, it stays closed. */
    @Test
    fun theOldOfferShowsOnceForTwoPushes() {
        pushTheOffer(""""new_user_gift_packs":[]""", "p-5", """{"code":0,"data":{"products":[{"ad_id":"fr_old","price":"HK$15.00",
            "gift_pack_level_setting":"lv1","gift_pack_level":"lv1"}]}}""")
        later("the old offer") { find<GarteViaFragment>()?.view?.isShown == true }
        // The offer takes one request a second.
        Thread.sleep(1_100)
        run.socket.push("7", "PayPopUp", """{"msgType":"PayPopUp","uniq_msg_id":"p-6","first_charge":true}""")
        later("the second push's offer asked") { run.requests.count { it.path.endsWith("products/v6/first_list_v2") } == 2 }
        // Its answer (and the old list, which the app keeps for six seconds) reaches the app.
        Thread.sleep(500)
        run.idle()
        val dialog = find<GarteVia3Dialog>()!!
        run.tap(dialog.requireView().findViewById(R.id.ivClose))
        later("the old offer closed") { dialog.dialog?.isShowing != true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        run.idle()
        assertTrue(all(run.activity.supportFragmentManager).filterIsInstance<GarteVia3Dialog>().none { it.dialog?.isShowing == true })
    }

    /** The old offer's daily page counts down to the next day, and goes on counting once the server's reward config is in and a pack is chosen. */
    @Test
    fun theOldOffersDailyCountdownGoesOnWhenAPackIsChosen() {
        pushTheOffer(""""new_user_gift_packs":[]""", "p-4", """{"code":0,"data":{"products":[{"ad_id":"fr_old","price":"HK$15.00",
            "gift_pack_level_setting":"lv1","gift_pack_level":"lv1","bought":true}],
            "daily_products":[{"ad_id":"daily_4","price":"HK$4.00","gift_pack_level_setting":"d1","gift_pack_level":"d1"},
            {"ad_id":"daily_15","price":"HK$15.00","gift_pack_level_setting":"d2","gift_pack_level":"d2"}]}}""")
        fun page() = all(run.activity.supportFragmentManager).filterIsInstance<DailyRechargeFragment>().mapNotNull { it.view }.first { it.isShown }
        fun seconds() = page().findViewById<TextView>(R.id.txtSeconds).text.toString()
        fun countsOn(what: String) = seconds().let { shown -> later(what) { seconds() != shown } }
        later("the old daily offer and its reward config asked") { page().isShown && run.requests.any { "fr_reward_cfg" in it.toString() } }
        countsOn("the count-down")
        countsOn("the count-down with the reward config in")
        run.tap(page().findViewById<ViewGroup>(R.id.lnTabs).getChildAt(1))
        later("the second pack's price") { page().findViewById<TextView>(R.id.txtCurrentPrice).text.toString() == "HK$15.00" }
        countsOn("the count-down after the choice")
    }

    /** The result of a monopoly recharge (its route, as the game's page opens it) shows its pack's rewards from the server's config, none cached. */
    @Test
    fun theMonopolyRechargesRewardsShow() {
        run.answer = { call ->
            if (call.path.endsWith("config/name") && "monopoly_config" in call.query) """{"code":0,"data":{"monopoly_config":{
                "monopoly_rewards":[{"level":"m1","reward_list":[{"finish_title":"Dice","des":"x5"}]}]}}}""" else null
        }
        run.start()
        Router.route("/show/monopoly/recharge/success/dialog").addParameter("product_id", "m1").build()
        later("the pack's rewards") {
            find<MonopolyRechargeDialog>()?.takeIf { it.dialog?.isShowing == true }?.view?.findViewById<RecyclerView>(R.id.rvReward)?.adapter?.itemCount == 1
        }
    }

    private companion object {
        /** The server keeps the old offer. */
        const val OLD_OFFER = """{"code":0,"data":{"show_old_flag":true,"new_user_gift_packs":[]}}"""
    }
}
