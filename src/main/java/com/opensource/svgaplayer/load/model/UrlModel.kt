/*
 * Identifies an SVGA source by URL and requested size. The URL string doubles as the svga name,
 * and equality ignores letter case in it while still requiring equal width and height.
 */
package com.opensource.svgaplayer.load.model

import java.net.URL

internal class UrlModel (val url: URL, width: Int, height: Int) : Model(width, height) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val model = other as UrlModel

        if (width != model.width) return false
        if (height != model.height) return false
        return url.toString().equals(model.url.toString(), true)
    }

    override fun hashCode(): Int {
        // Folding each char to upper and then to lower case lets equal-ignoring-case URLs give the
        // same hash; map produces a List<Char>, whose hash is used.
        var result = url.toString().map { Character.toLowerCase(Character.toUpperCase(it)) }.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override val svgaName: String
        get() = url.toString()

    override fun toString(): String {
        return "UrlModel{$url?w=${width}&h=${height}}"
    }
}
