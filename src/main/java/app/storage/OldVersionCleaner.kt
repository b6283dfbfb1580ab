/*
 * Deletes every subdirectory of a game's folder under gamesDir except the current version's
 * folder, working on the IO dispatcher. For each folder it removes, it also clears that folder's
 * installed flag in prefs. It returns how many folders were actually deleted.
 */
package app.storage

import app.util7.FileUtils2
import com.telnolio.playlink.models.GamePackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private const val TAG = "OldVersionCleaner"

suspend fun StorageManager.deleteOldVersions(gamePackage: GamePackage): Int = withContext(Dispatchers.IO) {
    // For versionPath 1.2 and versionCode 5 this is v1.2_5, the only subdirectory kept.
    val currentVersionDirName = "v${gamePackage.versionPath}_${gamePackage.versionCode}"

    val gameRootDir = File(gamesDir, gamePackage.gameId)
    if (!gameRootDir.exists() || !gameRootDir.isDirectory) {
        return@withContext 0
    }

    val children = gameRootDir.listFiles() ?: return@withContext 0
    var deletedCount = 0

    for (child in children.toList()) {
        if (!child.isDirectory || child.name == currentVersionDirName) continue

        logger.info(TAG, "Deleting old version of game ${gamePackage.gameId}: ${child.name}")
        val deleted = FileUtils2.deleteDirectory(child)
        if (deleted) {
            // The flag key is the deleted folder's web-mobile/index.html path plus _installed, so
            // a folder that fails to delete keeps its flag.
            val key = child.absolutePath + File.separator + "web-mobile" + File.separator + "index.html"
            val editor = prefs.edit()
            editor.remove("${key}_installed")
            editor.apply()
            deletedCount++
        } else {
            logger.warn(TAG, "Failed to delete old version directory: ${child.absolutePath}")
        }
    }

    deletedCount
}
