/*
 * Asks the shared repository for family lists and join-application results and passes them to the
 * view. Failed list responses never reach the view, while applyToJoin reports every outcome.
 */
package family.presenter

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import family.FamilyApi
import family2.FamilyListCallback

class FamilyListPresenter(var mView: FamilyListCallback?) {

    private val repository = FamilyApi.repository

    fun applyToJoin(room: DranoLorRoom?) {
        repository.getFamilyInfo(room?.id) { success, data ->
            val resultBean = data as? FamilyApplyResultBean
            // Missing or unreadable data gives state 0, which is passed on with the original room.
            val state = resultBean?.state ?: 0
            mView?.onApplyJoin(success, state, room)
        }
    }

    fun loadFamilyList(type: Int) {
        repository.getFamilyRankList(type) { success, data ->
            if (success) {
                val wrapper = data as? FamilyListWrapper
                // A type of 1 reaches the view as true, and any other type as false.
                mView?.showFamilyList(type == 1, wrapper)
            }
        }
    }

    fun loadRoomFamilyList(roomId: String?) {
        // A null or empty id returns with no request and no callback.
        if (roomId.isNullOrEmpty()) return
        repository.getJoinRequests(roomId) { success, data ->
            if (success) {
                val wrapper = data as? FamilyListWrapper
                mView?.showFamilyList(true, wrapper)
            }
        }
    }

}
