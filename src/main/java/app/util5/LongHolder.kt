/*
 * Holds one process-wide mutable Long that starts at 0 and has no synchronization.
 */
package app.util5

/**
 * Long的缓存对象
 */
object LongHolder {
    var value: Long = 0

}
