package tabbase

import app.event.EventBase

/**
 * A class that extends [EventBase] without adding members of its own.
 * */
class TabBase : EventBase()
