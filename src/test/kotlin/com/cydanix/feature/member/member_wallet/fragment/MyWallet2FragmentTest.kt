/*
 * Checks the member wallet and the pages it opens, under Robolectric through AppRun, against one
 * set of canned replies. openWallet installs them, routes to the wallet and waits until a balance
 * of 12345 reads 123.45. The tests then follow the exchange, withdraw, bill and exchange-record
 * pages. Views are found by id or by their exact text through withText, and outgoing calls are
 * checked by their recorded bodies. One test swaps the replies after opening so that
 * withdraw_preview refuses, and falls back to the shared answer for every other path.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.router2.Router
import com.alrivio.core.uikit.view.UiKitTitleBar
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** I5: the wallet shows its balance to the cent and its income records, hands the balance to the diamond exchange, which transfers it, and withdraws diamonds to the bound account; the exchange records read one a row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyWallet2FragmentTest {
    @get:Rule val run = AppRun()

    /**
     * Depth-first, the first TextView whose whole text equals the given text; partial matches do
     * not count, and null means none in the subtree.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * balance 12345 is what the wallet shows as 123.45. cash_records answers only the exact query
     * page=1, so any later page gets null. transfer replies with a balance of 45.
     */
    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("wallet/bill") -> """{"code":0,"data":{"coin":10,"balance":12345,"score":300,"show_withdraw":true}}"""
        call.path.endsWith("wallet/member_income") -> """{"code":0,"data":{"record_list":[
            {"desc":"Gift income","amount":250,"created_timestamp":1700000000},
            {"desc":"Exchange","amount":-100,"created_timestamp":1699990000}]}}"""
        call.path.endsWith("wallet/cash_records") && call.query == "page=1" -> """{"code":0,"data":{"record_list":[
            {"status_str":"Paid","diamonds":300,"created_at":1700000000},{"status_str":"Pending","diamonds":120,"created_at":1700000100}]}}"""
        call.path.endsWith("wallet/transfer") -> """{"code":0,"data":{"balance":45}}"""
        call.path.endsWith("wallet/withdraw_preview") -> """{"code":0,"data":{"money":300,"real_money":270,"used_account_num":1,
            "account_list":[{"account_type":1,"bank_org":"PayPal","display_account":"me@pay.example"}]}}"""
        else -> null
    }

    /**
     * Returns once the balance text contains 123.45, so later taps land on a wallet that has
     * loaded its bill.
     */
    private fun openWallet(): View {
        run.answer = ::answer
        run.start()
        Router.route("/member/my_wallet").build()
        run.waitFor("the wallet's balance") {
            (run.current() as MyWallet2Fragment).requireView().findViewById<TextView>(R.id.tvBalance).text.contains("123.45")
        }
        return run.current()!!.requireView()
    }

    @Test
    fun theBalanceIsShownAndExchanged() {
        val wallet = openWallet()
        run.waitFor("the income records") { wallet.withText("Gift income") != null }
        // The row is taken as the text's grandparent; 1 to 300 px at xhdpi is at most 150 dp,
        // which catches a row stretched to fill the list.
        val row = wallet.withText("Gift income")!!.parent.parent as View
        assertTrue("a record's row is ${row.height} px high", row.height in 1..300)
        run.screenshot("wallet")
        run.tap(wallet.findViewById(R.id.itemExchangeCoin))
        run.waitFor("the exchange page") { run.current() is ExchangeCoinFragment }
        val exchange = run.current() as ExchangeCoinFragment
        // The exchange page shows 123 for the balance of 12345 that the wallet shows as 123.45.
        assertEquals("123", exchange.requireView().findViewById<TextView>(R.id.coinText).text.toString())
        run.screenshot("wallet_exchange")
        run.tap(exchange.requireView().findViewById(R.id.detailView))
        run.waitFor("the exchange form") { run.current() is ExchangeCoinDetailFragment }
        val form = run.current()!!.requireView()
        // The 50 chip fills the field with 50; All is tapped next, so the sent amount is the whole
        // balance.
        run.tap(form.findViewById(R.id.tvAmount50))
        assertEquals("50", form.findViewById<TextView>(R.id.etAmount).text.toString())
        run.tap(form.findViewById(R.id.tvAmountAll))
        run.screenshot("wallet_exchange_form")
        run.tap(form.findViewById(R.id.btnConfirm))
        // The button's label is looked up through LocaleManager, so the search follows the running
        // locale's text.
        val confirm = LocaleManager.getString2(strings.StringIds.confirm)
        run.waitFor("the confirmation") {
            run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().any { it.view?.withText(confirm) != null }
        }
        run.tap(run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstNotNullOf { it.view?.withText(confirm) })
        val transfer = run.awaitRequest("wallet/transfer")
        // 12300 is 123, the whole amount All fills, times 100.
        assertTrue(transfer.body, transfer.body.contains("12300"))
        // The reply's balance of 45 reads 0 on the page, just as 12345 reads 123.
        run.waitFor("the new balance on the exchange page") { exchange.requireView().findViewById<TextView>(R.id.coinText).text.toString() == "0" }
    }

    @Test
    fun diamondsAreWithdrawnToTheBoundAccount() {
        val wallet = openWallet()
        run.tap(wallet.findViewById(R.id.itemWithdraw))
        run.waitFor("the withdraw page's account") {
            (run.current() as? WithDrawFragment)?.view?.findViewById<TextView>(R.id.bankOrgText)?.text?.toString() == "PayPal"
        }
        val page = run.current()!!.requireView()
        assertEquals("me@pay.example", page.findViewById<TextView>(R.id.bankAccountText).text.toString())
        val submit = page.findViewById<View>(R.id.submitButton)
        // Until the agreement box is ticked, Submit is disabled.
        assertTrue("Submit waits for the agreement", !submit.isEnabled)
        run.tap(page.findViewById(R.id.agreeCheckBox))
        run.screenshot("wallet_withdraw")
        run.tap(submit)
        val withdraw = run.awaitRequest("wallet/withdraw")
        // money=300 is the preview's money, not its real_money of 270.
        assertTrue(withdraw.body, withdraw.body.contains("money=300"))
    }

    @Test
    fun aRefusedWithdrawShowsTheServersReason() {
        val wallet = openWallet()
        // Set after openWallet, so the wallet itself still loads; only withdraw_preview now gets
        // code 50060.
        run.answer = { if (it.path.endsWith("wallet/withdraw_preview")) """{"code":50060,"error":"Bind an account first"}""" else answer(it) }
        run.tap(wallet.findViewById(R.id.itemWithdraw))
        // ToastUtils' queue hands the toast to the main looper from its own thread.
        run.waitFor("the refusal's toast") {
            shadowOf(run.application).shownToasts.any { it.view?.findViewById<TextView>(R.id.text)?.text?.toString() == "Bind an account first" }
        }
        // The refusal keeps the wallet as the current page instead of opening the withdraw page.
        assertTrue(run.current() is MyWallet2Fragment)
    }

    @Test
    fun theBillsReadOneARow() {
        val wallet = openWallet()
        run.tap(wallet.findViewById(R.id.itemBillDetail))
        run.waitFor("the bills") { run.current() is BillDetailFragment && run.current()!!.requireView().withText("Pending") != null }
        val bills = run.current()!!.requireView()
        // Each rect is the on-screen part of the text's parent.
        val rows = listOf("Paid", "Pending").map { android.graphics.Rect().also { r -> (bills.withText(it)!!.parent as View).getGlobalVisibleRect(r) } }
        // Pending's top at or below Paid's bottom means the two records are stacked, not
        // overlapping or side by side.
        assertTrue("rows at $rows", rows[1].top >= rows[0].bottom && rows.all { it.height() > 0 })
        assertTrue(bills.withText("120 diamonds")!!.isShown)
        run.screenshot("wallet_bills")
        // The page's own titleBar must be hidden; the UiKitTitleBar's left image is then the way
        // back.
        assertTrue("one title bar", !bills.findViewById<View>(R.id.titleBar).isShown)
        run.tap(bills.findViewById<UiKitTitleBar>(R.id.c).leftImg)
        run.waitFor("the bills to close") { run.current() !is BillDetailFragment }
    }

    @Test
    fun theExchangeRecordsReadOneARow() {
        run.answer = ::answer
        run.start()
        Router.route("/member/wallet_v2").build()
        // The fully qualified class is checked because this wallet lives in another package from
        // the rest of the test.
        run.waitFor("the wallet") { run.current() is com.cydanix.member.api.fragment.WalletV2Fragment && run.current()!!.view != null }
        run.tap(run.current()!!.requireView().findViewById(R.id.tvRecord))
        run.waitFor("the exchange records") { run.current() is ExchangeRecordFragment && run.current()!!.requireView().withText("Exchange") != null }
        val rows = listOf("Gift income", "Exchange").map { text ->
            var row = run.current()!!.requireView().withText(text)!!
            // Climbs until the parent is the RecyclerView, so the rect is the whole item view, not
            // the text.
            while (row.parent !is RecyclerView) row = row.parent as View
            android.graphics.Rect().also { row.getGlobalVisibleRect(it) }
        }
        // Each row is 1 to 400 px high, and the second starts at or below the first's bottom.
        assertTrue("rows at $rows", rows.all { it.height() in 1..400 } && rows[1].top >= rows[0].bottom)
        run.screenshot("wallet_exchange_records")
    }
}
