/*
 * Callback contract carrying a success flag plus a list of LocalDataEntity records.
 */
package app.callback2

import com.alrivio.apm.core.tools.dispatcher.storage.entity.LocalDataEntity

interface DataCallback {
    fun onDataLoaded(success: Boolean, data: List<LocalDataEntity>)
}
