/*
 * Reports free bytes on the data partition as block size times available blocks, e.g. 4096 × 1000
 * gives 4,096,000 bytes.
 */
package app.common2

import android.annotation.SuppressLint
import android.os.Environment
import android.os.StatFs

object DiskSpace {
    // 可用的存储空间（剩余空间)
    @SuppressLint("ObsoleteSdkInt")
    fun getAvailableDataSize(): Long {
        val dataDir = Environment.getDataDirectory()
        val dataDirStat = StatFs(dataDir.path)
        return dataDirStat.blockSizeLong * dataDirStat.availableBlocksLong
    }
}
