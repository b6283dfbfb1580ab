package app.tracker

import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * The crash record directory shared by the crash collectors: [setup] names the directory and how
 * many records of each kind it keeps, [finish] (once the collectors are started) trims it to those
 * counts, newest kept, after [setup]'s delay so that start-up isn't slowed.
 *
 * Records are "*.java.xcrash", "*.native.xcrash" and "*.anr.xcrash" files; records whose name
 * starts with "_" (kept after upload) count with the others. reservedFileCount/bufferSize are the
 * number and size (KB) of spare files the directory may hold for writing records when storage is
 * short; spare files beyond that count are removed.
 */
object NativeCrashSettings {

    private const val JAVA_SUFFIX = ".java.xcrash"
    private const val NATIVE_SUFFIX = ".native.xcrash"
    private const val ANR_SUFFIX = ".anr.xcrash"
    private const val SPARE_SUFFIX = ".clean.xcrash"

    @Volatile var tombstoneDir: String = ""
        private set
    private var javaMaxRecords = 10
    private var nativeMaxRecords = 10
    private var anrMaxRecords = 10
    private var reservedFileCount = 0
    private var bufferSize = 128
    private var delayMillis = 5000

    @JvmStatic
    fun setup(
        tombstoneDir: String,
        javaMaxRecords: Int,
        nativeMaxRecords: Int,
        anrMaxRecords: Int,
        reservedFileCount: Int,
        bufferSize: Int,
        delayMillis: Int
    ) {
        this.tombstoneDir = tombstoneDir
        this.javaMaxRecords = javaMaxRecords
        this.nativeMaxRecords = nativeMaxRecords
        this.anrMaxRecords = anrMaxRecords
        this.reservedFileCount = reservedFileCount
        this.bufferSize = bufferSize
        this.delayMillis = delayMillis
        if (tombstoneDir.isNotEmpty()) {
            try {
                File(tombstoneDir).mkdirs()
            } catch (_: Exception) {
            }
        }
    }

    /** Trims the record directory, [delayMillis] from now (at once when it is 0 or less). */
    @JvmStatic
    fun finish() {
        if (tombstoneDir.isEmpty()) return
        val task = Runnable {
            Thread({ trim() }, "crash-records-trim").start()
        }
        if (delayMillis <= 0) {
            task.run()
        } else {
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            Handler(looper).postDelayed(task, delayMillis.toLong())
        }
    }

    /** Keeps the newest records of each kind up to their counts and deletes the older ones. */
    @JvmStatic
    fun trim() {
        val files = File(tombstoneDir).listFiles() ?: return
        keepNewest(files.filter { it.name.endsWith(JAVA_SUFFIX) }, javaMaxRecords)
        keepNewest(files.filter { it.name.endsWith(NATIVE_SUFFIX) }, nativeMaxRecords)
        keepNewest(files.filter { it.name.endsWith(ANR_SUFFIX) }, anrMaxRecords)
        keepNewest(files.filter { it.name.endsWith(SPARE_SUFFIX) }, reservedFileCount)
    }

    private fun keepNewest(records: List<File>, max: Int) {
        if (records.size <= max) return
        records.sortedByDescending { it.lastModified() }.drop(maxOf(max, 0)).forEach {
            try {
                it.delete()
            } catch (_: Exception) {
            }
        }
    }
}
