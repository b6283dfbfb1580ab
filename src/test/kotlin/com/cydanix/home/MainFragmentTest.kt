package com.cydanix.home

import android.content.ComponentName
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.locale2.LocaleManager
import app.storage.mmkv.StorageManager
import app.router2.Router
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A2 (home tabs): the home screen holds the tabs, and switching a tab shows that tab's page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        StorageManager.initialize3(app)
        FirebaseApp.initializeApp(app)
        Router.initialize(app)
        CoreCommon.init(app)
        LocaleManager.init(app, false)
        // The home screen starts the message queue, whose database asks for Room's invalidation service: none here.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    @Test
    fun switchingTabShowsItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MainFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, home)
            .setMaxLifecycle(home, Lifecycle.State.STARTED)
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = home.binding!!.bottomNavigationBar

        bar.selectTab(HomeTabFactory.messageTabKey)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = home.childFragmentManager.fragments.filter { it.isVisible }
        assertEquals(1, shown.size)
        assertEquals(bar.getTabAt(HomeTabFactory.messageTabKey)!!.fragmentClass, shown[0].javaClass)
        assertEquals(HomeTabFactory.messageTabKey, home.curTabIndex)

        bar.selectTab(HomeTabFactory.momentTabKey)
        shadowOf(Looper.getMainLooper()).idle()
        val now = home.childFragmentManager.fragments.filter { it.isVisible }
        assertEquals(1, now.size)
        assertEquals(bar.getTabAt(HomeTabFactory.momentTabKey)!!.fragmentClass, now[0].javaClass)
        assertTrue(home.curTabIndex == HomeTabFactory.momentTabKey)
    }
}
