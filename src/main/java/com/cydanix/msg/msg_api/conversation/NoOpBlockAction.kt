package com.cydanix.msg.msg_api.conversation

/**
 * Cancel action of the block dialog; does nothing.
 */
internal object NoOpBlockAction : () -> Unit {
    /**
     * Stateless singleton; cancelling the block dialog has no effect.
     */
    override fun invoke() {}
}
