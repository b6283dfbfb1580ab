package app.dranolor.click

import android.view.View

class ViewClickHandler(val presenter: DranoLorPresenter) :
    Function1<View, Unit> {
    /**
     * The clicked view is ignored, so every click reaches the presenter the same way.
     */
    override fun invoke(p1: View) {
        presenter.onClick()
    }
}
