/*
 * Callbacks that show a page of families, marked as refresh or not, and report a join application.
 */
package family2

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper

interface FamilyListCallback {
    fun showFamilyList(isRefresh: Boolean, listWrapper: FamilyListWrapper?)
    /**
     * Unlike FamilyInfoCallback.onApplyJoin, this also receives the DranoLorRoom the application
     * targeted, which may be null.
     */
    fun onApplyJoin(success: Boolean, state: Int, family: DranoLorRoom?)
}
