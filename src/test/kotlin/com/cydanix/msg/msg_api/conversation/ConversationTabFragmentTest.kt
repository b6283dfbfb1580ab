package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.locale2.LocaleManager
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** E1 (conversation list): the Messages tab holds the conversation list and the playmates, opening on the asked page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationTabFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        StorageManager.initialize3(app)
        FirebaseApp.initializeApp(app)
        Router.initialize(app)
        CoreCommon.init(app)
        LocaleManager.init(app, false)
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
    }

    private fun open(args: Bundle?): ConversationTabFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ConversationTabFragment().apply { arguments = args }
        // Started, not resumed: the pages' own requests (sent on resume) stay out of the test.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, tab)
            .setMaxLifecycle(tab, Lifecycle.State.STARTED)
            .commitNow()
        return tab
    }

    private fun pager(tab: ConversationTabFragment) =
        tab.requireView().findViewById<androidx.viewpager.widget.ViewPager>(com.cydanix.R.id.viewPager)

    @Test
    fun opensOnTheAskedPage() {
        val tab = open(null)
        val pager = pager(tab)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)

        // MainFragment hands the page on a tab change (1 while the steal-playmate guide shows).
        tab.arguments = Bundle().apply { putInt(ConversationTabFragment.KEY_PAGE_INDEX, 1) }
        assertEquals(1, pager.currentItem)
    }
}
