package com.fennevik.rank_list.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.rank.ViewIds
import app.router2.Router
import com.cydanix.R
import com.fennevik.rank_list.bean.RankHeaderRichManBean
import com.fennevik.rank_list.bean.RankItemRichManBean
import com.fennevik.rank_list.bean.RankListRichManBean
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** K1: a rank page shows a refreshed page with its podium, appends the next page, and the member's own rank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RankListRichManFragmentTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        Router.initialize(app)
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
    }

    private fun item(name: String, rank: Long?) = RankItemRichManBean(nickname = name, rank = rank, score = 10)

    @Test
    fun pagesPodiumAndOwnRank() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RankListRichManFragment.createInstance()
        // Not resumed: no request leaves; the pages are handed in as the view model would.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(ViewIds.recyclerView)
        val empty = root.findViewById<View>(ViewIds.richTextView)
        val ownRank = root.findViewById<TextView>(ViewIds.fourthTextView)
        val gap = root.findViewById<View>(ViewIds.richThirdTextView)
        val podiumFirst = root.findViewById<TextView>(R.id.name1)
        // The empty text shows only once a page comes back empty.
        assertEquals(View.GONE, empty.visibility)
        fragment.onBindRankData(RankListRichManBean(list = arrayListOf(), isRefresh = true))
        assertEquals(View.VISIBLE, empty.visibility)

        fragment.onBindRankData(RankListRichManBean(
            list = arrayListOf(item("d", 4), item("e", 5)), self = item("me", 7).apply { levelUpScore = 30 },
            isRefresh = true, headerItem = RankHeaderRichManBean(rank1 = item("a", 1))))
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, empty.visibility)
        assertEquals("a", podiumFirst.text.toString())
        assertEquals("7", ownRank.text.toString())
        assertEquals(View.VISIBLE, gap.visibility)
        // The rows come on screen (their avatars are bound again when attached).
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 1000, 1000)
        assertEquals(true, list.childCount > 0)

        // The next page is added below; its header does not replace the podium.
        fragment.onBindRankData(RankListRichManBean(list = arrayListOf(item("f", 6)), self = item("me", 1),
            headerItem = RankHeaderRichManBean(rank1 = item("x", 1))))
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("a", podiumFirst.text.toString())
        assertEquals(View.GONE, gap.visibility) // first place: nobody to catch up with

        // A failed load (null) keeps the rows; no own entry shows "-".
        fragment.onBindRankData(null)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("-", ownRank.text.toString())
    }
}
