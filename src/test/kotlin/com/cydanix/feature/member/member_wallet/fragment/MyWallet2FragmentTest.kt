package com.cydanix.feature.member.member_wallet.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** I5: the wallet shows its balance to the cent and hands it to the diamond exchange, which transfers it. */
@RunWith(RobolectricTestRunner::class)
class MyWallet2FragmentTest {
    @get:Rule val run = AppRun()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun theBalanceIsShownAndExchanged() {
        run.answer = { call ->
            when {
                call.path.endsWith("wallet/bill") -> """{"code":0,"data":{"coin":10,"balance":12345,"score":3}}"""
                call.path.endsWith("wallet/transfer") -> """{"code":0,"data":{"balance":45}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/member/my_wallet").build()
        run.waitFor("the wallet's balance") {
            (run.current() as MyWallet2Fragment).requireView().findViewById<TextView>(R.id.tvBalance).text.contains("123.45")
        }
        run.current()!!.requireView().findViewById<View>(R.id.itemExchangeCoin).performClick()
        run.waitFor("the exchange page") { run.current() is ExchangeCoinFragment }
        val exchange = run.current() as ExchangeCoinFragment
        assertEquals("123", exchange.requireView().findViewById<TextView>(R.id.coinText).text.toString())
        exchange.requireView().findViewById<View>(R.id.detailView).performClick()
        run.waitFor("the exchange form") { run.current() is ExchangeCoinDetailFragment }
        run.current()!!.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        val confirm = LocaleManager.getString2(strings.StringIds.confirm)
        run.waitFor("the confirmation") {
            run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().any { it.view?.withText(confirm) != null }
        }
        run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOf { it.view?.withText(confirm) }.performClick()
        val transfer = run.awaitRequest("wallet/transfer")
        assertTrue(transfer.body, transfer.body.contains("12300"))
        run.waitFor("the new balance on the exchange page") { exchange.requireView().findViewById<TextView>(R.id.coinText).text.toString() == "0" }
    }
}
