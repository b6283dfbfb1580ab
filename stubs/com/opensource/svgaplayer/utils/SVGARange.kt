// Stand-in for SVGAPlayer's frame range (com.opensource.svgaplayer.utils.SVGARange).
package com.opensource.svgaplayer.utils

class SVGARange(val location: Int, val length: Int) {
    override fun toString(): String = "SVGARange(location=$location, length=$length)"
}
