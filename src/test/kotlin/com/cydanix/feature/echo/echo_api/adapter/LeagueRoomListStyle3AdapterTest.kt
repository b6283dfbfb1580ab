package com.cydanix.feature.echo.echo_api.adapter

import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.liveroom.PublicRoomListData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C1: the room list keeps its banner row where it was put when the rooms are reloaded, and party rooms get their own row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LeagueRoomListStyle3AdapterTest {

    private fun rooms(vararg ids: Int) = ids.map { PublicRoomListData(id = it, mode = 22) }

    @Test
    fun theBannerRowStaysAtItsPlaceWhenTheRoomsAreReloaded() {
        val list = LeagueRoomListStyle3Adapter(22)
        list.replaceRoomList(rooms(1, 2, 3, 4))
        list.insertAdItems(listOf(AdInfo(id = 5L)), 2, false)
        assertEquals(listOf(0, 0, 1, 0, 0), (0 until list.itemCount).map { list.getItemViewType(it) })

        list.replaceRoomList(rooms(7, 8, 9)) // a pull-to-refresh brings other rooms
        assertEquals(listOf(7, 8, null, 9), list.getRoomList()!!.map { it.id })
        assertEquals(1, list.getItemViewType(2))

        list.insertAdItems(emptyList(), 0, false) // no ads any more: the banner row goes
        assertEquals(listOf(7, 8, 9), list.getRoomList()!!.map { it.id })
    }

    @Test
    fun aPartyRoomUsesThePartyRowWhateverItsType() {
        val list = LeagueRoomListStyle3Adapter(0)
        list.replaceRoomList(listOf(PublicRoomListData(id = 1, mode = 27, itemViewType = 4), PublicRoomListData(id = 2, mode = 28)))
        assertEquals(listOf(2, 0), (0 until list.itemCount).map { list.getItemViewType(it) })
    }
}
