/*
 * Callback that receives a success flag and a possibly null room list.
 */
package app.family.list

import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

interface FamilyListView {
    fun showFamilyList(success: Boolean, list: List<DranoLorRoom>?)
}
