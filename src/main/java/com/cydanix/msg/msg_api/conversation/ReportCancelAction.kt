package com.cydanix.msg.msg_api.conversation

/**
 * Cancel action of the report dialog; does nothing.
 */
internal object ReportCancelAction : () -> Unit {
    /**
     * Stateless singleton; cancelling the report has no effect.
     */
    override fun invoke() {}
}
