/*
 * A single shared function object that does nothing when invoked.
 */
package com.cydanix.member.info.frament

object VoidAction : () -> Unit {
    override fun invoke() {
        // 空实现
    }
}
