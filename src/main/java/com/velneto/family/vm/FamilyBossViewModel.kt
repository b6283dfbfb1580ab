/*
 * Keeps the latest family boss info in a state flow and exposes a separate shared flow for open
 * events. requestFamilyBossInfo fetches the bean from FamilyBossService on viewModelScope, tags it
 * with the caller's source and fragment flag, publishes it and then runs the optional callback.
 * updateStatus edits only the progress of whatever value is current.
 */
package com.velneto.family.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FamilyBossService
import app.client.NetworkManager
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.bean.FamilyBossInfoBean
import com.velneto.bean.FamilyBossOpenBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class FamilyBossViewModel : ViewModel() {
    /**
     * Starts from a default bean, so collectors of info have a value before any request finishes.
     */
    private val mutableInfo= MutableStateFlow(FamilyBossInfoBean())
    val info=mutableInfo.asStateFlow()

    private val mutableOpenEvents= MutableSharedFlow<FamilyBossOpenBean>()
    val openEvents=mutableOpenEvents.asSharedFlow()

    fun requestFamilyBossInfo(roomId: String?, source: Int = 0, isHandleFragment: Boolean = true, callback: ((FamilyBossInfoBean) -> Unit)? = null) {
        viewModelScope.launchSafe {
            try {
                val bean = NetworkManager.createService(FamilyBossService::class.java)
                        .getFamilyBossInfo(roomId) ?: return@launchSafe
                // Both tags are set before emitting so collectors see them together with the data;
                // a bean equal to the current value is not re-delivered by the state flow.
                bean.clientSource = source
                bean.isHandleFragment = isHandleFragment
                mutableInfo.emit(bean)
                callback?.invoke(bean)
            } catch (throwable: Throwable) {
                // Errors are only reported when the request came from source 1
                if (source == 1) {
                    throwable.handleError()
                }
            }
        }
    }

    fun updateStatus(status: Int) {
        // Emits a copy that changes only progress; passing the current progress yields an equal
        // bean, which the state flow does not emit.
        this.mutableInfo.value= mutableInfo.value.copy(progress = status)
    }
}
