/*
 * Zips a small folder tree with ZipUtils, counts the archive's entries with countZipEntries, and
 * unpacks it with ZipFileWriter.extractZip. extractZip returns the entry names with a message, or
 * null names with an error message. TemporaryFolder gives each test a fresh directory and removes
 * it afterwards.
 */
package app.util5

import android.app.Application
import app.gift8.ZipFileWriter
import app.storage.countZipEntries
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Job X6: zip a folder, count the archive's entries, unzip a resource package safely. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZipUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun zipsAFolderTreeAndExtractsItFlat() {
        val src = tmp.newFolder("gift")
        File(src, "a.txt").writeText("alpha")
        File(src, "sub").mkdir()
        File(src, "sub/b.txt").writeText("beta")
        val zip = File(tmp.root, "gift.zip")

        ZipUtils.zipFiles(listOf(src.path), zip.path)
        // The count is two, one per file.
        assertEquals(2, runBlocking { countZipEntries(zip) })

        val out = File(tmp.root, "out")
        // The names keep the gift/ prefix and the sub folder, yet the files land directly in out,
        // so extraction flattens the tree.
        val (names, message) = ZipFileWriter.extractZip(zip.inputStream(), out.path)
        assertEquals(setOf("gift/a.txt", "gift/sub/b.txt"), names!!.toSet())
        // An empty message goes with a successful extraction.
        assertEquals("", message)
        assertEquals("alpha", File(out, "a.txt").readText())
        assertEquals("beta", File(out, "b.txt").readText())
    }

    @Test
    fun anEntryThatClimbsOutOfTheFolderIsRefused() {
        val zip = File(tmp.root, "evil.zip")
        ZipOutputStream(FileOutputStream(zip)).use {
            // An entry named just .. points at the target's parent. Extraction is refused as a
            // whole, so no names come back and the message says why.
            it.putNextEntry(ZipEntry(".."))
            it.write("x".toByteArray())
            it.closeEntry()
        }
        val out = tmp.newFolder("target")
        val (names, message) = ZipFileWriter.extractZip(zip.inputStream(), out.path)
        assertNull(names)
        assertTrue(message, message.contains("outside extraction target"))
    }
}
