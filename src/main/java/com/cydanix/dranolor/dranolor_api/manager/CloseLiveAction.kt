/*
 * Closes the loading dialog when invoked as a no-argument callback.
 */
package com.cydanix.dranolor.dranolor_api.manager

import live.loading.LoadingDialogManager

internal object CloseLiveAction : Function0<Unit> {
    override fun invoke() {
        LoadingDialogManager.dismissLoading()
    }
}
