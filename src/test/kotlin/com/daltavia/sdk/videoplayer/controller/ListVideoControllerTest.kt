/*
 * Tests that moment cards sharing a player key share one player from VideoPlayerManager. A card's
 * start-button click plays its URL on that player and records the card's position as the playing
 * position. Before the looper idles, the state is 1 and the card shows loading; after idling it is
 * 2 and playing. A second card's click takes the player over: the position becomes 2, and the
 * first card gets its start button and thumbnail back with loading hidden. Each test uses its own
 * key, so one test's player entry is not reused by the other.
 */
package com.daltavia.sdk.videoplayer.controller

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import app.video.player.VideoPlayerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import playerres.ControllerViewIds

/** F1: a moment card's video starts on the page's shared player; another card's start stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListVideoControllerTest {

    /**
     * Both cards use one URL, so one registered media info covers every start.
     */
    private val url = "https://video.example/moment.mp4"

    private fun card(activity: Activity, key: String, position: Int) =
        ListVideoController(activity).apply {
            setVideoPlayerKey(key)
            // The URL is padded with spaces while media info is registered for the bare URL, so
            // the playing assertions rely on the padding being removed before the URL reaches the
            // media player.
            setVideoUrl(" $url ")
            setPosition(position)
        }

    @Test
    fun startPlaysOnTheSharedPlayerAndAnotherCardTakesItOver() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val key = "ListVideoControllerTest"
        val first = card(activity, key, 1)
        val second = card(activity, key, 2)

        first.findViewById<View>(ControllerViewIds.startBtn).performClick()
        // The player is looked up by activity and key after the click, since the click is what
        // puts it to use.
        val entry = VideoPlayerManager.getPlayer(activity, key)
        val player = entry.player!!
        // playPosition is the clicked card's position, here 1.
        assertEquals(1, entry.playPosition)
        // Checked before any idle, while preparation is still queued.
        assertEquals(1, player.getPlayState())
        assertEquals(View.VISIBLE, first.findViewById<View>(ControllerViewIds.loading).visibility)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, player.getPlayState())
        assertTrue(player.isPlaying())
        assertEquals(View.GONE, first.findViewById<View>(ControllerViewIds.startBtn).visibility)

        // The second click happens on the same entry, so the same player moves to position 2 and
        // back to state 1.
        second.findViewById<View>(ControllerViewIds.startBtn).performClick()
        assertEquals(2, entry.playPosition)
        assertEquals(1, player.getPlayState())
        assertEquals(View.VISIBLE, first.findViewById<View>(ControllerViewIds.startBtn).visibility)
        // thumbImageView must exist for a card with a URL set; the !! fails the test if it does
        // not.
        assertEquals(View.VISIBLE, first.thumbImageView!!.visibility)
        assertEquals(View.GONE, first.findViewById<View>(ControllerViewIds.loading).visibility)
    }

    @Test
    fun startAgainOnThePausedCardResumesIt() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val key = "ListVideoControllerTest.resume"
        val card = card(activity, key, 1)
        card.findViewById<View>(ControllerViewIds.startBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val player = VideoPlayerManager.getPlayer(activity, key).player!!
        // Pausing the player directly stands in for any pause, so the card's next click must
        // resume rather than restart.
        player.pause()

        card.findViewById<View>(ControllerViewIds.startBtn).performClick()
        // A resume gives state 3, the same value VideoPlayerTest expects from start after pause.
        assertEquals(3, player.getPlayState())
        assertTrue(player.isPlaying())
    }
}
