/*
 * Event with a private quit flag and an openCreateFragment flag.
 */
package app.event

class QuitEvent(private val isQuit: Boolean, val openCreateFragment: Boolean = false) :
    EventBase()
