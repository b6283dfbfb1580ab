// Stand-in for the GL texture renderer of the video capture framework; no registry serves it.
// Only what the project calls. It draws nothing: process answers null, so frames pass unchanged.
package app.util2

class GlRenderer {
    enum class TextureType { TEXTURE_OES, TEXTURE_2D }

    class Builder {
        var mirror = false
            private set
        var flip = false
            private set

        fun configure(mirror: Boolean, flip: Boolean): Builder {
            this.mirror = mirror
            this.flip = flip
            return this
        }
    }

    fun process(texId: Int, srcType: TextureType, dstType: TextureType, width: Int, height: Int, effects: Builder): Int? = null

    fun release() {}
}
