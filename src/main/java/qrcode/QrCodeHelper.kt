package qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Makes QR code bitmaps (zxing): black modules on white.
 */
object QrCodeHelper {

    private val hints = HashMap<EncodeHintType, Any>()

    /** The encoding settings every QR code uses: UTF-8 text, error correction M, a 1-module margin. */
    @JvmStatic
    fun initDefaultConfig() {
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
        hints[EncodeHintType.MARGIN] = 1
    }

    /**
     * Encodes [content] into a [size] x [size] bitmap and hands it to [callback]; null when there
     * is no content or the text cannot be encoded.
     */
    @JvmStatic
    fun createQrBitmap(context: Context?, size: Int, content: String?, callback: (Bitmap?) -> Unit) {
        if (content.isNullOrEmpty() || size <= 0) {
            callback(null)
            return
        }
        if (hints.isEmpty()) initDefaultConfig()
        val bitmap = try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
        callback(bitmap)
    }
}
