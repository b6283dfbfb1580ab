package com.daltavia.core.router.apt.consumers

import android.content.ComponentName
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.room.MultiInstanceInvalidationService
import app.locale2.LocaleManager
import app.route.Route2
import app.route2.RoutingTask
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.cydanix.home.HomeTabFactory
import com.cydanix.home.MainFragment
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import format.DataFormat
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A2: the "/main/main_tab" route (first_tab_index) switches the running home screen to that tab's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainModuleChangeMainTabConsumerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        StorageManager.initialize3(app)
        FirebaseApp.initializeApp(app)
        Router.initialize(app)
        CoreCommon.init(app)
        LocaleManager.init(app, false)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    private fun route(tab: Int) {
        val route = Route2.Builder()
            .addParameter("first_tab_index", tab, DataFormat.AUTO)
            .addParameter("second_tab_index", 0, DataFormat.AUTO)
            .build()
        MainModuleChangeMainTabConsumer().consume(RoutingTask.create<Any>(route))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theRouteSelectsTheTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MainFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, home)
            .setMaxLifecycle(home, Lifecycle.State.RESUMED)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = home.binding!!.bottomNavigationBar

        for (tab in listOf(HomeTabFactory.momentTabKey, HomeTabFactory.messageTabKey)) {
            route(tab)
            assertEquals(tab, home.curTabIndex)
            val shown = home.childFragmentManager.fragments.filter { it.isVisible }
            assertEquals(bar.getTabAt(tab)!!.fragmentClass, shown.single().javaClass)
        }
    }
}
