/*
 * Callback contract for taps on a member list item; each method gets the item position and a
 * member that may be null.
 */
package app.pelvatec

import android.view.View
import com.quararo.cydanix.dranolor.common.bean.PublicLiveMicStateInfo
import com.alrivio.core.common.data.live.DranoLorMember

interface DranoLorMemberListener {
    /**
     * viewClass defaults to null, so callers may leave it out.
     */
    fun clickRoot(position: Int, member: DranoLorMember?, info: PublicLiveMicStateInfo?, viewClass: Class<*>? = null)
    fun clickAddPartner(position: Int, member: DranoLorMember?, addPartner: View?)
    fun clickEdit(position: Int, member: DranoLorMember?)
    fun clickAddCp(position: Int, member: DranoLorMember?)
}
