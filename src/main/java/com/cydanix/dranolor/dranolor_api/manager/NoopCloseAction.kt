/*
 * Dismisses the loading dialog when invoked; the body is the same as CloseLiveAction.
 */
package com.cydanix.dranolor.dranolor_api.manager

import live.loading.LoadingDialogManager

internal object NoopCloseAction : Function0<Unit> {
    override fun invoke() {
        LoadingDialogManager.dismissLoading()
    }
}
