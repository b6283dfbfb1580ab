package com.cydanix.feature.member.member_wallet.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.event.EventBusHelper
import app.router2.Router
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import walletevent.CoinChangedEvent

/** Job I5: after an exchange the wallet's coin screen shows the new balance (sent in cents) in coins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExchangeCoinFragmentTest {

    @Before
    fun start() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun coinChangedEventUpdatesTheShownBalance() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ExchangeCoinFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val coinText = fragment.requireView().findViewById<TextView>(com.cydanix.R.id.coinText)
        assertEquals("0", coinText.text.toString())

        EventBusHelper.post(CoinChangedEvent(123456))
        assertEquals("1234", coinText.text.toString())
        assertEquals(123456, fragment.money)

        EventBusHelper.post(CoinChangedEvent(null))
        assertEquals("0", coinText.text.toString())
        activity.finish()
    }
}
