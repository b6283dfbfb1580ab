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
        // Only InputStreamModel is accepted, so an AssetModel with equal size and name never counts
        // as equal here.
        if (obj == null || InputStreamModel::class.java != obj.javaClass) {
            return false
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
        // Without a svga name the stream object's hash stands in.
        var result = if (svgaName.isNotEmpty()) svgaName.hashCode() else inputStream.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
