package com.cydanix.dranolor.dranolor_api.musicbg.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import bgm.BgmBean
import bgm.repository.BgmRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * C11 room background music: the playlist shows the repository's songs numbered from 1 (a song
 * with no known singer hides the singer line), nothing is marked playing while no song is current,
 * and a tap on a row or on its delete button hands that song to the bgm component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveBgmPlaylistAdapterTest {

    private fun song(id: Int, name: String, singer: String?) =
        BgmBean(songId = id, name = name, url = "https://cdn.test/$id.mp3", type = "mp3", source = 2,
            size = 1L, singer = singer, singerImg = null, duration = 60L, id = id)

    @Test
    fun rowsShowSongsAndHandClicksOn() {
        val repo = BgmRepository()
        repo.items += song(1, "Rain", "Ann")
        repo.items += song(2, "Snow", "<unknown>")
        val adapter = LiveBgmPlaylistAdapter(repo)
        val played = mutableListOf<Int>()
        val deleted = mutableListOf<Int>()
        adapter.onPlayClick = { played += it.id }
        adapter.onDeleteClick = { deleted += it.id }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        assertEquals(2, adapter.itemCount)

        val first = adapter.onCreateViewHolder(parent, 0) as LiveBgmPlaylistAdapter.BgmViewHolder
        adapter.onBindViewHolder(first, 0)
        assertEquals("Rain", first.binding.secondText.text.toString())
        assertEquals("Ann", first.binding.thirdText.text.toString())
        assertEquals(View.VISIBLE, first.binding.thirdText.visibility)
        assertEquals("1", first.binding.firstText.text.toString())
        assertEquals(View.VISIBLE, first.binding.firstText.visibility)
        assertEquals(View.GONE, first.binding.svgaImage.visibility)

        val second = adapter.onCreateViewHolder(parent, 0) as LiveBgmPlaylistAdapter.BgmViewHolder
        adapter.onBindViewHolder(second, 1)
        assertEquals("2", second.binding.firstText.text.toString())
        assertEquals(View.GONE, second.binding.thirdText.visibility)

        first.binding.root.performClick()
        second.binding.image.performClick()
        assertEquals(listOf(1), played)
        assertEquals(listOf(2), deleted)
    }
}
