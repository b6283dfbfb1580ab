/*
 * Builds small zip files in the cache directory and unpacks them with
 * StorageManager.extractZipFile. It checks the files written, the progress values reported, and
 * the exception for a missing archive. zipOf writes the entries in map order. A null text gives an
 * entry with no data, which is used here for the directory entry.
 */
package app.storage

import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.logger.PlayLinkLogLevel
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
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** X6: a game package zip is unpacked with progress; entries that point outside are skipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZipExtractorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val storage = StorageManager(context, PlayLinkLogger(context, PlayLinkLogLevel.NONE))

    private fun zipOf(file: File, entries: Map<String, String?>) {
        ZipOutputStream(file.outputStream()).use { out ->
            entries.forEach { (name, text) ->
                out.putNextEntry(ZipEntry(name))
                text?.let { out.write(it.toByteArray()) }
                out.closeEntry()
            }
        }
    }

    @Test
    fun extractsEntriesSkipsEscapingOnesAndEndsAtFullProgress() = runBlocking {
        val zip = File(context.cacheDir, "pkg.zip")
        // linkedMapOf keeps insertion order, so the directory entry comes before its file and the
        // escaping entry comes last.
        zipOf(zip, linkedMapOf(
            "web-mobile/" to null,
            "web-mobile/index.html" to "<html/>",
            "../evil.txt" to "x"
        ))
        // The target is one level below out, so ../evil.txt would land at out/evil.txt; the test
        // checks that this file does not exist.
        val target = File(context.cacheDir, "out/game")
        val progress = mutableListOf<Float>()
        storage.extractZipFile(zip, target) { progress.add(it) }

        assertEquals("<html/>", File(target, "web-mobile/index.html").readText())
        assertFalse(File(target.parentFile, "evil.txt").exists())
        // Progress must end at exactly 1.0 and never go down from one report to the next.
        assertEquals(1.0f, progress.last())
        assertTrue(progress.zipWithNext().all { (a, b) -> a <= b })
    }

    /**
     * The explicit Unit return type keeps the method returning Unit, as a JUnit test method must.
     * A missing archive has to surface as PlayLinkException.
     */
    @Test(expected = PlayLinkException::class)
    fun missingZipFails(): Unit = runBlocking {
        storage.extractZipFile(File(context.cacheDir, "none.zip"), File(context.cacheDir, "x")) { }
    }
}
