/*
 * Callback that takes a nullable string and does nothing with it.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

object NoOpStringCallback : (String?) -> Unit {
    override fun invoke(p1: String?) {}
}
