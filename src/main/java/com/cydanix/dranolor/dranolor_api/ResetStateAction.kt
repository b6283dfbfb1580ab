/*
 * Dismisses the loading dialog managed by LoadingDialogManager when invoked.
 */
package com.cydanix.dranolor.dranolor_api

import live.loading.LoadingDialogManager

object ResetStateAction : () -> Unit {
    override fun invoke() {
        LoadingDialogManager.dismissLoading()
    }
}
