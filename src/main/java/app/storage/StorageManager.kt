/*
 * Manages a private directory tree for web games under a "playlink" base folder, with downloads,
 * games and temp subfolders, and records finished installs as SharedPreferences flags keyed by the
 * absolute path of a version's web-mobile/index.html. Each version lives in
 * games/<gameId>/v<versionPath>_<versionCode>. Downloaded zips, patch zips and bundled asset zips
 * are extracted into that directory, and markInstalled then sets the flag. isGameInstalled,
 * findInstalledVersion and findInstalledPatch check that flag together with the file's existence.
 * installPackage, isGameInstalled and installGameBundle take one shared Mutex; the other methods
 * here do not lock.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import app.util.FileUtils
import com.telnolio.playlink.core.GameBundleInfo
import com.telnolio.playlink.models.GamePackage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sdk.logging.PlayLinkLogger
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class StorageManager(
    private val context: Context,
    val logger: PlayLinkLogger
) {
    companion object {
        /**
         * From API 23 up this picks internal filesDir; below that it uses the app-specific
         * external files dir while storage is mounted, otherwise filesDir.
         */
        private fun resolveBaseDir(context: Context): File {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                File(context.filesDir, "playlink")
            } else {
                val mounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
                if (mounted) {
                    File(context.getExternalFilesDir(null), "playlink")
                } else {
                    File(context.filesDir, "playlink")
                }
            }
        }
    }

    /**
     * Resolved once per instance; every other directory and every prefs key path is derived from
     * it.
     */
    private val baseDir: File = resolveBaseDir(context)

    private val downloadsDir: File = File(baseDir, "downloads")
    val gamesDir: File = File(baseDir, "games")

    private val tempDir: File = File(baseDir, "temp")
    val prefs: SharedPreferences = context.getSharedPreferences("playlink_storage", Context.MODE_PRIVATE)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below tempDir and
     * prefs or ensureDirectories would see unset fields; the mutex below is not used by it.
     */
    init {
        ensureDirectories()
    }

    private val mutex = Mutex()

    /**
     * Example: gameId "g1", versionPath "2", versionCode 15 gives games/g1/v2_15. The directory is
     * created as a side effect, so even read-only lookups built on this, such as getIndexHtmlPath,
     * leave an empty version folder behind.
     */
    fun getGameDirectory(gamePackage: GamePackage): File {
        val versionDir = "v${gamePackage.versionPath}_${gamePackage.versionCode}"
        val file = File(gamesDir, "${gamePackage.gameId}${File.separator}${versionDir}")
        ensureDirectory(file)
        return file
    }

    /**
     * Only builds a path in downloads and creates no file; the random prefix keeps two downloads
     * with the same name apart, e.g. "a1b2c3d4_game.zip".
     */
    fun createTempFile(fileName: String): File {
        // 使用 UUID 的前8位
        val sanitizedName = FileUtils.sanitizeFileName(fileName)
        val uuid = UUID.randomUUID().toString()
        val prefix = uuid.substring(0, 8)  // 前8位
        val uniqueName = "${prefix}_${sanitizedName}"
        return File(downloadsDir, uniqueName)
    }

    /**
     * The whole install runs on the IO dispatcher while holding the mutex. A patch install
     * extracts temp/<fileName> over the existing version folder without clearing it, then removes
     * top-level .zip files from that folder.
     */
    suspend fun installPackage(gamePackage: GamePackage) = withContext(Dispatchers.IO) { mutex.withLock {
        val gameDir = getGameDirectory(gamePackage)
        if (gamePackage.isPatchInstall) {
            val patchFile = File(tempDir, gamePackage.fileName)
            applyPatch(patchFile, gameDir) { }
            val patchZips = gameDir.listFiles()?.filter { it.name.endsWith(".zip") }
            patchZips?.forEach { file ->
                if (file != patchFile) {
                    file.delete()
                }
            }
        } else {
            // A full install reads downloads/<fileName> and wipes the version folder before
            // extracting, so files from an earlier extraction cannot survive.
            val sourceFile = File(downloadsDir, gamePackage.fileName)
            val tempDir = File(tempDir, "game_${gamePackage.gameId}_${gamePackage.versionName}_${gamePackage.versionCode}_temp")
            // 删除目标目录，确保目录干净
            val deletedDir = gameDir.deleteRecursively()
            logger.debug("StorageManager", "Deleted directory ${gameDir.absolutePath} result:$deletedDir")
            extractZipFile(sourceFile, gameDir) { }

            // 验证是否生成了包含index.html的目录
            val indexPath = getIndexHtmlPath(gamePackage)

            // Success is judged only by web-mobile/index.html existing. On failure the partial
            // folder is removed, the downloaded zip is kept, and the exception carries the delete
            // result.
            if (indexPath == null) {
                val deleted = gameDir.deleteRecursively()
                throw Exception("失败,delete result=$deleted")
            } else {
                sourceFile.delete()
                // 对历史版本进行处理
                withContext(Dispatchers.IO) {
                    // The flag is set first; then every other version folder of the same game is
                    // deleted, e.g. v2_14 when installing v2_15.
                    markInstalled(gamePackage)
                    getGameDirectory(gamePackage).parentFile.listFiles()?.filter {
                        it.isDirectory && it.name != "v${gamePackage.versionPath}_${gamePackage.versionCode}"
                    }?.forEach {
                        it.deleteRecursively()
                    }
                }
            }
        }
    }
    }

    /**
     * getIndexHtmlPath already returns null when index.html is missing, so the result is true only
     * when the page exists and its "_installed" flag was written.
     */
    suspend fun isGameInstalled(game: GamePackage): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock {
            val indexPath = getIndexHtmlPath(game)
            val key = "${indexPath}_installed"
            indexPath != null && File(indexPath).exists() &&
                    prefs.getBoolean(key, false)
        }
    }

    /**
     * Extracts straight into the given version folder and forwards onProgress. It takes no lock,
     * which lets installPackage and installGameBundle call it while already holding the
     * non-reentrant mutex.
     */
    suspend fun applyPatch(patchFile: File, version: File, onProgress: suspend (Float) -> Unit) {
        withContext(Dispatchers.IO) {
            val tempDir = File(tempDir, "${version.name}_temp")
            extractZipFile(patchFile, version, onProgress)
        }
    }

    /**
     * Returns false, after logging, when the path is a plain file or mkdirs fails; callers in this
     * class ignore the result.
     */
    private fun ensureDirectory(dir: File): Boolean {
        if (dir.exists()) {
            if (!dir.isDirectory) {
                logger.warn("StorageManager", "Path exists but is not a directory: ${dir.absolutePath}")
                return false
            }
            return true
        }
        val created = dir.mkdirs()
        if (!created) {
            logger.error("StorageManager", "Failed to create directory: ${dir.absolutePath}")
            return false
        }
        return true
    }

    /** Makes sure the storage directories are there again (they may have been removed since start). */
    fun touch() {
        ensureDirectories()
    }

    /**
     * Cleanup comes last so tempDir exists when it is listed.
     */
    private fun ensureDirectories() {
        ensureDirectory(baseDir)
        ensureDirectory(downloadsDir)
        ensureDirectory(gamesDir)
        ensureDirectory(tempDir)
        cleanupTempDirectory()
    }

    /**
     * 根据文件最后修改时间清理临时目录
     */
    private fun cleanupTempDirectory() {
        // Only top-level files are aged out; subfolders in temp are left alone. The limit is
        // 86,400,000 ms, so a file modified 25 hours ago is deleted and one from 23 hours ago
        // stays.
        try {
            val files = tempDir.listFiles()
            files?.forEach { file ->
                if (file.isFile) {
                    val lastModified = file.lastModified()
                    val now = System.currentTimeMillis()
                    val oneDayMillis = 24 * 60 * 60 * 1000
                    if (now - lastModified > oneDayMillis) {
                        val deleted = file.delete()
                        if (deleted) {
                            logger.debug("StorageManager", "Deleted old temp file: ${file.absolutePath}")
                        } else {
                            logger.warn("StorageManager", "Failed to delete old temp file: ${file.absolutePath}")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logger.warn("StorageManager", "Error cleaning up temp directory: ${e.message}, $e")
        }
    }

    /**
     * 通过 AAB 预置包安装游戏到内部存储
     * @param gameBundles 预置包信息列表
     */
    suspend fun installGameBundle(gameBundles: List<GameBundleInfo>) {
        // 遍历预置包，逐个解压安装
        mutex.withLock {
            // Bundles are handled one by one; any failure is logged and the loop moves on to the
            // next bundle.
            gameBundles.forEach { bundle ->
                try {
                    if (bundle.isValid().not()) {
                        PlayLinkSDK.getInstance().logger.error("StorageManager", "预置包入参异常  - gameId:${bundle.validGameId}")
                        return@forEach
                    }
                    val gameId = bundle.validGameId ?: return@forEach
                    val installedVersion = findInstalledVersion(gameId)
                    val versionCode = bundle.validVersionCode ?: return@forEach
                    // Installs only when nothing is recorded or the bundled code is strictly
                    // higher: installed 15 with bundle 15 is skipped, bundle 16 is installed.
                    if (installedVersion == null || versionCode > installedVersion) {
                        val gamePackage = GamePackage(
                            gameId,
                            "",
                            bundle.versionName,
                            versionCode,
                            ""
                        )
                        val gameDir =
                            getGameDirectory(gamePackage)
                        // The copied zip is removed in the finally block even if extraction
                        // throws; markInstalled runs only after applyPatch returns normally, and
                        // it sets nothing unless index.html was produced.
                        val zipFile = copyAssetToCache(bundle.zipAssetPath)
                        if (zipFile != null) {
                            try {
                                applyPatch(zipFile, gameDir) { }
                            } finally {
                                zipFile.delete()
                            }
                            markInstalled(gamePackage)
                            PlayLinkSDK.getInstance().logger.debug("StorageManager", "预置包安装成功  - gameId:${gameId}- versionName:${bundle.versionName}")
                        } else {
                            PlayLinkSDK.getInstance().logger.error("StorageManager", "预置包安装失败  - gameId:${gameId}- versionName:${bundle.versionName}")
                        }
                    }else{
                        PlayLinkSDK.getInstance().logger.debug("StorageManager", "预置包无需安装  - gameId:${gameId}")
                    }
                }catch (ex: Throwable){
                    // Rethrown so coroutine cancellation still stops the loop instead of being
                    // logged as a bundle error.
                    if (ex is CancellationException) throw ex
                    PlayLinkSDK.getInstance().logger.error("StorageManager", "预置包安装异常  - gameId:${bundle.validGameId}- versionName:${bundle.versionName}, $ex")
                }

            }
        }
    }

    /**
     * 将 AAB 中的预置包 ZIP 拷贝到临时缓存
     */
    private fun copyAssetToCache(assetPath: String): File? =
        try {
            // The name comes from the current millisecond; if such a file already exists the copy
            // is skipped and that file is returned. Any failure yields null, which the caller logs
            // as a failed install.
            val tempZip = File(context.cacheDir, "game_bundle_${System.currentTimeMillis()}")
            if (!tempZip.exists()) {
                context.assets.open(assetPath).use { input ->
                    FileOutputStream(tempZip).use { output ->
                        input.copyTo(output)
                    }
                }
            }
            tempZip
        } catch (ex: Throwable) {
            null
        }

    fun getGameDirectoryPath(game: GamePackage): String {
        return getGameDirectory(game).absolutePath
    }

    fun getIndexHtmlPath(game: GamePackage): String? {
        val file = File(getGameDirectory(game), "web-mobile${File.separator}index.html")
        return if (file.exists() && file.isFile) {
            file.absolutePath
        } else {
            null
        }
    }

    /**
     * Scans games/<gameId> and reads the code after the last underscore, e.g. "v2_15" gives 15 and
     * "v2_x" is skipped. A folder counts only when its index.html exists and its flag is set, and
     * the highest such code is returned, or null.
     */
    private fun findInstalledVersion(gameId: String): Int? {
        val gameDir = File(gamesDir, gameId)
        if (!gameDir.exists() || !gameDir.isDirectory) {
            return null
        }

        // 获取所有子目录（版本目录）
        val versionDirs = gameDir.listFiles()?.filter { it.isDirectory } ?: return null

        // 从目录名中提取版本号，格式为 "v${versionPath}_${versionCode}"
        var maxInt: Int? = null
        for (dir in versionDirs) {
            val dirName = dir.name
            if (dirName.startsWith("v") && dirName.contains("_")) {
                val versionCode = dirName.substringAfterLast("_").toIntOrNull()
                if (versionCode != null) {
                    // 检查该版本是否已安装成功
                    val indexFile = File(dir, "web-mobile${File.separator}index.html")
                    val isInstalled = if (indexFile.exists()) {
                        prefs.getBoolean("${indexFile.absolutePath}_installed", false)
                    } else {
                        false
                    }
                    if (isInstalled && (maxInt == null || versionCode > maxInt)) {
                        maxInt = versionCode
                    }
                }
            }
        }
        return maxInt
    }

    /**
     * Walks patchList in order and returns, through a non-local return from the inline forEach,
     * the first tag whose games/<gameId>/v<tag> folder holds a flagged index.html. Example:
     * patchPath "/p/", versionName "1.2", code 15 and tag "a" give
     * "p/1.2_15/web-mobile-patch_a.zip".
     */
    fun findInstalledPatch(gamePackage: GamePackage): PatchUpdateInfo? {
        return if (gamePackage.patchPath.isNullOrEmpty()) {
            null
        } else if (gamePackage.patchList.isNullOrEmpty()) {
            null
        } else {
            gamePackage.patchList?.forEach { patchTag ->
                val patchDir = File(gamesDir, "${gamePackage.gameId}${File.separator}v${patchTag}")
                val indexFile = File(patchDir, "web-mobile${File.separator}index.html").takeIf { it.exists() && it.isFile }
                if (indexFile != null && prefs.getBoolean("${indexFile.absolutePath}_installed", false)) {
                    return@findInstalledPatch PatchUpdateInfo(patchTag, "${gamePackage.patchPath!!.trim('/')}/${gamePackage.versionName}_${gamePackage.versionCode}/web-mobile-patch_${patchTag}.zip", patchDir)
                }
            }
            null
        }
    }

    /**
     * Builds the game folder directly rather than through getGameDirectory, so the check creates
     * no directories.
     */
    fun hasOldVersions(game: GamePackage): Boolean {
        val gameDir = File(gamesDir, game.gameId)
        return gameDir.exists() && gameDir.isDirectory && (gameDir.listFiles()?.filter {
            it.isDirectory && it.name != "v${game.versionPath}_${game.versionCode}"
        } ?: emptyList<File>()).isNotEmpty()
    }

    /**
     * Does nothing when index.html is missing. apply() writes to disk asynchronously but updates
     * the in-memory prefs at once, so later reads through prefs see the flag.
     */
    fun markInstalled(game: GamePackage) {
        // 在 SharedPreferences 中记录安装成功
        val indexHtmlPath = getIndexHtmlPath(game)
        indexHtmlPath?.let { path ->
            val key = "${path}_installed"
            prefs.edit().apply {
                putBoolean(key, true)
                apply()
            }
        }
    }
}
