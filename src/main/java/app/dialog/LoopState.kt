/*
 * Two states, idle and looping, with no behaviour attached.
 */
package app.dialog

enum class LoopState {
    IDLE,
    LOOPING
}
