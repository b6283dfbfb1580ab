/*
 * Same two values as LoopState, idle and looping, kept as a separate type.
 */
package app.dialog

enum class LoopStatus {
    IDLE,
    LOOPING
}
