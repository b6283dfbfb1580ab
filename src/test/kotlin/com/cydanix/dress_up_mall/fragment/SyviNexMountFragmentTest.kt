package com.cydanix.dress_up_mall.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import app.router2.Router
import com.alrivio.core.common.data.gift.Gift
import com.cydanix.R
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** O1: the mounts tab of the dress-up pages lists mounts and wears only a real one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyviNexMountFragmentTest {

    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        CoreCommon.init(RuntimeEnvironment.getApplication())
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun tearDown() {
        CoreCommon.init(appContext?.get())
    }

    private fun open(pageType: Int): SyviNexMountFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SyviNexMountFragment.newInstance(pageType)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            // Held before onResume (server load).
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun emptyOwnedListShowsTheMallEntry() {
        val fragment = open(SyviNexMountFragment.PAGE_TYPE_MINE)
        fragment.showMountList(emptyList(), false)
        val root = fragment.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.rcGiftList).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.emptyStateLayout).visibility)
    }

    @Test
    fun wearingAnEntryWithoutMountFailsOnItsRow() {
        val fragment = open(SyviNexMountFragment.PAGE_TYPE_MINE)
        fragment.showMountList(listOf(Gift().apply { id = 5; name = "Cloud" }), false)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rcGiftList)
        assertEquals(View.VISIBLE, list.visibility)
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 1080, 1080)
        val row = list.getChildAt(0)
        assertEquals("Cloud", row.findViewById<TextView>(R.id.mountNameText).text.toString())
        // "Use" on an entry with no mount: the presenter reports the failure without a request.
        row.findViewById<TextView>(R.id.extraText).performClick()
        // ToastUtils' queue hands the toast to the main looper from its own thread: wait until it is there.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)
        assertEquals("Put on", toast.text.toString())
    }
}
