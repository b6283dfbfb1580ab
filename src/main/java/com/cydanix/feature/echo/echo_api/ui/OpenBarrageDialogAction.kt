/*
 * Creates a new SendBarrageDialogUi on each call and shows it through NavigationManager.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.navigation2.NavigationManager

internal object OpenBarrageDialogAction : () -> Unit {
    override fun invoke() {
        val dialog = SendBarrageDialogUi()
        NavigationManager.showDialog(dialog)
    }
}
