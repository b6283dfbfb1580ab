/*
 * Event carrying one Int index, which may be null.
 */
package app.song.event

import app.event.EventBase

class IndexEvent(val index: Int?) : EventBase()
