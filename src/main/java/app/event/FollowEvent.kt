/*
 * Event that records whether a follow happened, held in a private flag.
 */
package app.event

class FollowEvent(private val followed: Boolean) : EventBase()
