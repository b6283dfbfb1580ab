/*
 * Action with no parameters that does nothing when called.
 */
package com.alrivio.business.moment.ui.adapter

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
