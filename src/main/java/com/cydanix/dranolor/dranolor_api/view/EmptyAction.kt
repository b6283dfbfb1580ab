/*
 * Declares a top-level function that takes no arguments and does nothing when called.
 */
package com.cydanix.dranolor.dranolor_api.view

internal fun emptyAction() {
    // 空操作
}
