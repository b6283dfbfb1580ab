// Stand-in for SVGAPlayer's vector shape entry (com.opensource.svgaplayer.entities.SVGAVideoShapeEntity).
package com.opensource.svgaplayer.entities

class SVGAVideoShapeEntity(
    val type: String? = null,
    val args: Map<String, Any>? = null
)
