/*
 * A shared no-argument action that does nothing when invoked.
 */
package com.alrivio.business.moment.ui.adapter

object EmptyMomentAction : () -> Unit {
    override fun invoke() {
    }
}
