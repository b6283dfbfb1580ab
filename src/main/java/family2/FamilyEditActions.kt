/*
 * Actions that load family edit info, transfer ownership to a target, and submit one edited column
 * with its body. Every parameter is nullable.
 */
package family2

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody

interface FamilyEditActions {
    fun loadEditInfo(roomId: String?)
    fun transferOwner(roomId: String?, target: String?)
    fun submitEditItem(columnName: String?, body: FamilyEditBody?)
}
