/*
 * Sends a FamilyListItem to the family service via editFamilyItem. It tells the view only when the
 * call succeeds and never passes the returned payload on.
 */
package family.presenter

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import family.FamilyApi
import family.FamilyApi3
import family2.FamilyCreateSuccessCallback

class FamilyJoinPresenter(mView: FamilyCreateSuccessCallback?) {

    private val repository: FamilyApi3
    /**
     * This is set only from the constructor. A null view makes success a no-op.
     */
    var view: FamilyCreateSuccessCallback? = null

    init {
        this.view = mView
        repository = FamilyApi.getService()
    }

    fun createFamily(body: FamilyListItem) {
        repository.editFamilyItem(body) { success, t ->
            if (success) {
                view?.createFamilySuccess()
            }
        }
    }
}
