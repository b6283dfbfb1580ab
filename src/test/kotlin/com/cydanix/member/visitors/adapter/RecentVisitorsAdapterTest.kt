package com.cydanix.member.visitors.adapter

import android.view.View
import android.widget.FrameLayout
import com.cydanix.member.visitors.bean.LikedMeMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** G4: the recent-visitors list shows each visitor's name, visit count, online badge and row divider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentVisitorsAdapterTest {

    @Test
    fun eachRowShowsItsVisitorAndTheLastRowHasNoDivider() {
        val context = RuntimeEnvironment.getApplication()
        val visitors = listOf(
            LikedMeMember().apply { user_id = "1"; nickname = "Ann"; online = 1; view_times = 3 },
            LikedMeMember().apply { user_id = "2"; nickname = "Bo"; online = 0; view_times = 0 }
        )
        val adapter = RecentVisitorsAdapter(context, visitors)
        val parent = FrameLayout(context)
        assertEquals(2, adapter.itemCount)

        val first = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }.binding
        assertEquals("Ann", first.nickname.text.toString())
        assertEquals(View.VISIBLE, first.onlineBadge?.visibility)
        assertEquals(View.VISIBLE, first.viewTimesContainer.visibility)
        assertEquals("3", first.viewTimesText.text.toString())
        assertEquals(View.VISIBLE, first.divider?.visibility)

        val last = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }.binding
        assertEquals("Bo", last.nickname.text.toString())
        assertEquals(View.GONE, last.onlineBadge?.visibility)
        assertEquals(View.GONE, last.viewTimesContainer.visibility)
        assertEquals(View.GONE, last.divider?.visibility)
    }
}
