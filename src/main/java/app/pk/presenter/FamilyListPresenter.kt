/*
 * Fetches a room's family list through the shared room API and hands it to the view. The view
 * always receives true as its flag, with a null list when the call fails.
 */
package app.pk.presenter

import app.family.list.FamilyListView
import app.log2.LogFacade
import app.room.request.RoomApi
import app.room.request.RoomApiProvider
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

class FamilyListPresenter(var view: FamilyListView) {
    private val TAG = FamilyListPresenter::class.java.simpleName


    private val familyRepository: RoomApi = RoomApiProvider.getApi()

    fun loadFamilyList(roomId: String?) {
        LogFacade.debug(TAG, "getFamilyList")
        familyRepository.getFamilyList(roomId) { success: Boolean, result: FamilyListWrapper? ->
            if (success) {
                // A successful call whose wrapper is null also passes a null list.
                view?.showFamilyList(true, result?.list)
            } else {
                view?.showFamilyList(true, null)
            }
        }
    }
}
