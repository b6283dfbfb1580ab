/*
 * Drives PhotoAlbumActivity under Robolectric together with the PictureSelectionManager singleton,
 * whose selection outlives any activity. setUp starts Firebase, the storage and the router, and
 * resets the selection, before any activity is built. The first test selects a picture through the
 * manager and checks that the panel, confirm text and strip follow. The second places a picture
 * through PhotoAlbumManager and checks that it outlasts the activity. The third sends a drag
 * through the window's SlideBackLayout. tearDown resets the selection again, so the next test does
 * not inherit it.
 */
package com.alrivio.photo.album

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import com.alrivio.photo.album.widget.SlideBackLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.luck.picture.lib.entity.LocalMedia
import media.picker.PictureSelectionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** F2 (publishing a moment): the photo album opens with its three pages; a picked picture shows in the strip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhotoAlbumActivityTest {

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(application)
        StorageManager.initialize3(application)
        Router.initialize(application)
        // reset(true) runs here and in tearDown, so each test starts from the same selection state
        // whatever the previous one left.
        PictureSelectionManager.instance.reset(true)
    }

    @After
    fun tearDown() {
        PictureSelectionManager.instance.reset(true)
    }

    @Test
    fun pickingAPictureShowsItInTheSelectedStrip() {
        val controller = Robolectric.buildActivity(PhotoAlbumActivity::class.java).setup()
        val activity = controller.get()
        // The activity's setup leaves work queued on the main looper; idling runs it, so the pager
        // and panel are in their first state when checked.
        shadowOf(Looper.getMainLooper()).idle()

        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The pager's adapter must report exactly three pages.
        assertEquals(3, pager.adapter!!.itemCount)
        val panel = activity.findViewById<View>(R.id.selectedPanel)
        // While nothing is selected, the selected panel stays hidden.
        assertEquals(View.GONE, panel.visibility)

        val media = LocalMedia().apply { path = "/sdcard/a.jpg"; mimeType = "image/jpeg" }
        // selectMedia returns true when the picture is accepted; the idle after it lets the
        // activity's views catch up before they are checked.
        assertTrue(PictureSelectionManager.instance.selectMedia(media))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, panel.visibility)
        val confirm = activity.findViewById<TextView>(R.id.confirmText)
        // The confirm text is the album title followed by the count in brackets: one picture gives
        // the title plus "(1)".
        assertEquals(activity.getString(R.string.photo_album) + "(1)", confirm.text.toString())
        val strip = activity.findViewById<RecyclerView>(R.id.recyclerViewSelected)
        assertEquals(1, strip.adapter!!.itemCount)

        // The activity is taken through pause, stop and destroy, so no live activity is left for
        // the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun aKeptPictureStillRefusesAVideoAfterTheAlbumCloses() {
        val picture = LocalMedia().apply { path = "/sdcard/a.jpg"; mimeType = "image/jpeg" }
        // The picture is put into the selection before any activity exists; the activity is then
        // opened and closed in one chain.
        PhotoAlbumManager.replaceSelectedMedia(listOf(picture))
        Robolectric.buildActivity(PhotoAlbumActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        val video = LocalMedia().apply { path = "/sdcard/b.mp4"; mimeType = "video/mp4" }
        // After the album is gone the picture is still selected, and a video is refused:
        // selectMedia returns false and the list is unchanged.
        assertFalse(PictureSelectionManager.instance.selectMedia(video))
        assertEquals(listOf(picture), PictureSelectionManager.instance.selectedMedia)
    }

    @Test
    fun draggingThePageDownClosesTheAlbum() {
        val controller = Robolectric.buildActivity(PhotoAlbumActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val frame = (activity.window.decorView as ViewGroup).getChildAt(0) as SlideBackLayout
        // The frame is laid out at 1080 by 1920, so the drag below has a known height to be
        // measured against.
        frame.layout(0, 0, 1080, 1920)

        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start; x stays at 500 and only y changes.
        fun touch(action: Int, y: Float) =
            frame.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 500f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 300f)
        // The finger goes from y 100 to 1000, a drop of 900 of the 1920-pixel height.
        touch(MotionEvent.ACTION_MOVE, 1000f)
        touch(MotionEvent.ACTION_UP, 1000f)
        // The main looper's clock runs one second ahead, so the close started by the drag can
        // finish before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
