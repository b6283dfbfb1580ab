package com.cydanix.feature.member.member_wallet.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.R
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** I5: the wallet page (/member/my_wallet) shows the bill and offers withdrawing only where the bill allows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyWallet2FragmentTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    private fun open(hideTitleBar: Boolean): MyWallet2Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // What MyWallet2FragmentInjection hands on from the route.
        val fragment = MyWallet2Fragment().apply { mMemberId = "42"; this.hideTitleBar = hideTitleBar }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            // Held before onResume, which asks the server for the bill.
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun showsTheBillAndTheWithdrawEntryOnlyWhenAllowed() {
        val fragment = open(hideTitleBar = false)
        val root = fragment.requireView()
        val withdraw = root.findViewById<View>(R.id.itemWithdraw)
        assertEquals(View.GONE, withdraw.visibility)
        fragment.showBillsInfo(BillBean().apply { coin = 120; score = 35; show_withdraw = true }, false)
        assertEquals("Coins: 120", root.findViewById<TextView>(R.id.tvCoin).text.toString())
        assertEquals("Diamonds: 35", root.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals(View.VISIBLE, withdraw.visibility)
        fragment.showBillsInfo(BillBean().apply { coin = 120; score = 35; show_withdraw = false }, false)
        assertEquals(View.GONE, withdraw.visibility)
    }

    @Test
    fun theRouteCanHideTheTitleBar() {
        assertEquals(View.GONE, open(hideTitleBar = true).requireView().findViewById<View>(R.id.titleBar).visibility)
        assertEquals(View.VISIBLE, open(hideTitleBar = false).requireView().findViewById<View>(R.id.titleBar).visibility)
    }
}
