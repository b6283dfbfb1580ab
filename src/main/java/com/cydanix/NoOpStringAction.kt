/*
 * A string callback that accepts any value and does nothing with it.
 */
package com.cydanix

/**
 * 忽略传入的字符串
 */
internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) {
        // 不处理
    }
}
