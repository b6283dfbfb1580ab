/*
 * Runs the given no-argument callback on each run() call, on the caller's thread.
 */
package com.velneto.skill.boss.view

class FinishCallbackCoroutine(private val callback: () -> Unit) {
    fun run() {
        callback()
    }
}
