/*
 * Runs a Compressor on the calling thread, or inside a ThreadUtils.executeAsync block, logging the
 * task first; the async path calls compressSync there and returns nothing itself.
 */
package compress

import app.logging.LogProvider
import app.queue.ThreadUtils

object CompressHelper {
    private val TAG = CompressHelper::class.java.simpleName

    //return target path
    @JvmStatic
    fun compressSync(compressTask: Compressor, progressListener: ((Float)->Unit)? = null): String? {
        LogProvider.logger().i(TAG, "compress :: task = $compressTask")
        return compressTask.compress(progressListener)
    }

    @JvmStatic
    fun compressAsync(compressTask: Compressor, progressListener: ((Float)->Unit)? = null, completion: ((String?)->Unit)? = null) {
        LogProvider.logger().i(TAG, "compressAsync :: task = $compressTask")
        ThreadUtils.executeAsync {
            val result = compressSync(compressTask, progressListener)
            // The completion runs inside the same block and receives the result path, which may be
            // null.
            completion?.invoke(result)
        }
    }
}
