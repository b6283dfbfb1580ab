/*
 * Identifies a load by model and target size for equality and hashing, while its text form and
 * disk digest come from the model alone.
 */
package com.opensource.svgaplayer.load

import com.opensource.svgaplayer.load.model.Model
import java.security.MessageDigest

class EngineKey(
    val model: Model?,
    val width: Int,
    val height: Int
) : Key {
    /**
     * These are the UTF-8 bytes of the model's text, so width and height do not change the disk
     * key.
     */
    override val keyBytes: ByteArray
        get() = toString().toByteArray(Charsets.UTF_8)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val engineKey: EngineKey = other as EngineKey
        if (width != engineKey.width) return false
        if (height != engineKey.height) return false
        return model == engineKey.model
    }

    override fun hashCode(): Int {
        var result = model?.hashCode() ?: 0
        // Uses the usual 31-multiplier mix, e.g. model hash 0, width 2 and height 3 give 31*2+3 =
        // 65.
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun updateDiskCacheKey(md: MessageDigest) {
        md.update(keyBytes)
    }

    override fun toString(): String {
        return model.toString()
    }
}
