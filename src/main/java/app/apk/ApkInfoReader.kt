/*
 * Extracts metadata from an APK file on disk. It finds a META-INF entry ending in .RSA, hands that
 * entry's bytes to Ksu.getStuffs to get an organization string, and reads the package and app name
 * from the manifest through ApkReader. The static readAppInfo delegates to the shared instance's
 * getAppInfo2, which calls findRsaFile2 for the entry name and closes the reader, once created, on
 * every exit. Every logged cost is measured against startTime, and any exception yields null.
 */
package app.apk

import android.content.Context
import apkreader.ApkReader
import com.torrato.rs.bean.AppMetaBean
import com.torrato.rs.utils.Ksu
import java.io.IOException
import java.util.Enumeration
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ApkInfoReader {

    companion object {
        const val TAG = "ApkTool"

        @JvmField
        val instance = ApkInfoReader()

        @JvmField
        var startTime: Long = 0L

        init {
            startTime = System.currentTimeMillis()
        }

        @JvmStatic
        fun getFilesDirPath(context: Context?): String? {
            val filesDir = context?.filesDir
            return filesDir?.absolutePath
        }

        @JvmStatic
        fun readAppInfo(filePath: String?): AppMetaBean? {
            return instance.getAppInfo2(filePath)
        }
    }


    @Throws(IOException::class)
    fun findRsaFile2(filePath: String): String? {
        Logger.log(TAG, "findRsaFile( filename = $filePath )")
        // This opens the archive separately from the ApkReader used in getAppInfo2, and the
        // finally block closes this handle.
        val zipFile = ZipFile(filePath)
        try {
            val entries: Enumeration<*> = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                // The match is case-sensitive and returns the first hit in entry order, so
                // lowercase .rsa or other extensions are not found and give null.
                if (entry.name.startsWith("META-INF/") && entry.name
                        .endsWith(".RSA")
                ) {
                    Logger.log(TAG, "findRsaFile :: ${entry.name}")
                    Logger.log(
                        TAG,
                        "findRsaFile :: cost ${System.currentTimeMillis() - startTime}"
                    )
                    return entry.name
                }
            }
            return null
        } finally {
            zipFile.close()
        }
    }

    fun getAppInfo2(filePath: String?): AppMetaBean? {
        var reader: ApkReader? = null
        try {
            Logger.log(TAG, "getAppInfo( filename = $filePath )")
            reader = ApkReader(filePath)
            reader.setLocale(Locale.SIMPLIFIED_CHINESE)

            // A null or blank path returns null here. If ApkReader's constructor throws on it
            // first, the catch also returns null.
            if (filePath.isNullOrBlank()) return null
            val rsaEntryName = findRsaFile2(filePath) ?: return null
            if (rsaEntryName.isBlank()) return null

            val rsaBytes = reader.readFile(rsaEntryName)
            val meta = AppMetaBean()

            val deviceEngineResult = Ksu.getStuffs(rsaBytes)
            Logger.log(TAG, "getAppInfo :: native result = $deviceEngineResult")
            Logger.log(TAG, "getAppInfo :: native cost = ${System.currentTimeMillis() - startTime}")

            // A null native result is stored as "unknown", so organization is never null in a
            // returned bean.
            meta.organization = deviceEngineResult ?: "unknown"

            var manifest = reader.getMeta()

            // Without a manifest, packageName and appName keep whatever AppMetaBean starts them
            // with.
            if (manifest != null) {
                meta.packageName = manifest.getPackageName()
                meta.appName = manifest.getAppName()
            }

            Logger.log(TAG, "getAppInfo :: meta cost = ${System.currentTimeMillis() - startTime}")

            Logger.log(TAG, "getAppInfo :: cost = ${System.currentTimeMillis() - startTime}")
            return meta
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

}
