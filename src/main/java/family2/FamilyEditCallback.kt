/*
 * Callbacks reporting family info, quitting and item edits, each paired with a success flag.
 */
package family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

interface FamilyEditCallback {
    fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean)
    fun onQuitFamily(success: Boolean)
    /**
     * Gets back the same column name and body that FamilyEditActions.submitEditItem takes, so a
     * receiver can tell which edit the flag refers to.
     */
    fun onSubmitEditItem(columnName: String?, body: FamilyEditBody?, success: Boolean)
}
