package liveevent

/** Posted on the event bus after a mic seat's state was changed from the member card. */
class MicStateChangedEvent(val index: Int)
