/*
 * Caching choices for image loads, from automatic through disk-only or memory-only to none.
 */
package app.image2

/**
 * 图片缓存模式修饰
 */
enum class CacheMode {
    AUTO,
    ALL,
    DISK,
    MEM,
    NONE
}
