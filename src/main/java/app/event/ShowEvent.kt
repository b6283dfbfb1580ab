/*
 * Event telling subscribers whether something should be shown or hidden.
 */
package app.event

class ShowEvent(val isShow: Boolean) : EventBase()
