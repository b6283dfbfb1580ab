package com.velneto.relation.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import app.router2.Router
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendReceivedFragment
import com.alrivio.feature.moment.friend.ui.fragment.NewCloseFriendApplyFragment
import com.cydanix.R
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.After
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

/**
 * M2: "/alrivio/relation/apply/list" (friend-request push, intimacy invite message) opens the requests
 * page on the tab its caller names: friend requests first, intimacy requests with "position" 1.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlriVioRelationApplyFragmentTest {

    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
    }

    @After
    fun tearDown() {
        CoreCommon.init(appContext?.get())
    }

    private fun open(fragment: AlriVioRelationApplyFragment): ViewPager {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView().findViewById(R.id.viewPager)
    }

    @Test
    fun opensOnTheTabItsCallerNames() {
        // The friend-request push passes only "top_id": the requests tab, handed the request to show first.
        val push = AlriVioRelationApplyFragment().apply { topId = "77" }
        val pager = open(push)
        assertEquals(2, pager.adapter?.count)
        assertEquals(0, pager.currentItem)
        val requests = push.childFragmentManager.fragments.filterIsInstance<NewCloseFriendApplyFragment>()
        assertTrue(requests.isNotEmpty())
        assertEquals("77", requests.first().arguments?.getString("top_id"))

        // The intimacy invite passes "jump_id" and "position" 1: the intimacy requests tab.
        val invite = AlriVioRelationApplyFragment().apply { jumpId = 5; position = 1 }
        val invitePager = open(invite)
        assertEquals(1, invitePager.currentItem)
        assertTrue(invite.childFragmentManager.fragments.any { it is MemberRalrirelFriendReceivedFragment })
    }
}
