package momentevent

/** Posted (EventBus) when a moment was pinned to the top of the feed: the feed reloads with it first. */
class AddMomentPlacedTopEvent

/** Posted (EventBus) when a new moment was published to the top of the feed: the feed scrolls to it. */
class CreateMomentPlacedTopEvent
