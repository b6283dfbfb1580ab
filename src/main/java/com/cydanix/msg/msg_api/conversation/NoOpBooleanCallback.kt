package com.cydanix.msg.msg_api.conversation

/**
 * Boolean callback that does nothing.
 */
internal object NoOpBooleanCallback : (Boolean) -> Unit {
    /**
     * Stateless singleton that ignores its argument and has no effect.
     */
    override fun invoke(b: Boolean) {}
}
