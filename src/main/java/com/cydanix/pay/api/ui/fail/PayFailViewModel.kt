/*
 * Holds pay-failure items in a mutable list with a separate live-data wrapper for publishing them.
 * Clearing the ViewModel empties the list.
 */
package com.cydanix.pay.api.ui.fail

import androidx.lifecycle.ViewModel
import com.cydanix.pay.api.bean.PayFailItem
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

internal class PayFailViewModel : ViewModel() {
    val items: MutableList<PayFailItem> = mutableListOf()
    val itemsLiveData = WrapLivedata<List<PayFailItem>>()

    override fun onCleared() {
        items.clear()
        super.onCleared()
    }
}
