/*
 * Runs the app under Robolectric with the AppRun rule and checks four ways into and through the
 * VIP page. Each test first sets run.answer, which maps a request's path to a JSON body or null,
 * then calls run.start. It reaches the page by route, by a refused request or by taps from my
 * page, and waits on views with waitFor. Requests the page sends are read back with awaitRequest
 * and their decoded bodies are checked. The coin test also swaps the billing store, which tearDown
 * puts back.
 */
package com.cydanix.member.info.frament

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.cydanix.pay.api.ui.rose.BuyRoseDialogFragmentNew
import androidx.fragment.app.FragmentManager
import com.cydanix.home.MainFragment
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import com.velneto.game.mining.view.MiningGameView
import com.velneto.relation.fragment.PlaymateFragment
import org.junit.After
import testing.AppRun
import java.net.URLDecoder

/**
 * G5: a request the server refuses as VIP-only (50051) opens /account/vip/buy, the page that sells VIP;
 * the page shows the server's levels and my level's package, whose Receive collects it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VipInfoV2FragmentTest {
    /**
     * One AppRun per test gives the running app, its activity and the test's server that
     * run.answer answers for.
     */
    @get:Rule val run = AppRun()

    @Test
    fun aVipOnlyRefusalOpensTheVipPage() {
        run.answer = { call ->
            when {
                // Refused with 50051, so sending the phone change ends on the VIP page.
                call.path.endsWith("rebind_phone") -> """{"code":50051,"error":"Only VIP members can do this","data":null}"""
                // Three levels, 0 to 2, give the pager's three items. The member is at unlocked
                // level 1, whose normal package p1 carries the Receive button.
                call.path.endsWith("asset/vip_config") -> """{"code":0,"data":{
                    "current_vip2":{"vip_level":1,"unlocked":true,"current_vip_point":50},
                    "vip2_benefits":[
                      {"vip_level_info":{"vip_level":0}},
                      {"vip_level_info":{"vip_level":1,"need_vip_point":100},
                       "normal_privilege_packages":{"name":"Level 1 pack","get_type":2,"package_id":"p1","info":"Every day",
                         "items":[{"auth_name":"Frame","validity_day":7},{"auth_name":"Coins","gift_count":3}]},
                       "super_value_exclusive_packages":{"name":"Value pack","package_id":"p3","package_info_purchase_count":1,
                         "purchase_price":300,"discount_price":200,"discount":30}},
                      {"vip_level_info":{"vip_level":2,"need_vip_point":500},
                       "normal_privilege_packages":{"name":"Level 2 pack","get_type":2,"package_id":"p2"}}]}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/account/phone/change").build()
        run.waitFor("the phone page") { run.current() != null && run.current()!!.javaClass.simpleName == "ChangePhoneFragment" }
        val root = run.current()!!.requireView()
        root.findViewById<EditText>(R.id.c).setText("138 1234 5678")
        root.findViewById<TextView>(R.id.d).text = "4321"
        run.tap(root.findViewById<View>(R.id.b))
        run.waitFor("the VIP page") { run.current() is VipInfoV2Fragment }
        // Waits until the page has asked for its levels, so the views read next come from the
        // answer above.
        run.awaitRequest("asset/vip_config")

        val page = run.current()!!.requireView()
        val packages = page.findViewById<RecyclerView>(R.id.item_list)
        // Looked up afresh on each call; it returns null until the list's first row exists.
        fun receive() = packages.getChildAt(0)?.findViewById<TextView>(R.id.vipV2Privilege_tvBtn)
        run.waitFor("my level's package") { receive()?.text == run.application.getString(R.string.receive) }
        assertEquals(3, page.findViewById<ViewPager2>(R.id.info_pager).adapter!!.itemCount)
        // The package's name and words read, clear of its button.
        val name = packages.getChildAt(0).findViewById<TextView>(R.id.text_button)
        val nameShown = Rect()
        val buttonShown = Rect()
        // getGlobalVisibleRect returns false for a view with nothing on screen, so this also
        // asserts that both views are visible before their rects are compared.
        assertTrue(name.text == "Level 1 pack" && name.getGlobalVisibleRect(nameShown) && receive()!!.getGlobalVisibleRect(buttonShown))
        assertFalse("Receive lies over the package's name", Rect.intersects(nameShown, buttonShown))
        run.screenshot("vip_levels")
        run.tap(receive()!!)
        // The body is form-encoded, so it is decoded before looking for the level and the package.
        val collect = URLDecoder.decode(run.awaitRequest("recv_buy_vip2_package").body, "UTF-8")
        assertTrue(collect, "vip_level=1" in collect && "package_id=p1" in collect)
    }

    /**
     * Holds one level 1 package, p5, with purchase_price 300 and discount_price 200. It is shared
     * by the last three tests, and one of them adds a get_type to it.
     */
    private val vipOnly = """{"code":0,"data":{"current_vip2":{"vip_level":1,"unlocked":true},"vip2_benefits":[{"vip_level_info":{"vip_level":0}},
        {"vip_level_info":{"vip_level":1},"exclusive_purchase_packages":[{"name":"Star pack","package_id":"p5","info":"30 days",
         "purchase_price":300,"discount_price":200,"items":[{"auth_name":"Frame","gift_count":2},{"auth_name":"Car"}]}]}]}}"""

    /**
     * Lists the DialogFragments on the activity's own fragment manager, where the confirmation,
     * reward, success and coin dialogs are looked for.
     */
    private fun dialogs() = run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun aVipOnlyPackageIsConfirmedBoughtAndItsRewardsShow() {
        run.answer = { call -> if (call.path.endsWith("asset/vip_config")) vipOnly else null }
        run.start()
        Router.route("/account/vip/buy").build()
        run.waitFor("the VIP page") { run.current() is VipInfoV2Fragment }
        val packages = run.current()!!.requireView().findViewById<RecyclerView>(R.id.item_list)
        // The package's name is expected in text_discount, and the title beside it must not
        // overlap it.
        run.waitFor("the VIP-only package") { packages.getChildAt(0)?.findViewById<TextView>(R.id.text_discount)?.text == "Star pack" }
        val row = packages.getChildAt(0)
        val title = Rect().also { row.findViewById<View>(R.id.text_title).getGlobalVisibleRect(it) }
        val name = Rect().also { row.findViewById<View>(R.id.text_discount).getGlobalVisibleRect(it) }
        assertFalse("the title lies over the name", Rect.intersects(title, name))
        run.screenshot("vip_only")
        // The buy button opens the confirmation. Its Sure sends recv_buy_vip2_package with level 1
        // and p5, after which the reward dialog is expected.
        run.tap(row.findViewById(R.id.vipV2BuyBtn_ivBtnBg))
        run.waitFor("the confirmation") { dialogs().any { it is VipBuyConfirmDialog } }
        val confirm = dialogs().first { it is VipBuyConfirmDialog }.requireView()
        run.screenshot("vip_buy_confirm", confirm.rootView)
        run.tap(confirm.findViewById(R.id.tvBtnSure))
        val buy = URLDecoder.decode(run.awaitRequest("recv_buy_vip2_package").body, "UTF-8")
        assertTrue(buy, "vip_level=1" in buy && "package_id=p5" in buy)
        run.waitFor("the rewards") { dialogs().any { it is VipCollectRewardDialog } }
        val rewards = dialogs().first { it is VipCollectRewardDialog }.requireView()
        // The height stays 0 until the dialog is laid out, and the rewards' rect would be empty
        // before that.
        run.waitFor("the rewards drawn") { rewards.height > 0 }
        val shown = Rect().also { rewards.findViewById<View>(R.id.layoutRewards).getGlobalVisibleRect(it) }
        assertTrue("the rewards take $shown", shown.height() > 0)
        run.screenshot("vip_rewards", rewards.rootView)
        run.tap(rewards.findViewById(R.id.ivClose))
        run.waitFor("the rewards closed") { dialogs().none { it is VipCollectRewardDialog } }
    }

    /**
     * Depth-first search for the first PlaymateFragment. A fragment's childFragmentManager is read
     * only once the fragment is added, because reading it before the fragment is attached throws.
     */
    private fun playmates(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) playmates(it.childFragmentManager) else null
    }

    @Test
    fun aLimitedPurchaseFromMyPageEndsOnItsSuccessWhoseOkCloses() {
        // The replace inserts get_type 3 right after p5's package_id, making that package the kind
        // whose purchase ends on the success dialog.
        run.answer = { call -> if (call.path.endsWith("asset/vip_config")) vipOnly.replace("\"package_id\":\"p5\"", "\"package_id\":\"p5\",\"get_type\":3") else null }
        run.start()
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        // Re-evaluated on each call, since the PlaymateFragment and its game view appear only
        // after the tab is shown.
        val farm = { playmates(run.activity.supportFragmentManager)?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's top bar") { farm()!!.binding.layoutFix.topView.binding.ivAvatar.isShown }
        run.tap(farm()!!.binding.layoutFix.topView.binding.ivAvatar)
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        // The mine page's binding is bound to its current view to reach shadowLayoutThird, whose
        // tap is expected to open the VIP page.
        run.tap(FragmentMemberMineV2Binding.bind(run.current()!!.requireView()).shadowLayoutThird)
        run.waitFor("the VIP page") { run.current() is VipInfoV2Fragment }
        val packages = run.current()!!.requireView().findViewById<RecyclerView>(R.id.item_list)
        run.waitFor("the package") { packages.getChildAt(0)?.findViewById<View>(R.id.vipV2BuyBtn_ivBtnBg)?.isShown == true }
        run.tap(packages.getChildAt(0).findViewById(R.id.vipV2BuyBtn_ivBtnBg))
        run.waitFor("the confirmation") { dialogs().any { it is VipBuyConfirmDialog } }
        run.tap(dialogs().first { it is VipBuyConfirmDialog }.requireView().findViewById(R.id.tvBtnSure))
        // Waits for a laid-out success dialog, so the title and content positions compared below
        // are real.
        run.waitFor("the purchase's success") { dialogs().any { it is VipBuyVipLimitSuccessDialog && it.view?.height ?: 0 > 0 } }
        val success = dialogs().first { it is VipBuyVipLimitSuccessDialog }.requireView()
        val title = success.findViewById<TextView>(R.id.tvTitle)
        // The title is expected to join "Purchased:" with the package's info, 30 days.
        assertEquals("Purchased: 30 days", title.text.toString())
        assertTrue("the title lies under the words", title.bottom <= success.findViewById<View>(R.id.tvContent).top)
        run.screenshot("vip_bought", success.rootView)
        run.tap(success.findViewById(R.id.tvBtn))
        run.waitFor("the success closed") { dialogs().none { it is VipBuyVipLimitSuccessDialog } }
    }

    @After
    fun tearDown() { BillingSdkPayService.store = BillingSdkPayService.PlayStore }

    @Test
    fun thePlusOpensTheCoinDialogWithItsProducts() {
        // Each call answers at once with success: connected, one coin_100 product at $0.99, a
        // purchase with an order id and token, no past purchases, and consume OK.
        BillingSdkPayService.store = object : BillingSdkPayService.Store {
            override fun connect(onResult: (Boolean) -> Unit) = onResult(true)
            override fun queryProducts(productIds: List<String>, onResult: (Int, Map<String, BillingProduct>) -> Unit) =
                onResult(BillingResponseCode.OK, mapOf("coin_100" to BillingProduct().apply { product_id = "coin_100"; price = "$0.99" }))
            override fun launchPurchase(activity: Activity?, product: BillingProduct, onResult: (Int, LocalPurchase?) -> Unit) =
                onResult(BillingResponseCode.OK, LocalPurchase().apply { orderId = "GPA.1"; sku = product.product_id; token = "tok" })
            override fun queryPurchases(history: Boolean, onResult: (List<LocalPurchase>) -> Unit) = onResult(emptyList())
            override fun consume(purchase: LocalPurchase, onResult: (Int) -> Unit) = onResult(BillingResponseCode.OK)
        }
        // The server side gives a balance of 500, a product list holding coin_100 and a trade
        // number for the Google Pay report.
        run.answer = { call ->
            when {
                call.path.endsWith("asset/vip_config") -> vipOnly
                call.path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_count":500}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{}}"""
                call.path.endsWith("products/v6/list") ->
                    """{"code":0,"data":{"coin_count":500,"products":[{"id":"coin_100","price":"0.99","sku_count":100}]}}"""
                call.path.endsWith("pays/v6/google_pay") -> """{"code":0,"data":{"product_id":"coin_100","out_trade_no":"T1"}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/account/vip/buy").build()
        run.waitFor("the VIP page") { run.current() is VipInfoV2Fragment }
        val plus = run.current()!!.requireView().findViewById<View>(R.id.iv_add)
        // The plus is tapped only once it has a click listener, which the test treats as the sign
        // that the balance has loaded.
        run.waitFor("the coin balance") { plus.hasOnClickListeners() }
        run.tap(plus)
        run.waitFor("the coin dialog") { dialogs().any { it is BuyRoseDialogFragmentNew } }
        val dialog = dialogs().first { it is BuyRoseDialogFragmentNew }.requireView()
        val products = dialog.findViewById<RecyclerView>(R.id.productRecyclerView)
        // Null until the product list has laid out its first row.
        run.waitFor("the products") { products.findViewHolderForAdapterPosition(0) != null }
        run.screenshot("vip_buy_coins", dialog.rootView)
        run.tap(products.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rootLayout))
        // Tapping the product runs the store's purchase; the test then expects the app to report
        // coin_100 to pays/v6/google_pay.
        assertTrue(run.awaitRequest("pays/v6/google_pay").body.contains("product_id=coin_100"))
    }
}
