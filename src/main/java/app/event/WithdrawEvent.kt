/*
 * Event telling subscribers whether a withdrawal is currently allowed.
 */
package app.event

class WithdrawEvent(val canWithdraw: Boolean) : EventBase()
