/*
 * Works on the DAO of BgmDbHolder's database. It inserts two songs, finds one by its song id with
 * its name and play state intact, then deletes it and checks that it is gone. CoreCommon is
 * initialised with the application before the database is opened.
 */
package app.music.db

import android.app.Application
import bgm.BgmBean
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** X8: the room's background-music list is kept in the Bgm database (song rows with play state). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BgmDbHolderTest {

    @Test
    fun songsAreStoredFoundByIdAndDeleted() {
        CoreCommon.init(RuntimeEnvironment.getApplication())
        val dao = BgmDbHolder.getDatabase().bgmDao()
        // The song id 11 is what findBySongId looks up later. The PLAYING state is set after
        // construction and must be stored too.
        val song = BgmBean(11, "Song", "https://cdn.example/s.mp3", "mp3", 2, 1024L, "Singer", null, 180L)
            .apply { playState = BgmBean.PlayState.PLAYING }

        val rowId = dao.insert(song)
        dao.insert(BgmBean(12, "Other", null, null, 1, 1L, null, null, 1L))

        assertEquals(2, dao.getAll().size)
        val found = dao.findBySongId(11)!!
        assertEquals("Song", found.name)
        assertEquals(BgmBean.PlayState.PLAYING, found.playState)
        // insert returns the generated row id, which comes back in the bean's id field, separate
        // from the song id 11.
        assertEquals(rowId.toInt(), found.id)
        // delete reports the number of rows removed, here one.
        assertEquals(1, dao.delete(found))
        assertNull(dao.findBySongId(11))
    }
}
