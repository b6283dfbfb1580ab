// Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer.SVGAVideoEntity). It holds
// what a plain reader gets out of a .svga file: the view box, frame rate, frame count, the images
// by key and the sprites that name them. Rendering of sprite transforms is not done by this
// stand-in (see SVGADrawable).
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.protobuf.CodedInputStream
import com.google.protobuf.WireFormat
import com.opensource.svgaplayer.entities.SVGAAudioEntity
import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity
import com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity
import com.opensource.svgaplayer.load.Key
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

class SVGAVideoEntity(
    val videoWidth: Double,
    val videoHeight: Double,
    val FPS: Int,
    val frames: Int
) {
    var key: Key? = null

    val imageMap: HashMap<String, Bitmap> = HashMap()
    var spriteList: List<SVGAVideoSpriteEntity> = emptyList()
        internal set
    var audioList: List<SVGAAudioEntity> = emptyList()
        internal set

    @Volatile
    private var cleared = false

    fun isClear(): Boolean = cleared

    /** Drops the images and sprites; a cleared entity is not drawn again. */
    fun clear() {
        cleared = true
        imageMap.clear()
        spriteList = emptyList()
        audioList = emptyList()
    }

    override fun toString(): String =
        "SVGAVideoEntity(size=${videoWidth}x$videoHeight, fps=$FPS, frames=$frames, images=${imageMap.size})"

    companion object {
        private val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())

        /**
         * Reads a .svga file: a zip archive (movie.spec JSON and image files) or a deflated
         * protobuf movie. Throws IOException when the bytes are neither.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decode(bytes: ByteArray): SVGAVideoEntity {
            if (bytes.size < 4) throw IOException("svga data too short")
            return if (bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) fromZip(bytes)
            else fromProto(inflate(bytes))
        }

        private fun inflate(bytes: ByteArray): ByteArray {
            val inflater = Inflater()
            try {
                inflater.setInput(bytes)
                val out = ByteArrayOutputStream(bytes.size * 2)
                val buf = ByteArray(8192)
                while (!inflater.finished()) {
                    val n = inflater.inflate(buf)
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                    out.write(buf, 0, n)
                }
                if (out.size() == 0) throw IOException("svga data is not deflated")
                return out.toByteArray()
            } catch (e: java.util.zip.DataFormatException) {
                throw IOException("svga data is not deflated", e)
            } finally {
                inflater.end()
            }
        }

        private fun fromZip(bytes: ByteArray): SVGAVideoEntity {
            var spec: JSONObject? = null
            val images = HashMap<String, Bitmap>()
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.isDirectory || entry.name.contains("../")) continue
                    val data = zip.readBytes()
                    val name = entry.name.substringAfterLast('/')
                    if (name == "movie.spec") {
                        spec = JSONObject(String(data, Charsets.UTF_8))
                    } else {
                        // Images are keyed by their file name without its extension. The spec's
                        // "images" table, which SVGAPlayer reads to map keys to files, is not
                        // consulted.
                        BitmapFactory.decodeByteArray(data, 0, data.size)?.let { images[name.substringBeforeLast('.')] = it }
                    }
                }
            }
            val movie = spec?.optJSONObject("movie") ?: throw IOException("movie.spec missing")
            val viewBox = movie.optJSONObject("viewBox")
            val entity = SVGAVideoEntity(
                viewBox?.optDouble("width", 0.0) ?: 0.0,
                viewBox?.optDouble("height", 0.0) ?: 0.0,
                movie.optInt("fps", 20),
                movie.optInt("frames", 0)
            )
            entity.imageMap.putAll(images)
            val sprites = ArrayList<SVGAVideoSpriteEntity>()
            spec?.optJSONArray("sprites")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val s = arr.optJSONObject(i) ?: continue
                    val frames = s.optJSONArray("frames")
                    val frameList = ArrayList<SVGAVideoSpriteFrameEntity>()
                    if (frames != null) for (j in 0 until frames.length()) {
                        // Only each frame's alpha is kept. The layout, transform, clip path and
                        // shapes that SVGAPlayer reads for every frame are dropped.
                        frameList.add(SVGAVideoSpriteFrameEntity(frames.optJSONObject(j)?.optDouble("alpha", 0.0) ?: 0.0))
                    }
                    sprites.add(SVGAVideoSpriteEntity(s.optString("imageKey").substringBeforeLast(".png"), s.optString("matteKey", null), frameList))
                }
            }
            entity.spriteList = sprites
            return entity
        }

        private fun fromProto(bytes: ByteArray): SVGAVideoEntity {
            val input = CodedInputStream.newInstance(bytes)
            var width = 0.0
            var height = 0.0
            var fps = 20
            var frames = 0
            val images = HashMap<String, Bitmap>()
            val sprites = ArrayList<SVGAVideoSpriteEntity>()
            val audios = ArrayList<SVGAAudioEntity>()
            while (true) {
                val tag = input.readTag()
                if (tag == 0) break
                val field = WireFormat.getTagFieldNumber(tag)
                val wire = WireFormat.getTagWireType(tag)
                if (wire != WireFormat.WIRETYPE_LENGTH_DELIMITED || field !in 2..5) {
                    input.skipField(tag)
                    continue
                }
                val sub = CodedInputStream.newInstance(input.readByteArray())
                when (field) {
                    2 -> while (true) {
                        val t = sub.readTag()
                        if (t == 0) break
                        when (WireFormat.getTagFieldNumber(t)) {
                            1 -> if (WireFormat.getTagWireType(t) == WireFormat.WIRETYPE_FIXED32) width = sub.readFloat().toDouble() else sub.skipField(t)
                            2 -> if (WireFormat.getTagWireType(t) == WireFormat.WIRETYPE_FIXED32) height = sub.readFloat().toDouble() else sub.skipField(t)
                            3 -> if (WireFormat.getTagWireType(t) == WireFormat.WIRETYPE_VARINT) fps = sub.readInt32() else sub.skipField(t)
                            4 -> if (WireFormat.getTagWireType(t) == WireFormat.WIRETYPE_VARINT) frames = sub.readInt32() else sub.skipField(t)
                            else -> sub.skipField(t)
                        }
                    }
                    3 -> {
                        var key: String? = null
                        var value: ByteArray? = null
                        while (true) {
                            val t = sub.readTag()
                            if (t == 0) break
                            when (WireFormat.getTagFieldNumber(t)) {
                                1 -> key = sub.readStringRequireUtf8()
                                2 -> value = sub.readByteArray()
                                else -> sub.skipField(t)
                            }
                        }
                        val data = value
                        // Only payloads that start with the PNG signature become bitmaps, so
                        // images in other formats are lost. SVGAPlayer decodes every payload that
                        // is not audio.
                        if (key != null && data != null && data.size > 4 && data.copyOfRange(0, 4).contentEquals(PNG)) {
                            BitmapFactory.decodeByteArray(data, 0, data.size)?.let { images[key] = it }
                        }
                    }
                    4 -> {
                        var imageKey: String? = null
                        var matteKey: String? = null
                        var frameCount = 0
                        while (true) {
                            val t = sub.readTag()
                            if (t == 0) break
                            when (WireFormat.getTagFieldNumber(t)) {
                                1 -> imageKey = sub.readStringRequireUtf8()
                                // Frames are only counted, and each becomes a frame entity with
                                // default values. The transforms and shapes that SVGAPlayer
                                // decodes from them are lost.
                                2 -> { frameCount++; sub.skipField(t) }
                                3 -> matteKey = sub.readStringRequireUtf8()
                                else -> sub.skipField(t)
                            }
                        }
                        sprites.add(SVGAVideoSpriteEntity(imageKey, matteKey, List(frameCount) { SVGAVideoSpriteFrameEntity() }))
                    }
                    5 -> {
                        var audioKey: String? = null
                        var start = 0
                        var end = 0
                        while (true) {
                            val t = sub.readTag()
                            if (t == 0) break
                            when (WireFormat.getTagFieldNumber(t)) {
                                1 -> audioKey = sub.readStringRequireUtf8()
                                2 -> start = sub.readInt32()
                                3 -> end = sub.readInt32()
                                else -> sub.skipField(t)
                            }
                        }
                        // Only the key and the frame range are read, and no sound is extracted or
                        // loaded. SVGAPlayer writes the audio data out and plays it with
                        // SoundPool.
                        audios.add(SVGAAudioEntity(audioKey, start, end))
                    }
                }
            }
            val entity = SVGAVideoEntity(width, height, fps, frames)
            entity.imageMap.putAll(images)
            entity.spriteList = sprites
            entity.audioList = audios
            return entity
        }
    }
}
