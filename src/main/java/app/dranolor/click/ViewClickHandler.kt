/*
 * Forwards every View click to the presenter's onClick, ignoring which view fired it.
 */
package app.dranolor.click

import android.view.View
import com.cydanix.dranolor.dranolor_api.DranoLorPresenter

class ViewClickHandler(val presenter: DranoLorPresenter) :
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        presenter.onClick()
    }
}
