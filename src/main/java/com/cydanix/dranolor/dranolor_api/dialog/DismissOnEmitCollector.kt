/*
 * Closes the given dialog, allowing state loss, on each value the flow emits.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import kotlinx.coroutines.flow.FlowCollector
import liveevent.DismissDialogEvent

/**
 * 收到关闭事件时关闭弹窗。
 */
internal class DismissOnEmitCollector<T>(
    private val dialog: PublicLiveTopMenuDialogV2,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a DismissDialogEvent throws ClassCastException here, so the dialog
        // is not dismissed.
        value as DismissDialogEvent
        dialog.dismissAllowingStateLoss()
    }
}
