package com.alrivio.business.moment.ui.fragment

import app.storage.mmkv.StorageManager
import com.alrivio.business.moment.ui.adapter.FriendEmptyAdapter
import com.alrivio.business.moment.ui.adapter.FriendStateRowAdapter
import com.alrivio.business.moment.ui.adapter.MomentAdapter
import com.alrivio.feature.moment.common.bean.MomentMember
import com.alrivio.feature.moment.common.bean.FriendEmptyBean
import com.alrivio.feature.moment.common.bean.FriendState
import com.alrivio.feature.moment.common.bean.Moment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** F1: the close-friend feed turns its items into cards (moment, invite card, friend-state row). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewCloseFriendMomentListFragmentTest {

    @Test
    fun itemsBecomeTheirCards() {
        val context = RuntimeEnvironment.getApplication()
        StorageManager.initialize3(context)
        val page = NewCloseFriendMomentListFragment().apply { videoManagerKey = "close_friend" }
        val moment = Moment().apply { content_category = 1; moment_id = "m1"; member = MomentMember() }
        val card = page.getItemType(context, moment, 0)
        assertTrue(card is MomentAdapter)
        assertSame(moment, card!!.data)
        assertTrue(page.getItemType(context, FriendEmptyBean(), 1) is FriendEmptyAdapter)

        val first = listOf(FriendState().apply { uid = "u1" })
        val row = page.getItemType(context, first, 0) as FriendStateRowAdapter
        // a reload keeps the one row and hands it the new states
        val second = listOf(FriendState().apply { uid = "u2" })
        assertSame(row, page.getItemType(context, second, 0))
        assertEquals("u2", row.friendStates?.single()?.uid)

        // a like on the card flips is_like and the count together
        moment.is_like = true
        moment.like_count = 3
        (card as MomentAdapter).updateLikeState(false)
        assertEquals(false, moment.is_like)
        assertEquals(2, moment.like_count)
    }
}
