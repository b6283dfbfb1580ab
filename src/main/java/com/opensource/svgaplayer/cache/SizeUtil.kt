/*
 * Estimates byte footprints for cache sizing. A video sums its image values, its sprites and its
 * audio keys, and each sprite descends through its frames to its shape argument strings.
 */
package com.opensource.svgaplayer.cache

import android.graphics.Bitmap
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.entities.SVGAVideoShapeEntity
import com.opensource.svgaplayer.entities.SVGAVideoSpriteEntity

fun getSize(bitmap: Bitmap): Int {
    return bitmap.allocationByteCount
}

// A string is: 40 bytes for the string plus 2 bytes for each char.
fun getSize(str: String?): Int {
    // Null and empty strings both count as 0, and a 5-char string counts 40 + 10 = 50.
    return if (str == null || str.length == 0)
        0
    else
        40 + 2 * str.length
}


fun getSize(video: SVGAVideoEntity): Int {
    var size = 0
    val imageMap = video.imageMap
    for ((key, value) in imageMap) {
        size += getSize(value)
    }

    val spriteList = video.spriteList
    for (sprite in spriteList) {
        size += getSize(sprite)
    }

    val audios = video.audioList
    for (audio in audios) {
        size += getSize(audio.audioKey)
    }
    return size
}

fun getSize(sprite: SVGAVideoSpriteEntity): Int {
    // Keys count once per sprite, but shapes count in every frame, so a shape in 10 frames adds
    // its size 10 times.
    var size = getSize(sprite.imageKey) + getSize(sprite.matteKey)
    val spriteFrameEntities = sprite.frames
    for (spriteFrameEntity in spriteFrameEntities) {
        val shapes = spriteFrameEntity.shapes
        for (shape in shapes) {
            size += getSize(shape)
        }
    }
    return size
}

fun getSize(shape: SVGAVideoShapeEntity): Int {
    var size = 0
    val args = shape.args
    if (args != null) {
        val entrySet = args.entries
        for ((key, value) in entrySet) {
            size += getSize(key)
            // Non-string values add nothing.
            if (value is String) {
                size += getSize(value)
            }
        }
    }
    return size
}
