/*
 * An action that, when invoked, has the held NoClickMomentType request deletion of its moment.
 */
package com.alrivio.business.moment.ui.adapter

class RefreshMomentAction(private val type: NoClickMomentType) : () -> Unit {
    override fun invoke() {
        type.requestDeleteMoment()
    }
}
