/*
 * Passes a fixed value to the tick callback on each run() call.
 */
package com.velneto.skill.boss.view

class TickCallbackCoroutine(private val callback: (Int) -> Unit, private val value: Int) {
    fun run() {
        callback(value)
    }
}
