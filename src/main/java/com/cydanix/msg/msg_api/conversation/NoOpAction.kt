package com.cydanix.msg.msg_api.conversation

/**
 * Action that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Stateless singleton; invoking it has no effect.
     */
    override fun invoke() {}
}
