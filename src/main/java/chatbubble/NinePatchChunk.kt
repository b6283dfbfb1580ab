package chatbubble

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The parts of a compiled nine-patch chunk (Bitmap.getNinePatchChunk) that a NinePatchDrawable
 * needs besides the chunk itself: the content padding.
 */
class NinePatchChunk private constructor(val padding: Rect) {

    companion object {
        /**
         * Reads the padding of a serialized chunk: 4 count bytes, the x/y div offsets, then
         * left, right, top, bottom as native-order ints. A chunk too short gives empty padding.
         */
        @JvmStatic
        fun parse(data: ByteArray?): NinePatchChunk {
            val padding = Rect()
            if (data != null && data.size >= 28) {
                val buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder())
                buffer.position(12)
                padding.left = buffer.int
                padding.right = buffer.int
                padding.top = buffer.int
                padding.bottom = buffer.int
            }
            return NinePatchChunk(padding)
        }
    }
}
