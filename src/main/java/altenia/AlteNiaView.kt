/*
 * Callback contract a presenter drives: toggle loading, push card info or picture updates, and
 * report save or delete success.
 */
package altenia

import com.cydanix.member.icard.bean.CardInfo
import com.cydanix.member.icard.bean.Picture

interface AlteNiaView {
    fun showLoading()

    fun hideLoading()

    fun updateAlteNiaInfoView(createAlteNia: CardInfo?, cardType: Int?)

    fun updateAlteNiaImageView(picture: Picture?)

    fun saveCardInfoSuccess()

    fun deleteCardInfoSuccess()
}
