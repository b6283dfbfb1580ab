/*
 * Lists two pixel layouts, NV21 and ARGB32, with no extra data.
 */
package app.camera

enum class PixelFormat {
    NV21,
    ARGB32
}
