/*
 * Fills the collected JSON with memory figures by passing the caller's object to
 * MemoryUtils.buildMemoryJson.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import android.content.Context
import android.os.Environment
import android.os.StatFs
import org.json.JSONObject

class MemoryCollector: ICollector {

    private fun getAvailableInternalMemorySize(): Long {
        // 获取可用的存储空间?
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        return blockSize * availableBlocks
    }

    private fun getTotalInternalMemorySize(): Long {
        // 获取总的存储空间
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        return totalBlocks * blockSize
    }

    override fun collect(context: Context, collectData: JSONObject) {
        val memoryResultJson = collectData
        try {
            // Any Throwable is swallowed. A failure keeps the keys already written and does not
            // stop the collectors that CollectManager runs after this one.
            MemoryUtils.buildMemoryJson(context, memoryResultJson)
        } catch (e: Throwable) {

        }
    }
}
