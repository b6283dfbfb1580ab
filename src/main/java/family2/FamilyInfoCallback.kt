/*
 * Callbacks for family info fetches, join requests and their handling, quitting and summoning,
 * each reporting success.
 */
package family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

interface FamilyInfoCallback {
    fun onFetchFamilyInfo(familyInfoBean: FamilyInfoBean?, success: Boolean)
    /**
     * Receives the same memberId, uniqueId and isAgree values that
     * FamilyRoomActions.handleApplyJoin takes, plus the outcome.
     */
    fun onHandleApplyJoin(memberId: String?, uniqueId: String?, isAgree: Boolean, success: Boolean)
    /**
     * Besides the success flag, passes an int state whose values are not defined here.
     */
    fun onApplyJoin(success: Boolean, state: Int)
    fun onQuitFamily(success: Boolean, isOpenCreateFra: Boolean)
    fun onSummonMembers(success: Boolean)
}
