/*
 * Fetches a room's owner settings, stores non-null data in the session holder, and then, on the
 * main thread, tells the room view and runs the optional callback.
 */
package com.cydanix.dranolor.dranolor_api.manager

import app.dranolor.api.DranoLorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.LogFacade
import app.dranolor.state.DranoLorState

internal suspend fun refreshOwnerSettings(roomId: Long, manager: DranoLorManager, callback: (() -> Unit)?) {
    try {
        val data = DranoLorApi.createApi().getOwnerSettings(roomId)
        // The callback runs on every path: with data, with null data, and after any thrown error.
        if (data != null) {
            DranoLorState.sessionHolder?.onSettingsLoaded(data)
            // Only the view call and the callback move to Main, while the fetch and the state
            // update stay on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                manager.roomView?.onOwnerSettingsUpdated()
                callback?.invoke()
            }
        } else {
            withContext(Dispatchers.Main) { callback?.invoke() }
        }
    } catch (e: Throwable) {
        LogFacade.error(manager.logTag, "refreshOwnerSettings error: ${e.message}")
        // Only the error path clears the loading flag here.
        DranoLorState.sessionHolder?.setLoading(false)
        withContext(Dispatchers.Main) { callback?.invoke() }
    }
}
