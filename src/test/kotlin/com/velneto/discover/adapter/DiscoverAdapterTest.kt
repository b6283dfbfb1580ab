package com.velneto.discover.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale2.LocaleManager
import core.common.CoreCommon
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.cydanix.feature.common.bean.bean.liveroom.Ext
import com.cydanix.feature.common.bean.bean.liveroom.RoomMember
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** L5 (Discover tab): live rooms come under the online title; game and league room cards show their own parts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiscoverAdapterTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        CoreCommon.init(app)
        LocaleManager.init(app, false)
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
    }

    private fun room(mode: Int, title: String, ext: Ext) = DiscoverLiveRoomBean().apply {
        this.mode = mode
        titleTheme = title
        this.ext = ext
    }

    private fun ext(leader: String, nameplates: String?, gameName: String? = null) = Ext(
        null, RoomMember(null, "1", 1, leader, 20, 0, null, family_role = 0), null, null, null,
        nameplates = nameplates, room_game_bg = gameName?.let { "https://cdn.invalid/$it.png" }, room_game_name = gameName
    )

    @Test
    fun gameAndLeagueRoomCards() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = DiscoverAdapter()
        list.adapter = adapter
        adapter.updateLiveRooms(listOf(
            room(1, "Game room", ext("lead", "NP")),
            room(28, "League room", ext("boss", null, "Ludo")),
        ))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        assertEquals(3, adapter.itemCount)
        val game = (list.findViewHolderForAdapterPosition(1) as DiscoverAdapter.GameLiveRoomViewHolder).binding
        assertEquals("Game room", game.titleText.text.toString())
        assertEquals("lead", game.textTwo.text.toString())
        assertEquals(View.VISIBLE, game.tagLayout.visibility)
        assertEquals(View.GONE, game.badgeLayout.visibility)
        assertEquals(View.VISIBLE, game.nameplateLayout.visibility)
        assertEquals("NP", game.textOne.text.toString())

        val league = (list.findViewHolderForAdapterPosition(2) as DiscoverAdapter.LeagueLiveRoomViewHolder).binding
        assertEquals("League room", league.titleText.text.toString())
        assertEquals(View.VISIBLE, league.tvGameName.visibility)
        assertEquals("Ludo", league.tvGameName.text.toString())
    }
}
