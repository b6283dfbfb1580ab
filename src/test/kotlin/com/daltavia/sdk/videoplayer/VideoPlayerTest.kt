/*
 * Tests the play states of VideoPlayer driven by a ListVideoController, using Robolectric's
 * ShadowMediaPlayer. Before playback, each test registers either media info or an IOException for
 * its URL. playerWith builds an activity, wires the controller, sets the URL, starts the player
 * and idles the main looper so posted preparation callbacks run. The tests then check getPlayState
 * values, isPlaying, the controller's start and loading views and keepScreenOn.
 */
package com.daltavia.sdk.videoplayer

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.daltavia.sdk.videoplayer.controller.ListVideoController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.IOException

/** The play states the moment cards' player goes through: pause/resume, and a video that can't be read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {

    /**
     * Returns the controller too, so tests can look up its start and loading views.
     */
    private fun playerWith(url: String): Pair<VideoPlayer, ListVideoController> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = ListVideoController(activity)
        val player = VideoPlayer(activity)
        player.setVideoController(controller)
        player.setUrl(url, null)
        player.start()
        // Without this idle the preparation callbacks stay queued and the player would not yet
        // report playing.
        shadowOf(Looper.getMainLooper()).idle()
        return player to controller
    }

    @Test
    fun pauseAndStartAgainMoveBetweenPausedAndPlaying() {
        val url = "https://video.example/pause.mp4"
        // MediaInfo(10_000, 0) gives a 10 s duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val (player, controller) = playerWith(url)
        assertTrue(player.isPlaying())

        player.pause()
        // The player reports state 4 after pause, with the start button shown again.
        assertEquals(4, player.getPlayState())
        assertFalse(player.isPlaying())
        assertEquals(View.VISIBLE, controller.findViewById<View>(ControllerViewIds.startBtn).visibility)

        player.start()
        // Calling start on the paused player gives state 3.
        assertEquals(3, player.getPlayState())
        assertTrue(player.isPlaying())
    }

    @Test
    fun aVideoThatCannotBeReadEndsInTheErrorStateWithTheStartButtonBack() {
        val url = "https://video.example/missing.mp4"
        // The shadow throws this IOException when the player sets this data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), IOException("unreadable"))
        val (player, controller) = playerWith(url)
        // The failed load leaves state -1, the start button visible and the loading view gone.
        assertEquals(-1, player.getPlayState())
        assertFalse(player.isPlaying())
        assertEquals(View.VISIBLE, controller.findViewById<View>(ControllerViewIds.startBtn).visibility)
        assertEquals(View.GONE, controller.findViewById<View>(ControllerViewIds.loading).visibility)
    }

    @Test
    fun resumingAfterAPauseKeepsTheScreenOn() {
        val url = "https://video.example/resume.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val (player, _) = playerWith(url)
        player.pause()
        // Pausing clears keepScreenOn, and resume must set it again.
        assertFalse(player.keepScreenOn)

        player.resume()
        assertTrue(player.isPlaying())
        assertTrue(player.keepScreenOn)
    }
}
