package com.cydanix.dranolor.dranolor_api.view

/** 空操作 */
private object NoOpAction : () -> Unit {
    /**
     * Fills a () -> Unit parameter while doing nothing.
     */
    override fun invoke() {
        // noop
    }
}
