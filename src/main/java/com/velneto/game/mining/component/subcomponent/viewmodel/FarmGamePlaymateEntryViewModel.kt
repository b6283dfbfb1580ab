/*
 * Fills a state flow with up to three playmate entries for the entry view. loadData runs the
 * request for users who applied to add me and the regular playmate fetch at the same time, then
 * joins their lists. Applicants come first and are tagged with itemViewType 1.
 */
package com.velneto.game.mining.component.subcomponent.viewmodel

import com.velneto.game.mining.GameMiningModule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MiningApiService
import com.alrivio.core.common.api.launchApi
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.velneto.game.mining.dialog.MiningGameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.router2.Router

class FarmGamePlaymateEntryViewModel : ViewModel() {

    val playmates = MutableStateFlow<PlaymateListBean?>(null)

    suspend fun loadApplyAddMePlaymate(): PlaymateListBean? {
        // If the router does not return an Int, room id 0 is used.
        val roomId = Router.navigate("/get/room_id") as? Int ?: 0
        val api = MiningApiService.create()
        return api.getApplyAddMePlaymates(roomId,0,100, false)?.also{
            it.list?.forEach{
                // Only applicant items are tagged, so the view can tell them apart from regular
                // playmates.
                it.itemViewType = 1
            }
        }
    }

    fun loadData() {
        viewModelScope.launchApi {
            // Both requests start before either is awaited, so they run at once.
            val deferred1 = async {
                loadApplyAddMePlaymate()
            }
            val deferred2 = async {
                loadPlaymates()
            }
            withContext(Dispatchers.IO) {
                // Merge both sources in order and keep the first three entries
                playmates.emit(PlaymateListBean().apply {
                    // A null response or a null list adds nothing. With 2 applicants and 5
                    // playmates, the first three are both applicants and the first playmate.
                    val originList = (deferred1.await()?.list ?: emptyList()) + (deferred2.await()?.list ?: emptyList())
                    this.list = originList.take(3)
                })
            }
        }
    }

    suspend fun loadPlaymates(): PlaymateListBean? {
        // When mining is off, no request is sent and the merged list holds only applicants.
        if (GameMiningModule.miningEnabled) {
            val api = MiningApiService.create()
            return api.fetchPlaymates(
                page = 1
            )
        }
        return null
    }

}
