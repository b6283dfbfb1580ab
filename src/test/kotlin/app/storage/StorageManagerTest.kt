/*
 * Tests the game StorageManager's install marker and its cleanup of older versions. unpack writes
 * an index.html into the directory the manager gives for a package, as an extracted game would
 * have. Both packages share one game id, so the second counts as a newer version of the first.
 */
package app.storage

import com.telnolio.playlink.logger.PlayLinkLogLevel
import com.telnolio.playlink.models.GamePackage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.logging.PlayLinkLogger
import java.io.File

/** L6: an installed game version is recognised, and an update removes the older version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorageManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = StorageManager(context, PlayLinkLogger(context, PlayLinkLogLevel.NONE))

    /**
     * Only the version name and code differ between packages; the game id and the empty download
     * URL are shared.
     */
    private fun pkg(version: String, code: Int) =
        GamePackage(gameId = "100000000001", name = "g", versionName = version, versionCode = code, downloadUrl = "")

    private fun unpack(game: GamePackage) {
        val index = File(storage.getGameDirectory(game), "web-mobile/index.html")
        index.parentFile!!.mkdirs()
        index.writeText("<html/>")
    }

    @Test
    fun installedOnlyOnceMarked() = runBlocking {
        val v1 = pkg("1.0", 1)
        unpack(v1)
        // Files on disk alone are not enough: a package is reported installed only after
        // markInstalled.
        assertFalse(storage.isGameInstalled(v1))
        storage.markInstalled(v1)
        assertTrue(storage.isGameInstalled(v1))
    }

    @Test
    fun updateDeletesOlderVersions() = runBlocking {
        val v1 = pkg("1.0", 1)
        val v2 = pkg("1.1", 2)
        unpack(v1)
        storage.markInstalled(v1)
        unpack(v2)
        storage.markInstalled(v2)

        assertTrue(storage.hasOldVersions(v2))
        // deleteOldVersions returns how many versions it removed, here one for 1.0. Afterwards v1
        // no longer counts as installed, while v2 does.
        assertEquals(1, storage.deleteOldVersions(v2))
        assertFalse(storage.hasOldVersions(v2))
        assertTrue(storage.isGameInstalled(v2))
        assertFalse(storage.isGameInstalled(v1))
    }
}
