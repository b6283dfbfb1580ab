package task

/**
 * Stage of a routing task: created, being consumed, or done.
 */
enum class TaskState {
    PENDING,
    EXECUTION,
    CLEANUP
}
