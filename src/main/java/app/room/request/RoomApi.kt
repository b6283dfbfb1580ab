/*
 * Declares room operations for invites, the family list and PK matches, with nullable arguments
 * throughout. Every method takes a callback receiving a Boolean and a result, which is typed only
 * for the family list and PK contribution calls and is Any? elsewhere.
 */
package app.room.request

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean

interface RoomApi {

    /** 处理邀请 */
    fun handleInvite(invite_id: String?, ope: Int?, cb: (Boolean, Any?) -> Unit)

    /** 获取公会列表 */
    fun getFamilyList(room_id: String?, cb: (Boolean, FamilyListWrapper?) -> Unit)
    
    /** 开始PK */
    fun startPk(room_id: String?, target_room_id: String?, time_duration: Int?, cb: (Boolean, Any?) -> Unit)
    
    /** 处理PK邀请 */
    fun handlePkInvite(room_id: String?, invite_id: String?, ope: Int?, cb: (Boolean, Any?) -> Unit)
    
    /** 获取PK贡献值 */
    fun getPkContribution(room_id: String?, cb: (Boolean, PKContributionBean?) -> Unit)
    
    fun endPk(room_id: String?, cb: (Boolean, Any?) -> Unit)
    
    fun cancelPk(room_id: String?, ope: Int?, cb: (Boolean, Any?) -> Unit)
}
