/*
 * Error handler that accepts any Throwable and does nothing with it.
 */
package com.alrivio.business.moment.ui.adapter

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
