/*
 * Lifecycle steps in declaration order, which ActivityRecord compares with >= when pruning.
 */
package app.startup

enum class ActivityOp {
    NONE,
    INIT,
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY,
}
