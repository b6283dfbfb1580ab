/*
 * Converts frames into raw pixel data. toNv21 turns an ARGB Bitmap into an NV21 byte array through
 * encodeNv21, and readPixelBuffer copies an OpenGL texture into a direct RGBA ByteBuffer sized for
 * the requested output. For OES textures it builds an aspect-correcting, rotating transform matrix
 * and hands rendering to TextureRenderer. For 2D textures it center-crops with glReadPixels
 * through a temporary framebuffer in readTexturePixels. fitSize is a standalone aspect-ratio
 * helper, and the GL paths need a thread with a current GL context.
 */
package render.frame

import android.graphics.Bitmap
import android.graphics.Color
import app.media.camera.CameraLogHolder
import render.texture.TextureRenderer
import java.nio.ByteBuffer
import kotlin.math.floor

object FrameConverter {
    private val TAG = javaClass.simpleName

    @JvmStatic
    fun toNv21(bitmap: Bitmap): ByteArray {
        var argb: IntArray
        var yuv: ByteArray?
        var width = bitmap.width
        var height = bitmap.height
        argb = IntArray(width * height)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)
        // Rows are padded to xWidth by adding width % 8: a width of 100 gives 104, while 96 stays
        // 96.
        val xWidth = width + (width % 8)
        // The Y plane takes xWidth*height bytes and interleaved VU takes xWidth bytes for every
        // pair of rows (a last odd row counts as a pair), so 104 x 50 gives 7800 bytes.
        yuv = ByteArray((xWidth * height + xWidth * ((height + 1) / 2)))
        CameraLogHolder.logger.v(
            TAG,
            "encodeNv21 :: nv21 = ${yuv.size}, argb = ${argb.size}, width = $width/$xWidth, height = $height, config = ${bitmap.byteCount}"
        )
        encodeNv21(yuv, argb, width, height, xWidth)
        return yuv
    }

    /**
     * Returns the largest size with the target width/height ratio that fits inside the source,
     * keeping one side: 1920x1080 with 2.0 gives 1920x960, and with 1.0 gives 1080x1080.
     */
    fun fitSize(srcWidth: Int, srcHeight: Int, targetRatio: Float): Pair<Int, Int> =
        if (targetRatio > (srcWidth.toFloat() / srcHeight)) {
            srcWidth to (srcWidth / targetRatio).toInt()
        } else {
            (srcHeight * targetRatio).toInt() to srcHeight
        }

    // Y plane first, then interleaved V/U samples for every 2x2 block
    private fun encodeNv21(yuv: ByteArray, argb: IntArray, width: Int, height: Int, xWidth: Int) {
        var y: Int
        var u: Int
        var v: Int
        // offsetCount starts at the end of the Y plane and is the V/U write position; uvIndex is
        // the Y write position and yIndex the read position in argb.
        var offsetCount = xWidth * height
        var yIndex = 0
        var uvIndex = 0
        var color = 0
        var wj = 0
        while (wj < height) {
            for (i in 0 until xWidth) {
                // For padding columns past width, color keeps the row's last pixel, so the padding
                // repeats it in both Y and chroma.
                if (i < width) {
                    color = argb[yIndex]
                    yIndex++
                }
                val R = Color.red(color)
                val G = Color.green(color)
                val B = Color.blue(color)
                // Integer BT.601 limited-range conversion: white (255,255,255) gives
                // (56100+128)>>8 = 219, plus 16 = 235, and black gives 16.
                y = ((66 * R + 129 * G + 25 * B + 128) shr 8) + 16
                yuv[uvIndex] = y.clampByte().toByte()
                uvIndex++
                if ((wj % 2 == 0) && (i % 2 == 0)) {
                    u = ((-38 * R - 74 * G + 112 * B + 128) shr 8) + 128
                    v = ((112 * R - 94 * G - 18 * B + 128) shr 8) + 128
                    try {
                        yuv[offsetCount++] = v.clampByte().toByte()
                        offsetCount++
                        yuv[offsetCount - 1] = u.clampByte().toByte()
                    } catch (e: Exception) {
                        CameraLogHolder.logger.e(
                            TAG,
                            "encodeNv21 :: error, j = $wj, i = $i, yIndex = $uvIndex, uvIndex = $offsetCount"
                        )
                        throw e
                    }
                }
            }
            wj++
        }
        CameraLogHolder.logger.v(
            TAG,
            "encodeNv21 :: width = $width, height = $height, expected = ${width * height}/${width * height * 3 / 2}, actual = $uvIndex/$offsetCount"
        )
    }

    /**
     * Limits the value to 0..255; toByte then stores 128..255 as negative Kotlin bytes with the
     * same bit pattern.
     */
    private fun Int.clampByte(): Int = when {
        this < 0 -> 0
        this > 255 -> 255
        else -> this
    }

    fun readPixelBuffer(
        textureId: Int,
        isOes: Boolean,
        isFrontCamera: Boolean,
        srcWidth: Int,
        srcHeight: Int,
        srcRotation: Int,
        width: Int,
        height: Int
    ): ByteBuffer? = when (textureId) {
        -1 -> null
        else -> {
            // Uses 4 bytes per RGBA pixel; the rotated branch reads height x width, which is the
            // same count.
            val rgbaBuffer = ByteBuffer.allocateDirect(width * height * 4)
            rgbaBuffer.position(0)
            // The OES path starts from identity and stretches one axis by the ratio of the two
            // aspect ratios: unrotated 1280x720 into 720x720 compares 1.78 with 1.0 and scales x
            // by 1.78.
            if (isOes) {
                val stMatrix = FloatArray(16)
                for (i in 0 until 16) {
                    stMatrix[i] = 0f
                }
                android.opengl.Matrix.setIdentityM(stMatrix, 0)
                var scaleH: Float
                var scaleW: Float
                // For 90 and 270, the source width and height swap before the comparison.
                if (srcRotation == 90 || srcRotation == 270) {
                    scaleW = srcHeight.toFloat()
                    scaleH = srcWidth.toFloat()
                    val f1 = height.toFloat()
                    val f2 = width.toFloat()
                    if (scaleW / scaleH < f1 / f2) {
                        android.opengl.Matrix.scaleM(
                            stMatrix, 0, 1.0f, (f1 / f2) / (scaleW / scaleH), 1.0f
                        )
                    } else {
                        android.opengl.Matrix.scaleM(
                            stMatrix, 0, (scaleW / scaleH) / (f1 / f2), 1.0f, 1.0f
                        )
                    }
                } else {
                    scaleW = srcWidth.toFloat()
                    scaleH = srcHeight.toFloat()
                    val f3 = width.toFloat()
                    val f4 = height.toFloat()
                    if (scaleW / scaleH < f3 / f4) {
                        android.opengl.Matrix.scaleM(
                            stMatrix, 0, 1.0f, (f3 / f4) / (scaleW / scaleH), 1.0f
                        )
                    } else {
                        android.opengl.Matrix.scaleM(
                            stMatrix, 0, (scaleW / scaleH) / (f3 / f4), 1.0f, 1.0f
                        )
                    }
                }
                android.opengl.Matrix.rotateM(
                    stMatrix, 0, srcRotation.toFloat(), 0.0f, 0.0f, 1.0f
                )
                // Back-camera frames are also turned 180 degrees about the x axis, which flips
                // them vertically.
                if (!isFrontCamera) {
                    android.opengl.Matrix.rotateM(
                        stMatrix, 0, 180.0f, 1.0f, 0.0f, 0.0f
                    )
                }
                val render = TextureRenderer()
                val imageBuffer = ByteBuffer.allocate(0)
                render.renderToBuffer(
                    width, height, srcRotation, imageBuffer, textureId, stMatrix, rgbaBuffer
                )
            } else {
                // The 2D path center-crops by reading a window of the source: unrotated 1280x720
                // into 720x720 gives offsetX floor(560/2) = 280 and offsetY 0. If the output is
                // larger on an axis, that offset is 0.
                var offsetX: Int
                var offsetY: Int
                var readWidth: Int
                var readHeight: Int
                // Rotated output is read in source orientation, so width and height swap for both
                // the offsets and the read size.
                if (srcRotation == 90 || srcRotation == 270) {
                    offsetX = if (height < srcWidth) {
                        floor(((srcWidth - height) / 2.0)).toInt()
                    } else 0
                    offsetY = if (width < srcHeight) {
                        floor(((srcHeight - width) / 2.0)).toInt()
                    } else 0
                    readWidth = height
                    readHeight = width
                } else {
                    offsetX = if (width < srcWidth) {
                        floor(((srcWidth - width) / 2.0)).toInt()
                    } else 0
                    offsetY = if (height < srcHeight) {
                        floor(((srcHeight - height) / 2.0)).toInt()
                    } else 0
                    readWidth = width
                    readHeight = height
                }
                readTexturePixels(
                    textureId, srcWidth, srcHeight, readWidth, readHeight, offsetX, offsetY, rgbaBuffer
                )
            }
            CameraLogHolder.logger.v(
                TAG,
                "readPixelBuffer :: isOes = $isOes, input = $srcWidth x $srcHeight ($srcRotation), output = $width x $height"
            )
            rgbaBuffer
        }
    }

    private fun readTexturePixels(
        textureId: Int,
        width: Int,
        height: Int,
        readPixelsWidth: Int,
        readPixelsHeight: Int,
        readPixelsOffsetX: Int,
        readPixelsOffsetY: Int,
        rgbaBuffer: ByteBuffer
    ) {
        val frameBuffers = IntArray(1)
        // A temporary framebuffer with textureId as its color attachment lets glReadPixels read
        // the texture; at the end it is deleted and the texture and framebuffer bindings return to
        // 0.
        android.opengl.GLES20.glGenFramebuffers(1, frameBuffers, 0)
        android.opengl.GLES20.glBindTexture(
            android.opengl.GLES20.GL_TEXTURE_2D, textureId
        )
        // These filter and wrap settings stay on the texture object after this call returns.
        android.opengl.GLES20.glTexParameterf(
            android.opengl.GLES20.GL_TEXTURE_2D,
            android.opengl.GLES20.GL_TEXTURE_MAG_FILTER,
            android.opengl.GLES20.GL_LINEAR.toFloat()
        )
        android.opengl.GLES20.glTexParameterf(
            android.opengl.GLES20.GL_TEXTURE_2D,
            android.opengl.GLES20.GL_TEXTURE_MIN_FILTER,
            android.opengl.GLES20.GL_LINEAR.toFloat()
        )
        android.opengl.GLES20.glTexParameterf(
            android.opengl.GLES20.GL_TEXTURE_2D,
            android.opengl.GLES20.GL_TEXTURE_WRAP_S,
            android.opengl.GLES20.GL_CLAMP_TO_EDGE.toFloat()
        )
        android.opengl.GLES20.glTexParameterf(
            android.opengl.GLES20.GL_TEXTURE_2D,
            android.opengl.GLES20.GL_TEXTURE_WRAP_T,
            android.opengl.GLES20.GL_CLAMP_TO_EDGE.toFloat()
        )
        android.opengl.GLES20.glBindFramebuffer(
            android.opengl.GLES20.GL_FRAMEBUFFER, frameBuffers[0]
        )
        android.opengl.GLES20.glViewport(0, 0, width, height)
        android.opengl.GLES20.glFramebufferTexture2D(
            android.opengl.GLES20.GL_FRAMEBUFFER,
            android.opengl.GLES20.GL_COLOR_ATTACHMENT0,
            android.opengl.GLES20.GL_TEXTURE_2D,
            textureId,
            0
        )
        // glReadPixels measures its offset from the bottom-left corner and writes readPixelsWidth
        // x readPixelsHeight RGBA pixels into rgbaBuffer from its current position, which
        // readPixelBuffer set to 0.
        android.opengl.GLES20.glReadPixels(
            readPixelsOffsetX,
            readPixelsOffsetY,
            readPixelsWidth,
            readPixelsHeight,
            android.opengl.GLES20.GL_RGBA,
            android.opengl.GLES20.GL_UNSIGNED_BYTE,
            rgbaBuffer
        )
        android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, 0)
        android.opengl.GLES20.glBindFramebuffer(android.opengl.GLES20.GL_FRAMEBUFFER, 0)
        android.opengl.GLES20.glDeleteFramebuffers(1, frameBuffers, 0)
    }
}
