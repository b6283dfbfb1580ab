/*
 * Robolectric tests that stub wallet/bill, start the app and open /member/wallet_v2 through the
 * Router with tab_index 1. The first test checks the pager page and the coin and diamond labels.
 * The second picks an exchange option from the shown list and checks what wallet/exchange
 * receives.
 */
package com.cydanix.member.api.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.router2.Router
import com.cydanix.R
import com.cydanix.feature.member.member_wallet.fragment.WithdrawListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** I5: the wallet page (/member/wallet_v2) opens on the tab the route names and shows the server's bill. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WalletV2FragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun opensOnTheNamedTabWithTheBill() {
        // coin 120 and score 35 come back as "Coins: 120" and "Diamonds: 35".
        run.answer = { call -> if (call.path.endsWith("wallet/bill")) """{"code":0,"data":{"coin":120,"score":35}}""" else null }
        run.start()
        Router.route("/member/wallet_v2").addParameter("tab_index", "1").build()
        run.waitFor("the wallet") { run.current() is WalletV2Fragment }
        val root = run.current()!!.requireView()
        // tab_index 1 must select pager page 1, the second page.
        assertEquals(1, root.findViewById<ViewPager>(R.id.viewPager).currentItem)
        run.waitFor("the bill") { root.findViewById<TextView>(R.id.tvCoin).text.toString() == "Coins: 120" }
        assertEquals("Diamonds: 35", root.findViewById<TextView>(R.id.tvScore).text.toString())
    }

    @Test
    fun aPickedOptionIsExchanged() {
        // Two score_to_coin options are offered: 100 score for 10 coins, and 500 score for 50
        // coins, marked first_time.
        run.answer = { call -> if (call.path.endsWith("wallet/bill")) """{"code":0,"data":{"coin":120,"score":900,
            "score_to_coin":[{"coin":10,"score":100},{"coin":50,"score":500,"first_time":true}]}}""" else null }
        run.start()
        Router.route("/member/wallet_v2").addParameter("tab_index", "1").build()
        run.waitFor("the wallet") { run.current() is WalletV2Fragment }
        // The pager can hold several WithdrawListFragment children, so the one whose view is shown
        // is taken.
        val page = run.current()!!.childFragmentManager.fragments.filterIsInstance<WithdrawListFragment>()
            .first { it.view?.isShown == true }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Position 2 is the exchange button, after the two options at 0 and 1, so waiting for it
        // means all three rows are bound.
        run.waitFor("the options") { page.findViewHolderForAdapterPosition(2) != null }
        // Tapping position 1 picks the second option (500 score, 50 coins), and the button's words
        // follow that pick.
        run.tap(page.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.itemContainer))
        val button = page.findViewHolderForAdapterPosition(2)!!.itemView as TextView
        assertEquals("Exchange for 50 coins", button.text.toString())
        run.screenshot("wallet_options")
        run.tap(button)
        // The exchange request's body carries the picked option's score, 500.
        assertTrue(run.awaitRequest("wallet/exchange").body.contains("score=500"))
    }
}
