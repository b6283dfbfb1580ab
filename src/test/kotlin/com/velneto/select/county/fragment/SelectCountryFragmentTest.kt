package com.velneto.select.county.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.velneto.select.county.model.CountryListBean
import com.velneto.select.county.model.CountryListBean.CountryBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** G3: the country picker of the profile edit page lists the countries and lets "continue" through only once one is chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectCountryFragmentTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    private fun open(list: CountryListBean): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SelectCountryFragment().apply { countryListBean = list }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    private val options = listOf(CountryBean("", "Brazil", "BR"), CountryBean("", "Chile", "CL"))

    @Test
    fun continueWaitsForAChoice() {
        val root = open(CountryListBean(null, null, options))
        // The "all" title row and the two countries.
        assertEquals(3, root.findViewById<RecyclerView>(R.id.country_list).adapter?.itemCount)
        assertEquals(false, root.findViewById<View>(R.id.continue_button).isEnabled)
    }

    @Test
    fun theCurrentCountryCountsAsChosen() {
        val root = open(CountryListBean(options[1], null, options))
        assertEquals(4, root.findViewById<RecyclerView>(R.id.country_list).adapter?.itemCount)
        assertEquals(true, root.findViewById<View>(R.id.continue_button).isEnabled)
    }
}
