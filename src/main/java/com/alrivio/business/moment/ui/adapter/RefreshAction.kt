/*
 * Action that calls deleteMoment3 on its MomentType card when invoked.
 */
package com.alrivio.business.moment.ui.adapter

class RefreshAction(private val type: MomentType) : () -> Unit {
    override fun invoke() {
        type.deleteMoment3()
    }
}
