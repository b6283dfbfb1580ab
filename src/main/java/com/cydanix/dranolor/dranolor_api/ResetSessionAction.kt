/*
 * Pops the navigation stack back to its root when invoked.
 */
package com.cydanix.dranolor.dranolor_api

import app.navigation2.NavigationManager

object ResetSessionAction : () -> Unit {
    override fun invoke() {
        NavigationManager.popToRoot()
    }
}
