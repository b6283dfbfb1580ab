/*
 * Turns each CameraX analysis image into an NV21 VideoFrame and hands it synchronously to every
 * registered consumer, closing the image afterwards. YUV_420_888 images are repacked plane by
 * plane with copyYuvPlanes, and NV21 images are copied with extractNv21. While an overlay is set,
 * the camera pixels are ignored and the overlay's NV21 buffer is sent instead. setOverlay and
 * release change the overlay fields that analyze reads on the analysis thread.
 */
package com.alrivio.base.media.camera.frame

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.camera.CameraFacing
import app.camera.PixelFormat
import app.media.camera.CameraLogHolder
import render.frame.FrameConverter
import video.frame.FrameListener as FrameConsumer
import video.frame.VideoFrame
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/*
 *
 * 1. 在预览的时候, 不添加overlay, 获取到的是 YUV_420_888 或 NV21, 转换成 nv21 byte[], 发给下层渲染
 * 2. 在预览的时候, 添加了overlay, 使用 setOverlay 时由 FrameConverter.toNv21 转换的 nv21 byte[], 发给下层渲染
 */
class MlFrameAnalyzer(private var lensFacing: Int) : ImageAnalysis.Analyzer {
    private val TAG = this::class.java.simpleName

    /**
     * Iteration in analyze works on a snapshot, so adding or clearing consumers from another
     * thread does not disturb a delivery in progress.
     */
    private val consumers = CopyOnWriteArrayList<FrameConsumer>()

    /**
     * NV21 bytes of the current overlay. A non-null value switches analyze to overlay mode, and
     * the same array is passed in every overlay frame.
     */
    private var overlayBuffer: ByteArray? = null
    private var overlayWidth: Int = 0
    private var overlayHeight: Int = 0

    private var frameIndex: Int = 0

    override fun analyze(image: ImageProxy) {

        // Read once, so the branch taken and the buffer used agree for this frame even if
        // setOverlay runs meanwhile; isOverlay below reads the field again.
        val overlay = overlayBuffer
        val buffer: ByteArray
        val format: PixelFormat
        val width: Int
        val height: Int
        // Stays 0 for overlay frames; only camera frames carry the sensor rotation.
        var rotation = 0

        if (overlay == null) {
            format = PixelFormat.NV21
            width = image.width
            height = image.height
            rotation = image.imageInfo.rotationDegrees
            CameraLogHolder.logger.trace(
                TAG,
                "analyze :: CAMERA : " +
                        "width = $width, height = $height，" +
                        "rotation = $rotation, facing = $lensFacing, raw format = 0x${image.format.toString(16)}"
            )

            when (image.format) {
                ImageFormat.YUV_420_888 -> {
                    // NV21 needs 1.5 bytes per pixel, so a 1280×720 image gives 1382400 bytes.
                    buffer = ByteArray(width * height * 3 / 2)
                    copyYuvPlanes(image, buffer)
                }

                ImageFormat.NV21 -> {
                    buffer = extractNv21(image)
                }

                else -> throw RuntimeException("UnSupport Image Format 0x${image.format.toString(16)}")
            }
        } else {
            // 添加了Overlay，返回的是bitmap 转换的
            buffer = overlay
            format = PixelFormat.NV21
            width = overlayWidth
            height = overlayHeight

            CameraLogHolder.logger.trace(
                TAG,
                "analyze : OVERLAY : width = $overlayWidth, height = $overlayHeight"
            )
        }

        // lensFacing 0 maps to FRONT and any other value to BACK. Consumers run on this thread
        // before the image is closed.
        val frame = VideoFrame(
            frameIndex++,
            System.currentTimeMillis(),
            width, height,
            buffer,
            rotation,
            if (lensFacing == 0) CameraFacing.FRONT else CameraFacing.BACK,
            format,
            isOverlay = overlayBuffer != null
        )
        consumers.forEach { it.onFrame(frame) }

        image.close()
    }

    fun addConsumer(consumer: FrameConsumer) {
        consumers.add(consumer)
    }

    /**
     * 销毁
     */
    fun release() {
        // 清理解析结果消耗者
        clearConsumers()
        // 清理 overlay 缓冲
        overlayBuffer = null
    }

    // 提取 NV21 格式数据
    fun extractNv21(image: ImageProxy): ByteArray {
        // 提取Y平面数据并复制到字节数组中
        val yBuffer = image.planes[0]
        val yData = ByteArray(yBuffer.buffer.remaining())
        yBuffer.buffer.get(yData)

        // 提取V平面
        val vBuffer = image.planes[1]
        val vData = ByteArray(vBuffer.buffer.remaining())
        vBuffer.buffer.get(vData)

        // 提取U平面
        val uBuffer = image.planes[2]
        val uData = ByteArray(uBuffer.buffer.remaining())
        uBuffer.buffer.get(uData)
        // Copies the three plane buffers back to back in plane order, starting from each buffer's
        // current position, without regard to row or pixel stride.
        return (yData + vData) + uData
    }

    // 提取 YUV 数据
    fun copyYuvPlanes(
        image: ImageProxy,
        yuvDataBuffer: ByteArray
    ) {
        val imageCrop: Rect = image.cropRect
        val cropWidth = imageCrop.width()
        val cropHeight = imageCrop.height()
        val imagePlanes = image.planes

        val rowBuffer = ByteArray(imagePlanes[0].rowStride)

        var dstIndex = 0
        var outputStride = 1

        // For a 640×480 crop, plane 0 fills bytes 0..307199. Planes 1 and 2 each supply 320×240
        // samples, written at odd and even offsets from 307200, so together they fill 153600 bytes
        // and end at 460800.
        for (i in imagePlanes.indices) {
            // 平面1 从 w*h+1 开始、平面2 从 w*h 开始隔位写入, 组成 NV21 的 VU 交错排列
            when (i) {
                0 -> {
                    dstIndex = 0
                    outputStride = 1
                }

                1 -> {
                    dstIndex = cropWidth * cropHeight + 1
                    outputStride = 2
                }

                2 -> {
                    dstIndex = cropWidth * cropHeight
                    outputStride = 2
                }
            }

            val planeBuffer: ByteBuffer = imagePlanes[i].buffer
            val rowStride = imagePlanes[i].rowStride
            val pixelsStride = imagePlanes[i].pixelStride

            // Chroma planes are subsampled by two in both directions, so their width, height and
            // crop offset are halved.
            val shift = if (i == 0) 0 else 1
            val w: Int = cropWidth shr shift
            val h: Int = cropHeight shr shift
            // Starts at the crop's top-left sample: the row offset in rowStride units plus the
            // column offset in pixelStride units.
            planeBuffer.position((imageCrop.top shr shift) * rowStride + (imageCrop.left shr shift) * pixelsStride)
            for (row in 0 until h) {
                var length: Int
                // Tightly packed Y rows are bulk-copied. Otherwise the row is read into rowBuffer
                // and every pixelStride-th byte is picked.
                if (pixelsStride == 1 && outputStride == 1) {
                    length = w
                    planeBuffer.get(yuvDataBuffer, dstIndex, length)
                    dstIndex += length
                } else {
                    // Reads only up to the last needed sample, so the final row never reads past a
                    // buffer that ends there; for example, w = 320 and pixelStride = 2 gives 639
                    // bytes.
                    length = (w - 1) * pixelsStride + 1
                    planeBuffer.get(rowBuffer, 0, length)
                    for (col in 0 until w) {
                        yuvDataBuffer[dstIndex] = rowBuffer[col * pixelsStride]
                        dstIndex += outputStride
                    }
                }
                // Skips the rest of the stride to the next row start. This is not done after the
                // last row, where the buffer may end before a full stride.
                if (row < h - 1) {
                    planeBuffer.position(planeBuffer.position() + rowStride - length)
                }
            }
        }
    }

    fun clearConsumers() {
        consumers.clear()
    }

    fun setOverlay(bitmap: Bitmap?) {
        // Takes ownership of the bitmap: it is recycled after conversion, so callers must not use
        // it afterwards.
        if (bitmap != null) {
            // Bitmap 转 Nv21, bitmap 一个像素 = 4个字节，nv21(YUV420)一个像素=1.5个字节
            overlayBuffer = FrameConverter.toNv21(bitmap)

            overlayWidth = bitmap.width + bitmap.width % 8
            overlayHeight = bitmap.height

            CameraLogHolder.logger.debug(
                TAG,
                "setOverlay :: add overlay : format = ${bitmap.config}, buffer remain = ${overlayBuffer?.size}(${bitmap.width * bitmap.height * 4})"
            )

            // 释放bitmap
            bitmap.recycle()
        } else {
            CameraLogHolder.logger.debug(TAG, "setOverlay :: remove overlay")
            // Clearing the buffer returns analyze to camera frames from the next image on.
            overlayBuffer = null
            overlayWidth = 0
            overlayHeight = 0
        }
    }
}
