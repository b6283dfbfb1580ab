/*
 * Opens a country drop-down below binding.p, filled from the fragment's countryList. Picking an
 * entry shows its name in the fragment's binding. It then writes the entry's uniqueId to fallback
 * storage on the IO dispatcher and posts a RefreshEvent.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.storage.mmkv.StorageManager
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabCydanixNewBinding
import com.cydanix.feature.echo.echo_api.popup.CountyOptionsPopUpWindow
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.event.EventBusHelper
import chat.event.RefreshEvent

internal class CountryPopupClickHandler(
    private val context: Context,
    private val fragment: NewCydanixTabFragment,
    private val binding: EchoFragmentTabCydanixNewBinding,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val popUpWindow = CountyOptionsPopUpWindow(context)
        popUpWindow.bindData(fragment.countryList)
        popUpWindow.showAsDropDown(binding.p)
        // A null selection shows an empty name and stores a null id.
        popUpWindow.setOnSelectListener { selected ->
            fragment.mBinding?.let { b ->
                b.v.setText(selected?.name ?: "")
            }
            // The coroutine runs in the fragment's lifecycle scope, and the event is posted only
            // after the storage write returns.
            fragment.lifecycleScope.launchSafe {
                // Persist the chosen country off the main thread, then ask the list to refresh
                withContext(Dispatchers.IO) {
                    StorageManager.getFallbackStorage().putString("key_room_list_country_options", selected?.uniqueId)
                }
                EventBusHelper.post(RefreshEvent());
            }
        }
    }
}
