/*
 * Unpacks a zip into a target directory on the IO dispatcher, reading the archive twice: first to
 * count its entries, then to write them out while reporting the fraction done. An entry that
 * resolves outside the target, or whose directory can't be made, is logged and skipped and does
 * not stop the run. Any exception raised during either pass is logged and rethrown as a
 * PlayLinkException.
 */
package app.storage

import com.telnolio.playlink.exceptions.PlayLinkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

private const val TAG = "ZipExtractor"

/** True when the directory exists or could be made; false for a plain file in its place. */
private fun File.ensureDirectoryExists(): Boolean = if (exists()) isDirectory else mkdirs()

/**
 * Zip file extractor with progress reporting
 */
suspend fun StorageManager.extractZipFile(
    zipFile: File,
    targetDir: File,
    onProgress: suspend (Float) -> Unit
) = withContext(Dispatchers.IO) {
    if (!zipFile.exists() || !zipFile.isFile) {
        throw PlayLinkException("Zip file does not exist: ${zipFile.absolutePath}")
    }

    // This check and the missing-zip check run before the try, so their exceptions reach the
    // caller without being wrapped.
    if (!targetDir.ensureDirectoryExists()) {
        throw PlayLinkException("Failed to create target directory: ${targetDir.absolutePath}")
    }

    logger.info(TAG, "Extracting zip file: ${zipFile.absolutePath} to ${targetDir.absolutePath}")

    try {
        // First pass: count total entries for progress calculation
        val totalEntries = countZipEntries(zipFile)
        logger.debug(TAG, "Total zip entries: $totalEntries")

        var processedEntries = 0
        val buffer = ByteArray(8192)

        ZipInputStream(zipFile.inputStream().buffered()).use { zipIn ->
            var entry = zipIn.nextEntry

            while (entry != null) {
                val entryName = entry.name
                val outputFile = File(targetDir, entryName)

                // Security check: ensure entry is within target directory
                if (!outputFile.canonicalPath.startsWith(targetDir.canonicalPath + File.separator) &&
                    outputFile.canonicalPath != targetDir.canonicalPath
                ) {
                    // The separator suffix stops a sibling such as /data/gameX from passing as
                    // inside the target /data/game. The entry is skipped but still counts toward
                    // progress.
                    logger.warn(TAG, "Potentially malicious zip entry: $entryName")
                } else if (entry.isDirectory) {
                    if (!outputFile.ensureDirectoryExists()) {
                        logger.warn(TAG, "Failed to create directory: ${outputFile.absolutePath}")
                    }
                } else {
                    // Create parent directories if needed
                    val parentDir = outputFile.parentFile
                    // When the parent directory can't be made, the file is skipped and not
                    // written.
                    if (parentDir != null && !parentDir.ensureDirectoryExists()) {
                        logger.warn(TAG, "Failed to create parent directory: ${parentDir.absolutePath}")
                    } else {
                        // Extract file
                        FileOutputStream(outputFile).use { fos ->
                            var len: Int
                            // read returns -1 at the end of the current entry, so only that
                            // entry's bytes are copied through the shared 8 KB buffer.
                            while (zipIn.read(buffer).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                }

                processedEntries++

                // Update progress
                if (totalEntries > 0) {
                    // With 3 of 4 entries processed this reports 0.75, and skipped entries count
                    // too.
                    val progress = processedEntries.toFloat() / totalEntries
                    onProgress(progress)
                }

                zipIn.closeEntry()
                entry = zipIn.nextEntry
            }
        }

        logger.info(TAG, "Extraction complete: $processedEntries entries processed")
        // Sent even when the count was 0, so a successful run ends with a report of completion.
        onProgress(1.0f)

    } catch (e: Exception) {
        logger.errorWithThrowable(TAG, "Error during extraction", e)
        throw PlayLinkException("Failed to extract zip file", e)
    }
}
