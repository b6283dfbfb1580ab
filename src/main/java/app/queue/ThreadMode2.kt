/*
 * Chooses where DefaultTaskQueue runs tasks: consumer thread or main thread.
 */
package app.queue

enum class ThreadMode2 {
    DEFAULT, UI
}
