package com.cydanix.member.api.fragment

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** I5: the wallet page (/member/wallet_v2) opens on the tab the route names and shows the server's bill. */
@RunWith(RobolectricTestRunner::class)
class WalletV2FragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun opensOnTheNamedTabWithTheBill() {
        run.answer = { call -> if (call.path.endsWith("wallet/bill")) """{"code":0,"data":{"coin":120,"score":35}}""" else null }
        run.start()
        Router.route("/member/wallet_v2").addParameter("tab_index", "1").build()
        run.waitFor("the wallet") { run.current() is WalletV2Fragment }
        val root = run.current()!!.requireView()
        assertEquals(1, root.findViewById<ViewPager>(R.id.viewPager).currentItem)
        run.waitFor("the bill") { root.findViewById<TextView>(R.id.tvCoin).text.toString() == "Coins: 120" }
        assertEquals("Diamonds: 35", root.findViewById<TextView>(R.id.tvScore).text.toString())
    }
}
