/*
 * Opens the total-top-up deep link after AppRun's start and checks that the offer's first level
 * shows the packs the server sends. It then taps buy and follows the H5 cashier until the billing
 * store is asked to connect. The store is wrapped so that every call goes to the real one and
 * connect is also noted. tearDown puts PlayStore back so later tests see the default. Waits
 * advance the main looper's clock, and fragments are found anywhere in the fragment tree.
 */
package gartevia

import android.os.Looper
import android.widget.ImageView
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.core.pay.billing.BillingSdkPayService
import com.cydanix.R
import com.cydanix.pay.api.ui.rose.BuyRoseDialogH5Fragment
import com.velneto.fr.v2.dialog.TotalTopUpV2Dialog
import com.velneto.fr.v2.fragment.TotalTopUpLevel1Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import router2.DeepLinkRouter
import testing.AppRun
import java.time.Duration

/** I4: a link to the total-top-up offer shows the server's packs; a level's buy opens the H5 cashier, whose store answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TotalTopUpOfferTest {
    @get:Rule val run = AppRun()

    @After
    fun tearDown() { BillingSdkPayService.store = BillingSdkPayService.PlayStore }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
    private inline fun <reified T : Fragment> find(): T? = all(run.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /** Waits for [done] while the main looper's clock moves on (the app's delays run on it). */
    private fun later(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    @Test
    fun theLinkShowsTheServersPacksAndTheBuyReachesTheStoreWhichAnswersUnpaid() {
        val play = BillingSdkPayService.store
        var asked = false
        // Delegation keeps every other Store call real; connect only sets asked before passing the
        // call on.
        BillingSdkPayService.store = object : BillingSdkPayService.Store by play {
            override fun connect(onResult: (Boolean) -> Unit) { asked = true; play.connect(onResult) }
        }
        run.answer = { call ->
            when {
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                // Progress 300 against level 1's need of 1000 leaves 1000 - 300 = 700 coins, which
                // the description must show.
                call.path.endsWith("products/v6/total_recharge_list") -> """{"code":0,"data":{"progress":300,"total_recharge_gift_packs":[
                    {"index":1,"status":0,"need_gold_coin":1000,"item_list":[{"name":"Frame","tips":"7d"},{"name":"Car","tips":"3d"}]},
                    {"index":2,"status":0,"need_gold_coin":5000,"item_list":[{"name":"Badge","tips":"30d"}]}]}}"""
                else -> null
            }
        }
        run.start()
        // The link is opened only once the check_auth request has gone out, so the page starts
        // after the review check is under way.
        later("the review check") { run.requests.any { it.path.endsWith("check_auth") } }
        DeepLinkRouter.open("/page/show/top/up/recharge")
        later("the offer") { find<TotalTopUpLevel1Fragment>()?.view?.isShown == true }
        val level1 = find<TotalTopUpLevel1Fragment>()!!.requireView()
        // Item 2 of level 1 is Car, and item 1's tip is 7d, both straight from the first pack's
        // item_list.
        assertEquals("Car", level1.findViewById<TextView>(R.id.tvItemName2).text.toString())
        assertEquals("7d", level1.findViewById<TextView>(R.id.tvItemTips1).text.toString())
        assertTrue(level1.findViewById<TextView>(R.id.tvDesc).text.contains("700"))
        val buy = level1.findViewById<ImageView>(R.id.svgaBtn)
        // The screenshot and the tap wait until the animated button has a drawable.
        run.waitFor("the buy button's animation") { buy.drawable != null }
        run.screenshot("total_top_up_offer", find<TotalTopUpV2Dialog>()!!.dialog!!.window!!.decorView)
        // Still 700 coins short: the button buys coins.
        run.tap(buy)
        later("the H5 cashier") { find<BuyRoseDialogH5Fragment>()?.view != null }
        val web = find<BuyRoseDialogH5Fragment>()!!.requireView().findViewById<WebView>(R.id.webView)
        // The assert's message is the URL itself, shown if the page does not end with the
        // cashier's path.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/freeLiveServer/inSide_half/index.html"))
        (shadowOf(web).getJavascriptInterface("Mi") as MiJavascriptInterface).navigate("/google/start/pay?product_id=coin_100")
        // The pay path and product handed to the page's Mi interface must lead the app to ask the
        // store to connect.
        later("the store") { asked }
        // The store answers unpaid, so no google_pay request may reach the server.
        assertTrue(run.requests.toString(), run.requests.none { it.path.contains("google_pay") })
    }
}
