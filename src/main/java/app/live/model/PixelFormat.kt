/*
 * Names two pixel formats, NV21 and ARGB32, with no attached values.
 */
package app.live.model

enum class PixelFormat {
    NV21,
    ARGB32
}
