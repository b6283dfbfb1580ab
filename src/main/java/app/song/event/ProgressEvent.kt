/*
 * Event carrying a single non-null Long named millisecond.
 */
package app.song.event

import app.event.EventBase

class ProgressEvent(val millisecond: Long) : EventBase()
