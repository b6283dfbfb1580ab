package com.cydanix.member.api.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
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

/** I5: the wallet page (/member/wallet_v2) opens on the tab the route names and shows the bill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletV2FragmentTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    private fun open(tabIndex: String?): WalletV2Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // What WalletV2FragmentInjection hands on from the route's "tab_index".
        val fragment = WalletV2Fragment().apply { mTabIndex = tabIndex }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            // Held before onResume, which asks the server for the bill.
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun routeTabIndexPicksTheCoinTab() {
        val fragment = open("1")
        assertEquals(1, fragment.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
        // No or unreadable index: the withdraw tab.
        assertEquals(0, open(null).requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(0, open("x").requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    @Test
    fun showsTheBill() {
        val fragment = open(null)
        val root = fragment.requireView()
        // Before the bill arrives (coin starts at -1 in the bean) nothing negative is shown.
        assertEquals("Coins: 0", root.findViewById<TextView>(R.id.tvCoin).text.toString())
        fragment.showBillsInfo(BillBean().apply { coin = 120; score = 35 }, false)
        assertEquals("Coins: 120", root.findViewById<TextView>(R.id.tvCoin).text.toString())
        assertEquals("Diamonds: 35", root.findViewById<TextView>(R.id.tvScore).text.toString())
    }
}
