/*
 * A shared error handler that accepts any throwable, including null, and discards it.
 */
package com.alrivio.business.moment.ui.adapter

object EmptyErrorCallback : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {

    }
}
