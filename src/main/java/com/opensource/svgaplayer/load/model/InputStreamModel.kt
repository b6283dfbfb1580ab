package com.opensource.svgaplayer.load.model

import java.io.InputStream

internal class InputStreamModel(
    val inputStream: InputStream,
    val cacheKey: String = "",
    val alias: String? = null,
    val closeInputStream: Boolean = false,
    width: Int,
    height: Int
) : Model(width, height) {

    /**
     * Alias wins over cacheKey; with both left at defaults the name is empty.
     */
    override val svgaName: String
        get() = alias ?: cacheKey

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // Any Model subtype is accepted, so an AssetModel with equal size and name counts as equal
        // here.
        if (obj == null || !Model::class.java.isAssignableFrom(obj.javaClass)) {
            return false
        }
        if (InputStreamModel::class.java != obj.javaClass) {
            // Other model types are compared by size and svga name
            val model = obj as Model
            if (width != model.width) return false
            if (height != model.height) return false
            return svgaName == model.svgaName
        }
        val that = obj as InputStreamModel
        if (width != that.width) return false
        if (height != that.height) return false
        // Named streams compare by name only; if either name is empty, the stream objects
        // themselves decide.
        if (svgaName.isNotEmpty() && that.svgaName.isNotEmpty()) {
            return svgaName == that.svgaName
        }
        return inputStream == that.inputStream
    }

    override fun toString(): String {
        return "InputStreamModel{${alias ?: cacheKey}?w=$width&h=$height}"
    }

    override fun hashCode(): Int {
        // Without a cacheKey the stream object's hash stands in.
        var result = if (cacheKey.isNotEmpty()) cacheKey.hashCode() else inputStream.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
