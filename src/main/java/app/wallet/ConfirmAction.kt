/*
 * Single-method action taking no arguments and returning nothing.
 */
package app.wallet

interface ConfirmAction {
    fun run()
}
