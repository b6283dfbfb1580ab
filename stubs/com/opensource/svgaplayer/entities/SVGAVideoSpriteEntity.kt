// Stand-in for SVGAPlayer's sprite entries (com.opensource.svgaplayer.entities): a sprite names the
// image it shows and holds one frame entry per animation frame.
package com.opensource.svgaplayer.entities

class SVGAVideoSpriteFrameEntity(
    val alpha: Double = 1.0,
    val shapes: List<SVGAVideoShapeEntity> = emptyList()
)

class SVGAVideoSpriteEntity(
    val imageKey: String?,
    val matteKey: String? = null,
    val frames: List<SVGAVideoSpriteFrameEntity> = emptyList()
)

class SVGAAudioEntity(
    val audioKey: String?,
    val startFrame: Int = 0,
    val endFrame: Int = 0
)
