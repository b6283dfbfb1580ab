package com.cydanix.dress_up_mall.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import app.locale2.LocaleManager
import app.router2.Router
import com.google.android.material.tabs.TabLayout
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** O1: "my dress-up" (/member/dress_up/mine) holds avatar, mount, title, chat bubble and name card tabs, in that order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyviNexMineFragmentTest {

    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        LocaleManager.init(ctx, false)
    }

    @After
    fun tearDown() {
        CoreCommon.init(appContext?.get())
    }

    @Test
    fun listsTheDressUpKindsTheMemberOwns() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SyviNexMineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = fragment.requireView().findViewById<ViewPager>(com.cydanix.R.id.i)
        val pages = (0 until (pager.adapter?.count ?: 0)).map {
            (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).getItem(it).javaClass
        }
        assertEquals(
            listOf(SyviNexGiftAvatarFragment::class.java, SyviNexMountFragment::class.java, SyviNexTitleFragment::class.java,
                SyviNexChatBubbleFragment::class.java, SyviNexNameCardFragment::class.java),
            pages
        )
        assertEquals(5, fragment.requireView().findViewById<TabLayout>(com.cydanix.R.id.e).tabCount)
    }
}
