/*
 * Asks the family service for the conditions to create a family. On success it passes the result,
 * cast to FamilyCreateCondition, to the view, so a result of any other type arrives as null.
 */
package family.presenter

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import family.FamilyApi
import family.FamilyApi3
import family2.FamilyCreateConditionCallback

class FamilyCreatePresenter(mView: FamilyCreateConditionCallback) {

    private val repository: FamilyApi3
    var view: FamilyCreateConditionCallback

    init {
        this.view = mView
        repository = FamilyApi.getService()
    }

    fun createFamily() {
        // When success is false, the view is not called at all.
        repository.leaveFamily() { success, t ->
            if (success) {
                view?.showCreateCondition(t as? FamilyCreateCondition)
            }
        }
    }
}
