/*
 * Loads the wealth level config from the gift API and exposes it to observers through a
 * WrapLivedata.
 */
package com.alrivio.business.gift.view.panel.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import app.client.NetworkManager
import app.gift.api.GiftApi
import com.alrivio.business.gift.view.panel.bean.WealthLevelResponse
import com.alrivio.core.common.api.request
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

class WealthLevelViewModel: ViewModel() {
    private val wealthLevelLiveData = WrapLivedata<WealthLevelResponse>()

    /**
     * Callers observe this same instance, and each loadWealthLevel call posts a fresh value into
     * it.
     */
    fun getWealthLevelLiveData(): WrapLivedata<WealthLevelResponse> = wealthLevelLiveData

    fun loadWealthLevel() {
        val call = NetworkManager.createService(GiftApi::class.java).getWealthConfig()
        // Failure and error both post null, so observers get the response on success and null
        // otherwise, with no way to tell the two failure kinds apart.
        call.request {
            setOnSuccess { _, response ->
                Log.i("WealthLevelViewModel", "onResponse:$response")
                wealthLevelLiveData.postValue(response)
            }
            setOnFailure { _, _ ->
                Log.i("WealthLevelViewModel", "onFailure")
                wealthLevelLiveData.postValue(null)
            }
            setOnError { _, _ ->
                Log.i("WealthLevelViewModel", "onError")
                wealthLevelLiveData.postValue(null)
            }
        }
    }

    companion object
}
