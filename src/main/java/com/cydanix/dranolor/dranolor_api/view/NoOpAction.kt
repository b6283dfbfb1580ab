package com.cydanix.dranolor.dranolor_api.view

/**
 * Does nothing. It can be passed wherever a () -> Unit callback is expected.
 */
internal fun noOpAction() {
    // 空操作
}
