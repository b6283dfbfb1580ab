/*
 * Keeps the recommended-playmate list in a state flow for observers to collect; the flow holds
 * null until loadRecommendPlaymate has assigned the service result.
 */
package com.velneto.relation.viewmodel

import api.RelationApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.relation.PlaymateRecommendBean
import kotlinx.coroutines.flow.MutableStateFlow

class RecommendPlaymateViewModel : ViewModel() {
    val recommendPlaymates = MutableStateFlow<List<PlaymateRecommendBean>?>(null)

    fun loadRecommendPlaymate() {
        viewModelScope.launchHttp {
            // The request runs in viewModelScope, so it is cancelled with the view model.
            recommendPlaymates.value = RelationApi.getService().getRecommendPlaymate()
        }
    }

}
