package mask

import android.graphics.Bitmap

/**
 * Mask 渲染器。
 */
interface MaskRenderer {
    /**
     * 获取一帧 Bitmap。
     *
     * @param cb Bitmap 回调。
     */
    fun fetchBitmap(cb: (Bitmap) -> Unit)
}
