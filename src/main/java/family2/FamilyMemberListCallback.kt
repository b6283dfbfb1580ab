/*
 * Callback whose member-list result arrives as a whole FamilyInfoBean, together with success and
 * refresh flags.
 */
package family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean

interface FamilyMemberListCallback {
    fun onFetchMemberList(info: FamilyInfoBean?, success: Boolean, isRefresh: Boolean)
}
