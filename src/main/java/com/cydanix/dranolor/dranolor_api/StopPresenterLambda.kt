/*
 * Asks the fragment's presenter to handle action 28; a null presenter means nothing happens.
 */
package com.cydanix.dranolor.dranolor_api

internal class StopPresenterLambda(
    private val fragment: PublicLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        val presenter = fragment.mDranoLorPresenter
        presenter?.handleAction(28)
    }
}
