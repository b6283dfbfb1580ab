/*
 * Callback receiving a possibly null category member list plus a success flag.
 */
package family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBeanV2

interface FamilyCategoryMemberCallback {
    fun onFetchMemberList(listBean: FamilyCategoryMemberListBeanV2?, success: Boolean)
}
