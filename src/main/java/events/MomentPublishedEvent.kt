package events

import app.event.EventBase

/**
 * Posted on the event bus after a moment is published; [pages] names the publish pages it came
 * from (their simple class names).
 */
class MomentPublishedEvent(val pages: List<String>) : EventBase()
