/*
 * Holds the live room parameters as LiveData, so components can share and observe them.
 */
package com.cydanix.dranolor.dranolor_api.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alrivio.core.common.data.live.LiveParamsBean

class PublicLiveRootComponentViewModel : ViewModel() {
    val liveParams = MutableLiveData<LiveParamsBean>()
}
