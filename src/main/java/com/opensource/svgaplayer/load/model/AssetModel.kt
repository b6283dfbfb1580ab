/*
 * Identifies an SVGA source by asset name together with the requested width and height. Equality
 * and hashing both use all three, so the same asset requested at another size is a distinct key.
 */
package com.opensource.svgaplayer.load.model

internal class AssetModel (val assetName: String, width: Int, height: Int) : Model(width, height) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as AssetModel

        if (width != that.width) return false
        if (height != that.height) return false
        return assetName == that.assetName
    }

    override fun hashCode(): Int {
        var result = assetName.hashCode()
        // Standard 31-multiplier hash combining, kept in step with equals.
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override val svgaName: String
        get() = assetName

    override fun toString(): String {
        return "AssetModel{$assetName?w=${width}&h=${height}}"
    }
}
