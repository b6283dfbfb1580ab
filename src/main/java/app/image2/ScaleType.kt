/*
 * Scaling choices for loaded images: automatic, fit-center, center-crop or center-inside.
 */
package app.image2

/**
 * 图片裁剪类型
 */
enum class ScaleType {
    AUTO,
    FIT_CENTER,
    CENTER_CROP,
    CENTER_INSIDE
}
